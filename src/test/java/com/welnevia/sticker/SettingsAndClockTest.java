/*
 * Drives the settings screens, feedback, rating and guide dialogs, and the clock screen in
 * Robolectric against the server that TestBackend starts for each test. Each test builds
 * activities, clicks their views and then checks the next started intent, toasts, dialogs,
 * activity results or the server's stored state. The @Before method logs in a fresh user before
 * any test builds MainActivity. The rule's trampoline schedulers make each network call finish
 * before a click returns, so assertions can follow clicks directly.
 */
package com.welnevia.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mmkv.MMKV;
import com.welnevia.sticker.bean.LoginRequest;
import com.welnevia.sticker.widget.ClockExitDialog;
import com.welnevia.sticker.widget.FadeBackDialog;
import com.welnevia.sticker.widget.GuideDialog;
import com.welnevia.sticker.widget.RateAppDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndClockTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private String userId;

    @Before
    public void logIn() {
        // Logging in through the app's API fills UserSession with this user's id, username,
        // nickname and avatar. OtherActivity shows the nickname, and the exit and log-off paths
        // clear it.
        userId = backend.login("settings_user");
        // The guide has been seen, so MainActivity's guarded buttons act at once.
        MMKV.defaultMMKV().putBoolean("mmkv_first_guide", true);
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock, so posted
     * work such as a dialog fragment's commit takes effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes one recorded intent from the shadow, so reads must follow the order of the
     * clicks. It returns null when nothing was started, which the no-market case relies on.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws a NullPointerException instead of failing cleanly if the click started nothing.
     */
    private static void assertOpens(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    /**
     * Opens OtherActivity from MainActivity's button so that route is covered. OtherActivity is
     * then built from the very intent MainActivity sent, so any extras reach it.
     */
    private OtherActivity openOtherFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_other).performClick();
        Intent intent = next(main);
        assertEquals(OtherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
    }

    @Test
    public void otherRowsOpenTheirScreens() {
        OtherActivity other = openOtherFromMain();
        // The name row's right-hand text must end with the nickname that login copied from the
        // server into the session.
        TextView name = other.binding.name.findViewById(R.id.tv_right);
        assertTrue(name.getText().toString().endsWith(UserSession.getInstance().getNickname()));

        // Each click is read back at once, because next() takes one intent per call and a skipped
        // read would shift every later check.
        other.binding.mineHistory.performClick();
        assertOpens(other, MineHistoryActivity.class);
        other.binding.friendHistory.performClick();
        // Friend history reuses HistoryActivity and tells it apart only by the FRIEND type extra.
        assertEquals(HistoryActivity.HistoryType.FRIEND, next(other).getSerializableExtra(HistoryActivity.INENT_HISTORY));
        other.binding.feedback.performClick();
        assertOpens(other, FadebackActivity.class);
        other.binding.userGuide.performClick();
        assertOpens(other, GuideActivity.class);
        other.binding.xieyi.performClick();
        assertEquals(WebViewActivity.URL_AGREEMENT, next(other).getStringExtra(WebViewActivity.INTENT_URL));
        other.binding.privateItem.performClick();
        assertEquals(WebViewActivity.URL_PRIVACY, next(other).getStringExtra(WebViewActivity.INTENT_URL));
        other.binding.giveFive.performClick();
        // The rate row opens a dialog rather than an activity, so no intent is read here.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        other.binding.noUpdate.performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Exit must do three things at once: start LoginActivity, clear the session id and finish
        // OtherActivity.
        other.binding.exit.performClick();
        assertOpens(other, LoginActivity.class);
        assertNull(UserSession.getInstance().getUserId());
        assertTrue(other.isFinishing());
    }

    @Test
    public void logOffRemovesTheAccountAndEndsAtLogin() {
        // Built without an intent, this activity relies only on the session that logIn filled.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        other.binding.safe.performClick();
        Intent safeIntent = next(other);
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, safeIntent).setup().get();
        safe.findViewById(R.id.itm_common).performClick();
        assertOpens(safe, WebViewActivity.class);

        // The log-off confirmation is a DialogFragment tagged LDialog. The first idle commits its
        // transaction so the lookup finds it. The second idle lets the request's outcome (finish
        // and result) run.
        safe.findViewById(R.id.itm_log_off).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag("LDialog");
        dialog.getDialog().findViewById(R.id.positiveButton).performClick();
        idle();

        assertTrue(safe.isFinishing());
        assertEquals(AccountSafeActivity.logOFF, shadowOf(safe).getResultCode());
        // The server no longer accepts this user's login, so the response's data is null.
        assertNull(backend.api().login(new LoginRequest("settings_user", TestBackend.PASSWORD)).blockingFirst().data);

        // The result is delivered back to OtherActivity under the same request intent, as the
        // system would do. OtherActivity answers logOFF by opening login and clearing the session.
        shadowOf(other).receiveResult(safeIntent, AccountSafeActivity.logOFF, null);
        assertOpens(other, LoginActivity.class);
        assertNull(UserSession.getInstance().getUserId());
    }

    @Test
    public void logOffRefusedToastsTheMessage() {
        // The server knows no user with this id, so the log-off request is refused. The activity
        // stays open and toasts the server's message.
        UserSession.getInstance().setUserId("no-such-user");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        safe.findViewById(R.id.itm_log_off).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag("LDialog");
        dialog.getDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        assertFalse(safe.isFinishing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the feedback screen, picks its first option, types the given text and submits, then
     * returns the activity for the caller's checks.
     */
    private FadebackActivity feedback(String text) {
        FadebackActivity activity = Robolectric.buildActivity(FadebackActivity.class).setup().get();
        RecyclerView options = activity.findViewById(R.id.recycler_view);
        // measure(0, 0) uses UNSPECIFIED specs, and layout gives fixed bounds. Without a layout
        // pass no holder is bound, and findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        assertTrue(options.getAdapter().getItemCount() > 0);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) activity.findViewById(R.id.et_fade_content)).setText(text);
        activity.findViewById(R.id.submit_text).performClick();
        return activity;
    }

    @Test
    public void feedbackWithContentIsSentAndCloses() {
        FadebackActivity activity = feedback("拍照很好用");
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // One submission leaves exactly one feedback stored on the server.
        assertEquals(1, backend.server.feedbackCount());
    }

    @Test
    public void feedbackWithoutContentAsksForIt() {
        FadebackActivity activity = feedback("");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Empty text is stopped on the client, so the server stores nothing.
        assertEquals(0, backend.server.feedbackCount());
    }

    @Test
    public void dialogsLeadToFeedbackOrTheMarket() {
        Activity host = Robolectric.buildActivity(OtherActivity.class).setup().get();
        // The dialog's feedback link opens FadebackActivity from the host activity.
        FadeBackDialog fade = new FadeBackDialog(host, null);
        fade.show();
        fade.findViewById(R.id.tv_fade_back).performClick();
        assertOpens(host, FadebackActivity.class);

        RateAppDialog low = new RateAppDialog(host);
        low.show();
        ((RatingBar) low.findViewById(R.id.ratebar)).setRating(2f);
        low.findViewById(R.id.submitButton).performClick();
        assertOpens(host, FadebackActivity.class);

        RateAppDialog top = new RateAppDialog(host);
        top.show();
        ((RatingBar) top.findViewById(R.id.ratebar)).setRating(5f);
        top.findViewById(R.id.submitButton).performClick();
        Intent market = next(host);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
        // After the full rating, the MMKV key first_comming_number reads 2.
        assertEquals(2, MMKV.defaultMMKV().getInt("first_comming_number", 0));

        // With no market app the dialog closes and logs instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RateAppDialog noMarket = new RateAppDialog(host);
        noMarket.show();
        ((RatingBar) noMarket.findViewById(R.id.ratebar)).setRating(5f);
        noMarket.findViewById(R.id.submitButton).performClick();
        // No intent was recorded, the dialog dismissed itself, and at least one line was logged
        // under the tag TAG23.
        assertNull(next(host));
        assertFalse(noMarket.isShowing());
        assertFalse(ShadowLog.getLogsForTag("TAG23").isEmpty());
    }

    /** Binds a holder to page from, then, as RecyclerView recycles it, to page to; returns its view. */
    @SuppressWarnings("unchecked")
    private static View rebound(ViewPager2 pager, int from, int to) {
        // Reusing one holder for page 3 and then page 0 means any view that page 3 hides must be
        // shown again by the page 0 bind, or the VISIBLE checks fail.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = pager.getAdapter();
        // A ViewPager2's first child is its internal RecyclerView, which serves as the parent for
        // inflating the holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) pager.getChildAt(0), adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    @Test
    public void guideReachesPageFourThenMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.vp_guide);
        View first = rebound(pager, 3, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_guide_left).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_guide_right).getVisibility());
        Button nextButton = guide.findViewById(R.id.btn_next);
        // Pages 1 to 3 are reached one click at a time, and idle lets each page change settle
        // before the check. On page 3 (the fourth page) the next click opens MainActivity and
        // finishes the guide.
        for (int page = 1; page <= 3; page++) {
            nextButton.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertFalse(guide.isFinishing());
        nextButton.performClick();
        assertOpens(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        // The dialog form of the guide keeps the same four pages inside a GuideDialog.
        GuideDialog.Companion.start(guide, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GuideDialog && dialog.isShowing());
        ViewPager2 dialogPager = dialog.findViewById(R.id.vp_guide);
        View dialogFirst = rebound(dialogPager, 3, 0);
        assertEquals(View.VISIBLE, dialogFirst.findViewById(R.id.iv_guide).getVisibility());
        assertEquals(View.VISIBLE, dialogFirst.findViewById(R.id.iv_guide_second).getVisibility());
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.btn_next).performClick();
        }
        // The dialog's page index has already moved before any idle. The idle afterwards is needed
        // before the button shows the jump_main text.
        assertEquals(3, dialogPager.getCurrentItem());
        idle();
        Button last = dialog.findViewById(R.id.btn_next);
        assertEquals(guide.getString(R.string.jump_main), last.getText().toString());
        last.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clockTicksEverySecondAndItsDialogClosesIt() throws InterruptedException {
        // Emotion 2 is shown in the clock screen's text. Moving MainActivity's pager to page 2 is
        // what starts ClockActivity.
        UserSession.getInstance().setEmotion(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        Intent intent = next(main);
        assertEquals(ClockActivity.class.getName(), intent.getComponent().getClassName());
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        assertEquals("微笑", clock.binding.emotionText.getText().toString());

        // The clock reads the wall clock; the looper's time drives the ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        String shown = clock.binding.timeHourMinuteText.getText() + ":" + clock.binding.secondText.getText();
        assertTrue(shown.equals(format.format(new Date(now))) || shown.equals(format.format(new Date(now - 1000))));
        String seconds = clock.binding.secondText.getText().toString();
        // Waits in 10 ms steps until the real second has moved past the displayed one. The display
        // must not change meanwhile, because no looper time passed, which shows that updates come
        // only from looper ticks.
        while (new SimpleDateFormat("ss", Locale.getDefault()).format(new Date()).equals(seconds)) {
            Thread.sleep(10);
        }
        assertEquals(seconds, clock.binding.secondText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more looper second moves the display forward by one. For example "59" becomes 0,
        // since (59 + 1) % 60 is 0 and parseInt("00") is 0.
        assertEquals((Integer.parseInt(seconds) + 1) % 60,
                Integer.parseInt(clock.binding.secondText.getText().toString()));

        // A tap anywhere on the clock opens ClockExitDialog, and its close icon both dismisses it
        // and finishes the activity.
        clock.binding.getRoot().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClockExitDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(clock.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
