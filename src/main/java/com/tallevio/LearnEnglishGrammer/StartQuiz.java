/*
 * Runs one timed multiple-choice quiz over rows read from a database table named by the intent, in
 * a shuffled order. Each question gets a 30 second countdown; answering, or the countdown running
 * out, colours the options, blocks taps and after one second moves forward, while Next, Previous
 * and Skip move at once. Per-question state such as attempted, chosen and correct answers is kept
 * on the Quiz objects, so revisiting a question redraws it locked and coloured. The quiz ends on
 * ResultShow with the counts once 15 attempts are made or the last position is passed.
 */
package com.tallevio.LearnEnglishGrammer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class StartQuiz extends Activity implements View.OnClickListener {

	TextView tvTimer, tvSetQ, tvCountQ, tvAttemptQ;
	Button btnA, btnB, btnC, btnD, btnNext, btnPrevious, btnShare, btnSkip;
	MediaPlayer mp, mp1, mp2;
	public DataBaseHelper db;
	AutoLayout layoutStart;

	/**
	 * Loaded in onCreate and indexed through questions[flag]; drawn values reach 31, so the list
	 * must hold at least 32 entries.
	 */
	public static java.util.List<Quiz> quesList;

	Quiz quiz;
	String table_name, Test;
	public static int correct, wrong;
	/**
	 * flag is the current position in questions, kept within 1 to 30 by the button checks;
	 * attempted counts answers and skips toward the limit of 15, and skip counts skips alone.
	 */
	public int attempted, flag = 1, skip = 0;
	/**
	 * Counts countdown ticks since the question was shown, so it is about the seconds spent; reset
	 * on every move and stored on the Quiz when an answer is given.
	 */
	static int time_count;
	public static int CATEGORY;

	int next;
	int level;
	/**
	 * Shown as "Q:n"; it starts at 1 and rises and falls together with flag, so the two stay
	 * equal.
	 */
	int totalQuestion = 1;
	/**
	 * Gates onClick: false from an answer or timeout until the delayed move runs, so taps during
	 * that second are ignored.
	 */
	private boolean performClick = true;
	CountDownTimer timer;
	Handler handler = new Handler();
	private final int OPTION_A = 101, OPTION_B = 102, OPTION_C = 103,
			OPTION_D = 104, BUTTON_NEXT = 105, BUTTON_PREVIOS = 106,
			BUTTON_SHARE = 107, BUTTON_Skip = 108;
	static int[] questions;

	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AutoLayout.CANVAS_WIDTH = 1080;

		AutoLayout.CANVAS_HEIGHT = 1920;

		layoutStart = new AutoLayout(getBaseContext(), this, false);

		RelativeLayout startRelative = layoutStart.createMainLayout(0);

		layoutStart.createImageView(13, 13, 1053, 159, R.color.green);

		layoutStart.createImageView(13, 1777, 1053, 130, R.color.green);
		layoutStart.createImageView(13, 219, 1051, 644, R.drawable.question_box);
		// --------------Typeface-------------
		Typeface Options = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "fonts/mangal.ttf");

		Typeface time = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "fonts/digital-7.ttf");

		Typeface CountQuestion = Typeface.createFromAsset(
				getApplicationContext().getAssets(),
				"fonts/matura-mt-script-capitals.ttf");

		Typeface setQuestion = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "fonts/franklin.ttf");

		// -----Text view set Question-----
		tvSetQ = layoutStart.createTextView(40, 310, 50, "#000000", "");
		tvSetQ.setTypeface(setQuestion);
		tvSetQ.setMaxWidth(980);

		// --------Text view set count Question-----
		tvCountQ = layoutStart.createTextView(30, 235, 50, "#000000", "");
		tvCountQ.setTypeface(CountQuestion);

		// ---------Text view Timer-----------------
		tvTimer = layoutStart.createTextView(52, 55, 65, "#000000",
				"fonts/digital-7.ttf");
		// The typeface set last wins, so the timer ends in the digital font, drawn in white.
		tvTimer.setTypeface(Options);
		tvTimer.setTextColor(Color.WHITE);
		tvTimer.setTypeface(time);

		// ------------Text view attempted Question--------
		tvAttemptQ = layoutStart.createTextView(490, 95, 55, "#000000",
				"fonts/digital-7.ttf");
		tvAttemptQ.setTypeface(Options);
		tvAttemptQ.setTextColor(Color.WHITE);
		tvAttemptQ.setTypeface(time);

		// --------Sound-------
		mp = MediaPlayer.create(this, R.raw.correct);
		mp1 = MediaPlayer.create(this, R.raw.wrong);
		mp2 = MediaPlayer.create(this, R.raw.btnclick);

		layoutStart.createImageView(10, 945, 1060, 180, R.drawable.options_bg);
		layoutStart.createImageView(10, 1130, 1060, 180, R.drawable.options_bg);
		layoutStart.createImageView(10, 1300, 1060, 180, R.drawable.options_bg);
		layoutStart.createImageView(10, 1480, 1060, 180, R.drawable.options_bg);

		btnA = layoutStart.createButton(10, 945, 1060, 180, 0, OPTION_A);

		btnB = layoutStart.createButton(10, 1130, 1060, 180, 0, OPTION_B);

		btnC = layoutStart.createButton(10, 1300, 1060, 180, 0, OPTION_C);

		btnD = layoutStart.createButton(10, 1480, 1060, 180, 0, OPTION_D);

		Adsmanager ads = new Adsmanager(getBaseContext(), this);
		ads.showAdmobIntertitial();
		ads.requestNewInterstitial();

		btnPrevious = layoutStart.createButton(50, 1795, 220, 100,
				R.drawable.back_btn, BUTTON_PREVIOS);

		btnNext = layoutStart.createButton(420, 1795, 220, 100,
				R.drawable.next_btn, BUTTON_NEXT);

		btnSkip = layoutStart.createButton(780, 1795, 220, 100,
				R.drawable.skip_btn, BUTTON_Skip);

		btnShare = layoutStart.createButton(945, 38, 105, 85,
				R.drawable.share_btn, BUTTON_SHARE);

		// ---------onclick Events----------------
		btnA.setOnClickListener(this);
		btnB.setOnClickListener(this);
		btnC.setOnClickListener(this);
		btnD.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnPrevious.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnSkip.setOnClickListener(this);
		setContentView(startRelative);

		// The table name is read from the extra whose key is List.CURRENT_LIST's value for tests,
		// "test", as that static is empty again when the process restarts.
		table_name = getIntent().getStringExtra("test");
		Test = getIntent().getStringExtra("TEST");

		// random, non-repeating order of the questions: positions 1 to 30 hold rows 1 to 31
		questions = getRandomNonrepeat(1, 32);

		db = new DataBaseHelper(this);
		db.openDataBase();
		quesList = db.getTest(table_name);

		// flag starts at 1, so the first question shown is questions[1]; slot 0 is drawn but never
		// reached.
		quiz = quesList.get(questions[flag]);

		timer = new CountDownTimer(30000, 1000) {

			public void onTick(long millisUntilFinished) {
				time_count++;
				// The remaining milliseconds are formatted as a duration; UTC keeps the local
				// offset from shifting it, so 25000 ms shows "00:25".
				SimpleDateFormat format = new SimpleDateFormat("mm:ss");
				format.setTimeZone(TimeZone.getTimeZone("UTC"));
				tvTimer.setText(""
						+ format.format(new Date(millisUntilFinished)));
			}

			public void onFinish() {

				// A timeout counts neither as an attempt nor as wrong; it only greens the correct
				// option and records it on the Quiz.
				CheckCorrect();

				// At position 30 the results open directly, and only this path adds the Test extra
				// as TESTQUES.
				if (flag == 30) {

					Intent intent = new Intent(getApplicationContext(),
							ResultShow.class);
					Bundle b = new Bundle();

					b.putInt("correct", correct);
					b.putInt("wrong", wrong);
					b.putInt("totalQuestion", attempted);
					b.putInt("LEVEL", level);
					b.putString("TESTQUES", Test);
					intent.putExtras(b); // pass bundle to attemp question
					startActivity(intent);
					finish();
					timer.cancel();
					time_count = 0;
				} else {

					// Taps are blocked and the move happens a second later, as after an answer.
					performClick = false;
					WaitAndCall();
				}
			}
		};

		setQuestion();
		// All rows are already in quesList, so later questions need no open database.
		db.close();

	}

	// ----------For getting the random question-----
	public int[] getRandomNonrepeat(int Min, int Max) {

		// Size values run from Min to Max - 1; for 1 and 32 that is 31 values, 1 to 31, each
		// placed once.
		int Size = Max - Min, LoopRepetetion;

		int[] random = new int[Size];

		Random rand = new Random();

		for (int i = 0; i < Size; i++) {

			// A clash redraws the same slot, so later slots take more draws as fewer values remain
			// free.
			random[i] = rand.nextInt(Size) + Min;

			for (LoopRepetetion = 0; LoopRepetetion < i; LoopRepetetion++) {

				if (random[i] == random[LoopRepetetion])
					break;

			}

			// A duplicate makes the same slot draw again; it stands in an earlier slot, never in
			// slot Size - 1, so the last slot draws again too and every value is unique.
			if (LoopRepetetion != i && LoopRepetetion != Size - 1)
				i--;

		}

		return random;
	}

	// -----------Check for Answer is correct or incorrected-----
	private boolean CheckAnswer(Button btn) {
		boolean isCorrect = true;

		// Both sides are trimmed, so surrounding spaces in stored text do not affect the match.
		if (quiz.getCorrectAnswer().trim()
				.equals(btn.getText().toString().trim())) {
			quiz.setCorrrected(true);
			correct++;

		} else {
			quiz.setCorrrected(false);
			wrong++;
			isCorrect = false;
		}
		return isCorrect;
	}

	// --------------set for Correct Answer----
	private void CheckCorrect() {

		// Only the first option whose trimmed text equals the correct answer turns green and is
		// recorded; if none matches, nothing is marked.
		if (quiz.getCorrectAnswer().trim()
				.equals(btnA.getText().toString().trim())) {
			btnA.setBackgroundResource(R.color.green);
			quiz.setCorrect(btnA.getText().toString().trim());

		} else if (quiz.getCorrectAnswer().trim()
				.equals(btnB.getText().toString().trim())) {
			btnB.setBackgroundResource(R.color.green);
			quiz.setCorrect(btnB.getText().toString().trim());

		} else if (quiz.getCorrectAnswer().trim()
				.equals(btnC.getText().toString().trim())) {
			btnC.setBackgroundResource(R.color.green);
			quiz.setCorrect(btnC.getText().toString().trim());

		} else if (quiz.getCorrectAnswer().trim()
				.equals(btnD.getText().toString().trim())) {
			btnD.setBackgroundResource(R.color.green);
			quiz.setCorrect(btnD.getText().toString().trim());

		}

	}

	// --------------Wait and call the method---------

	private void WaitAndCall() {
		// Runs a second later on the main thread, and re-enables taps only after the next question
		// is set.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				SetNewQuestion(true);

				performClick = true;
			}

		}, 1000);
	}

	// -------------Method when Skip,next or prevoius button pressed----------

	private void SetNewQuestion(boolean next) {
		time_count = 0;

		// Fifteen attempts end the quiz; answers and skips both count toward this limit. Moving on
		// from position 30, the last, ends it too.
		if (attempted != 15 && !(next && flag == 30)) {
			if (next) {
				flag++;
				totalQuestion++;
				quiz = quesList.get(questions[flag]);
			} else {

				flag--;
				totalQuestion--;
				quiz = quesList.get(questions[flag]);
			}

			setQuestion();
		} else {
			// Unlike the timeout path at position 30, this bundle carries skip but not TESTQUES.
			Intent intent = new Intent(getApplicationContext(), ResultShow.class);
			Bundle b = new Bundle();
			b.putInt("correct", correct);
			b.putInt("wrong", wrong);
			b.putInt("skip", skip);
			b.putInt("totalQuestion", attempted);
			b.putInt("LEVEL", level);
			intent.putExtras(b); // pass bundle to attemp question
			startActivity(intent);
			finish();
			timer.cancel();
			time_count = 0;
		}

	}

	// -----------Method for Enable Disable button-----
	private void DisableButtons(boolean disable) {
		// false stops the countdown and makes Skip and the four options unclickable; true restarts
		// it and makes them clickable. Next and Previous stay clickable either way, so an answered
		// question can still be left.
		if (disable == false) {
			timer.cancel();
		} else {
			timer.start();
		}
		btnSkip.setClickable(disable);
		btnA.setClickable(disable);
		btnB.setClickable(disable);
		btnC.setClickable(disable);
		btnD.setClickable(disable);

	}

	// ---------------Method for SetQuestion Related Information for Layout----

	@SuppressLint("DefaultLocale")
	private void setQuestion() {
		// DisableButtons below restarts the 30 second countdown for an unattempted question and
		// stops it for an attempted one; one start only, as each start runs its own countdown.

		tvAttemptQ.setText(attempted + "/15"); // set text for Total Attempted
												// Question

		tvCountQ.setText("Q:" + totalQuestion); // set text for Total Question

		tvSetQ.setText(quiz.getQuestion().trim()); // set text for
																// Set Question
		btnA.setText(quiz.getOption1().trim()); // set text for
															// Option A
		btnB.setText(quiz.getOption2().trim()); // set text for
															// Option B
		btnC.setText(quiz.getOption3().trim()); // set text for
															// Option C
		btnD.setText(quiz.getOption4().trim()); // set text for
															// Option D

		btnA.setTextColor(Color.parseColor("#000000"));
		btnB.setTextColor(Color.parseColor("#000000"));
		btnC.setTextColor(Color.parseColor("#000000"));
		btnD.setTextColor(Color.parseColor("#000000"));
		btnA.setTextSize(10);
		btnA.setPadding(5, 1, 1, 1);
		btnB.setTextSize(10);
		btnB.setPadding(5, 1, 1, 1);
		btnC.setTextSize(10);
		btnC.setPadding(5, 1, 1, 1);
		btnD.setTextSize(10);
		btnD.setPadding(5, 1, 1, 1);
		// The colour int 1 is 0x00000001, whose alpha is zero, so any green or red left from the
		// previous question is cleared.
		btnA.setBackgroundColor(1);
		btnB.setBackgroundColor(1);
		btnC.setBackgroundColor(1);
		btnD.setBackgroundColor(1);

		// A skipped or timed-out question is not attempted, so returning to it restarts its
		// countdown and allows an answer; an attempted one is redrawn with the stored correct
		// choice green and any stored wrong choice red.
		if (quiz.getAttempted()) { // for Checking the question is Attemted Or
									// not

			DisableButtons(false);

			if (btnA.getText().toString().trim().equals(quiz.getCorrect().trim())) {
				btnA.setBackgroundResource(R.color.green);

			} else if (btnB.getText().toString().trim().equals(quiz.getCorrect()
					.trim())) {
				btnB.setBackgroundResource(R.color.green);

			} else if (btnC.getText().toString().trim().equals(quiz.getCorrect()
					.trim())) {
				btnC.setBackgroundResource(R.color.green);

			} else if (btnD.getText().toString().trim().equals(quiz.getCorrect()
					.trim())) {
				btnD.setBackgroundResource(R.color.green);

			}

			if (quiz.getCorrrected() == false) {
				if (btnA.getText().toString().trim().equals(quiz.getIncorrect()
						.trim())) {
					btnA.setBackgroundResource(R.color.red);

				} else if (btnB.getText().toString().trim().equals(quiz
						.getIncorrect().trim())) {
					btnB.setBackgroundResource(R.color.red);

				} else if (btnC.getText().toString().trim().equals(quiz
						.getIncorrect().trim())) {
					btnC.setBackgroundResource(R.color.red);

				} else if (btnD.getText().toString().trim().equals(quiz
						.getIncorrect().trim())) {
					btnD.setBackgroundResource(R.color.red);

				}

			}

		} else {
			DisableButtons(true);
		}
	}

	@Override
	public void onClick(View v) {
		// While performClick is false every button, Share included, is ignored.
		if (performClick == true)
			switch (v.getId()) {

			case OPTION_A:

				ButtonClicked(btnA);

				break;

			case OPTION_B:

				ButtonClicked(btnB);

				break;

			case OPTION_C:

				ButtonClicked(btnC);

				break;

			case OPTION_D:

				ButtonClicked(btnD);

				break;

			case BUTTON_NEXT:
				mp2.start();
				// Next and Skip do nothing at position 29 and Previous nothing at position 1;
				// position 30 is reached only by the delayed move after an answer or timeout.
				if (flag != 29) {
					timer.cancel();
					time_count = 0;
					SetNewQuestion(true);
					next++;
				}
				break;

			case BUTTON_Skip:
				// Counted before the position check, so a Skip at position 29 still uses one of
				// the 15 attempts.
				attempted++;

				mp2.start();

				if (flag != 29) {

					timer.cancel();

					time_count = 0;
					// The skipped question keeps a timer of 0 and stays unattempted, so it can be
					// answered on a later visit.
					quiz.setTimer(time_count);
					quiz.setAttempted(false);
					SetNewQuestion(true);
					skip++;
				}
				break;

			case BUTTON_PREVIOS:
				mp2.start();
				if (flag != 1) {
					timer.cancel();
					time_count = 0;
					SetNewQuestion(false);
				}
				break;

			case BUTTON_SHARE:

				// logic for simple share

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text holds the question and its four options, not the answer.
				String shareBody = "Question:" + quiz.getQuestion() + "\nA:"
						+ quiz.getOption1() + "\nB:" + quiz.getOption2()
						+ "\n" + "C:" + quiz.getOption3() + "\nD:"
						+ quiz.getOption4();
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Subject Here");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
				break;

			}

	}

	private void ButtonClicked(Button btn) {

		// The countdown is cancelled before anything else so onFinish cannot also mark this
		// question; the delayed move is queued before checking, which is fine as it runs only
		// after this method returns.
		attempted++;

		timer.cancel();
		performClick = false;
		WaitAndCall();
		quiz.setAttempted(true);

		// Stores the ticks elapsed, e.g. an answer after 7 ticks stores 7.
		quiz.setTimer(time_count);
		if (CheckAnswer(btn)) {

			mp.start();
			btn.setBackgroundResource(R.color.green);
			quiz.setCorrect(btn.getText().toString().trim());
			quiz.setCorrrected(true);
		} else {

			mp1.start();
			btn.setBackgroundResource(R.color.red);

			CheckCorrect();
			quiz.setIncorrect(btn.getText().toString().trim());
		}

	}

	protected void onPause() {
		super.onPause();
		System.gc();
	}

	protected void onDestroy() {
		super.onDestroy();
		// Leaving the quiz stops its countdown and the pending move to the next question.
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
		mp.release();
		mp1.release();
		mp2.release();
		System.gc();
	}

}
