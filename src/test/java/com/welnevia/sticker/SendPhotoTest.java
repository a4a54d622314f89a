/*
 * Tests the camera result screen, which sends a photo file or an image URL as a stick, along with
 * the friend selection and admin modes that decide where it goes. It also tests the editing
 * screens that draw onto the photo file. setUp logs alice in and builds a bare host activity.
 * launch() runs a static starter against that host, reads the intent it recorded, and builds the
 * target activity from it, so every screen is reached through its own launcher. Results are read
 * back through backend.api(), or by decoding the photo and counting pixels that left the grey
 * fill. waitUntil awaits work that finishes off the main thread.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.bean.Stick;
import com.welnevia.sticker.widget.LoadingDialog;
import com.welnevia.sticker.widget.SketchView;
import com.welnevia.sticker.widget.StickerSelectDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.ApiClient;

/** The result screen sends a photo or URL sticker; editing, stickers and doodling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendPhotoTest {

    /**
     * Fill colour of the test photo. changedPixels measures drawing against its red channel, which
     * is 128.
     */
    private static final int GREY = 0xff808080;

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * User id returned by logging alice in, set again before every test.
     */
    private String me;
    /**
     * Bare activity used as the context for launchers and as the source of the intents they start.
     */
    private Activity host;

    @Before
    public void setUp() {
        me = backend.login("alice");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private File photo() throws Exception {
        // Saved in the host's cache dir as a 200x200 grey JPEG at quality 100, so a decoded copy
        // stays near grey until something is drawn on it.
        File file = new File(host.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Runs the launcher from host and starts the activity it asked for. */
    private <T extends Activity> T launch(Class<T> type, Runnable launcher) {
        launcher.run();
        // The launcher is expected to call startActivity on host. The recorded intent is checked
        // for the right class before the activity is built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private CameraResultActivity resultFor(File file) {
        return launch(CameraResultActivity.class, () -> CameraResultActivity.Companion.launchWithFile(host, file));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idle plus 20 ms sleep, about six seconds. The final assert fails
        // if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type,
     * or null when none is.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of the latest dialog's list whose tv_name reads name. */
    private static void tapRow(String name) {
        shadowOf(getMainLooper()).idle();
        // The list is looked up inside the latest dialog's decor view. Only rows currently
        // attached as children are searched, so an off-screen row is not found.
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on the exact text of tv_name. If no shown row matches, an
            // AssertionError names the row that was wanted.
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void drag(View view, float x0, float x1, float y) {
        // All four events share one down time and are 10 ms apart on a fixed y. The extra move
        // through the midpoint gives the view a drawn path rather than a single jump.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y, 0));
    }

    private static int changedPixels(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        int changed = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts when its red channel is more than 60 away from grey's 128, e.g. a
                // red of 200 counts and 150 does not.
                if (Math.abs(Color.red(bitmap.getPixel(x, y)) - Color.red(GREY)) > 60) changed++;
            }
        }
        return changed;
    }

    private static boolean justStick() {
        // Reads the sp_just_stick flag from the default MMKV store, false if it was never written.
        return MMKV.defaultMMKV().getBoolean("sp_just_stick", false);
    }

    private List<Stick> sticksFor(String userId) {
        // Sticks that reached userId, read through the friend-sticks endpoint.
        return backend.api().getFriendSticks(userId).blockingFirst().data;
    }

    private String label(Activity activity) {
        // Text of the friend selector, which the tests compare with a nickname, the all-friends
        // tip or the no-target text.
        return ((TextView) activity.findViewById(R.id.tvSelectFriends)).getText().toString();
    }

    @Test
    public void photoFileIsUploadedToTheFriendAndSetsJustStick() throws Exception {
        String bob = backend.register("bob");
        backend.befriend(me, bob);
        CameraResultActivity activity = resultFor(photo());
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.textureView)).getDrawable() != null);
        // With bob as the only friend and nothing saved, the label shows the all-friends tip, and
        // the world button stays hidden for alice.
        assertEquals(activity.getString(R.string.tip_all_friend), label(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.btnSendWorld).getVisibility());
        // Both the edit and sticker icons start their screens. Each intent is consumed here, so
        // later checks see only what the send does.
        activity.findViewById(R.id.iv_edit_photo).performClick();
        assertEquals(EditPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_stick_photo).performClick();
        assertEquals(PhotoStickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ibSend).performClick();

        List<Stick> sticks = sticksFor(bob);
        assertEquals(1, sticks.size());
        assertEquals(me, sticks.get(0).getUserid());
        // After the upload the just-stick flag is true and the screen finishes, and a
        // LoadingDialog was shown during the send.
        assertTrue(justStick());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
    }

    @Test
    public void urlStickerGoesThroughTheUrlEndpointAndCannotBeDownloaded() throws Exception {
        String bob = backend.register("bob");
        backend.befriend(me, bob);
        String url = backend.server.getBaseUrl() + "files/sticker1.png";
        CameraResultActivity activity = launch(CameraResultActivity.class,
                () -> CameraResultActivity.Companion.launchWithUri(host, Uri.parse(url)));
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.textureView)).getDrawable() != null);

        activity.findViewById(R.id.btnDownload).performClick();
        // A URL source refuses download with the 当前模式不能下载 toast.
        assertEquals("当前模式不能下载", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ibSend).performClick();

        List<Stick> sticks = sticksFor(bob);
        assertEquals(1, sticks.size());
        // The URL endpoint stores the given URL unchanged as the stick's url.
        assertEquals(url, sticks.get(0).getUrl());
        assertTrue(justStick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noSelectedFriendShowsNoFriendDialogWhichCanSendToOneself() {
        String url = backend.server.getBaseUrl() + "files/sticker2.png";
        CameraResultActivity activity = launch(CameraResultActivity.class,
                () -> CameraResultActivity.Companion.launchWithUri(host, Uri.parse(url)));
        // alice has no friends in this test, so the label reads no_target_friend.
        assertEquals(activity.getString(R.string.no_target_friend), label(activity));

        activity.findViewById(R.id.ibSend).performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment dialog = null;
        // Sending with no target opens a DialogFragment; the last one in the fragment list is
        // taken.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        assertNotNull(dialog.requireView().findViewById(R.id.positiveButton));
        // selfButton sends the stick to alice herself, so it shows up among her own sticks.
        dialog.requireView().findViewById(R.id.selfButton).performClick();

        List<Stick> mine = backend.api().getMineSticks(me).blockingFirst().data;
        assertEquals(1, mine.size());
        assertEquals(url, mine.get(0).getUrl());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendListAnsweredWithoutDataMeansNoTarget() throws Exception {
        // A loopback server on a free port answers every path with code 200 and no data field.
        HttpServer noData = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noData.createContext("/", exchange -> {
            byte[] body = "{\"code\":200,\"message\":\"成功\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        noData.start();
        try {
            // Points ApiClient at this server through the BASE_URL_KEY system property before the
            // screen makes its friend-list call.
            System.setProperty(ApiClient.BASE_URL_KEY, "http://127.0.0.1:" + noData.getAddress().getPort() + "/");
            CameraResultActivity activity = resultFor(photo());
            // A reply without a data list yields the no_target_friend label and no error toast.
            assertEquals(activity.getString(R.string.no_target_friend), label(activity));
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping the server in finally frees the port even when an assertion above fails.
            noData.stop(0);
        }
    }

    @Test
    public void savedSelectionAndFriendDialogDecideTheTargets() throws Exception {
        String bob = backend.register("bob");
        String carol = backend.register("carol");
        backend.befriend(me, bob);
        backend.befriend(me, carol);
        // A saved target set holding only bob makes the label read bob when the screen opens.
        StickerStore.Companion.getInstance().saveHistoryTarget(Collections.singleton(bob));
        CameraResultActivity activity = resultFor(photo());
        assertEquals("bob", label(activity));

        activity.findViewById(R.id.tvSelectFriends).performClick();
        // Tapping carol adds her to bob. With both friends chosen, the label turns into the
        // all-friends tip once the dialog is dismissed and the looper idles.
        tapRow("carol");
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.tip_all_friend), label(activity));
        activity.findViewById(R.id.ibSend).performClick();

        // The send reaches carol, and the saved target set now holds both ids.
        assertEquals(1, sticksFor(carol).size());
        assertEquals(2, StickerStore.Companion.getInstance().loadHistoryTarget().size());
    }

    /** The admin ("1") picks a mode; returns the screen ready to send to bob. */
    private CameraResultActivity adminWithMode(String bob, String mode) throws Exception {
        // User 1 has to be bob's friend for the send to reach him.
        backend.befriend("1", bob);
        UserSession.getInstance().setUserId("1");
        CameraResultActivity activity = resultFor(photo());
        // btnSendWorld is visible for user 1, unlike for alice in the first test.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSendWorld).getVisibility());
        activity.findViewById(R.id.btnSendWorld).performClick();
        tapRow(mode);
        // The picked mode's name is shown in tv_target_world.
        assertEquals(mode, ((TextView) activity.findViewById(R.id.tv_target_world)).getText().toString());
        return activity;
    }

    @Test
    public void blurredModeUploadsTheCoverOfTheNewStick() throws Exception {
        String bob = backend.register("bob");
        CameraResultActivity activity = adminWithMode(bob, "萌模式");

        activity.findViewById(R.id.ibSend).performClick();
        // This mode finishes the screen asynchronously, so the test polls isFinishing instead of
        // checking once.
        waitUntil(activity::isFinishing);

        Stick stick = sticksFor(bob).get(0);
        // The stick carries a cover that differs from its url.
        assertNotNull(stick.getCover());
        assertNotEquals(stick.getUrl(), stick.getCover());
    }

    @Test
    public void catalogueModeAsksForDescriptionAndAddsTheSticker() throws Exception {
        String bob = backend.register("bob");
        CameraResultActivity activity = adminWithMode(bob, "发到贴纸库");

        activity.findViewById(R.id.ibSend).performClick();
        shadowOf(getMainLooper()).idle();
        // The catalogue mode asks for a description and a level in a dialog before anything is
        // sent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_description)).setText("新贴纸");
        ((EditText) dialog.findViewById(R.id.et_level)).setText("1");
        dialog.findViewById(R.id.tvOK).performClick();

        PhotoSticker added = null;
        // The list from getPhotoStickers(2) is searched by name. Its url must equal the url of the
        // stick bob received.
        for (PhotoSticker s : backend.api().getPhotoStickers(2).blockingFirst().data) {
            if ("新贴纸".equals(s.getName())) added = s;
        }
        assertEquals(sticksFor(bob).get(0).getUrl(), added.getUrl());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editPhotoDrawsAStrokeAndSavesItIntoTheFile() throws Exception {
        File file = photo();
        EditPhotoActivity activity = launch(EditPhotoActivity.class,
                () -> EditPhotoActivity.Launcher.startWithFile(host, file));
        SketchView sketch = activity.findViewById(R.id.sketchview);
        // The sketch view must hold the decoded bitmap before drawing, and at this point the file
        // is still untouched grey.
        waitUntil(() -> sketch.getmBitmap() != null);
        assertEquals(0, changedPixels(file));

        // A horizontal stroke along y 100, from x 20 to x 180 of the view.
        drag(sketch, 20, 180, 100);
        // Undo drops the stroke count to 0 and redo brings it back to 1. Choosing the eraser
        // switches the mode to 1 without removing strokes.
        activity.findViewById(R.id.sketch_undo).performClick();
        assertEquals(0, sketch.getStrokeCount());
        activity.findViewById(R.id.sketch_redo).performClick();
        activity.findViewById(R.id.sketch_eraser).performClick();
        assertEquals(1, sketch.getMode());
        assertEquals(1, sketch.getStrokeCount());
        activity.findViewById(R.id.save).performClick();

        // Saving writes the stroke into the same file, so more than 100 pixels now differ from
        // grey, and opens CameraResultActivity with that file.
        assertTrue(changedPixels(file) > 100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file, next.getSerializableExtra("intent_file"));
    }

    @Test
    public void savingBeforeThePhotoHasLoadedKeepsTheFile() throws Exception {
        File file = photo();
        long size = file.length();
        EditPhotoActivity.Launcher.startWithFile(host, file);
        // Only create() runs and nothing is idled, so the sketch bitmap is still null when save is
        // pressed.
        EditPhotoActivity activity = Robolectric.buildActivity(EditPhotoActivity.class,
                shadowOf(host).getNextStartedActivity()).create().get();
        assertTrue(((SketchView) activity.findViewById(R.id.sketchview)).getmBitmap() == null);

        activity.findViewById(R.id.save).performClick();

        // The file keeps its byte length, so nothing was written, yet the screen still finishes.
        assertEquals(size, file.length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoStickerAddsATextAndWritesItIntoTheFile() throws Exception {
        File file = photo();
        PhotoStickerActivity activity = launch(PhotoStickerActivity.class,
                () -> PhotoStickerActivity.Companion.launch(host, file));

        activity.findViewById(R.id.add_photo_sticker).performClick();
        shadowOf(getMainLooper()).idle();
        ((StickerSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("photo_sticker"))
                .selectSticker(activity.getPhotoStickers().get(0));
        // getChanged has to turn true, showing the sticker was placed, before the text is added.
        waitUntil(activity::getChanged);
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("你好贴贴");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Back press writes the sticker and text into the file and opens CameraResultActivity;
        // more than 1000 pixels must now differ.
        activity.onBackPressed();

        assertTrue(changedPixels(file) > 1000);
        assertEquals(CameraResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doodleDrawsAFingerStrokeOnTheBitmap() {
        JDoodleActivity activity = Robolectric.buildActivity(JDoodleActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        View doodle = activity.doodleView;
        int w = doodle.getWidth();
        int h = doodle.getHeight();
        // The doodle view only has a size after layout, which the idle above provided.
        assertTrue(w > 0 && h > 0);

        // An 80-pixel horizontal stroke through the centre of the view.
        drag(doodle, w / 2f - 40, w / 2f + 40, h / 2f);

        Bitmap after = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Drawing the view into a fresh bitmap shows red at the centre pixel the stroke crossed.
        doodle.draw(new Canvas(after));
        assertEquals(Color.RED, after.getPixel(w / 2, h / 2));
    }
}
