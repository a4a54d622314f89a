/*
 * Exercises sign-in and registration on LoginActivity, reached from SplashActivity when no session
 * exists, against the TestBackend rule's server. submit fills the form and presses the login
 * button. Results are read from the latest toast, the next started Activity, UserSession and
 * direct backend API calls. The tests cover registration and reuse of a taken name, form
 * validation, wrong then right passwords, a restart that keeps the session, the bundled agreement
 * pages and the third-party login button.
 */
package com.welnevia.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welnevia.sticker.bean.LoginRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Sign in, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * The rule supplies the server and TestBackend.PASSWORD, the password behind the accounts that
     * backend.register creates.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** The launcher with no session opens LoginActivity; the intent given is built. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Asserts the started class before building, and passes the intent to the new Activity so
        // extras such as the login type reach it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static LoginActivity launch() {
        // No session exists at this point, so the splash screen is expected to start
        // LoginActivity.
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /**
     * Sets both fields and the box, then presses the button. Each outcome shows up afterwards as a
     * toast, a started Activity or a finishing screen.
     */
    private static void submit(Activity a, String name, String password, boolean agree) {
        ((EditText) a.findViewById(R.id.name_input)).setText(name);
        ((EditText) a.findViewById(R.id.password_input)).setText(password);
        ((CheckBox) a.findViewById(R.id.privacy_check)).setChecked(agree);
        a.findViewById(R.id.login_button).performClick();
    }

    private static String str(int id) {
        // Expected texts are resolved from resources, so the assertions follow the app's current
        // strings.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registerThroughTheScreenThenTheSameNameIsTaken() {
        LoginActivity login = launch();
        // The register link starts another LoginActivity whose intent puts it in REGISTER mode.
        login.findViewById(R.id.register_text).performClick();
        LoginActivity register = follow(login, LoginActivity.class);
        assertEquals(LoginActivity.LoginType.REGISTER, register.getLoginMode());

        submit(register, "alice_1", "abc12345", true);
        // A successful registration shows a toast, finishes the screen and opens a LoginActivity
        // in LOGIN mode.
        assertEquals(str(R.string.success_register), ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        LoginActivity again = follow(register, LoginActivity.class);
        assertEquals(LoginActivity.LoginType.LOGIN, again.getLoginMode());
        // Logging in through the API with the same credentials returns data, proving the account
        // exists on the server.
        assertTrue(backend.api().login(new LoginRequest("alice_1", "abc12345")).blockingFirst().data != null);

        // The extra login_type set to 1 opens the screen directly in register mode;
        // registerFormRules relies on this too.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("login_type", 1)).setup().get();
        submit(second, "alice_1", "xyz98765", true);
        assertEquals(str(R.string.overlay_register), ShadowToast.getTextOfLatestToast());
        // A taken name gives the overlay_register toast and starts no screen.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void registerFormRules() {
        LoginActivity register = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("login_type", 1)).setup().get();
        // Each refused case breaks one rule: a letters-only password, a name starting with a
        // digit, then an unchecked box.
        submit(register, "bob_22", "abcdefgh", true);
        assertEquals(str(R.string.tip_valid_password), ShadowToast.getTextOfLatestToast());
        submit(register, "9bob", "abc12345", true);
        assertEquals(str(R.string.txt_register_error_input), ShadowToast.getTextOfLatestToast());
        submit(register, "bob_22", "abc12345", false);
        assertEquals(str(R.string.tip_privacy_not_select), ShadowToast.getTextOfLatestToast());
        // A mobile number is the other accepted name; the refused forms never reached the server.
        submit(register, "13812345678", "abc12345", true);
        assertEquals(str(R.string.success_register), ShadowToast.getTextOfLatestToast());
        // data is a boolean here and is true for a name the server had not yet registered.
        assertTrue(backend.api().register(new LoginRequest("bob_22", "abc12345")).blockingFirst().data);
    }

    @Test
    public void logInWithTheWrongThenTheRightPasswordAndARestartKeepsIt() {
        // register returns the new user's id, which the session must hold after a successful
        // login.
        String id = backend.register("carol3");
        LoginActivity login = launch();
        submit(login, "carol3", "wrong999", true);
        // A wrong password shows the error toast, starts nothing and leaves the session id null.
        assertEquals(str(R.string.error_login_username), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserSession.getInstance().getUserId());

        // The name is given with surrounding spaces; the stored username comes out trimmed.
        submit(login, " carol3 ", TestBackend.PASSWORD, true);
        UserSession session = UserSession.getInstance();
        assertEquals(id, session.getUserId());
        assertEquals("carol3", session.getUsername());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A fresh splash now goes straight to MainActivity, so the login is kept in the session.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginNeedsTheBoxANameAndAPassword() {
        LoginActivity login = launch();
        // Each submit fails a single check, and none of them starts a screen.
        submit(login, "carol3", TestBackend.PASSWORD, false);
        assertEquals(str(R.string.tip_privacy_not_select), ShadowToast.getTextOfLatestToast());
        submit(login, "  ", TestBackend.PASSWORD, true);
        // A name made only of spaces counts as empty and gets its own fixed toast.
        assertEquals("请先填写用户名", ShadowToast.getTextOfLatestToast());
        submit(login, "carol3", "", true);
        assertEquals(str(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheShippedPages() throws Exception {
        LoginActivity login = launch();
        // In each row the second column is the asset file loaded and read, and the third is the
        // title expected in that page.
        String[][] links = {{"user_agreement", "agreement.html", "用户协议"}, {"privacy_policy", "privacy.html", "隐私政策"}};
        int[] ids = {R.id.user_agreement_text, R.id.privacy_policy_text};
        for (int i = 0; i < ids.length; i++) {
            login.findViewById(ids[i]).performClick();
            WebViewActivity web = follow(login, WebViewActivity.class);
            // The WebView must load the file from the APK's assets folder.
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + links[i][1], url);
            // Reading the asset and finding its title element shows the link points at a real
            // bundled page.
            try (InputStream in = web.getAssets().open(links[i][1])) {
                String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page.contains("<title>" + links[i][2] + "</title>"));
            }
        }
    }

    @Test
    public void weChatButtonSaysWeChatIsNotInstalled() {
        LoginActivity login = launch();
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        login.findViewById(R.id.wechat_login_text).performClick();
        // The Robolectric environment has no such app installed, so the not-installed toast is
        // expected and no screen starts.
        assertEquals(str(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        assertTrue(AppApplication.Companion.getApi() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
