/*
 * Drives the menu screens under Robolectric by clicking buttons and list rows, then building
 * whichever activity the app asked to start from the intent it recorded. The static helpers reset,
 * startNext, launch and openList are shared with QuizTest. reset runs before each test because
 * StartQuiz keeps its correct and wrong counts in static fields that outlive a single test. The
 * tests cover the main menu and its banner, the grammar and tense lists, a PDF opened through
 * PdfProvider, the store link, the exit screen, and the result screen with its back dialog.
 */
package com.tallevio.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The main menu and the screens it opens: the list, a grammar topic, a tense, the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() {
		reset();
	}

	/** The host's part (a device decodes the sounds), and the counts that StartQuiz keeps. */
	static void reset() {
		// Robolectric's media player needs media info for each data source before it can prepare,
		// so every source gets an empty one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The JVM keeps static fields between tests, so the counts are zeroed here.
		StartQuiz.correct = 0;
		StartQuiz.wrong = 0;
	}

	/** Builds the activity that the app started last, from the intent that the app made. */
	static Activity startNext() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes the oldest recorded start, so each call uses up one
		// intent. Nothing runs until buildActivity takes the activity through setup.
		Intent intent = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static StartActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// The manifest's launcher intent is passed, so StartActivity receives the same intent as
		// on a real launch.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
	}

	/** Opens the list behind the main menu's button with this text. */
	static List openList(String button) throws ClassNotFoundException {
		StartActivity menu = launch();
		// Buttons are matched by their text, not their position. If no text matches, nothing is
		// clicked and startNext finds no intent.
		for (Button b : new Button[] { menu.btn1, menu.btn2, menu.btn3, menu.btn4 }) {
			if (b.getText().toString().equals(button)) {
				b.performClick();
			}
		}
		List list = (List) startNext();
		// populateItems lays out the ListView's rows, so performItemClick has a row view to click.
		shadowOf(list.listView).populateItems();
		return list;
	}

	@Test
	public void mainMenuShowsItsButtonsAndBannerAndGrammarOpensTheTopics() throws Exception {
		StartActivity menu = launch();
		ViewGroup layout = (ViewGroup) menu.btn1.getParent();
		// The banner is the first child of the menu buttons' parent.
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertEquals("GRAMMAR TEST TENSES MORE APPS", menu.btn1.getText() + " " + menu.btn2.getText()
				+ " " + menu.btn3.getText() + " " + menu.btn4.getText());

		menu.btn1.performClick();
		List list = (List) startNext();
		assertEquals("GRAMMAR", list.textView.getText().toString());
		// There are eleven grammar topics, and index 10, the last, is Nouns.
		assertEquals(11, list.listView.getAdapter().getCount());
		assertEquals("Nouns", list.listView.getAdapter().getItem(10));
	}

	@Test
	public void aGrammarTopicShowsItsExplanationFromTheCopiedDatabase() throws Exception {
		List list = openList("GRAMMAR");
		// A non-empty english.db at the app's database path shows the database was copied before
		// any topic is read.
		assertTrue(list.getDatabasePath("english.db").length() > 0);

		// The topic on row 4 is checked only by two phrases from its explanation.
		shadowOf(list.listView).performItemClick(4);
		grammerActivity topic = (grammerActivity) startNext();
		String text = topic.textView.getText().toString();
		assertTrue(text, text.contains("preposition"));
		assertTrue(text, text.contains("on Monday"));
	}

	@Test
	public void aTenseOpensItsPdfThroughTheContentProvider() throws Exception {
		List list = openList("TENSES");
		assertEquals(12, list.listView.getAdapter().getCount());

		shadowOf(list.listView).performItemClick(4);
		PdfReader reader = (PdfReader) startNext();
		assertEquals("Simple Past Tense", reader.fileName);

		// PdfReader starts ACTION_VIEW on a content URI. Resolving that URI goes through
		// PdfProvider, so both the type and the first four bytes, the PDF header, come from the
		// asset.
		Intent view = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", reader.getContentResolver().getType(view.getData()));
		try (InputStream pdf = reader.getContentResolver().openInputStream(view.getData())) {
			assertEquals("%PDF", new String(pdf.readNBytes(4), "US-ASCII"));
		}

		// With checkActivities on, Robolectric refuses a start that no installed activity can
		// handle, so a new PdfReader finds no viewer and shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Robolectric.buildActivity(PdfReader.class, reader.getIntent()).setup();
		assertEquals("No PDF viewer found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		StartActivity menu = launch();
		menu.btn4.performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the start of the store URL is checked.
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer"));
	}

	@Test
	public void backOpensTheExitScreenWhoseButtonsWork() throws Exception {
		StartActivity menu = launch();
		// Back both finishes the menu and starts the exit screen.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		ExitActivity exit = (ExitActivity) startNext();
		// Only the type of the first animation on each view is checked.
		assertTrue(shadowOf(exit.exit).getAnimations().get(0) instanceof AlphaAnimation);
		assertTrue(shadowOf(exit.pharma).getAnimations().get(0) instanceof ScaleAnimation);

		// Each click records one intent, and they are read in click order: yes opens this app's
		// store page, hair opens another app's page, and no returns to StartActivity and finishes
		// the exit screen.
		exit.yes.performClick();
		assertEquals("market://details?id=com.tallevio.LearnEnglishGrammer",
				shadowOf(exit).getNextStartedActivity().getDataString());
		exit.hair.performClick();
		assertTrue(shadowOf(exit).getNextStartedActivity().getDataString().endsWith("com.example.hairstyle"));
		exit.no.performClick();
		assertEquals(StartActivity.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());

		// A second exit screen is built because the first has already finished.
		ExitActivity again = Robolectric.buildActivity(ExitActivity.class).setup().get();
		again.exit.performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void resultActivityShowsTheNumbersAndLeadsBackOrExits() throws Exception {
		Intent results = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("correct", 8).putExtra("wrong", 4).putExtra("skip", 3).putExtra("totalQuestion", 15);
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
		assertEquals("8 4 3 15", result.txtCorrect.getText() + " " + result.txtWrong.getText() + " "
				+ result.txtSkip.getText() + " " + result.txtTotal.getText());

		// A nonzero count shows that the menu button zeroes StartQuiz's static counts before it
		// opens the list.
		StartQuiz.correct = 5;
		result.btnMenu.performClick();
		assertEquals(0, StartQuiz.correct);
		assertTrue(startNext() instanceof List);

		// Each button is tried on a new result screen, since the earlier one may already have
		// moved on.
		result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
		result.btnRetry.performClick();
		assertTrue(startNext() instanceof StartActivity);

		result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
		result.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button closes the dialog and keeps the screen open. Idling the main looper
		// lets the dismissal run before isShowing is read.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(result.isFinishing());
		// A second back shows a new dialog; its positive button finishes the screen and starts
		// StartActivity.
		result.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
		assertTrue(startNext() instanceof StartActivity);

		result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
		result.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}
}
