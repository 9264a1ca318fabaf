/*
 * Robolectric test that resolves the package's launch intent and checks that it targets
 * MainActivity. It then takes that activity through setup (create, start and resume) and prints
 * the text of every shown TextView to standard output. Last, it checks that a click on the play
 * button starts select_level.
 */
package com.talmelio.kuisseberapagregetlo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmelio.seberapagregetlo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would, and prints the home screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeScreenWhosePlayButtonOpensLevelSelection() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so this also checks which activity
        // the manifest launches.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        System.out.println("Home screen of " + context.getString(R.string.app_name) + ":");
        print(home.getWindow().getDecorView());

        // performClick runs the listener synchronously, and Robolectric records the started intent
        // instead of opening it, so getNextStartedActivity can read it.
        home.findViewById(R.id.btn_play).performClick();
        assertEquals(select_level.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first walk. Buttons are TextViews too, so their labels print, and isShown skips views
     * that are hidden themselves or sit inside a hidden parent.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
