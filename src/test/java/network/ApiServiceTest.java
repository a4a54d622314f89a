/*
 * Runs the app's ApiService against StickerServer inside the test. Each test starts its own server
 * on a free port and passes its address to ApiClient through a system property before the API is
 * obtained. Every call is made synchronous with blockingFirst, and the wrapped data field is
 * checked. Tests create their users with newUser and fetch served files with download. The last
 * test instead subscribes a BaseYObserver to check how an error code is routed.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseYObserver;
import com.welnevia.sticker.bean.ChangeAttributeRequest;
import com.welnevia.sticker.bean.DeleteStickRequest;
import com.welnevia.sticker.bean.FadeOption;
import com.welnevia.sticker.bean.LoginRequest;
import com.welnevia.sticker.bean.LoginResponse;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.bean.RequestFadeback;
import com.welnevia.sticker.bean.RequestLogOff;
import com.welnevia.sticker.bean.Stick;
import com.welnevia.sticker.server.StickerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app's ApiService against the replacement server, started on a free port. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private StickerServer server;
    private ApiService api;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks the system for any free port, and getBaseUrl reports the port that was
        // chosen.
        server = StickerServer.start(0);
        // The property must be set before getInstance() and getApi() are called in the next line.
        System.setProperty(ApiClient.BASE_URL_KEY, server.getBaseUrl());
        api = ApiClient.getInstance().getApi();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps this server's address from leaking into other tests that
        // share the JVM.
        System.clearProperty(ApiClient.BASE_URL_KEY);
    }

    private String newUser(String name) {
        // Every user gets the same password. Registration is asserted, so a reused name fails here
        // and not later.
        assertTrue(api.register(new LoginRequest(name, "pw123456")).blockingFirst().data);
        return api.login(new LoginRequest(name, "pw123456")).blockingFirst().data.getId();
    }

    private byte[] download(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx response gives null instead of throwing, which lets the tests assert that
            // a deleted file is no longer served. try-with-resources closes the response.
            return response.isSuccessful() ? response.body().bytes() : null;
        }
    }

    @Test
    public void registerLoginAndLogOff() {
        BaseBean<Boolean> registered = api.register(new LoginRequest("amy", "secret1")).blockingFirst();
        assertEquals(200, registered.code);
        assertTrue(registered.data);
        // Registering a taken name is expected to give data false, not an error code.
        assertFalse(api.register(new LoginRequest("amy", "other")).blockingFirst().data);

        LoginResponse user = api.login(new LoginRequest("amy", "secret1")).blockingFirst().data;
        assertEquals("amy", user.getUsername());
        // A wrong password is expected to give null data.
        assertNull(api.login(new LoginRequest("amy", "other")).blockingFirst().data);

        RequestLogOff logOff = new RequestLogOff();
        logOff.setId(user.getId());
        assertTrue(api.logOff(logOff).blockingFirst().data);
        // After logOff the same credentials no longer log in.
        assertNull(api.login(new LoginRequest("amy", "secret1")).blockingFirst().data);
    }

    @Test
    public void addFriendIsMutual() {
        String ann = newUser("ann");
        String bob = newUser("bob");
        assertTrue(api.addFriend(bob, ann, 1).blockingFirst().data);
        // Adding the pair in reverse returns false, which shows the first call already stored the
        // friendship in both directions.
        assertFalse(api.addFriend(ann, bob, 1).blockingFirst().data);
        assertEquals(bob, api.getFriends(ann).blockingFirst().data.get(0).getFollowid());
        assertEquals(ann, api.getFriends(bob).blockingFirst().data.get(0).getFollowid());
    }

    @Test
    public void uploadedStickIsListedServedAndDeleted() throws IOException {
        String ann = newUser("ann");
        String bob = newUser("bob");
        byte[] jpg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        MultipartBody.Part file = MultipartBody.Part.createFormData("coverFile", "1.jpg",
                RequestBody.create(MediaType.parse("image/jpg"), jpg));
        // Both upload calls return the new stick's id.
        String first = api.uploadStick(ann, file, Collections.singletonList(bob), 0, 0, "早安").blockingFirst().data;
        String second = api.stickUrl(ann, "http://127.0.0.1/a.png", Collections.singletonList(bob), "")
                .blockingFirst().data;
        // The emotion attribute is set on ann after the sticks exist, and bob's list below still
        // reports "3".
        api.changeAttribute(new ChangeAttributeRequest(ann, "emotion", "3")).blockingFirst();

        List<Stick> mine = api.getMineSticks(ann).blockingFirst().data;
        // getMineSticks is expected to list the newest stick first.
        assertEquals(Arrays.asList(second, first), Arrays.asList(mine.get(0).getId(), mine.get(1).getId()));
        Stick uploaded = mine.get(1);
        assertEquals("早安", uploaded.getText());
        // The served file must equal the five uploaded bytes exactly.
        assertArrayEquals(jpg, download(uploaded.getUrl()));

        List<Stick> list = api.listSticks(bob, true).blockingFirst().data;
        assertEquals(first, list.get(0).getId());
        assertEquals("3", list.get(0).getEmotion());
        assertEquals("ann", api.getFriendSticks(bob).blockingFirst().data.get(0).getNickname());
        // The empty first argument is passed as it stands. The call is expected to return the URL
        // stick.
        assertEquals(second, api.getStick("", bob).blockingFirst().data.getId());

        DeleteStickRequest delete = new DeleteStickRequest(uploaded.getUrl());
        delete.setId(first);
        assertTrue(api.deleteStick(delete).blockingFirst().data);
        // Deleting the same id again is expected to return false.
        assertFalse(api.deleteStick(delete).blockingFirst().data);
        assertEquals(1, api.getMineSticks(ann).blockingFirst().data.size());
        // After deletion the file URL is expected to stop serving content.
        assertNull(download(uploaded.getUrl()));
    }

    @Test
    public void catalogueByTypeHasLevelsAndServedImages() throws IOException {
        for (int type = 1; type <= 2; type++) {
            List<PhotoSticker> stickers = api.getPhotoStickers(type).blockingFirst().data;
            Set<Integer> levels = new TreeSet<>();
            for (PhotoSticker s : stickers) levels.add(s.getLevel());
            // Catalogue types 1 and 2 must each have stickers at exactly levels 0 to 3.
            assertEquals(new TreeSet<>(Arrays.asList(0, 1, 2, 3)), levels);
            byte[] png = download(stickers.get(0).getUrl());
            // Only the first four bytes are compared, and they are expected to match the PNG
            // signature.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        }
    }

    @Test
    public void feedbackNeedsContent() {
        List<FadeOption> options = api.fadeOptions().blockingFirst().data;
        // At least one option must be disabled.
        assertTrue(options.stream().anyMatch(o -> !o.isEnable()));
        RequestFadeback feedback = new RequestFadeback();
        feedback.setNum(options.get(0).getId());
        feedback.setContent("");
        // Empty content is rejected. The count below shows that only the accepted feedback was
        // stored.
        assertFalse(api.sendFeedback(feedback).blockingFirst().data);
        feedback.setContent("很好用");
        assertTrue(api.sendFeedback(feedback).blockingFirst().data);
        assertEquals(1, server.feedbackCount());
    }

    @Test
    public void errorCodeReachesOnErrorWithServerMessage() {
        // A one-element array lets the anonymous observer store the message despite Java's
        // effectively-final rule.
        String[] message = new String[1];
        api.changeAttribute(new ChangeAttributeRequest("999", "emotion", "3"))
                .subscribe(new BaseYObserver<BaseBean<Boolean>>(null, false) {
                    @Override
                    public void onSuccess(BaseBean<Boolean> bean) {
                        fail("code 404 must not reach onSuccess");
                    }

                    @Override
                    public void onError(String err) {
                        message[0] = err;
                    }
                });
        // The check runs right after subscribe, so it relies on the callbacks running on the test
        // thread before subscribe returns.
        assertEquals("用户不存在", message[0]);
    }
}
