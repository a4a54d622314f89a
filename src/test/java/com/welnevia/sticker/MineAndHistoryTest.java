/*
 * Drives the Mine tab, the mood picker, the doing screen and the two history screens end to end in
 * Robolectric, against the backend that the TestBackend rule provides. Each test seeds sticks
 * through backend.api(), builds a real activity or fragment, works its views, and then checks both
 * what the server holds and what the views show. The helpers follow one order. First idle the main
 * looper so layout has run, then click a list row by adapter position, then take the newest
 * DialogFragment's view to act on the sheet or confirm dialog the click opened.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welnevia.sticker.bean.DoingSet;
import com.welnevia.sticker.bean.Stick;
import com.welnevia.sticker.widget.CommonTopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Mine tab, the mood picker, status stickers and the stick histories. */
@RunWith(RobolectricTestRunner.class)
public class MineAndHistoryTest {

    /**
     * JUnit builds a new test instance, and so a new TestBackend, for every test method. Users,
     * sticks and friendships made in one test therefore do not carry into the next.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Image URL under the test server's files/ path. Every stick created through stick() points at
     * this same picture.
     */
    private String pic() {
        return backend.server.getBaseUrl() + "files/sticker1.png";
    }

    /**
     * Posts a stick through the URL endpoint and blocks for the first emission, returning the
     * response's data field. targets is empty in most calls here, or names the user ids to send
     * to.
     */
    private String stick(String userId, String text, String... targets) {
        return backend.api().stickUrl(userId, pic(), Arrays.asList(targets), text).blockingFirst().data;
    }

    /** Runs what is due on the main looper, frames (layout) included. */
    private static void idle() {
        // A plain idle would run only what is due now. Moving the looper clock on by 50 ms also
        // reaches callbacks posted for the following frames.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void click(RecyclerView list, int position) {
        // Idling first makes sure the row at position has been laid out. Otherwise
        // findViewHolderForAdapterPosition returns null and the click throws NullPointerException.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling afterwards lets whatever the click posted, such as a dialog fragment commit, take
        // effect before the caller looks for it.
        idle();
    }

    /** The content of the newest LDialog (a DialogFragment) still showing. */
    private static View dialog(FragmentActivity activity) {
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scanning from the end picks the most recently added fragment. So when a confirm dialog
        // sits on top of a sheet, the confirm dialog is returned.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) return fragments.get(i).getView();
        }
        throw new AssertionError("no dialog showing");
    }

    private static HistoryActivity history(HistoryActivity.HistoryType type) {
        // The history type travels as an extra, so it is put on the intent before setup() drives
        // create, start and resume.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HistoryActivity.class);
        intent.putExtra(HistoryActivity.INENT_HISTORY, type);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** What a pull does: the layout turns its spinner on, then calls its listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test call the same listener a real drag would, without simulating touch.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first reproduces the state a real pull leaves, so the later
        // assertions show whether the screen's listener switches it back off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void withoutAUserIdNeitherOpeningNorAPullLeavesTheSpinnerOn() throws Exception {
        // No backend.login call is made in this test, so each of the three screens opens with no
        // user id.
        for (FragmentActivity screen : Arrays.asList(history(HistoryActivity.HistoryType.MINE),
                history(HistoryActivity.HistoryType.FRIEND),
                Robolectric.buildActivity(MineHistoryActivity.class).setup().get())) {
            SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
            assertFalse(screen.getLocalClassName(), refresh.isRefreshing());
            pull(refresh);
            assertFalse(screen.getLocalClassName(), refresh.isRefreshing());
        }
    }

    @Test
    public void mineShowsLatestOwnStickWithRunningClock() throws Exception {
        // Two sticks in order; the card has to show the second, newer one.
        String me = backend.login("mei");
        stick(me, "早些的");
        stick(me, "最新的");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        View card = main.findViewById(R.id.root_v9);
        assertEquals("最新的", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("mei", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());

        TextView clock = main.findViewById(R.id.tv_elapsed_time);
        // Real sleeps of just over a second let the elapsed text move on between reads. The
        // hh:mm:ss format compares correctly as a string, e.g. 00:00:01 sorts before 00:00:02.
        Thread.sleep(1100);
        idle();
        String before = clock.getText().toString();
        assertTrue(before, before.matches("\\d\\d:\\d\\d:\\d\\d"));
        Thread.sleep(1100);
        idle();
        assertTrue(clock.getText().toString().compareTo(before) > 0);
        controller.destroy();
    }

    @Test
    public void aRecreatedMineViewListensForRefreshMineOnce() {
        backend.login("mei");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Detach followed by attach tears down and recreates the fragment's view while the
        // fragment itself stays. A receiver registered on every view creation would therefore
        // appear twice.
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        // Counts registered receivers whose filter has the RefreshMine action; exactly one is
        // required after the view was recreated.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("RefreshMine")).count());
    }

    @Test
    public void confirmingWithoutATapKeepsTheCurrentMood() {
        String me = backend.login("mood");
        stick(me, "今天");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens the picker with current mood 2 and confirms without choosing, so the newest
        // stick's emotion has to stay "2".
        FeelingActivity.Companion.start(host, 2);
        Robolectric.buildActivity(FeelingActivity.class, shadowOf(host).getNextStartedActivity()).setup()
                .get().findViewById(R.id.confirm_button).performClick();
        assertEquals("2", backend.api().getMineSticks(me).blockingFirst().data.get(0).getEmotion());
    }

    @Test
    public void changedMoodReachesServerAndCardAfterRefreshMine() {
        String me = backend.login("mood");
        stick(me, "今天");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        ImageView icon = main.findViewById(R.id.root_v9).findViewById(R.id.iv_emotion);
        // Comparing constant states tells whether two drawables come from the same resource.
        // Before the change, the card must not show vec_smile.
        Object smile = main.getResources().getDrawable(R.drawable.vec_smile, null).getConstantState();
        assertNotEquals(smile, icon.getDrawable() == null ? null : icon.getDrawable().getConstantState());

        main.findViewById(R.id.btn_feeling).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The picker is opened with emotion 0 here, since no mood has been chosen yet in this
        // test.
        assertEquals(0, open.getIntExtra("intent_emotion", -1));
        FeelingActivity feeling = Robolectric.buildActivity(FeelingActivity.class, open).setup().get();
        RecyclerView grid = feeling.findViewById(R.id.recycler_view);
        assertEquals(14, grid.getAdapter().getItemCount());
        click(grid, 1); // 微笑, value 2
        feeling.findViewById(R.id.confirm_button).performClick();

        assertTrue(feeling.isFinishing());
        // The choice lands in the session as 2 and on the server as "2" for the newest stick. The
        // card icon only switches once the following idle lets the refresh run.
        assertEquals(2, UserSession.getInstance().getEmotion());
        Stick mine = backend.api().getMineSticks(me).blockingFirst().data.get(0);
        assertEquals("2", mine.getEmotion());
        idle();
        assertSame(smile, icon.getDrawable().getConstantState());
        controller.destroy();
    }

    @Test
    public void doingShowsFourGroupsAndPublishesToFriends() {
        String me = backend.login("doer");
        String friend = backend.register("pal");
        backend.befriend(me, friend);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.btn_doing).performClick();
        // The doing screen's intent is captured first; MainActivity is then destroyed before
        // DoingActivity is built from that intent.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        controller.destroy();
        DoingActivity doing = Robolectric.buildActivity(DoingActivity.class, open).setup().get();
        idle();
        List<String> tags = new ArrayList<>();
        // nodeadapter holds a node tree, and only the DoingSet group nodes are collected, in the
        // order the adapter keeps them.
        for (BaseNode node : doing.nodeadapter.getData()) {
            if (node instanceof DoingSet) tags.add(((DoingSet) node).getTag());
        }
        assertEquals(Arrays.asList("日常", "心情", "搞怪", "节日"), tags);

        // the camera icon: its sheet opens the custom screen, local photos as type 2
        ((CommonTopBar) doing.findViewById(R.id.topBar)).getmRightImg().performClick();
        dialog(doing).findViewById(R.id.tv_operation_local).performClick();
        Intent allin = shadowOf(doing).getNextStartedActivity();
        assertEquals(AllinActivity.class.getName(), allin.getComponent().getClassName());
        assertEquals(2, allin.getIntExtra("intent_custom", 0));

        // Row 1 opens the confirm dialog, whose text field is prefilled with 贴纸9.
        click(doing.findViewById(R.id.recyclerView), 1);
        View confirm = dialog(doing);
        EditText text = confirm.findViewById(R.id.et_context);
        assertEquals("贴纸9", text.getText().toString());
        // Empty text is refused with the cannotempty toast, and nothing is posted, so the server
        // list stays empty.
        text.setText("");
        confirm.findViewById(R.id.btnSure).performClick();
        assertEquals(doing.getString(R.string.cannotempty), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.api().getMineSticks(me).blockingFirst().data.isEmpty());
        text.setText("忙着呢");
        confirm.findViewById(R.id.btnSure).performClick();
        // A successful publish finishes the screen and broadcasts RefreshMine so the Mine tab can
        // reload.
        assertTrue(doing.isFinishing());
        assertTrue(shadowOf(doing.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> "RefreshMine".equals(sent.getAction())));

        // Switching the session user to the friend makes the FRIEND history load what doer sent to
        // pal.
        UserSession.getInstance().setUserId(friend);
        HistoryActivity friends = history(HistoryActivity.HistoryType.FRIEND);
        assertEquals(1, friends.getSticks().size());
        assertEquals("忙着呢", friends.getSticks().get(0).getText());
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A friend's row names the sender as 由doer发布 and shows a just-posted time as 刚刚.
        assertEquals("由doer发布", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("刚刚", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void mineHistoryGridRefreshesAndOpensDetail() throws Exception {
        String me = backend.login("grid");
        stick(me, "一");
        MineHistoryActivity grid = Robolectric.buildActivity(MineHistoryActivity.class).setup().get();
        idle();
        // The second stick is created after the grid loaded, so only the pull can pick it up. The
        // count goes from 1 to 2, and the spinner must be off afterwards.
        assertEquals(1, grid.getSticks().size());
        stick(me, "二");
        SwipeRefreshLayout refresh = grid.findViewById(R.id.refreshLayout);
        pull(refresh);
        assertEquals(2, grid.getSticks().size());
        assertFalse(refresh.isRefreshing());

        // Tapping the first cell opens a sheet. Its detail icon starts WatchActivity, whose title
        // joins 我 for one's own stick with the relative time.
        click(grid.findViewById(R.id.recyclerView), 0);
        dialog(grid).findViewById(R.id.iv_detail).performClick();
        WatchActivity watch = Robolectric.buildActivity(WatchActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        TextView title = watch.binding.topBar.findViewById(R.id.tv_title);
        assertEquals("我 · 刚刚", title.getText().toString());
    }

    @Test
    public void deletingOwnStickRemovesItFromServerAndList() {
        String me = backend.login("tidy");
        stick(me, "删掉我");
        HistoryActivity mine = history(HistoryActivity.HistoryType.MINE);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The MINE history labels the user's own rows 我 rather than a nickname.
        assertEquals("我", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_nickname)).getText().toString());
        click(list, 0);
        View sheet = dialog(mine);
        // The delete icon shows on the user's own stick here, while the friend's stick in the
        // download test hides it.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_delete).getVisibility());
        sheet.findViewById(R.id.iv_delete).performClick();
        // Delete asks again in a second dialog; dialog() returns that newest one, which holds
        // positiveButton.
        dialog(mine).findViewById(R.id.positiveButton).performClick();

        // Removal is checked on the server, in the activity's list, and on screen, where the list
        // shows tv_empty after the next layout.
        assertTrue(backend.api().getMineSticks(me).blockingFirst().data.isEmpty());
        assertTrue(mine.getSticks().isEmpty());
        idle();
        assertNotNull(list.findViewById(R.id.tv_empty));
    }

    @Test
    public void downloadWritesTheImageToTheAlbum() throws Exception {
        String me = backend.login("fan");
        String star = backend.register("star");
        backend.befriend(me, star);
        // star sends the stick to me, so it appears in fan's FRIEND history.
        stick(star, "看这个", me);
        HistoryActivity friends = history(HistoryActivity.HistoryType.FRIEND);
        click(friends.findViewById(R.id.recyclerView), 0);
        View sheet = dialog(friends);
        assertEquals(View.GONE, sheet.findViewById(R.id.iv_delete).getVisibility());

        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // The save goes through the content resolver. Registering a stream for the image URI with
        // id 1 captures the bytes written there.
        shadowOf(friends.getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        sheet.findViewById(R.id.tv_download).performClick();
        // No toast appears right after the click, because saving waits for an asynchronous image
        // load.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Glide loads on its own threads and answers on the main looper.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // At most 200 rounds of 50 ms, about ten seconds, before the assertion below reports
            // the failure.
            Thread.sleep(50);
            idle();
        }
        // Glide logs why a load failed; the message keeps it for a run that fails here.
        StringBuilder glideFailures = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Glide")) {
            if (item.throwable != null) glideFailures.append(item.msg).append(": ").append(item.throwable).append('\n');
        }
        assertEquals(glideFailures.toString(), "下载成功", ShadowToast.getTextOfLatestToast());
        // The first insert's values give the album folder Pictures/tietie and a display name of
        // IMG, then fourteen digits, then .jpg.
        ContentValues saved = shadowOf(friends.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/tietie", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("IMG\\d{14}\\.jpg"));
        // A non-empty stream shows that image bytes were actually written to the album.
        assertTrue(album.size() > 0);
    }
}
