/*
 * Shows the level selection grid with a banner ad, looping background music, and the same rating,
 * share and home buttons as the result screen. onCreate reads the highest unlocked level from the
 * default shared preferences once. It then wires level buttons 1 to 10 so that each either stops
 * the music and opens the quiz at that level or, while still locked, shows a toast; locked buttons
 * are also drawn at half opacity. The music player follows the resume and pause cycle: onResume
 * releases any old player and starts a new looping one, and onPause and onStop stop it. Level
 * clicks can rely on bgMusic being non-null because onResume always runs before the screen takes
 * input.
 */
package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talmelio.seberapagregetlo.R;

public class select_level extends AppCompatActivity {

    /**
     * Holds the last lock warning so the next tap can cancel it before showing its own; this keeps
     * rapid taps from queueing toasts.
     */
    Toast toast;
    Activity activity;
    /**
     * Null until the first onResume, then replaced on every resume.
     */
    private MediaPlayer bgMusic;
    private ImageButton ratingButton;
    private ImageButton shareButton;
    private ImageButton homeButton;
    /**
     * This flag is never set to true anywhere in this class, so the block in onResume that depends
     * on it does not run.
     */
    private boolean reopenPending = false;
    /**
     * One button per level, each wired in onCreate and dimmed there while its level is locked.
     */
    private Button level1Button;
    private Button level2Button;
    private Button level3Button;
    private Button level4Button;
    private Button level5Button;
    private Button level6Button;
    private Button level7Button;
    private Button level8Button;
    private Button level9Button;
    private Button level10Button;
    /**
     * The same default shared preferences the result screen writes the unlock value to.
     */
    private SharedPreferences preferences;

    /**
     * Loads the banner from the inflated layout and attaches a listener whose callbacks only defer
     * to the base AdListener. It must run after setContentView, because the banner view is looked
     * up in that layout.
     */
    public void loadBannerAd() {
        final AdView adView = (AdView) findViewById(R.id.banner_ad);
        // The device id taken from a string resource is added as a test device.
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.MyDeviceId)).build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only reaches the base handler, so the banner stays empty and no
                // retry is made here.
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_level);


        loadBannerAd();

        activity = this;
        // Applied once, at creation.
        new QuizUtils().setImmersiveMode(activity);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        ratingButton = (ImageButton)findViewById(R.id.btn_rating);
        shareButton = (ImageButton)findViewById(R.id.btn_bagikan);
        homeButton = (ImageButton) findViewById(R.id.btn_home);

        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same store-opening logic as the result screen: the market URI first, then the
                // web details page when no app handles it.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store page without history, as a separate task, so leaving it does not
                // land back on a stale store screen inside this task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain-text store link for the app, offered through a chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes this one, so the selection screen does not
                // stay in the back stack.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                finish();
            }
        });

        level1Button = (Button)findViewById(R.id.btn_level1);
        level2Button = (Button)findViewById(R.id.btn_level2);
        level3Button = (Button)findViewById(R.id.btn_level3);
        level4Button = (Button)findViewById(R.id.btn_level4);
        level5Button = (Button)findViewById(R.id.btn_level5);
        level6Button = (Button)findViewById(R.id.btn_level6);
        level7Button = (Button)findViewById(R.id.btn_level7);
        level8Button = (Button)findViewById(R.id.btn_level8);
        level9Button = (Button)findViewById(R.id.btn_level9);
        level10Button = (Button)findViewById(R.id.btn_level10);

        // Read once here and captured by every listener below, so a level unlocked while this
        // instance stays alive is not seen until the activity is created again. The value is one
        // more than the highest level finished, as written by the result screen, and 0 when
        // nothing is stored.
        final int unlockedLevel = preferences.getInt("level", 0);

        // Level 1 has no lock check and always opens.
        level1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Music stops as soon as a level is chosen, before the quiz screen comes up.
                bgMusic.stop();

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), quiz.class);
                intent.putExtra("level", 1);
                startActivity(intent);
            }
        });

        level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level n opens only when the stored value is above n - 1, that is, at least n.
                // Example: after level 1 is finished the result screen stores 2, so 2 > 1 opens
                // level 2, while level 3 still needs more than 2.
                if (unlockedLevel > 1) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 2);
                    startActivity(intent);
                } else {
                    // Cancelling the previous toast first means a run of taps on locked levels
                    // shows only the newest message.
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 1 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 2) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 3);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 2 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 3) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 4);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 3 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 4) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 5);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 4 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 5) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 6);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 5 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 6) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 7);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 6 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 7) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 8);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 7 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlockedLevel > 8) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 9);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 8 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        level10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 10 needs a stored value of at least 10, which is written after level 9 is
                // finished.
                if (unlockedLevel > 9) {

                    bgMusic.stop();

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), quiz.class);
                    intent.putExtra("level", 10);
                    startActivity(intent);
                } else {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getApplicationContext(), "Anda harus menyelesaikan level 9 terlebih dahulu", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // Dimming uses the same bound as the click checks: a button is faded while the stored
        // value is below its level number. Faded buttons stay clickable and answer with the toast.
        // Example: a stored value of 3 fades levels 4 to 10.
        if (unlockedLevel < 2) {
            level2Button.setAlpha(0.5f);
            // invalidate requests a redraw so the new alpha shows.
            level2Button.invalidate();
        }
        if (unlockedLevel < 3) {
            level3Button.setAlpha(0.5f);
            level3Button.invalidate();
        }
        if (unlockedLevel < 4) {
            level4Button.setAlpha(0.5f);
            level4Button.invalidate();
        }
        if (unlockedLevel < 5) {
            level5Button.setAlpha(0.5f);
            level5Button.invalidate();
        }
        if (unlockedLevel < 6) {
            level6Button.setAlpha(0.5f);
            level6Button.invalidate();
        }
        if (unlockedLevel < 7) {
            level7Button.setAlpha(0.5f);
            level7Button.invalidate();
        }
        if (unlockedLevel < 8) {
            level8Button.setAlpha(0.5f);
            level8Button.invalidate();
        }
        if (unlockedLevel < 9) {
            level9Button.setAlpha(0.5f);
            level9Button.invalidate();
        }
        if (unlockedLevel < 10) {
            level10Button.setAlpha(0.5f);
            level10Button.invalidate();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // The player is stopped here and released by the next onResume, before it creates a new one.
        bgMusic.stop();

    }

    /**
     * Runs each time the screen returns to the foreground, including the first display right after
     * onCreate.
     */
    public void onResume() {
        super.onResume();

        if (reopenPending) {
            reopenPending = false;

            new QuizUtils().setImmersiveMode(activity);

        }

        // A fresh looping player is created on every resume, because a stopped MediaPlayer cannot
        // be started again without preparing it first. The stopped one is released first.
        if (bgMusic != null) {
            bgMusic.release();
        }
        // The new player plays until onPause, onStop or a level click stops it.
        bgMusic = MediaPlayer.create(getApplicationContext(), R.raw.bg_sound_loud);
        bgMusic.setLooping(true);
        bgMusic.start();

    }

    /**
     * Stops the player again when the screen is no longer visible; it stays allocated until the
     * next onResume releases it.
     */
    public void onStop() {
        super.onStop();

        bgMusic.stop();
    }
}
