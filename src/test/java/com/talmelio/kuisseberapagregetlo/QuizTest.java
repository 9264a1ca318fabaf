/*
 * Robolectric tests of the quiz activity. For each question, posted steps lead to a countdown;
 * then an option click or a timeout shows a dialog with a result image, and a continue dialog
 * moves on to the next question. Time passes by idling the main looper for simulated durations, so
 * countdowns elapse without real waiting. Each start swaps the activity's adManager for one that
 * only counts showAd calls.
 */
package com.talmelio.kuisseberapagregetlo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmelio.seberapagregetlo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private ActivityController<quiz> controller;
    private quiz screen;
    private int adsShown;

    @Before
    public void setUp() {
        Sounds.play();
    }

    /**
     * The swap happens after setup, so only showAd calls made later reach the counter. adsShown
     * keeps counting across starts within one test method.
     */
    private void start(int level) {
        controller = Robolectric.buildActivity(quiz.class, new Intent().putExtra("level", level)).setup();
        screen = controller.get();
        screen.adManager = new AdManager() {
            @Override
            public void showAd() {
                adsShown++;
            }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the chain up to the countdown, when the four options can be picked. */
    private void waitForCountdown() {
        // Waits up to 100 steps of 100 ms of looper time (ten simulated seconds) for the countdown
        // button to show.
        for (int i = 0; i < 100 && screen.findViewById(R.id.btn_countdown).getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_countdown).getVisibility());
    }

    private int shownImage() {
        // The latest dialog is the one created most recently, here the result dialog that carries
        // the image.
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.img_view_layout);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Lets the feedback sound end, then goes on from the continue dialog. */
    private void next() {
        // Sounds gives each clip 200 ms, so 300 ms passes the end of the feedback sound, after
        // which the continue dialog's button can be clicked.
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lanjut).performClick();
    }

    @Test
    public void aWholeLevelSendsItsSevenScoresToTheResult() {
        start(1);
        assertEquals("Level 1", ((TextView) screen.findViewById(R.id.tv_level)).getText().toString());
        // Values 1 to 4 pick the option button of that number. The expected images k3, k4, k0, k4,
        // k1, k1, k4 match the scores sent to the result, so the image follows the score of the
        // pick, and a timeout scores 0.
        int[] picks = {3, 2, 0, 4, 1, 2, 3}; // 0: the countdown runs out
        int[] images = {R.drawable.k3, R.drawable.k4, R.drawable.k0, R.drawable.k4, R.drawable.k1, R.drawable.k1, R.drawable.k4};
        int[] options = {R.id.btn_jawaban1, R.id.btn_jawaban2, R.id.btn_jawaban3, R.id.btn_jawaban4};
        for (int i = 0; i < 7; i++) {
            waitForCountdown();
            assertEquals(Statement.statements[i], ((TextView) screen.findViewById(R.id.tv_pertanyaan)).getText().toString());
            assertEquals(QuizChoice.options[i][3], ((TextView) screen.findViewById(R.id.btn_jawaban4)).getText().toString());
            if (picks[i] == 0) {
                // 6000 ms outlasts level 1's countdown.
                idle(6000);
            } else {
                screen.findViewById(options[picks[i] - 1]).performClick();
                idle(10);
            }
            assertEquals(images[i], shownImage());
            // No ad is shown during the first six questions, and exactly one after the seventh.
            assertEquals(i < 6 ? 0 : 1, adsShown);
            if (i < 6) {
                next();
            }
        }
        // The last answer gets no continue click, and 300 ms later the result screen has been
        // started.
        idle(300);

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(quiz_completed.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("level", 0));
        assertArrayEquals(new String[]{"3", "4", "0", "4", "1", "1", "4"}, result.getStringArrayExtra("nilai"));
    }

    @Test
    public void theCountdownOfLevelTenRunsOutAfterTwoSeconds() {
        start(10);
        waitForCountdown();
        // Level 10's first statement sits at position (10 − 1) × 7 = 63.
        assertEquals(Statement.statements[63], ((TextView) screen.findViewById(R.id.tv_pertanyaan)).getText().toString());
        Dialog intro = ShadowDialog.getLatestDialog();
        // At 1900 ms the same dialog is still the latest, and by 2100 ms the timeout dialog has
        // appeared, which puts the limit between the two.
        idle(1900);
        assertSame(intro, ShadowDialog.getLatestDialog());
        idle(200);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.k0, shownImage());

        // A click after the timeout leaves the result image at k0.
        screen.findViewById(R.id.btn_jawaban1).performClick(); // too late: the timeout stands
        idle(10);
        assertEquals(R.drawable.k0, shownImage());
    }

    @Test
    public void aQuestionLeftAndResumedKeepsItsCountdownAndImmersiveMode() {
        start(1);
        waitForCountdown();
        // After a pause and resume, two focus gains both keep the immersive flags set. The
        // countdown then still runs out within 6100 ms.
        controller.pause().resume();
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        for (int i = 0; i < 2; i++) {
            screen.onWindowFocusChanged(true);
            assertEquals(immersive, screen.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        }
        idle(6100);
        assertEquals(R.drawable.k0, shownImage());
    }

    @Test
    public void theContinueDialogLeadsToLevelSelectionOrHome() {
        int[] buttons = {R.id.btn_selectlevel, R.id.btn_home};
        Class<?>[] targets = {select_level.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each round starts a fresh activity, answers the first question, waits for the
            // continue dialog, and clicks one of its buttons.
            start(1);
            waitForCountdown();
            screen.findViewById(R.id.btn_jawaban1).performClick();
            idle(300);
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
