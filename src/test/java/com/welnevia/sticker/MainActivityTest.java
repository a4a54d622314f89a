/*
 * Tests the home screen: its tabs and top icons, invites arriving by clipboard or scheme intent,
 * and flags kept in MMKV. It also covers the double-back exit, with a feedback dialog on some
 * exits, and the broadcasts the screen sends and receives. start builds MainActivity and advances
 * the main looper 1100 ms, so the checks posted from onResume run; shownDialog returns the first
 * DialogFragment. Server effects are checked through the TestBackend rule's API and persistent
 * flags through MMKV's default instance.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;
import com.welnevia.sticker.bean.Friend;
import com.welnevia.sticker.util.InviteCodeParser;
import com.welnevia.sticker.widget.CelebrateDialog;
import com.welnevia.sticker.widget.FadeBackDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private String me;

    @Before
    public void setUp() {
        // Each test starts with this user logged in; its id is compared against invite codes,
        // friends and the push alias.
        me = backend.login("alice");
    }

    /** Starts the home screen and lets onResume's delayed checks (alias, clipboard, push flag) run. */
    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // idle alone runs only tasks that are already due; advancing 1100 ms of virtual time also
        // runs the delayed checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return controller;
    }

    private MainActivity start() {
        return start(null).get();
    }

    private static DialogFragment shownDialog(MainActivity activity) {
        // Idling first lets pending fragment transactions commit; the method returns null when no
        // DialogFragment is present.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    private static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before start, so the resume check finds the invite text.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", text));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void threeTabsShowFriendsLatestAndClockTabOpensClock() {
        String bob = backend.register("bob");
        backend.befriend(me, bob);
        // A stick from the friend addressed to this user with content "hi" gives the friends tab a
        // row to show.
        backend.api().stickUrl(bob, "http://127.0.0.1/none.jpg", Collections.singletonList(me), "hi").blockingFirst();
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(0).getText().toString());
        assertEquals("朋友的", tabs.getTabAt(1).getText().toString());
        assertEquals("时钟", tabs.getTabAt(2).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Switches to the friends tab without animation, so the idle that follows is enough to
        // create its fragment.
        pager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        FriendFragment friends = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendFragment) friends = (FriendFragment) f;
        }
        assertNotNull(friends);
        assertEquals("bob", text(friends.requireView(), R.id.tv_name));
        assertEquals("hi", text(friends.requireView().findViewById(R.id.root_v9), R.id.tv_content));

        // Selecting the clock tab starts ClockActivity. After a pause and resume the pager is back
        // on tab 1, so the clock tab does not stay selected.
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(ClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        assertEquals(1, pager.getCurrentItem());
    }

    private static String clickAndNext(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void topIconsOpenGuideFirstThenTheirScreens() {
        MainActivity activity = start();
        // Only the friend icon shows the guide first; the other icons open their screens straight
        // away.
        assertEquals(GuideActivity.class.getName(), clickAndNext(activity, R.id.iv_friend));
        assertEquals(FriendActivity.class.getName(), clickAndNext(activity, R.id.iv_friend));
        assertEquals(OtherActivity.class.getName(), clickAndNext(activity, R.id.iv_other));
        assertEquals(AllinActivity.class.getName(), clickAndNext(activity, R.id.iv_action));
    }

    @Test
    public void clipboardInviteOfAnotherUserAddsFriendOnServer() {
        String bob = backend.register("bob");
        // An invite from another user raises a dialog showing that user's nickname.
        copy(InviteCodeParser.buildInviteText(bob, "Bob"));
        MainActivity activity = start();
        DialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        assertEquals("Bob", text(dialog.requireView(), R.id.tv_add_friend_content));
        // OK adds the friend on the server: a success toast, exactly that one friend listed, and
        // the dialog gone.
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(activity.getString(R.string.tip_add_friend_success), ShadowToast.getTextOfLatestToast());
        List<Friend> friends = backend.api().getFriends(me).blockingFirst().data;
        assertEquals(1, friends.size());
        assertEquals(bob, friends.get(0).getFollowid());
        assertNull(shownDialog(activity));
    }

    @Test
    public void leavingWithinASecondOfResumeDefersTheInviteToTheNextResume() {
        String bob = backend.register("bob");
        copy(InviteCodeParser.buildInviteText(bob, "Bob"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Paused and stopped before the one-second checks can run, and idled only afterwards.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Nothing is shown while stopped; the invite appears only after restart, resume and
        // another 1100 ms.
        assertNull(shownDialog(controller.get()));
        controller.restart().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(shownDialog(controller.get()));
    }

    @Test
    public void schemeInviteCancelAddsNoFriend() {
        String bob = backend.register("bob");
        // Invite text in the "scheme" extra of an intent_from_scheme action raises the same dialog
        // as the clipboard.
        Intent intent = new Intent("intent_from_scheme").putExtra("scheme", InviteCodeParser.buildInviteText(bob, "Bob"));
        MainActivity activity = start(intent).get();
        DialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        assertNull(shownDialog(activity));
        // Cancel closes the dialog and the server friend list stays empty.
        assertTrue(backend.api().getFriends(me).blockingFirst().data.isEmpty());
    }

    @Test
    public void ownInviteCodeShowsNoDialog() {
        copy(InviteCodeParser.buildInviteText(me, "alice"));
        // The user's own invite code raises no dialog.
        assertNull(shownDialog(start()));
    }

    @Test
    public void newFriendFlagShowsDialogThatOpensFriendsAndClears() {
        MMKV.defaultMMKV().putBoolean("new_friend_push", true).commit();
        MainActivity activity = start();
        DialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.tip_check_add_friend),
                text(dialog.requireView(), R.id.tv_add_friend_content));
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(FriendActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reading with a default of true means false proves the flag was written false, not merely
        // removed.
        assertFalse(MMKV.defaultMMKV().getBoolean("new_friend_push", true));
        assertNull(shownDialog(activity));
    }

    private static void back(MainActivity activity) {
        // Calls onKeyDown directly with a back key-down event rather than going through the
        // dispatcher.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void twoBackPressesShowFadeBackDialogOnFirstExitThenFinish() {
        MainActivity activity = start();
        back(activity);
        // The first back only shows the press-again toast. With the stored exit count at 0, the
        // second back shows FadeBackDialog instead of finishing.
        assertEquals(activity.getString(R.string.exit_program_click_again), ShadowToast.getTextOfLatestToast());
        back(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FadeBackDialog);
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.tv_fade_back).performClick();
        assertEquals(FadebackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The dialog is shown again after the feedback click, so that its cancel button can be
        // tested.
        dialog.show();
        dialog.findViewById(R.id.tv_fade_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel finishes the activity and raises the stored exit count from 0 to 1.
        assertEquals(1, MMKV.defaultMMKV().getInt("second_comming_number", 0));
    }

    @Test
    public void onlyFirstAndFourthExitAskForFeedback() {
        // A stored count of 1 is the second exit, which finishes with no dialog. A count of 3 is
        // the fourth exit, which asks for feedback again.
        MMKV.defaultMMKV().putInt("second_comming_number", 1).commit();
        MainActivity activity = start();
        back(activity);
        back(activity);
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        MMKV.defaultMMKV().putInt("second_comming_number", 3).commit();
        MainActivity fourth = start();
        back(fourth);
        back(fourth);
        assertFalse(fourth.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FadeBackDialog);
    }

    @Test
    public void justStickShowsCelebrateDialogOnce() {
        // With the flag set, the first start shows CelebrateDialog. A full stop and restart shows
        // no second one, and the flag is cleared to false.
        MMKV.defaultMMKV().putBoolean("sp_just_stick", true).commit();
        ActivityController<MainActivity> controller = start(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CelebrateDialog);
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().restart().start().resume();
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CelebrateDialog).count();
        assertEquals(1, shown);
        assertFalse(MMKV.defaultMMKV().getBoolean("sp_just_stick", true));
    }

    @Test
    public void startBroadcastsPushResumeSetsAliasCloseFinishes() {
        MainActivity activity = start();
        // Starting sends a sticker.onPush broadcast and a broadcast carrying this user's id as the
        // push alias extra.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "sticker.onPush".equals(i.getAction())));
        boolean aliasSet = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> me.equals(i.getStringExtra("cn.jpush.android.ALIAS")));
        assertTrue(aliasSet);
        // A "close" broadcast limited to the app's own package finishes the activity once the
        // looper delivers it.
        activity.sendBroadcast(new Intent("close").setPackage(activity.getPackageName()));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
