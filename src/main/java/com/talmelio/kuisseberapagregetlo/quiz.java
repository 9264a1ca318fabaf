/*
 * Runs one level of the quiz as an activity of seven questions. Each question is a chain of
 * dialogs, animations and sounds in which every step starts the next from a sound-completion or
 * animation-end callback. showQuestionIntro advances questionNumber and plays the intro, and
 * showQuestionText loads the statement and its choice from QuizDatabase. The question, terusText
 * and the four options then slide in one after another, and only then do startCountdown and
 * enableAnswerButtons open answering for a level-dependent time. A tap goes through
 * showAnswerDialog and a timeout through the timer's onFinish; both end in onAnswerSelected, which
 * records the outcome and then either offers to continue or, after the seventh question, hands the
 * level and answers to quiz_completed. The single dialog field and the answersEnabled flag are
 * shared by every step, and each step dismisses any earlier dialog before showing its own.
 */
package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmelio.seberapagregetlo.R;

public class quiz extends AppCompatActivity {

	/**
	 * Holds this instance for QuizUtils.setImmersiveMode, which is called from inside listeners
	 * where this would mean the listener object.
	 */
	Activity activity;

	private QuizDatabase database;

	private ImageButton homeButton;
	private TextView questionText;
	private TextView terusText;
	private TextView levelText;
	private Button answerButton1;
	private Button answerButton2;
	private Button answerButton3;
	private Button answerButton4;
	private Button countdownButton;

	/**
	 * Choice for the question on screen: its options label the buttons, and its outcomes decide
	 * which feedback each button gives.
	 */
	private QuizChoice currentQuestion;
	/**
	 * The one dialog on screen at a time, whether intro, feedback, timeout or continue; every step
	 * dismisses the old one before assigning a new one.
	 */
	private Dialog dialog = null;

	/**
	 * Read from the launching intent in onCreate; it selects the questions and sets timeLimit.
	 */
	private Integer level;
	/**
	 * One-based number of the question in play, raised by showQuestionIntro; it is 0 only before
	 * the first intro.
	 */
	private Integer questionNumber = 0;
	/**
	 * Outcome recorded for each question at index questionNumber - 1, so the seven entries cover
	 * questions 1 to 7; a timeout records "0".
	 */
	private String [] answers = new String [7];
	/**
	 * Countdown length in milliseconds, replaced in onCreate according to the level.
	 */
	private Integer timeLimit = 6000;
	/**
	 * True only from startCountdown until the first valid tap or the timeout; it gates taps, the
	 * listener binding in enableAnswerButtons and the timer restart in onResume.
	 */
	private boolean answersEnabled = false;

	private CountDownTimer timer= null;

	/**
	 * Looping background track, stopped when feedback shows and when the activity pauses or stops;
	 * only showQuestionIntro starts it again.
	 */
	private MediaPlayer bgMusic;
	private MediaPlayer soundIntro;
	private MediaPlayer soundTerus;
	private MediaPlayer soundQuestion;
	private MediaPlayer soundAnswerSelect;
	private MediaPlayer soundSwipe;
	private MediaPlayer soundCountdown;
	private MediaPlayer soundTimeout;
	private MediaPlayer soundFeedback1;
	/**
	 * Plays together with soundFeedback1 whenever outcome "1" is shown.
	 */
	private MediaPlayer soundSquidward;
	private MediaPlayer soundFeedback2;
	private MediaPlayer soundFeedback3;
	private MediaPlayer soundFeedback4;

	// admob
	public AdManager adManager = new AdManager();

	/**
	 * 用户点击某个答案以后，显示该答案对应结果的图像对话框并播放相应音效
	 *
	 * @param option 用户所选的答案（1-4）;
	 */
	public void showAnswerDialog(Integer option) {
		// An option counts only once, and only while the countdown runs: not after a timeout, nor
		// while the next question's options slide in.
		if (!answersEnabled) {
			return;
		}
		answersEnabled = false;

		//终止掉定时器
		if (timer != null)  {
			timer.cancel();
		}

		soundAnswerSelect.start();



		String imageId;

		// The button number selects which outcome of currentQuestion applies. For example, option
		// 3 whose outcome 3 is "2" shows k2, plays soundFeedback2 and records 2.
		if (option == 1) {
			imageId = currentQuestion.getOutcome1();
		} else if (option == 2) {
			imageId = currentQuestion.getOutcome2();
		} else if (option == 3) {
			imageId = currentQuestion.getOutcome3();
		} else if (option == 4) {
			imageId = currentQuestion.getOutcome4();
		} else {
			// Numbers outside 1 to 4 do not come from the buttons; they map to "0", the image that
			// is also used for a timeout.
			imageId = "0";
		}

		//若当前已经有一个对话框了，则，移去这个对话框；
		if (dialog != null) {
			dialog.dismiss();

			dialog = null;
		}

		//创建一条对话框
		dialog = new Dialog(this);
		// requestFeature has to come before setContentView, which is called further down.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		//创建一个布局对象
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		//创建一个线性布局
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.image_layout, null);
		//创建图像视图
		ImageView image = (ImageView) layout.findViewById(R.id.img_view_layout);
		//初始图像为k0
		Drawable img = getResources().getDrawable(R.drawable.k0);

		//根据imageId的索引不同，创建不同的图像
		if (imageId.equals("1")) {
			img = getResources().getDrawable(R.drawable.k1);
		} else if (imageId.equals("2")) {
			img = getResources().getDrawable(R.drawable.k2);
		} else if (imageId.equals("3")) {
			img = getResources().getDrawable(R.drawable.k3);
		} else if (imageId.equals("4")) {
			img = getResources().getDrawable(R.drawable.k4);
		}
		//通过setImageDrawable接口将图片添加到图像视图中。
		image.setImageDrawable(img);
		//将布局设为对话框的内容
		dialog.setContentView(layout);
		// The dialog is not cancelable, so the back key cannot close it and skip the sound whose
		// end moves the quiz on.
		dialog.setCancelable(false);
		// The not-focusable flag lets the activity keep window focus while the dialog is up, so
		// onWindowFocusChanged does not reset immersive mode.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;

		//该dialog的图像
		final String answer = imageId;
        //实现监听事件类
		dialog.setOnShowListener(new OnShowListener() {
			// Feedback starts only once the dialog is showing. The end of the feedback sound, not
			// a tap, closes the dialog and passes the outcome to onAnswerSelected.
			public void onShow(DialogInterface d) {
				//停止背景音乐
				bgMusic.stop();
                //根据不同的答案
				if (answer.equals("1")) {
					soundFeedback1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							dialog.dismiss();
							dialog = null;

							onAnswerSelected(1);
						}
					});
					soundFeedback1.start();
					// Outcome 1 also plays soundSquidward at the same time, but only
					// soundFeedback1's end advances the quiz.
					soundSquidward.start();
				} else if (answer.equals("2")) {
					soundFeedback2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							dialog.dismiss();
							dialog = null;

							onAnswerSelected(2);
						}
					});
					soundFeedback2.start();
				} else if (answer.equals("3")) {
					soundFeedback3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							dialog.dismiss();
							dialog = null;

							onAnswerSelected(3);
						}
					});
					soundFeedback3.start();
				} else if (answer.equals("4")) {
					soundFeedback4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							dialog.dismiss();
							dialog = null;

							onAnswerSelected(4);
						}
					});
					soundFeedback4.start();
				} else {
					dialog.dismiss();

					dialog = null;
				}
			}
		});

		dialog.show();

	}

	/**
	 * 将结果转变为字符串，存入长度为7的答案数组中；第7题之后将等级和答案传递到结果活动中，
	 * 否则显示继续对话框
	 *
	 * @param answer 用户所选的答案
	 */
	public void onAnswerSelected(Integer answer) {
		// Stores the outcome, not the button pressed. questionNumber is still the question just
		// answered, so question 3 fills index 2.
		answers[questionNumber - 1] = String.valueOf(answer);

		// The ad is requested after the sixth answer, just before the continue dialog is built.
		if (questionNumber == 6) {
			//admob
			adManager.showAd();
		}

		// The seventh answer ends the level: the answers go to quiz_completed instead of another
		// continue dialog appearing.
		if (questionNumber == 7) {
			if (dialog != null) {
				dialog.dismiss();

				dialog = null;
			}

			// finish() only marks this activity to close, so the intent below is still built and
			// started.
			finish();

			Intent intent = new Intent();
			intent.putExtra("level", level);
			// Sent as a String array of seven outcomes under the key "nilai", next to the int
			// under "level".
			intent.putExtra("nilai", answers);

			intent.setClass(getApplicationContext(), quiz_completed.class);

			startActivity(intent);
		} else {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
      //--创建一个对话框--------------------------------
			dialog = new Dialog(this);
			//创建内置布局对象

			LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
			//创建一个线性布局
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.lanjut_layout, null);

			// On this dialog, requestWindowFeature likewise has to precede setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(layout);
			dialog.setCancelable(false);
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
      //--分别绑定click 监听函数，主要是基于用户点击的按钮选择下一步行为
			dialog.findViewById(R.id.btn_lanjut).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
					//dialog消失
					dialog.dismiss();
					// questionNumber here is still the question just answered, and 7 never reaches
					// this dialog. In practice this reapplies immersive mode only after the sixth
					// question, the one followed by the ad.
					if (questionNumber == 6 || questionNumber == 7) {
						//设置全屏
						new QuizUtils().setImmersiveMode(activity);
					}

					//清除动画
					questionText.setAnimation(null);
					terusText.setAnimation(null);
					answerButton1.setAnimation(null);
					answerButton2.setAnimation(null);
					answerButton3.setAnimation(null);
					answerButton4.setAnimation(null);
					countdownButton.setAnimation(null);

					questionText.setVisibility(TextView.INVISIBLE);
					terusText.setVisibility(TextView.INVISIBLE);
					answerButton1.setVisibility(Button.INVISIBLE);
					answerButton2.setVisibility(Button.INVISIBLE);
					answerButton3.setVisibility(Button.INVISIBLE);
					answerButton4.setVisibility(Button.INVISIBLE);
					countdownButton.setVisibility(Button.INVISIBLE);

					showQuestionIntro();
				}
			});

			// Leaves for the level list; the answers given so far are not passed on.
			dialog.findViewById(R.id.btn_selectlevel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if (dialog != null) {
						dialog.dismiss();

						dialog = null;
					}

					finish();

					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), select_level.class);

					startActivity(intent);
				}
			});

			// Behaves the same as the activity's own home button: it closes the dialog and this
			// activity, then opens MainActivity.
			dialog.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if (dialog != null) {
						dialog.dismiss();

						dialog = null;
					}

					finish();

					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), MainActivity.class);

					startActivity(intent);
				}
			});
      //创建一个显示的dialog,将上面点击事件和行为都加入到这个dialog对象中，并显示出来
			dialog.show();
		}
	}

	/**
	 * 首先，questionNumber自增1；</br>
	 * 同时，设置背景音乐不断重复进行播放；然后弹出一个空的对话框，在显示时播放开场音效。</br>
	 * 音效结束后，调用showQuestionText（）函数显示下一个问题。
	 */
	public void showQuestionIntro() {
		// The first call, from onCreate, moves questionNumber from 0 to 1, which showQuestionText
		// turns into statement index 0.
		questionNumber++;

		// Creates a fresh looping background player for every question, because the previous one
		// was stopped during the answer or timeout feedback. The previous one is released first.
		if (bgMusic != null) {
			bgMusic.release();
		}
		bgMusic = MediaPlayer.create(getApplicationContext(), R.raw.bg_sound);
		bgMusic.setLooping(true);
		bgMusic.start();
    //当前dialog已非空
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
    //新建一个dialog
		dialog = new Dialog(this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		//窗体透明
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// No image is set on this layout, unlike in the feedback and timeout dialogs.
		dialog.setContentView(getLayoutInflater().inflate(R.layout.image_layout, null));
		dialog.setCancelable(false);
		//设置窗体不可聚焦
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
		//对话框显示后播放开场音效
		dialog.setOnShowListener(new OnShowListener() {
			public void onShow(DialogInterface d) {
				// The end of soundIntro, not a tap, closes the intro and starts the question.
				soundIntro.start();
				soundIntro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						// Dismissed without clearing the field; the next dialog step replaces it.
						dialog.dismiss();

						showQuestionText();
					}
				});
			}
		});

		dialog.show();
	}

	public void showQuestionText() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
		anim.reset();
		//得到相关问题
		Statement statement = database.getStatement(level, (questionNumber - 1));
		String question = statement.getTitle();

		//得到该问题的相关选择题
		currentQuestion = database.getChoice(statement.getNumber(), 0);

		questionText.setText(question);
		questionText.startAnimation(anim);
		questionText.setVisibility(TextView.VISIBLE);

		// The chain continues only when the slide ends: first the question sound, then
		// showTerusText.
		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				soundQuestion.start();
				soundQuestion.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						showTerusText();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	/**
	 * Slides in terusText, plays soundTerus, and on that sound's end starts the options with
	 * showAnswer1.
	 */
	public void showTerusText() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
		anim.reset();

		terusText.startAnimation(anim);
		terusText.setVisibility(TextView.VISIBLE);

		anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				soundTerus.start();
				soundTerus.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						showAnswer1();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	/**
	 * Each option slides up in turn, and the end of soundSwipe starts the next option; the fourth
	 * option ends by opening answering.
	 */
	public void showAnswer1() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		anim.reset();

		//将该viewbutton的文字设置为该问题答案选项1；
		answerButton1.setText(currentQuestion.getOption1());
		//设置该viewbutton的即将出现时采用的动画;
		answerButton1.startAnimation(anim);
		//设置该viewbutton为可见
		answerButton1.setVisibility(Button.VISIBLE);

		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// soundSwipe is shared by all four options. Each step sets a new completion
				// listener, which replaces the previous one, so the single player drives the chain
				// one step at a time.
				soundSwipe.start();
				soundSwipe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						showAnswer2();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	public void showAnswer2() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		anim.reset();

		answerButton2.setText(currentQuestion.getOption2());
		answerButton2.startAnimation(anim);
		answerButton2.setVisibility(Button.VISIBLE);

		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				soundSwipe.start();
				soundSwipe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						showAnswer3();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	public void showAnswer3() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		anim.reset();

		answerButton3.setText(currentQuestion.getOption3());
		answerButton3.startAnimation(anim);
		answerButton3.setVisibility(Button.VISIBLE);

		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				soundSwipe.start();
				soundSwipe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						showAnswer4();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	/**
	 * This is the last link of the chain; after its swipe sound, the countdown starts and the
	 * buttons become live.
	 */
	public void showAnswer4() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		anim.reset();

		answerButton4.setText(currentQuestion.getOption4());
		answerButton4.startAnimation(anim);
		answerButton4.setVisibility(Button.VISIBLE);

		anim.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				soundSwipe.start();
				soundSwipe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						// startCountdown has to run first, because it sets answersEnabled, and
						// enableAnswerButtons binds listeners only when that flag is true.
						startCountdown();
						enableAnswerButtons();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);

		activity = this;

		//admob
		adManager.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", activity);

		homeButton = (ImageButton) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (dialog != null) {
					dialog.dismiss();
					
					dialog = null;
				}
				
				finish();
				
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), MainActivity.class);
				
				startActivity(intent);
			}
		});

		soundIntro = MediaPlayer.create(getApplicationContext(), R.raw.seberapa_greget_lo);
		soundTerus = MediaPlayer.create(getApplicationContext(), R.raw.terus);
		soundQuestion = MediaPlayer.create(getApplicationContext(), R.raw.dolphin_sensor);
		soundAnswerSelect = MediaPlayer.create(getApplicationContext(), R.raw.dolphin_sensor);
		soundSwipe = MediaPlayer.create(getApplicationContext(), R.raw.swipe);
		soundCountdown = MediaPlayer.create(getApplicationContext(), R.raw.countdown);
		soundTimeout = MediaPlayer.create(getApplicationContext(), R.raw.k0);
		soundFeedback1 = MediaPlayer.create(getApplicationContext(), R.raw.k1);
		soundSquidward = MediaPlayer.create(getApplicationContext(), R.raw.umm_squidward);
		soundFeedback2 = MediaPlayer.create(getApplicationContext(), R.raw.k2);
		soundFeedback3 = MediaPlayer.create(getApplicationContext(), R.raw.k3);
		soundFeedback4 = MediaPlayer.create(getApplicationContext(), R.raw.k4);
	
		// Without a level extra this is 0, which falls into the first band.
		level = getIntent().getIntExtra("level", 0);

		// Higher levels get less time: levels 1 to 2 get 6000 ms, 3 to 4 get 5000, 5 to 6 get
		// 4000, 7 to 9 get 3000 and 10 gets 2000. A level above 10 keeps the 6000 default; for
		// example, level 8 gets 3000 ms.
		if (level <= 2) {
			timeLimit = 6000;
		} else if (level <= 4) {
			timeLimit = 5000;
		} else if (level <= 6) {
			timeLimit = 4000;
		} else if (level <= 9) {
			timeLimit = 3000;
		} else if (level <= 10) {
			timeLimit = 2000;
		}

		database = new QuizDatabase(getApplicationContext());

		questionText = (TextView) findViewById(R.id.tv_pertanyaan);
		terusText = (TextView) findViewById(R.id.tv_terus);
		levelText = (TextView) findViewById(R.id.tv_level);
		levelText.setText("Level " + level);

		answerButton1 = (Button) findViewById(R.id.btn_jawaban1);
		answerButton2 = (Button) findViewById(R.id.btn_jawaban2);
		answerButton3 = (Button) findViewById(R.id.btn_jawaban3);
		answerButton4 = (Button) findViewById(R.id.btn_jawaban4);
		countdownButton = (Button) findViewById(R.id.btn_countdown);

		// Starts the first question; everything after this runs from callbacks.
		showQuestionIntro();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancelling here keeps onFinish from opening a dialog after the activity is gone; every
		// player is released below.
		if (timer != null) {
			timer.cancel();
		}

		if (bgMusic != null) {
			bgMusic.stop();
			bgMusic.release();
		}

		if (soundIntro != null)
			soundIntro.release();
		if (soundTerus != null)
			soundTerus.release();
		if (soundQuestion != null)
			soundQuestion.release();
		if (soundAnswerSelect != null)
			soundAnswerSelect.release();
		if (soundSwipe != null)
			soundSwipe.release();
		if (soundCountdown != null)
			soundCountdown.release();
		if (soundTimeout != null)
			soundTimeout.release();
		if (soundFeedback1 != null)
			soundFeedback1.release();
		if (soundSquidward != null)
			soundSquidward.release();
		if (soundFeedback2 != null)
			soundFeedback2.release();
		if (soundFeedback3 != null)
			soundFeedback3.release();
		if (soundFeedback4 != null)
			soundFeedback4.release();		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The music stays stopped after resuming, until showQuestionIntro creates a new player for
		// the next question.
		bgMusic.stop();
		
		if (timer != null) {
			timer.cancel();
		}		
	}
	
	@Override
	public void onResume() {
		super.onResume();		

		// A countdown that onPause or onStop cancelled starts again, in full.
		if (answersEnabled) {
			timer.start();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Does the same work as onPause, for the case where the activity becomes hidden.
		bgMusic.stop();
		
		if (timer != null) {
			timer.cancel();
		}		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		//设置沉浸式窗口
		if (hasFocus) {
			// Reapplied each time the activity gains focus, for example after the ad or another
			// activity returns.
			new QuizUtils().setImmersiveMode(activity);
		}
	}

	/**
	 * Binds each option button to showAnswerDialog with its number. Listeners are set again for
	 * every question and replace the earlier ones.
	 */
	public void enableAnswerButtons() {
		if (answersEnabled) {
			answerButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					showAnswerDialog(1);
				}
			});

			answerButton2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					showAnswerDialog(2);
				}
			});

			answerButton3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					showAnswerDialog(3);
				}
			});

			answerButton4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					showAnswerDialog(4);
				}
			});
		}
	}

	/**
	 * 启动答题倒计时，时间到后显示超时对话框
	 */
	public void startCountdown() {
		// Set before the timer exists, so a tap is accepted from the moment the countdown starts.
		answersEnabled = true;

		countdownButton.setVisibility(Button.VISIBLE);

		// Ticks once per second over timeLimit milliseconds. The label shows whole seconds left by
		// integer division, so 2600 ms remaining shows 2.
		timer = new CountDownTimer(timeLimit, 1000) {
			public void onFinish() {
				// Cleared first, so showAnswerDialog ignores any tap that arrives while the
				// timeout dialog is being built.
				answersEnabled = false;

				// onTick does not run at the end, so the label is set to 0 here.
				countdownButton.setText(String.valueOf(0));
				
				if (dialog != null) {
					dialog.dismiss();
					
					dialog = null;
				}

				dialog = new Dialog(quiz.this);
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

				LayoutInflater inflater = (LayoutInflater) quiz.this.getSystemService(LAYOUT_INFLATER_SERVICE);

				LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.image_layout, null);

				ImageView image = (ImageView) layout.findViewById(R.id.img_view_layout);

				Drawable img = getResources().getDrawable(R.drawable.k0);

				image.setImageDrawable(img);

				dialog.setContentView(layout);
				dialog.setCancelable(false);
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;

				// As with an answer, the end of soundTimeout closes the dialog and records outcome
				// 0 for this question.
				dialog.setOnShowListener(new OnShowListener() {
					public void onShow(DialogInterface d) {
						bgMusic.stop();

						soundTimeout.start();
						soundTimeout.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								dialog.dismiss();

								onAnswerSelected(0);
							}
						});
					}
				});

				dialog.show();
			}

			public void onTick(long millisUntilFinished) {
				countdownButton.setText(String.valueOf(millisUntilFinished / 1000));

				// soundCountdown is started once on every tick.
				soundCountdown.start();
			}
		}.start();
	}
}
