/*
 * Robolectric tests of select_level. They cover which level buttons open the quiz according to the
 * "level" int in default SharedPreferences, the dimming of locked levels, the rating and sharing
 * buttons, and the release of the background MediaPlayer when the screen is resumed.
 */
package com.talmelio.kuisseberapagregetlo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.talmelio.seberapagregetlo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {

    @Before
    public void setUp() {
        Sounds.play();
    }

    private select_level open(int storedLevel) {
        // The value is written before the activity is built, and the alpha checks right after
        // setup show that the screen has applied it by then.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("level", storedLevel).commit();
        return Robolectric.buildActivity(select_level.class).setup().get();
    }

    @Test
    public void storedLevelOpensTheLevelsItUnlocksAndLockedOnesToast() {
        select_level screen = open(3);

        // With 3 stored, level 3 opens the quiz with "level" 3 as an extra.
        screen.findViewById(R.id.btn_level3).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(quiz.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("level", 0));

        // Level 4 starts nothing and shows a toast that names level 3 instead.
        screen.findViewById(R.id.btn_level4).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Anda harus menyelesaikan level 3 terlebih dahulu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelOneIsAlwaysOpenAndOnlyLockedLevelsAreDimmed() {
        // With 0 stored, level 1 still opens at full alpha while level 2 is dimmed to 0.5.
        select_level screen = open(0);
        screen.findViewById(R.id.btn_level1).performClick();
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("level", 0));
        assertEquals(1f, screen.findViewById(R.id.btn_level1).getAlpha(), 0f);
        assertEquals(0.5f, screen.findViewById(R.id.btn_level2).getAlpha(), 0f);

        // A stored 10 opens level 10, and a stored 9 still dims it, so level n opens only when n
        // is at most the stored value.
        screen = open(10);
        assertEquals(1f, screen.findViewById(R.id.btn_level10).getAlpha(), 0f);
        screen = open(9);
        assertEquals(1f, screen.findViewById(R.id.btn_level9).getAlpha(), 0f);
        assertEquals(0.5f, screen.findViewById(R.id.btn_level10).getAlpha(), 0f);
    }

    @Test
    public void ratingFallsBackToTheWebPageWithoutAMarketAppAndSharingSendsTheLink() {
        // Only an http VIEW handler is registered, and checkActivities(true) makes starting an
        // intent that no activity resolves throw. The test then expects the started intent to
        // carry the http store URL.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        select_level screen = open(0);
        screen.findViewById(R.id.btn_rating).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.talmelio.seberapagregetlo",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // With checking off, the share chooser starts without needing a resolving activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        screen.findViewById(R.id.btn_bagikan).performClick();
        // The started intent is a chooser, and the ACTION_SEND it wraps sits in EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.talmelio.seberapagregetlo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachResumeReleasesTheMusicPlayerOfTheOneBefore() {
        ActivityController<select_level> controller = Robolectric.buildActivity(select_level.class).setup();
        // bgMusic is private, so reflection reads it. Once a MediaPlayer is released, its shadow
        // state is END, which shows that resume released the earlier player before creating a new
        // one that is still playing.
        MediaPlayer first = ReflectionHelpers.getField(controller.get(), "bgMusic");
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(controller.get(), "bgMusic")).isPlaying());
    }
}
