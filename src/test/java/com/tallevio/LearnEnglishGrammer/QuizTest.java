/*
 * Runs the quiz from the TEST list through StartQuiz to ResultShow under Robolectric. It clicks
 * options and advances the main looper's clock so StartQuiz's delayed steps and countdown fire.
 * The helpers pick the right or a wrong option by comparing each button's text with the current
 * answer, and read colors from plain-color backgrounds. The tests cover scoring and marks, skip,
 * timeout, leaving mid-question, restoring after a process restart, the end of the questions, the
 * random order, and DataBaseHelper.getTest's trimming. MenuTest.reset runs first because the
 * counts are static.
 */
package com.tallevio.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/** TEST → a test → StartQuiz → ResultShow, and the rules that the quiz rests on. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Before
	public void setUp() {
		MenuTest.reset();
	}

	private static StartQuiz startQuiz(int test) throws Exception {
		List list = MenuTest.openList("TEST");
		// The row index picks the test table StartQuiz loads: row 4 is Pronoun and row 2 is
		// Conjuction.
		shadowOf(list.listView).performItemClick(test);
		return (StartQuiz) MenuTest.startNext();
	}

	private static Button option(StartQuiz quiz, boolean right) {
		for (Button b : new Button[] { quiz.btnA, quiz.btnB, quiz.btnC, quiz.btnD }) {
			// When right is false, the first button whose text differs from the answer is
			// returned. If no button fits, the error below is thrown.
			if (b.getText().toString().equals(quiz.quiz.getCorrectAnswer()) == right) {
				return b;
			}
		}
		throw new AssertionError("no such option");
	}

	private static void wait(int seconds) {
		// idleFor moves the looper's fake clock forward and runs the posted tasks that fall due,
		// which here include the one-second move to the next question and the timer ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static int color(View view) {
		// The cast holds only when the background was set as a plain color.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static int color(int id) {
		return RuntimeEnvironment.getApplication().getColor(id);
	}

	@Test
	public void aTestRunsThroughFifteenAnswersToItsResults() throws Exception {
		StartQuiz quiz = startQuiz(4);
		assertEquals("Pronoun", quiz.table_name);
		for (int i = 0; i < 15; i++) {
			// The first ten answers are right and the last five are wrong, so the results read 10
			// and 5. The second between clicks lets the quiz reach the next question.
			option(quiz, i < 10).performClick();
			wait(1);
		}

		ResultShow result = (ResultShow) MenuTest.startNext();
		assertEquals("Correct :10", result.txtCorrect.getText().toString());
		assertEquals("Incorrect :5", result.txtIncorrect.getText().toString());
		int ticks = 0;
		ViewGroup layout = (ViewGroup) result.txtCorrect.getParent();
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			// Ticks are counted by the drawable resource each child's background was created from,
			// and ten are expected, one per right answer.
			if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == R.drawable.tick) {
				ticks++;
			}
		}
		assertEquals(10, ticks);

		result.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming the leave dialog zeroes both static counts before the list opens.
		assertEquals(0, StartQuiz.correct + StartQuiz.wrong);
		assertTrue(MenuTest.startNext() instanceof List);
	}

	@Test
	public void answersAreMarkedAndCountedAndShownAgainReadOnly() throws Exception {
		StartQuiz quiz = startQuiz(0);
		Button right = option(quiz, true);
		right.performClick();
		assertEquals(color(R.color.green), color(right));
		assertEquals(1, StartQuiz.correct);
		wait(1);
		// One second after an answer, the quiz shows question 2.
		assertEquals("Q:2", quiz.tvCountQ.getText().toString());

		Button wrong = option(quiz, false);
		right = option(quiz, true);
		wrong.performClick();
		assertEquals(color(R.color.red), color(wrong));
		assertEquals(color(R.color.green), color(right));
		assertEquals(1, StartQuiz.wrong);
		wait(1);

		// Going back shows question 2 again with both marks restored and the options no longer
		// clickable, while the attempted count stays at 2/15.
		quiz.btnPrevious.performClick();
		assertEquals("Q:2", quiz.tvCountQ.getText().toString());
		assertEquals(color(R.color.red), color(wrong));
		assertEquals(color(R.color.green), color(right));
		assertFalse(wrong.isClickable());
		assertEquals("2/15", quiz.tvAttemptQ.getText().toString());
	}

	@Test
	public void skipCountsAnAttemptAndMovesOn() throws Exception {
		StartQuiz quiz = startQuiz(0);
		quiz.btnSkip.performClick();
		// Skip raises skip and the attempted count and moves on, leaving correct and wrong at
		// zero.
		assertEquals(1, quiz.skip);
		assertEquals("1/15", quiz.tvAttemptQ.getText().toString());
		assertEquals("Q:2", quiz.tvCountQ.getText().toString());
		assertEquals(0, StartQuiz.correct + StartQuiz.wrong);
	}

	@Test
	public void aTimeoutMarksTheRightOptionAndMovesOn() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The default time zone is pinned for the timer text and restored in finally, so later
		// tests see the original.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			StartQuiz quiz = startQuiz(0);
			assertEquals("00:29", quiz.tvTimer.getText().toString());
			// After 30 seconds the countdown has run out and the right option turns green; one
			// more second moves the quiz to question 2.
			wait(30);
			assertEquals(color(R.color.green), color(option(quiz, true)));
			wait(1);
			assertEquals("Q:2", quiz.tvCountQ.getText().toString());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void leavingTheQuizStopsItsCountdownAndItsNextQuestion() throws Exception {
		// The loop runs once with no answer and once after an answer, covering both the countdown
		// and the pending move to the next question.
		for (boolean answered : new boolean[] { false, true }) {
			List list = MenuTest.openList("TEST");
			shadowOf(list.listView).performItemClick(0);
			ActivityController<StartQuiz> controller = Robolectric.buildActivity(StartQuiz.class,
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
			StartQuiz quiz = controller.get();
			if (answered) {
				option(quiz, true).performClick();
			}
			quiz.onBackPressed();
			// 32 seconds after destroy is past both a timeout and an answer's delay, so a view
			// still showing Q:1 shows that neither step ran.
			controller.pause().stop().destroy();
			wait(32);
			assertEquals("Q:1", quiz.tvCountQ.getText().toString());
		}
	}

	@Test
	public void theTestListAndItsQuizComeBackAfterTheProcessRestarts() throws Exception {
		ActivityController<List> controller = Robolectric.buildActivity(List.class,
				MenuTest.openList("TEST").getIntent()).setup();
		Bundle saved = new Bundle();
		// The list name is saved, the static cleared as a process restart would, and a new List is
		// built from the bundle alone; it must show TEST again.
		controller.saveInstanceState(saved);
		List.CURRENT_LIST = "";
		List list = Robolectric.buildActivity(List.class).setup(saved).get();
		assertEquals("TEST", list.textView.getText().toString());

		shadowOf(list.listView).populateItems();
		shadowOf(list.listView).performItemClick(2);
		// The static is cleared again before StartQuiz is built, so the table name cannot come
		// from it.
		List.CURRENT_LIST = "";
		assertEquals("Conjuction", ((StartQuiz) MenuTest.startNext()).table_name);
	}

	@Test
	public void nextAndTimeoutsReachTheLastPositionWithoutACrash() throws Exception {
		StartQuiz quiz = startQuiz(9);
		// Forty presses on a thirty-question test stop at index 29, the last one.
		for (int i = 0; i < 40; i++) {
			quiz.btnNext.performClick();
		}
		assertEquals(29, quiz.flag);
		// A timeout on the last question stays there and shows Q:30; Next then opens the results.
		wait(32);
		assertEquals("Q:30", quiz.tvCountQ.getText().toString());
		quiz.btnNext.performClick();
		assertTrue(MenuTest.startNext() instanceof ResultShow);
	}

	@Test
	public void questionOrderIsUniqueAndInsideTheTable() throws Exception {
		StartQuiz quiz = startQuiz(0);
		// The range 1 to 32 should give each row from 1 to 31 exactly once: 31 distinct values,
		// all in range, so the upper bound is left out.
		int[] order = quiz.getRandomNonrepeat(1, 32);
		Set<Integer> seen = new HashSet<>();
		for (int row : order) {
			assertTrue(row >= 1 && row <= 31);
			seen.add(row);
		}
		assertEquals(31, seen.size());
	}

	@Test
	public void getTestTakesTheTrailingNewlineOffEachText() {
		// One row is written to a table in the helper's database, so getTest's trimming is checked
		// on known text.
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("create table Sample (id integer, question text, option1 text, option2 text,"
				+ " option3 text, option4 text, answer text)");
		db.execSQL("insert into Sample values (?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 1, "Who?\n", "a\n", "b", "c\n", "d", "a\n" });
		Quiz quiz = helper.getTest("Sample").get(0);
		assertEquals("Who? a b c d a", quiz.getQuestion() + " " + quiz.getOption1() + " "
				+ quiz.getOption2() + " " + quiz.getOption3() + " " + quiz.getOption4() + " "
				+ quiz.getCorrectAnswer());
	}
}
