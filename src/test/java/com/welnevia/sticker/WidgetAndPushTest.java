/*
 * Tests the home-screen widgets, MyService, the collection factory and the push receiver against
 * TestBackend's server, with ShadowAppWidgetManager placing widgets and exposing their rendered
 * views. The usual chain starts with a friend sending a stick to the logged-in user through the
 * API. A widget or push then starts MyService with widget ids, and the service fetches the newest
 * stick for Glide to draw into each widget. Recorded service starts are consumed one by one, so
 * each test drains the starts it does not check before reading the one it does.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.tencent.mmkv.MMKV;
import com.welnevia.jpush.MyPushReceiver;
import com.welnevia.sticker.deskwidget.FourFourWidget;
import com.welnevia.sticker.deskwidget.ThreeThreeWidget;
import com.welnevia.sticker.deskwidget.TwoTwoWidget;
import com.welnevia.sticker.service.MyService;
import com.welnevia.sticker.service.StickerRemoteViewsService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.Arrays;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/** The home-screen widgets, MyService, the collection factory and the push receivers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetAndPushTest {

    /**
     * A fresh server per test means the fixed user names register anew each time.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Field initializers run for each test instance inside Robolectric's environment, so every
     * test gets the current application and its widget manager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static void idle() {
        // Unlike a plain idle, this moves the looper clock 50 ms forward, so delayed tasks due in
        // that window also run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Logs in a user and has a friend send a stick to them; returns the friend's id. */
    private String stickFromFriend() {
        String me = backend.login("wang");
        String friend = backend.register("li");
        backend.befriend(me, friend);
        // The stick points at the server's own sticker1.png, and its recipient list holds only the
        // logged-in user.
        backend.api().stickUrl(friend, backend.server.getBaseUrl() + "files/sticker1.png",
                Arrays.asList(me), "送你").blockingFirst();
        return friend;
    }

    /**
     * Fails unless a service start is waiting and targets MyService, and removes that start from
     * the queue.
     */
    private Intent nextServiceStart() {
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    private ServiceController<MyService> runService(Intent start) {
        // Runs onCreate and then one onStartCommand with flags 0 and start id 1.
        return Robolectric.buildService(MyService.class, start).create().startCommand(0, 1);
    }

    /**
     * Reads the image view from the host view that the shadow inflated for this widget id.
     */
    private ImageView image(int widgetId) {
        return widgets.getViewFor(widgetId).findViewById(R.id.widget_post_image);
    }

    /** The stick's image (the server's sticker1.png: a circle of this colour on white, 96 px). */
    private static final int STICK_COLOR = 0xFF2B3D47;

    private static void assertStickImage(Bitmap bitmap) {
        // The pixel at (48, 48) is the centre of the 96 px image, inside the circle. The top byte
        // of the corner pixel is its alpha, which must be 0.
        assertEquals(STICK_COLOR, bitmap.getPixel(48, 48));
        assertEquals(0, bitmap.getPixel(0, 0) >>> 24);        // 60 px rounded corner
    }

    /** Waits for the stick's image in the widget: Glide answers on the main looper. */
    private void awaitStickImage(int widgetId) throws InterruptedException {
        // Polls up to 200 times with a 50 ms sleep plus a looper idle each round, about 10 s in
        // all. The 96 px width picks out the stick's bitmap from any other drawable the view held
        // before.
        for (int i = 0; i < 200; i++) {
            Drawable drawable = image(widgetId).getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 96) {
                assertStickImage(((BitmapDrawable) drawable).getBitmap());
                return;
            }
            Thread.sleep(50);
            idle();
        }
        throw new AssertionError("no stick image in widget " + widgetId);
    }

    @Test
    public void placingA2x2WidgetStartsMyServiceAndRefreshAsksForAFetch() {
        // Placing a 2x2 widget starts MyService with no action and only that widget's id.
        int id = widgets.createWidget(TwoTwoWidget.class, R.layout.app_widget);
        Intent start = nextServiceStart();
        assertNull(start.getAction());
        assertArrayEquals(new int[]{id}, start.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));

        // The 4x4 widget's start is drained so the refresh start is next. The refresh broadcast
        // aimed at TwoTwoWidget must list only the 2x2 id, not the 4x4 one.
        widgets.createWidget(FourFourWidget.class, R.layout.app_widget);
        nextServiceStart();
        app.sendBroadcast(new Intent("refresh").setComponent(new ComponentName(app, TwoTwoWidget.class)));
        idle();
        start = nextServiceStart();
        assertEquals("refresh", start.getAction());
        assertArrayEquals(new int[]{id}, start.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void refreshDrawsTheNewestStickIntoEveryWidgetAndItsTapReachesFriendsHistory() throws Exception {
        String friend = stickFromFriend();
        int[] ids = widgets.createWidgets(TwoTwoWidget.class, R.layout.app_widget, 2);
        nextServiceStart();
        MyService service = runService(new Intent(app, MyService.class).setAction("refresh")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)).get();
        // The refresh runs the service in the foreground under notification id 2 on a created
        // channel, and sets sp_refresh_friend in MMKV.
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(MyService.CHANNEL_ID));
        assertTrue(MMKV.defaultMMKV().getBoolean("sp_refresh_friend", false));

        for (int id : ids) awaitStickImage(id);
        // Tapping a widget opens SplashActivity with the sender's id and the image path. Splash
        // forwards to MainActivity with action intent_from_widget, which after an idle opens
        // friend history.
        image(ids[1]).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(friend, tap.getStringExtra("intent_user_id"));
        assertTrue(tap.getStringExtra("intent_img_path").endsWith("files/sticker1.png"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals("intent_from_widget", main.getAction());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        Intent history = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(HistoryActivity.HistoryType.FRIEND, history.getSerializableExtra(HistoryActivity.INENT_HISTORY));
    }

    @Test
    public void withoutALoggedInUserRefreshFetchesNothing() {
        stickFromFriend();
        // With the session cleared the service still goes foreground, but the widget keeps the
        // very drawable it had, so nothing was drawn.
        UserSession.getInstance().clear();
        int id = widgets.createWidget(TwoTwoWidget.class, R.layout.app_widget);
        Drawable before = image(id).getDrawable();
        MyService service = runService(new Intent(app, MyService.class).setAction("refresh")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id})).get();
        idle();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertSame(before, image(id).getDrawable());
    }

    @Test
    public void aStickyRestartWithoutAnIntentStillGoesForeground() {
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // A null intent is what a sticky service gets on restart, and it must still reach the
        // foreground.
        service.onStartCommand(null, 0, 1);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void theCollectionFactoryRowIsTheNewestStickOnAppWidget() throws Exception {
        stickFromFriend();
        RemoteViewsService service = Robolectric.buildService(StickerRemoteViewsService.class).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        // The host calls these on a binder thread: Glide waits there for the image.
        RemoteViews[] row = new RemoteViews[1];
        // The one-element array lets the lambda hand the row back to the test. The 10 s join keeps
        // a hung thread from stalling the test, and if the count was not 1 the row stays null and
        // the later checks fail.
        Thread binder = new Thread(() -> {
            factory.onDataSetChanged();
            if (factory.getCount() == 1) row[0] = factory.getViewAt(0);
        });
        binder.start();
        binder.join(10000);
        assertEquals(1, factory.getCount());
        assertEquals(R.layout.app_widget, row[0].getLayoutId());
        // Applying the RemoteViews with no parent inflates a real view, so its drawn bitmap can be
        // checked.
        ImageView view = row[0].apply(app, null).findViewById(R.id.widget_post_image);
        assertStickImage(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void aPushFriendMessageSetsNewFriendPush() {
        // A message of any other type leaves new_friend_push unset, while only the pushFriend type
        // sets it.
        CustomMessage other = new CustomMessage();
        other.message = "{\"type\":\"hello\"}";
        new MyPushReceiver().onMessage(app, other);
        idle();
        assertFalse(MMKV.defaultMMKV().getBoolean("new_friend_push", false));

        CustomMessage friend = new CustomMessage();
        friend.message = "{\"type\":\"pushFriend\"}";
        new MyPushReceiver().onMessage(app, friend);
        idle();
        assertTrue(MMKV.defaultMMKV().getBoolean("new_friend_push", false));
    }

    @Test
    public void aNotificationRefreshesTheWidgetsOfAllThreeKinds() throws Exception {
        stickFromFriend();
        int two = widgets.createWidget(TwoTwoWidget.class, R.layout.app_widget);
        int three = widgets.createWidget(ThreeThreeWidget.class, R.layout.app_widget);
        int four = widgets.createWidget(FourFourWidget.class, R.layout.app_widget);
        // Placing each widget started the service once, so three starts are drained.
        for (int i = 0; i < 3; i++) nextServiceStart();

        // An empty notification is enough to trigger a refresh covering the 2x2, 3x3 and 4x4
        // widgets together.
        new MyPushReceiver().onNotifyMessageArrived(app, new NotificationMessage());
        idle();
        Intent start = nextServiceStart();
        assertEquals("refresh", start.getAction());
        int[] ids = start.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        // The ids are sorted so the check does not depend on the order the receiver lists them in.
        Arrays.sort(ids);
        assertArrayEquals(new int[]{two, three, four}, ids);
        runService(start);
        for (int id : ids) awaitStickImage(id);
    }
}
