/*
 * Wraps real OkHttp responses from a local server in d_2 and checks the values its accessors
 * return. One reply has status 201 and a body of known length; the other declares no length.
 */
package com.tencent.open.a;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class D2Test {
    private HttpServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fixed", exchange -> {
            // Two Chinese characters of three UTF-8 bytes each make a 6-byte body, which is the
            // value b() is expected to return.
            byte[] body = "你好".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/chunked", exchange -> {
            // A length of 0 in sendResponseHeaders makes the server use chunked encoding, so the
            // response carries no Content-Length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("abc".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Response get(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // execute() runs the call synchronously on the test thread.
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void wrapsStatusLengthTypeAndBodyReadOnce() throws Exception {
        // The second constructor argument, 7, is what c() is expected to return.
        d_2 response = new d_2(get("/fixed"), 7);
        assertEquals(201, response.d());
        assertEquals(6, response.b());
        assertEquals(7, response.c());
        assertEquals("你好", response.a());
        // a() is called a second time and must return the same text, even though a response body
        // stream can be read only once.
        assertEquals("你好", response.a());
    }

    @Test
    public void unknownLengthIsMinusOne() throws Exception {
        d_2 response = new d_2(get("/chunked"), 0);
        // With no declared length, the expected value is -1, which OkHttp reports for an unknown
        // content length.
        assertEquals(-1, response.b());
        assertEquals("abc", response.a());
    }
}
