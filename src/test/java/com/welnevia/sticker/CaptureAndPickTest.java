/*
 * Robolectric tests that drive the capture and pick screens end to end. Two shadows replace the
 * camera. StillCapture records which lens took a still and posts one frame to each target.
 * JpegFrames hands the app a fixed 40x20 JPEG whose halves differ in colour, so mirroring shows up
 * in pixel checks. Helpers open the screen the way the home screen does, add fake lenses and tap
 * the preview, press the shutter, and pump every looper after each action, because camera and
 * fragment callbacks arrive on other loopers.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.bean.Stick;
import com.welnevia.sticker.widget.StickerSelectDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Camera capture and switch, local photo with crop, the gif sticker picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CaptureAndPickTest.StillCapture.class, CaptureAndPickTest.JpegFrames.class})
public class CaptureAndPickTest {

    // A JUnit rule, so the backend is set up before and taken down after each test. Tests log in,
    // register and befriend users through it, and read results back through its api().
    @Rule
    public TestBackend backend = new TestBackend();

    /** The camera: a still capture sends one frame to each Surface the request targets. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class StillCapture extends ShadowCameraCaptureSessionImpl {
        /**
         * The id of the camera device behind the last capture: "0" for the back lens, "1" for the
         * front lens that tapPreview adds. It is static, so tests read it without reaching the
         * shadow instance.
         */
        static String lens;
        /**
         * Robolectric injects the real session being shadowed, which gives access to the device
         * that owns it.
         */
        @RealObject CameraCaptureSession session;

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback cb, Handler handler) {
            lens = session.getDevice().getId();
            // Each target Surface gets one posted canvas. The image the app then acquires from its
            // ImageReader comes from JpegFrames, not from this canvas.
            for (Surface target : request.getTargets()) target.unlockCanvasAndPost(target.lockCanvas(null));
            return 1;
        }
    }

    /** The sensor's JPEG: a 40x20 picture, blue on the left half and red on the right. */
    @Implements(ImageReader.class)
    public static class JpegFrames extends ShadowImageReader {
        /**
         * Every call builds a new Image, so any number of shots can be taken, and close() has
         * nothing to release.
         */
        @Implementation
        protected Image acquireNextImage() {
            Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            // The first 20 of the 40 columns are painted blue over the red fill, so x 0..19 is
            // blue and x 20..39 is red. A mirrored copy swaps the two halves.
            for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) picture.setPixel(x, y, Color.BLUE);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Even at quality 100, JPEG shifts colours slightly, which is why blue() tests
            // thresholds.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            // A JPEG Image keeps its compressed bytes in one plane whose row and pixel strides are
            // 0, as the platform defines for that format.
            Image.Plane plane = new Image.Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return bytes; }
            };
            return new Image() {
                public int getFormat() { return android.graphics.ImageFormat.JPEG; }
                public int getWidth() { return 40; }
                public int getHeight() { return 20; }
                public long getTimestamp() { return 0; }
                public int getTransform() { return 0; }
                public int getScalingMode() { return 0; }
                public Plane[] getPlanes() { return new Plane[]{plane}; }
                public void close() { }
            };
        }
    }

    // Builds the characteristics of one fake lens: the given facing, a sensor orientation of 90,
    // and two output sizes, one square and one 16:9.
    private static CameraCharacteristics lens(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1200, 1200)).addOutputSize(new Size(1920, 1080)).build());
        return c;
    }

    /** Runs every live looper (the camera thread and the main one) until nothing is left. */
    private static void settle() {
        // Runs four passes, because idling one looper can post work to another. A chain of
        // hand-offs longer than four passes would stay queued.
        for (int i = 0; i < 4; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) shadowOf(looper).idle();
            }
        }
    }

    /** Opens the 自定义 screen of the given type as DoingActivity and the home screen do. */
    private AllinActivity allin(int type) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivityForType records its intent on the plain home Activity. Building
        // AllinActivity from that intent gives it exactly the extras the app's own call sets.
        AllinActivity.Companion.startActivityForType(home, type);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AllinActivity activity = Robolectric.buildActivity(AllinActivity.class, intent).setup().get();
        // settle lets the fragment that the activity adds for the type finish its work before the
        // test looks at views.
        settle();
        return activity;
    }

    /** Type 1 with a back ("0") and a front ("1") camera and the given permission, the preview tapped. */
    private AllinActivity tapPreview(String permission) {
        // Only the given permission is granted, so callers can test both the camera path and the
        // path that has to ask for CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Two lenses, back as "0" and front as "1"; StillCapture.lens later shows which one took
        // the picture.
        shadowOf(cameras).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        AllinActivity activity = allin(AllinActivity.INTNET_CAMERA);
        // Type INTNET_CAMERA must place CameraFragment in the framelayout container, and the view
        // lookups below depend on it.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof CameraFragment);
        TextureView preview = activity.findViewById(R.id.textureView);
        // The preview gets a SurfaceTexture set by hand, so it has a surface to show frames on
        // when the tap opens the camera.
        preview.setSurfaceTexture(new SurfaceTexture(0));
        preview.performClick();
        settle();
        return activity;
    }

    private AllinActivity openCamera() {
        AllinActivity activity = tapPreview(Manifest.permission.CAMERA);
        // The cover over the preview must be gone once the camera has opened.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cover_camera).getVisibility());
        return activity;
    }

    @Test
    public void cameraXPreviewIsBoundAgainToARecreatedView() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = lens(CameraCharacteristics.LENS_FACING_BACK);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // JPEG (BLOB), PRIVATE and YUV streams at a size that fits the small test display
        for (int format = 0x21; format <= 0x23; format++) sizes.addOutputSize(format, new Size(320, 240));
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // CameraX reads the hardware level when it chooses stream combinations, and here the
        // single back lens reports FULL.
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment camera = CameraFragment2.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, camera).commitNow();
        // The PreviewView gains a child once CameraX supplies it a surface. A count of 0 here
        // means the wait ran out.
        assertTrue("the preview shows the camera", awaitPreview(camera).getChildCount() > 0);
        // Detach destroys the fragment's view and attach builds a new one, so the second wait
        // checks a fresh PreviewView that CameraFragment2 must bind again.
        activity.getSupportFragmentManager().beginTransaction().detach(camera).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(camera).commitNow();
        assertTrue("the new preview shows the camera", awaitPreview(camera).getChildCount() > 0);
    }

    /** The fragment's PreviewView once CameraX has given it a surface, or after ten seconds. */
    private static ViewGroup awaitPreview(Fragment camera) throws InterruptedException {
        // Polls every 50 ms for up to 200 rounds, settling loopers each time so that callbacks
        // posted to the main looper run. The view is returned even if still empty, so the caller's
        // assertion reports the failure.
        ViewGroup preview = camera.requireView().findViewById(R.id.preview);
        for (int i = 0; i < 200 && preview.getChildCount() == 0; i++) {
            Thread.sleep(50);
            settle();
        }
        return preview;
    }

    @Test
    public void withStorageButNotCameraPermissionTheTapAsksForTheCamera() {
        // Storage is granted but CAMERA is not, so the tap must request CAMERA, and CAMERA must
        // come first in that request.
        AllinActivity activity = tapPreview(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    }

    /** Presses the shutter and returns the file the result screen was opened with. */
    private static File shoot(Activity activity) {
        // After the click, the loopers settle so the capture, the image callback and the file
        // write all finish before the started activity is read. getNextStartedActivity also
        // removes that intent from the queue.
        activity.findViewById(R.id.btn_photo).performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen receives the photo as a File under the "intent_file" extra.
        return (File) next.getSerializableExtra("intent_file");
    }

    private static boolean blue(int pixel) {
        // Pure blue has blue 255 and red 0, and pure red the reverse. The thresholds allow for the
        // small drift JPEG causes.
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    @Test
    public void shutterWritesTheJpegIntoDcimAndOpensTheResultScreen() {
        AllinActivity activity = openCamera();
        File photo = shoot(activity);
        // No switch was pressed, so the back lens "0" took the picture.
        assertEquals("0", StillCapture.lens);
        assertTrue(photo.getPath(), photo.getPath().contains("/DCIM/CameraV2/") && photo.getName().endsWith("tietie.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        // Width 40 matches the frame, so the saved picture is not rotated even though lens()
        // reports a sensor orientation of 90; a rotated picture would be 20 wide.
        assertEquals(40, saved.getWidth());
        // Column 5 lies in the blue left half of the frame, x 0..19.
        assertTrue("back lens keeps the picture as taken", blue(saved.getPixel(5, 10)));
    }

    @Test
    public void switchingPicksTheFrontLensWhosePicturesAreMirrored() {
        AllinActivity activity = openCamera();
        // One press of the switch button moves from the back lens to the front one.
        activity.findViewById(R.id.btn_switchCamera).performClick();
        settle();
        Bitmap saved = BitmapFactory.decodeFile(shoot(activity).getPath());
        assertEquals("1", StillCapture.lens);
        // Mirroring maps x to 39 - x in a 40-wide picture. So x 35 shows source column 4, which is
        // blue, and x 5 shows column 34, which is red.
        assertTrue("front lens mirrors", blue(saved.getPixel(35, 10)) && !blue(saved.getPixel(5, 10)));
    }

    @Test
    public void shutterAndSwitchWaitForTheOpenedCameraAndFriendsOpenTheHistory() {
        // No permission is granted and the preview is never tapped, so the camera stays closed.
        AllinActivity activity = allin(AllinActivity.INTNET_CAMERA);
        activity.findViewById(R.id.btn_photo).performClick();
        assertEquals("请先打开摄像头", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_switchCamera).performClick();
        assertEquals(activity.getString(R.string.please_open_camera), ShadowToast.getTextOfLatestToast());
        // Neither button may open the result screen while the camera is closed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The friends link opens HistoryActivity even while the camera is closed.
        activity.findViewById(R.id.tv_watch_friend).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedImageIsCroppedSquareAndOkOpensTheSimpleResult() throws Exception {
        // INTENT_LOCAL selects the local-photo flow, in which tapping the cover picks an image
        // instead of opening the camera.
        AllinActivity activity = allin(AllinActivity.INTENT_LOCAL);
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The source is 1500x1200, wider than tall, so a square result shows that the crop
            // took effect.
            Bitmap.createBitmap(1500, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // OK stays hidden until a cropped image exists.
        assertEquals(View.GONE, activity.findViewById(R.id.btnOK).getVisibility());
        activity.findViewById(R.id.ll_cover_camera).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering the GET_CONTENT request with the file Uri makes the activity start a UCrop
        // request next.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // UCropActivity runs for real on the crop intent, and whatever result it holds after setup
        // is handed back to the picking screen.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
        // UCrop.getOutput reads the destination Uri that the app put into the crop intent.
        File cropped = new File(UCrop.getOutput(crop.intent).getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to read the size without loading pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        // 1500x1200 in and 1000x1000 out: the result is both squared and scaled down.
        assertEquals(1000, size.outWidth);
        assertEquals(1000, size.outHeight);

        activity.findViewById(R.id.btnOK).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraResultSimpleActivity.class.getName(), next.getComponent().getClassName());
        // The simple result screen receives the cropped file, not the picked one.
        assertEquals(cropped, next.getSerializableExtra(CameraResultSimpleActivity.INTENT_FILE));
        // Pressing OK also finishes the picking screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void simpleResultSendsThePhotoAndTextToTheFriends() throws Exception {
        // alice is logged in and befriended with bob, so one stick she sends to her friends should
        // be listed by getFriendSticks for bob.
        String me = backend.login("alice");
        String bob = backend.register("bob");
        backend.befriend(me, bob);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraResultSimpleActivity.class)
                .putExtra(CameraResultSimpleActivity.INTENT_FILE, photo);
        CameraResultSimpleActivity activity = Robolectric.buildActivity(CameraResultSimpleActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_context)).setText("你好");
        activity.findViewById(R.id.btnOK).performClick();
        // settle lets the upload finish before the backend is queried.
        settle();
        List<Stick> sticks = backend.api().getFriendSticks(bob).blockingFirst().data;
        // Exactly one stick carrying the typed text means a single upload with both the photo and
        // the text.
        assertEquals(1, sticks.size());
        assertEquals("你好", sticks.get(0).getText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gifPickerListsTheTypeOneCatalogueAndAPickOpensTheResultWithItsUrl() {
        // The type 1 catalogue is fetched first, to learn which url its second sticker has.
        List<PhotoSticker> catalogue = backend.api().getPhotoStickers(1).blockingFirst().data;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GifStickerFragment()).commitNow();
        // Tapping the GifStickerFragment cover opens the sticker picker.
        activity.findViewById(R.id.ll_cover_camera).performClick();
        settle();
        // The picker is shown under tag "1", and its content view is the ViewPager2 itself.
        StickerSelectDialog picker = (StickerSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("1");
        // Four pages, one for each sticker level in the catalogue.
        assertEquals(4, ((ViewPager2) picker.requireView()).getAdapter().getItemCount());
        // Page fragments are found by the tag "f" plus the page's id, so "f0" is the first level's
        // page.
        RecyclerView grid = picker.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.listview);
        // The first level holds two stickers.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the second grid item selects that sticker, and selectSticker dismisses the
        // dialog.
        grid.getChildAt(1).performClick();
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("1"));
        activity.findViewById(R.id.btnOK).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), next.getComponent().getClassName());
        // Grid position 1 on the first page must be catalogue index 1, so that page lists its
        // stickers in catalogue order.
        assertEquals(catalogue.get(1).getUrl(), next.getStringExtra("intent_img_path"));
    }

    @Test
    public void pickerHasAPagePerLevelPresentInLevelOrder() {
        // Removing the even levels and then the last sticker leaves three stickers spread over two
        // distinct levels.
        List<PhotoSticker> stickers = backend.api().getPhotoStickers(1).blockingFirst().data;
        // levels 1, 1 and 3 remain
        stickers.removeIf(s -> s.getLevel() % 2 == 0);
        stickers.remove(stickers.size() - 1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener does nothing; only the page layout is checked.
        StickerSelectDialog picker = new StickerSelectDialog(activity, stickers, sticker -> { });
        // showNow commits at once, so the pager view already exists on the next line.
        picker.showNow(activity.getSupportFragmentManager(), "levels");
        ViewPager2 pager = (ViewPager2) picker.requireView();
        // Two pages, one per distinct level, even though three stickers remain.
        assertEquals(2, pager.getAdapter().getItemCount());
        // Level 1 keeps two stickers and level 3 keeps one, in level order.
        int[] perPage = {2, 1};
        for (int page = 0; page < 2; page++) {
            // Pages are created only when shown, so each one is made current and the loopers
            // settled before its fragment is looked up.
            pager.setCurrentItem(page, false);
            settle();
            RecyclerView grid = picker.getChildFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.listview);
            assertEquals(perPage[page], grid.getAdapter().getItemCount());
        }
    }
}
