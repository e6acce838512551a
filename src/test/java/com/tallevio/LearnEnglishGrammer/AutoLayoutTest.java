/*
 * Checks under Robolectric, on a fixed 360x640 dp xhdpi screen, that AutoLayout maps coordinates
 * on a 1000 by 2000 design canvas to screen pixels. setUp fixes the canvas size and reads the
 * display width, height and status-bar height, from which each test works out the expected margins
 * and sizes. The first test places several kinds of view and checks that they were added to the
 * main layout; the second checks that fullscreen mode scales against the whole height.
 */
package com.tallevio.LearnEnglishGrammer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fenvoto.photolab.com.autolayout.AutoLayout;

/** AutoLayout scales the design canvas to the screen, less the status bar unless fullscreen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AutoLayoutTest {

	private Activity activity;
	private int width, height, statusBar;

	@Before
	public void setUp() {
		// The canvas sizes are static fields, so they are set again before each test.
		AutoLayout.CANVAS_WIDTH = 1000;
		AutoLayout.CANVAS_HEIGHT = 2000;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Resources res = activity.getResources();
		width = res.getDisplayMetrics().widthPixels;
		height = res.getDisplayMetrics().heightPixels;
		statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
	}

	private static void assertPlaced(View view, int left, int top, int w, int h) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertEquals(left + "," + top + " " + w + "x" + h,
				lp.leftMargin + "," + lp.topMargin + " " + lp.width + "x" + lp.height);
	}

	@Test
	public void viewsLandAtScaledPositionsAndSizes() {
		AutoLayout layout = new AutoLayout(activity, activity, false);
		RelativeLayout main = layout.createMainLayout(0);
		// Without fullscreen the usable height is the display less the status bar, so canvas y
		// values scale against this: y=400 of 2000 gives content/5.
		int content = height - statusBar;

		// The button at canvas 100,400 sized 500x200 expects width/10, content/5, width/2 and
		// content/10; its id 7 is checked below on the first child.
		assertPlaced(layout.createButton(100, 400, 500, 200, 0, 7), width / 10, content / 5, width / 2, content / 10);
		assertPlaced(layout.createImageView(0, 1000, 1000, 1000, R.color.green), 0, content / 2, width, content / 2);
		assertPlaced(layout.createEditText(250, 0, 250, 100, R.drawable.options_bg), width / 4, 0, width / 4, content / 20);
		View plain = new View(activity);
		layout.addView(500, 1000, plain);
		assertEquals(width / 2, ((RelativeLayout.LayoutParams) plain.getLayoutParams()).leftMargin);
		assertEquals(content / 2, ((RelativeLayout.LayoutParams) plain.getLayoutParams()).topMargin);
		// Text size 50 on a 1000-wide canvas should come to width/20 pixels, allowed one pixel off
		// for rounding.
		assertEquals(width / 20f, layout.createTextView(0, 0, 50, "#000000", "").getTextSize(), 1f);
		// Button, image, edit text, plain view and text view make five children, in the order they
		// were created.
		assertEquals(5, main.getChildCount());
		assertEquals(7, main.getChildAt(0).getId());
	}

	@Test
	public void fullscreenKeepsTheWholeHeight() {
		AutoLayout layout = new AutoLayout(activity, activity, true);
		layout.createMainLayout(0);
		// With fullscreen, y=1000 and height 2000 scale against the full display: top at height/2
		// and a height of height.
		assertPlaced(layout.createButton(0, 1000, 1000, 2000, 0, 0), 0, height / 2, width, height);
	}
}
