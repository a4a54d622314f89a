/*
 * Checks that PrefsStore writes and reads back int, boolean, float, long and String values through
 * its typed overloads. It also checks the privacy-accepted flag.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valuesRoundTripByType() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore store = PrefsStore.getInstance();
        store.put(context, "i", 7);
        store.put(context, "b", true);
        store.put(context, "f", 1.5f);
        store.put(context, "l", 9L);
        store.put(context, "s", "贴贴");
        // Each get passes a default of the stored type, which selects the matching overload.
        assertEquals(7, store.get(context, "i", 0));
        assertEquals(true, store.get(context, "b", false));
        assertEquals(1.5f, store.get(context, "f", 0f));
        assertEquals(9L, store.get(context, "l", 0L));
        assertEquals("贴贴", store.get(context, "s", ""));
        // A key that was never written yields the default it was asked with.
        assertEquals("def", store.get(context, "missing", "def"));

        // Robolectric gives every test fresh app storage, so the flag starts out false.
        assertFalse(store.isPrivacyAccepted(context));
        store.setPrivacyAccepted(context, true);
        assertTrue(store.isPrivacyAccepted(context));
    }
}
