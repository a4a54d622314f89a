/*
 * Drives the friend features through Robolectric against the TestBackend rule, with a setup that
 * leaves one logged-in user, one friend and one registered stranger. Screens are reached by
 * clicking through the home screen and building each started Activity from its captured Intent.
 * The main looper is idled after each step, so loads and dialogs settle before anything is
 * asserted. The tests cover the friend list, the invite text put on the clipboard, selection in
 * FriendSelectDialog, the saved send targets, and the result screen's no-friend dialog.
 */
package com.welnevia.sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.sticker.bean.Friend;
import com.welnevia.sticker.util.InviteCodeParser;
import com.welnevia.sticker.widget.FriendSelectDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The friends screen, the invite text, choosing who receives a photo. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Login, register and befriend go through this rule, and backend.api() reads server state
     * directly for the assertions.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private String me;
    private String bob;

    /**
     * The unrelated third user lets the list test tell friends apart from merely registered users.
     */
    @Before
    public void setUp() {
        me = backend.login("alice");
        bob = backend.register("bob");
        backend.register("carol");
        backend.befriend(me, bob);
    }

    /**
     * getNextStartedActivity consumes the captured intent, so each call sees the next start; if
     * nothing was started it returns null and getComponent throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the friends screen as the home screen does: the first click shows the guide. */
    private FriendActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tap on the friend icon opens GuideActivity; only the second tap, checked
        // below, starts FriendActivity.
        home.findViewById(R.id.iv_friend).performClick();
        assertEquals(GuideActivity.class.getName(), next(home));
        home.findViewById(R.id.iv_friend).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes along whatever extras the home screen put in
        // it.
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class, intent).setup().get();
        // Idling lets the friend list load and bind before callers inspect its rows.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Depth-first search that returns the first RecyclerView under root, or null. The dialog's
     * list is found through its window decor view rather than by id.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void friendsScreenListsTheFriendOnly() {
        RecyclerView list = openFromHome().findViewById(R.id.list_friend);
        // Exactly one row: the friend is listed and the stranger is not.
        assertEquals(1, list.getChildCount());
        assertEquals("bob", name(list.getChildAt(0)));
    }

    @Test
    public void copyCodePutsTheInviteThatTheParserReadsBack() {
        FriendActivity activity = openFromHome();
        activity.findViewById(R.id.tv_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        InviteCodeParser parser = new InviteCodeParser(text, "");
        // Parsing the copied text must give back the logged-in user's id and nickname.
        assertEquals(me, parser.parseInviteCode(text));
        assertEquals("alice", parser.getNickname());
        assertEquals("邀请码已复制，发给好友吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectDialogTogglesAFriendAndHandsBackTheSelection() {
        // A second friend gives the dialog two rows, so the row to click has to be picked by name.
        backend.befriend(me, backend.register("dave"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Friend> all = new ArrayList<>(backend.api().getFriends(me).blockingFirst().data);
        List<Friend> selected = new ArrayList<>();
        List<List<Friend>> handed = new ArrayList<>();
        // The callback records every list it is handed, so the test can count the handbacks and
        // check which list came back.
        new FriendSelectDialog(host, all, selected, handed::add).show();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, list.getChildCount());
        list.setItemAnimator(null); // rows are rebound in place
        // Row order is not assumed; the friend's row is chosen by its name.
        View row = name(list.getChildAt(0)).equals("bob") ? list.getChildAt(0) : list.getChildAt(1);

        // The clicks toggle on, off, on: i=0 expects size 1, i=1 size 0, i=2 size 1, so the friend
        // ends up selected.
        for (int i = 0; i < 3; i++) {
            row.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(i % 2 == 0 ? 1 : 0, selected.size());
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_love).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();

        // Dismissing hands the selection back exactly once, and it is the same list instance the
        // dialog was given.
        assertEquals(1, handed.size());
        assertSame(selected, handed.get(0));
        assertEquals(1, selected.size());
        assertEquals(bob, selected.get(0).getFollowid());
    }

    @Test
    public void savedSelectionSurvivesANewStore() {
        // The set holds the friend's id and the id of the entry createFriend builds for the
        // current user.
        Set<String> ids = new HashSet<>(Arrays.asList(bob,
                StickerStore.Companion.getInstance().createFriend(me).getFollowid()));
        StickerStore.Companion.getInstance().saveHistoryTarget(ids);
        // A fresh StickerStore must read back what the singleton saved, with the createFriend
        // entry coming back as "0".
        assertEquals(new HashSet<>(Arrays.asList(bob, "0")), new StickerStore().loadHistoryTarget());
    }

    @Test
    public void noFriendDialogOfTheResultScreenOpensFriends() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The session switches to a user the test expects to have no friends, so sending should
        // raise the no-friend dialog.
        UserSession.getInstance().setUserId(backend.register("carol"));
        CameraResultActivity.Companion.launchWithUri(host, Uri.parse(backend.server.getBaseUrl() + "files/sticker2.png"));
        CameraResultActivity activity = Robolectric.buildActivity(CameraResultActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.ibSend).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button of each shown DialogFragment is clicked; that click must start
        // FriendActivity.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) f.requireView().findViewById(R.id.positiveButton).performClick();
        }
        assertEquals(FriendActivity.class.getName(), next(activity));
    }
}
