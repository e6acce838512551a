/*
 * Builds the app's start menu on a fixed 1080 by 1920 design canvas, copies the bundled database
 * out of the assets on first run, and routes taps onward. Three menu buttons play a click sound,
 * store a list kind in List.CURRENT_LIST and open List; the fourth opens a store page. Back opens
 * ExitActivity instead of simply leaving.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class StartActivity extends Activity implements View.OnClickListener {

	MediaPlayer mp2;

	Button btn1, btn2, btn3, btn4;
	AutoLayout autoLayout;

	ImageView footerImage;
	ImageView headerImage;

	/**
	 * View ids of the four menu buttons; onClick switches on them, so they must stay distinct.
	 */
	private final int grammer = 101, test = 102, tense = 103, moreApps = 104;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Positions and sizes passed to autoLayout below are in units of this canvas, so both
		// sides are set before any view is made.
		AutoLayout.CANVAS_WIDTH = 1080;

		AutoLayout.CANVAS_HEIGHT = 1920;

		autoLayout = new AutoLayout(getBaseContext(), this, false);

		RelativeLayout relativeLayout = autoLayout
				.createMainLayout(R.color.cyan);

		Adsmanager ads = new Adsmanager(getBaseContext(), this);
		autoLayout.addView(false, ads.showBanner());

		// for Heading Image

		headerImage = autoLayout.createImageView(12, 12, 1054, 1003,
				R.drawable.header_image);

		// for Footer Image at the bottom

		footerImage = autoLayout.createImageView(11, 1031, 1054, 876,
				R.color.green);

		// The buttons stack 189 units apart, 170 high plus a 19 unit gap, inside the footer image
		// that spans 1031 to 1907.
		btn1 = autoLayout.createButton(99, 1113, 881, 170,
				R.drawable.main_btn_bg, grammer);

		btn1.setText("GRAMMAR");
		btn1.setTextColor(Color.BLACK);

		btn2 = autoLayout.createButton(99, 1302, 881, 170,
				R.drawable.main_btn_bg, test);

		btn2.setText("TEST");
		btn2.setTextColor(Color.BLACK);

		btn3 = autoLayout.createButton(99, 1491, 881, 170,
				R.drawable.main_btn_bg, tense);

		btn3.setText("TENSES");
		btn3.setTextColor(Color.BLACK);

		btn4 = autoLayout.createButton(99, 1680, 881, 170,
				R.drawable.main_btn_bg, moreApps);
		btn4.setText("MORE APPS");
		btn4.setTextColor(Color.BLACK);

		setContentView(relativeLayout);

		mp2 = MediaPlayer.create(this, R.raw.btnclick);

		// Runs synchronously before the listeners are attached, so the copy has been tried before
		// any list can be opened.
		CreateDbFile();

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);

	}

	/**
	 * Both scales run together for 200 ms about the view's centre, so their factors multiply: 3 at
	 * both ends and 4 half way through.
	 */
	private void animateView(View view) {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation s1 = new ScaleAnimation(1f, 3f, 1f,
				3f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ScaleAnimation s2 = new ScaleAnimation(3f, 1f, 3f,
				1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		set.addAnimation(s1);
		set.addAnimation(s2);
		set.setDuration(200);
		view.startAnimation(set);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getBaseContext(), ExitActivity.class);
		startActivity(intent);
		// Finishing keeps this menu out of the back stack below ExitActivity.
		finish();
	}

	private void CreateDbFile() {

		try {

			// The database is copied from assets into the context's databases folder, where
			// DataBaseHelper opens it.
			File outFile = getDatabasePath("english.db");
			File outDir = outFile.getParentFile();
			if (!outDir.exists()) {
				// mkdir creates only this one level, not any missing parents.
				outDir.mkdir();
			}
			// Copies only when no file is at the path, so an installed copy is never replaced,
			// even by a newer asset.
			if (!outFile.exists()) {

				Log.d("DATABaSE", "db already exists");

				InputStream myInput = getBaseContext().getAssets().open(
						"english.db");
				String outFileName = outFile.getPath();

				// Open the target database file as the output stream
				OutputStream myOutput = new FileOutputStream(outFileName);

				// transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end, which ends the loop; each pass writes just the bytes
				// read, 1024 for full chunks and the remainder last.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				// Close the streams
				myOutput.flush();
				myOutput.close();
				myInput.close();
			}

		} catch (Exception e) {

			// Any failure is shown as a toast with the exception text; the menu still opens.
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();

		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case grammer:
			mp2.start();

			// The intent carries no extras; the choice is passed only through this static field.
			List.CURRENT_LIST = "grammer";
			Intent intent = new Intent(getBaseContext(), List.class);
			startActivity(intent);

			break;

		case test:
			mp2.start();

			List.CURRENT_LIST = "test";
			Intent intent1 = new Intent(getBaseContext(), List.class);
			startActivity(intent1);

			break;

		case tense:
			mp2.start();

			List.CURRENT_LIST = "tenses";
			Intent intent2 = new Intent(getBaseContext(), List.class);
			startActivity(intent2);

			break;

		case moreApps:
			Uri uri = Uri.parse("https://play.google.com/store/apps/"
					+ "developer?id=Example%20Apps&hl=en");
			// No click sound plays for this button; the system picks an app to view the page.
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

			startActivity(myAppLinkToMarket);
			break;

		}

	}

	protected void onPause() {
		super.onPause();

		System.gc();
	}

	protected void onDestroy() {
		super.onDestroy();
		mp2.release();

		System.gc();
	}
}
