/*
 * Runs a Retrofit client using BaseConverterFactory against a local HTTP server with three canned
 * replies: a success envelope, an error envelope and a non-JSON page. Recorder observes each call
 * and records what reaches it. Code 200 must reach onSuccess. Any other code must reach onError
 * once with the server's message, and also the view's onError when a view is set. A body that does
 * not parse must fail with the parse-error message.
 */
package com.dravonex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
public class BaseConverterTest {

    /**
     * The path segment chooses which canned reply the server sends.
     */
    interface Api {
        @GET("{name}")
        Observable<BaseBean<String>> get(@Path("name") String name);
    }

    private HttpServer server;
    private Api api;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which start() reads back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/ok", "{\"code\":200,\"message\":\"成功\",\"data\":\"hi\"}");
        // An error envelope with no data field.
        reply("/err", "{\"code\":500,\"message\":\"用户不存在\"}");
        reply("/bad", "<html>502 Bad Gateway</html>");
        server.start();
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    private void reply(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Every path answers HTTP 200, so any failure the observer sees comes from the
            // envelope's code or from parsing, never from the HTTP status. The length is the UTF-8
            // byte count, which is larger than the character count for the Chinese messages.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Records what reaches the observer and the view. */
    static class Recorder extends BaseYObserver<BaseBean<String>> implements BaseView {
        final List<String> errors = new ArrayList<>();
        BaseBean<String> success;
        BaseBean<Object> viewError;

        /**
         * super(null) gives the observer no view. With withView, the recorder puts itself into the
         * inherited view field, so the same object also receives the view callbacks.
         */
        Recorder(boolean withView) {
            super(null);
            if (withView) {
                view = this;
            }
        }

        @Override public void onSuccess(BaseBean<String> bean) { success = bean; }
        @Override public void onError(String err) { errors.add(err); }
        @Override public void showProgressDialog() { }
        @Override public void hideProgressDialog() { }
        @Override public void onError(BaseBean<Object> error) { viewError = error; }
    }

    @Test
    public void code200IsParsedIntoBaseBean() {
        Recorder recorder = new Recorder(false);
        // RxJava2CallAdapterFactory.create() makes synchronous calls, so the request has finished
        // and the callbacks have run by the time subscribe returns.
        api.get("ok").subscribe(recorder);
        assertEquals(200, recorder.success.code);
        assertEquals("hi", recorder.success.data);
        assertEquals(0, recorder.errors.size());
    }

    @Test
    public void otherCodeReachesOnErrorOnceWithItsMessage() {
        Recorder recorder = new Recorder(false);
        api.get("err").subscribe(recorder);
        assertNull(recorder.success);
        // Comparing with a one-element list shows that onError fired exactly once.
        assertEquals(List.of("用户不存在"), recorder.errors);

        Recorder withView = new Recorder(true);
        api.get("err").subscribe(withView);
        // With a view set, the view gets the envelope's code and message, and onError(String)
        // still fires exactly once.
        assertEquals(500, withView.viewError.code);
        assertEquals("用户不存在", withView.viewError.message);
        assertEquals(List.of("用户不存在"), withView.errors);
    }

    @Test
    public void bodyThatIsNotTheEnvelopeFailsToParse() {
        Recorder recorder = new Recorder(false);
        api.get("bad").subscribe(recorder);
        // A body that is not the JSON envelope ends in onError with the parse-failure message, not
        // in onSuccess.
        assertEquals(List.of("解析数据失败"), recorder.errors);
    }
}
