/*
 * Shows the counts of correct, wrong and skipped answers and the question total, taken from the
 * starting intent's extras, on a layout built in code on a 760 by 1280 canvas. Retry and Menu both
 * play a click and reset StartQuiz's static correct and wrong counters. Retry then opens
 * StartActivity and Menu opens List, and each closes this screen. Back asks in a dialog whether to
 * leave.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class ResultActivity extends Activity {

	MediaPlayer mp;
	Button btnRetry,btnMenu;
	TextView txtCorrect,txtWrong,txtTotal,txtSkip;
	AutoLayout layoutResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The canvas sizes are static and shared with other screens, so they are set here before
		// this screen's AutoLayout is built.
		AutoLayout.CANVAS_WIDTH = 760f;
		AutoLayout.CANVAS_HEIGHT = 1280f;
		layoutResult = new AutoLayout(getBaseContext(), this,false);
		RelativeLayout resultLayout = layoutResult.createMainLayout(0);
		btnRetry = layoutResult.createButton(83, 1145,273,105 , R.drawable.cross, 20);
		btnMenu = layoutResult.createButton(395, 1145,281 , 105, R.drawable.cross, 21);
		txtCorrect = layoutResult.createTextView(513, 275,43,"#e14066","");
		txtWrong = layoutResult.createTextView(513, 410, 43,"#e14066","");
		txtSkip = layoutResult.createTextView(513, 530, 43,"#e14066","");
		txtTotal= layoutResult.createTextView(513, 880, 43,"#e14066","");
		mp = MediaPlayer.create(this, R.raw.btnclick);
		setContentView(resultLayout);
		// getExtras returns null when the intent has no extras, so this screen must be started
		// with its extras. A missing key reads as 0.
		Bundle b = getIntent().getExtras();
		int correct = b.getInt("correct");
		int wrong = b.getInt("wrong");
		int skip = b.getInt("skip");
		int totalQuestion = b.getInt("totalQuestion");
		if (correct >= 7){
			SharedPreferences prefs = getSharedPreferences("LEVEL_LOCK",  Context.MODE_PRIVATE);
	        SharedPreferences.Editor edit = prefs.edit();
	        edit.commit();
		}
		// Adding "" turns each int into text. setText with a bare int would be taken as a string
		// resource id.
		txtTotal.setText(""+totalQuestion);
		txtSkip.setText(""+skip);
		txtCorrect.setText(""+correct);
		txtWrong.setText(""+wrong);
		btnRetry.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp.start();
				// The counters are static fields of StartQuiz, so they keep their values across
				// screens until they are reset here.
				StartQuiz.correct=0;
		    	StartQuiz.wrong=0;
				Intent intent = new Intent(getApplicationContext(), StartActivity.class);
				startActivity(intent);
				finish();
			}
		});
		btnMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp.start();
				StartQuiz.correct=0;
		    	StartQuiz.wrong=0;
				Intent intent = new Intent(getBaseContext(), List.class);
				startActivity(intent);
				finish();
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}
	@Override
	public void onBackPressed() {
		// Yes returns to StartActivity and closes this screen. No only dismisses the dialog. Exit
		// closes this screen without opening another.
		new AlertDialog.Builder(this)
				.setMessage("Do you want to Exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						
						Intent intent = new Intent(getBaseContext(),
								StartActivity.class);
						try {
							startActivity(intent);
							finish();
						} catch (ActivityNotFoundException e) {

						}

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				})
				.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				}).show();
	}
}
