/*
 * Builds an exit screen in code on a 480 by 808 layout canvas. It offers a rating prompt with YES
 * and NO, an EXIT button, and two buttons that open store pages of other apps. Every button plays
 * the same click sound before it acts. EXIT closes this screen, NO returns to StartActivity and
 * closes this one, and YES opens this app's own store page. The click player is released in
 * onDestroy.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class ExitActivity extends Activity {
	MediaPlayer md;
	Animation fade,zoom;
   AutoLayout set;
   Button pharma,hair;
   Button exit,no,yes;
   ImageView box;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		md = MediaPlayer.create(this, R.raw.btnclick);
		fade = AnimationUtils.loadAnimation(this, R.anim.fade);
		zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
		
		// These canvas sizes are static and are shared by every screen. Other screens here
		// overwrite them with their own sizes, so they are set again just before this AutoLayout
		// is built.
		AutoLayout.CANVAS_WIDTH=480;
		AutoLayout.CANVAS_HEIGHT=808;
		set = new AutoLayout(getBaseContext(), this,false);
		RelativeLayout mainLayout=set.createMainLayout(R.color.green);
		TextView textExit=set.createTextView(150,140,50,"#c8dffe","");
		textExit.setText("Rate US?");
		 exit=set.createButton(80, 377, 321, 76,R.color.cyan,0);
		 yes=set.createButton(80, 292, 156, 76,R.color.cyan,0);
		 no=set.createButton(245, 292, 156, 76,R.color.cyan,0);
		 exit.setText("EXIT");
		 yes.setText("YES");
		 no.setText("NO");
		 exit.setTextColor(Color.BLACK);
		 yes.setTextColor(Color.BLACK);
		 no.setTextColor(Color.BLACK);
		pharma=set.createButton(32, 500, 200, 200,R.drawable.pharma_icon,0);
		hair=set.createButton(262, 500, 200, 200,R.drawable.hair_icon,0);
		
		exit.startAnimation(fade);
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				md.start();
				finish();
				
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				md.start();
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				 // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
				 // with MULTIPLE_TASK opens the page in a task of its own.
				 goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				 Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				 Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				 // When no app handles market: links, the same details page is opened as a web
				 // page instead.
				 try {
				 startActivity(goToMarket);
				 } catch (ActivityNotFoundException e) {
				 startActivity(new Intent(Intent.ACTION_VIEW, Uri
				 .parse("http://play.google.com/store/apps/details?id="
				 + getPackageName())));
				 }
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				md.start();
				Intent intent=new Intent(getBaseContext(),StartActivity.class);
				startActivity(intent);
				finish();
			}
		});
		 // The two icons share one zoom Animation object, so they run the same animation.
		 pharma.startAnimation(zoom);
		 pharma.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					md.start();
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.pharmadictionary"));
					startActivity(i);
				}
			});
			
			 hair.startAnimation(zoom);
			 hair.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						md.start();
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.hairstyle"));
						startActivity(i);
					}
				});
		// All views are created through the AutoLayout first, and only then is the finished main
		// layout set as the content.
		setContentView(mainLayout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		md.release();
	}

}
