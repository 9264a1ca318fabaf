/*
 * Shows the result screen after a quiz level: it records the player's progress, runs a short
 * loading bar, then shows a category image and sound and wires up navigation and sharing. onCreate
 * saves the next unlocked level in the default shared preferences and hides the result views. It
 * then starts a worker thread that counts the shared progress field up to 100 and posts each bar
 * update through the handler. At 100, a UI-thread runnable swaps the loading views for the result
 * views and only then attaches the next and share-result listeners, so those two buttons can be
 * tapped only once the result is visible. The rating, share and home buttons are wired
 * immediately.
 */
package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmelio.seberapagregetlo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class quiz_completed extends AppCompatActivity {

    MediaPlayer soundK0;
    MediaPlayer soundK1;
    /**
     * Two players built from the same raw clip, so the second can play it again as soon as the
     * first reports completion; this is used for category 1 only.
     */
    MediaPlayer squidwardSound;
    MediaPlayer squidwardFollowUp;
    MediaPlayer soundK2;
    MediaPlayer soundK3;
    MediaPlayer soundK4;
    Activity activity;
    private SharedPreferences preferences;
    /**
     * Replaced by the intent's string-array extra in onCreate, so this seven-slot initial array is
     * not what gets scored.
     */
    private String[] answers = new String[7];
    private LinearLayout resultLayout;
    private Button nextButton;
    private Button shareResultButton;
    /**
     * Level just finished, taken from the intent extra; it is 0 when the extra is missing.
     */
    private Integer level;
    private ImageButton ratingButton;
    private ImageButton shareButton;
    private ImageButton homeButton;
    private LinearLayout criteriaLayout;
    private ImageView criteriaImage;
    private TextView levelText;
    private ProgressBar progressBar;
    private TextView waitText;
    /**
     * Shared between the worker thread, which increments it, and the UI runnables, which read it;
     * it counts from 0 to 100 once per onCreate.
     */
    private Integer progress = 0;
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity,
     * which is the main thread; runnables posted through it run there.
     */
    private Handler handler = new Handler();

    /**
     * Renders a view into a new ARGB_8888 bitmap of the view's current size. It paints the view's
     * background drawable first, or a white fill when there is none, then the view itself. The
     * view must already be laid out, because a width or height of 0 makes createBitmap throw. Here
     * it is called only from the share-result button, which becomes visible together with the
     * result layout.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_completed);

        activity = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        nextButton = (Button) findViewById(R.id.btn_level_lanjut);
        shareResultButton = (Button) findViewById(R.id.btn_share_hasil);
        soundK0 = MediaPlayer.create(getApplicationContext(), R.raw.k0);
        soundK1 = MediaPlayer.create(getApplicationContext(), R.raw.k1);
        squidwardSound = MediaPlayer.create(getApplicationContext(), R.raw.umm_squidward);
        squidwardFollowUp = MediaPlayer.create(getApplicationContext(), R.raw.umm_squidward);
        soundK2 = MediaPlayer.create(getApplicationContext(), R.raw.k2);
        soundK3 = MediaPlayer.create(getApplicationContext(), R.raw.k3);
        soundK4 = MediaPlayer.create(getApplicationContext(), R.raw.k4);

        criteriaImage = (ImageView) findViewById(R.id.img_kriteria);
        ratingButton = (ImageButton) findViewById(R.id.btn_rating);
        shareButton = (ImageButton) findViewById(R.id.btn_bagikan);
        homeButton = (ImageButton) findViewById(R.id.btn_home);
        criteriaLayout = (LinearLayout) findViewById(R.id.ll_hasilkriteria);
        progressBar = (ProgressBar) findViewById(R.id.pg_kriteria);
        levelText = (TextView) findViewById(R.id.tv_level_completed);
        waitText = (TextView) findViewById(R.id.tv_tunggu);

        Intent intent = getIntent();

        level = intent.getIntExtra("level", 0);
        // The stored "level" value is the highest level the player may open. It is raised to level
        // + 1 only when the stored value is not already above the finished level, so replaying an
        // earlier level never lowers it. Example: stored 3 and finished level 3 gives 3 <= 3, so 4
        // is stored; stored 5 and finished level 2 leaves it unchanged.
        if (preferences.getInt("level", 0) <= level) {
            SharedPreferences.Editor preferenceEditor = preferences.edit();
            preferenceEditor.putInt("level", level + 1);
            // commit writes synchronously, so the new value is saved before the level screen can
            // read it again.
            preferenceEditor.commit();
        }

        answers = intent.getStringArrayExtra("nilai");

        // Only the waiting text and the progress bar stay visible until the worker thread reaches
        // 100.
        criteriaLayout.setVisibility(View.GONE);
        levelText.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        shareResultButton.setVisibility(View.GONE);
        waitText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Fill the progress bar in a background thread, then show the result
        new Thread(new Runnable() {
            public void run() {
                // 100 steps with a 10 ms sleep each, so the result appears after roughly one
                // second plus scheduling delay.
                while (progress < 100) {
                    progress += 1;
                    // Update the progress bar on the UI thread
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                    try {
                        // Sleep for 10 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that sleep short; the loop keeps counting.
                        e.printStackTrace();
                    }
                    // This is true only on the last iteration, so the reveal runnable is posted a
                    // single time.
                    if (progress == 100) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressBar.setVisibility(View.GONE);
                                waitText.setVisibility(View.GONE);
                                criteriaLayout.setVisibility(View.VISIBLE);
                                levelText.setVisibility(View.VISIBLE);
                                nextButton.setVisibility(View.VISIBLE);
                                shareResultButton.setVisibility(View.VISIBLE);

                                // Each branch calls computeCategory again on the same answers.
                                // Categories 0 to 4 each choose one image and one sound; any other
                                // value leaves the image unchanged and plays nothing.
                                if (new QuizUtils().computeCategory(answers) == 0) {
                                    criteriaImage.setImageResource(R.drawable.k0_text);

                                    soundK0.start();

                                    soundK0.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {
                                        }
                                    });
                                } else if (new QuizUtils().computeCategory(answers) == 1) {
                                    criteriaImage.setImageResource(R.drawable.k1_text);

                                    soundK1.start();

                                    soundK1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {

                                        }
                                    });
                                    // Category 1 starts this clip at the same moment as its own
                                    // sound. The completion listener then starts the second player
                                    // on the same clip, so the clip plays twice in a row.
                                    squidwardSound.start();

                                    squidwardSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            squidwardFollowUp.start();
                                        }
                                    });
                                } else if (new QuizUtils().computeCategory(answers) == 2) {
                                    criteriaImage.setImageResource(R.drawable.k2_text);

                                    soundK2.start();

                                    soundK2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {
                                        }
                                    });
                                } else if (new QuizUtils().computeCategory(answers) == 3) {
                                    criteriaImage.setImageResource(R.drawable.k3_text);

                                    soundK3.start();

                                    soundK3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {
                                        }
                                    });
                                } else if (new QuizUtils().computeCategory(answers) == 4) {
                                    criteriaImage.setImageResource(R.drawable.k4_text);

                                    soundK4.start();

                                    soundK4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        public void onCompletion(MediaPlayer mp) {
                                        }
                                    });
                                }

                                // The header and the next-button behaviour use the finished level,
                                // not the newly stored unlock value.
                                levelText.setText("Level " + String.valueOf(level));

                                // Level 10 is treated as the last level. Instead of advancing, the
                                // button is relabelled, gets a level icon on its right edge, and
                                // opens the level selection screen.
                                if (level == 10) {
                                    nextButton.setText("Pilih Level");
                                    Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.ic_level);
                                    nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                                    nextButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            Intent intent = new Intent();
                                            intent.setClass(getApplicationContext(), select_level.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // For any other level the quiz reopens at level + 1; for
                                    // example, finishing level 4 starts level 5.
                                    nextButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            Intent intent = new Intent();
                                            intent.setClass(getApplicationContext(), quiz.class);
                                            intent.putExtra("level", level + 1);
                                            startActivity(intent);
                                        }
                                    });
                                }

                                // Looked up after the result views become visible, because the
                                // share handler captures this layout as the shared image.
                                resultLayout = (LinearLayout) findViewById(R.id.ll_hasil);

                                shareResultButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bitmap bitmap = captureView(resultLayout);

                                        try {
                                            // The image is written under a fixed name in a
                                            // subfolder of the app cache, so each share overwrites
                                            // the previous capture. If writing fails, the
                                            // exception is only printed and the steps below still
                                            // run.
                                            File cachePath = new File(getApplicationContext().getCacheDir(), "seberapagregetlo_images");
                                            cachePath.mkdirs();
                                            FileOutputStream stream = new FileOutputStream(cachePath + "/seberapagregetlo.png");
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                            stream.close();
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        File imagePath = new File(getApplicationContext().getCacheDir(), "seberapagregetlo_images");
                                        final File newFile = new File(imagePath, "seberapagregetlo.png");
                                        // FileProvider turns the cached file into a content URI.
                                        // The authority string has to match a provider declared in
                                        // the manifest, and the file must lie under a path that
                                        // provider exposes.
                                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.talmelio.seberapagregetlo.fileprovider", newFile);

                                        if (contentUri != null) {
                                            Intent shareIntent = new Intent();
                                            shareIntent.setAction(Intent.ACTION_SEND);
                                            // The read grant lets whichever app is picked in the
                                            // chooser open the content URI. The MIME type comes
                                            // from the content resolver, which for a FileProvider
                                            // URI is taken from the file extension, here PNG.
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                            startActivity(Intent.createChooser(shareIntent, "Pilih aplikasi"));
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }).start();

        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app first through the market URI. If no app handles it,
                // ActivityNotFoundException is caught and the same details page is opened as a web
                // address instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task rather than on top of
                // this screen.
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

                // Shares a plain-text link to the app's store page through a chooser, built from
                // the package name so it follows the installed app id.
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
                // Starts the main screen and closes this one, so pressing back there does not
                // return to the result.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                finish();
            }
        });

    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            new QuizUtils().setImmersiveMode(activity);
        }
    }

}
