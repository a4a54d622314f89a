/*
 * Checks that values saved through UserSession outlive the instance that wrote them, and that
 * clear empties them.
 */
package com.welnevia.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void sessionSurvivesANewInstanceUntilCleared() throws Exception {
        // No TestBackend runs here, so MMKV must be initialized by hand before UserSession uses
        // it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UserSession.getInstance().setUserId("7");
        UserSession.getInstance().setNickname("阿七");
        UserSession.getInstance().setEmotion(3);

        // The private constructor is called by reflection to make a second instance, as a restart
        // would. It reads back what the singleton stored.
        Constructor<UserSession> constructor = UserSession.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        UserSession restarted = constructor.newInstance();
        assertEquals("7", restarted.getUserId());
        assertEquals("阿七", restarted.getNickname());
        assertEquals(3, restarted.getEmotion());

        // Clearing through the second instance is seen by the singleton, so both share one store.
        // Emotion then falls back to 0.
        restarted.clear();
        assertNull(UserSession.getInstance().getUserId());
        assertEquals(0, UserSession.getInstance().getEmotion());
    }
}
