/*
 * Checks CommonTopBar inside an AppCompatActivity that Robolectric has set up. Its two title
 * setters must show the given text, and its left item must close the screen.
 */
package com.welnevia.sticker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welnevia.sticker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonTopBarTest {

    /**
     * setup() takes the activity through create, start and resume. JUnit builds a fresh instance
     * for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void titleSettersShowTheTitle() {
        CommonTopBar bar = new CommonTopBar(activity);
        TextView title = bar.findViewById(R.id.tv_title);

        // This call uses the string-resource overload, while the literal below uses the text
        // overload.
        bar.setTitleText(R.string.app_name);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());

        bar.setTitleText("自定义");
        assertEquals("自定义", title.getText().toString());
    }

    @Test
    public void leftItemClosesTheScreen() {
        CommonTopBar bar = new CommonTopBar(activity);
        bar.setLeftVisibility(View.GONE);
        assertEquals(View.GONE, bar.findViewById(R.id.tv_left).getVisibility());

        // performClick runs the click listener even on a view set to GONE, so this checks the
        // listener independently of visibility.
        bar.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
