/*
 * Robolectric tests of the quiz_completed screen, which gets a level and seven answer strings
 * through the "level" and "nilai" extras. They check the category image and sound, the "level"
 * value stored in default SharedPreferences, where the continue button leads, the rounding in
 * QuizUtils.computeCategory, and sharing the result as a PNG through a content URI. Preferences
 * start empty in each test method but persist within one, so a later finish sees what an earlier
 * one stored.
 */
package com.talmelio.kuisseberapagregetlo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmelio.seberapagregetlo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class QuizCompletedTest {

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Sets the clip durations before any activity is built, since the screens create their
        // players during setup.
        Sounds.play();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the result of a level and waits for its progress bar to run. */
    private quiz_completed finish(int level, String... answers) throws InterruptedException {
        // setup takes the activity through create, start and resume, so the screen is live when
        // returned.
        quiz_completed screen = Robolectric.buildActivity(quiz_completed.class,
                new Intent().putExtra("level", level).putExtra("nilai", answers)).setup().get();
        // The loop sleeps in real time as well as draining the main looper, so it also waits on
        // work the looper alone does not drive. It gives up after 250 rounds of 20 ms, about five
        // seconds, and then the assert below fails.
        for (int i = 0; i < 250 && screen.findViewById(R.id.ll_hasilkriteria).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_hasilkriteria).getVisibility());
        return screen;
    }

    private static int category(quiz_completed screen) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so categories
        // are compared by drawable resource, not by pixels.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_kriteria)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFinishedLevelShowsItsCategoryUnlocksTheNextAndLeadsToIt() throws InterruptedException {
        // Seven answers of "4" average to 4 and give category k4. The stored level starts at 0,
        // and finishing level 3 raises it to 3 + 1 = 4.
        quiz_completed screen = finish(3, "4", "4", "4", "4", "4", "4", "4");
        assertEquals(R.drawable.k4_text, category(screen));
        assertTrue(screen.soundK4.isPlaying());
        assertEquals("Level 3", ((TextView) screen.findViewById(R.id.tv_level_completed)).getText().toString());
        assertEquals(4, preferences.getInt("level", 0));

        screen.findViewById(R.id.btn_level_lanjut).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(quiz.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("level", 0));
    }

    @Test
    public void anEarlierLevelKeepsTheProgressAndTheLastLevelLeadsBackToSelection() throws InterruptedException {
        // With 7 stored, finishing level 10 stores 11, so the stored value rises to level + 1
        // whenever that is larger.
        preferences.edit().putInt("level", 7).commit();
        quiz_completed screen = finish(10, "0", "0", "0", "0", "0", "0", "0");
        assertEquals(R.drawable.k0_text, category(screen));
        assertEquals(11, preferences.getInt("level", 0));
        assertEquals("Pilih Level", ((Button) screen.findViewById(R.id.btn_level_lanjut)).getText().toString());
        screen.findViewById(R.id.btn_level_lanjut).performClick();
        assertEquals(select_level.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Finishing level 3 would give 4, which is below the stored 11, so the value stays at 11.
        finish(3, "2", "2", "2", "2", "2", "2", "2");
        assertEquals(11, preferences.getInt("level", 0));
    }

    @Test
    public void theCategoryIsTheAverageOfSevenAnswersRounded() {
        QuizUtils utils = new QuizUtils();
        // Each category is the answer sum divided by seven and rounded. Run 0 gives 3/7 ≈ 0.43 → 0
        // and run 1 gives 4/7 ≈ 0.57 → 1. Run 4 gives 17/7 ≈ 2.43 → 2 and run 5 gives 18/7 ≈ 2.57
        // → 3. The single answer {"1"} gives 1/7 ≈ 0.14 → 0, which shows that the divisor stays
        // seven whatever the array's length.
        String[][] runs = {
                {"0", "0", "0", "0", "0", "0", "3"}, {"0", "0", "0", "0", "0", "0", "4"},
                {"1", "1", "1", "1", "1", "1", "4"}, {"1", "1", "1", "1", "1", "1", "5"},
                {"2", "2", "2", "2", "2", "3", "4"}, {"2", "2", "2", "2", "3", "3", "4"},
                {"3", "3", "3", "3", "4", "4", "4"}, {"3", "3", "3", "4", "4", "4", "4"},
                {"4", "4", "4", "4", "4", "4", "4"}, {"1"}};
        int[] categories = {0, 1, 1, 2, 2, 3, 3, 4, 4, 0};
        for (int i = 0; i < runs.length; i++) {
            assertEquals("run " + i, categories[i], (int) utils.computeCategory(runs[i]));
        }
    }

    @Test
    public void theResultIsSharedAsAPngThroughTheFileProvider() throws InterruptedException, IOException {
        // The click wraps an ACTION_SEND in a chooser. The read-URI grant flag lets the chosen app
        // open the content URI, whose authority must match the one it was built with.
        quiz_completed screen = finish(2, "3", "3", "3", "3", "3", "3", "3");
        screen.findViewById(R.id.btn_share_hasil).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Pilih aplikasi", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.talmelio.seberapagregetlo.fileprovider", uri.getAuthority());

        // The first four bytes, decoded as ISO-8859-1 so that each byte maps to one char, must be
        // the start of the PNG signature, 0x89 followed by "PNG".
        File file = new File(screen.getCacheDir(), "seberapagregetlo_images/seberapagregetlo.png");
        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(signature));
        }
        assertEquals("\u0089PNG", new String(signature, "ISO-8859-1"));
    }
}
