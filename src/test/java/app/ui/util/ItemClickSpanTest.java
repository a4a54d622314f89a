/*
 * Checks that ItemClickSpan hands its stored position to the listener on click, and that a click
 * with a null listener does not throw.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemClickSpanTest {

    @Test
    public void clickPassesItsPosition() {
        // A one-element array lets the lambda write the position it receives.
        int[] clicked = {-1};
        View view = new View(RuntimeEnvironment.getApplication());
        new ItemClickSpan(3, position -> clicked[0] = position).onClick(view);
        assertEquals(3, clicked[0]);
        // Passes only if a click with a null listener raises no exception.
        new ItemClickSpan(4, null).onClick(view);
    }
}
