/*
 * Shows a graded summary of the last quiz. The correct and incorrect counts come from the intent
 * extras. A grid shows a tick or cross icon and the time taken for each question, read from
 * StartQuiz's static quesList and questions. An interstitial ad is also loaded and shown once it
 * is ready. Both grid methods walk the same fifteen questions with the same row step, so the icons
 * and times line up. StartQuiz.questions needs at least 16 entries, each a valid index into
 * quesList.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class ResultShow extends Activity {
    TextView txtSubject,txtCorrect,txtIncorrect,txtTime,txtHeader;
    AutoLayout autoLayout;
    int correct,wrong;
    Typeface result,subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other screens overwrite these shared static canvas sizes, so they are set again before
        // this AutoLayout is built.
        AutoLayout.CANVAS_WIDTH=768f;
        AutoLayout.CANVAS_HEIGHT=1288f;
        autoLayout=new AutoLayout(getBaseContext(),this,false);
        RelativeLayout relativeLayout=autoLayout.createMainLayout(R.drawable.bgresult);
        // If the ad has not loaded yet, showAdmobIntertitial waits and shows it when it loads. The
        // request after that call starts another load on the same interstitial.
        Adsmanager ads = new Adsmanager(getBaseContext(),this);
        ads.showAdmobIntertitial();	
		ads.requestNewInterstitial();
        // A button fills the header strip. It is held in a TextView field, which works because
        // Button extends TextView.
        txtHeader=autoLayout.createButton(0,0,1000,200,0,15);
        txtCorrect=autoLayout.createTextView(10,190,40,"#ffffff","");
        txtSubject=autoLayout.createTextView(200,10,120,"#ffffff","");
        txtIncorrect=autoLayout.createTextView(520,190,40,"#ffffff","");
        result = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mangal.ttf");
        subject = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/matura-mt-script-capitals.ttf");

        Bundle b = getIntent().getExtras();
        correct = b.getInt("correct");
        wrong = b.getInt("wrong");
        b.getString("TESTQUES");
        txtSubject.setText("Result");
        txtSubject.setTypeface(subject);
        txtCorrect.setText("Correct :"+correct);
        txtIncorrect.setText("Incorrect :"+wrong);
        setContentView(relativeLayout);
        setImageOnButton();
        setTimeOnButton();
    }
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick (DialogInterface arg0,int arg1){
						Uri.parse("market://details?id=" + getPackageName());
						Intent intent = new Intent(getBaseContext(), List.class);
                        try {
                        	// The static StartQuiz counters are reset before going to the list, so
                        	// the next quiz starts from zero.
                        	StartQuiz.wrong = 0;
                        	StartQuiz.correct = 0;
                            startActivity(intent);
                            finish();
                        }catch (ActivityNotFoundException e){

                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick (DialogInterface arg0,int arg1){
                    }
                })
                .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick (DialogInterface arg0,int arg1){
                        wrong = 0;
                        correct = 0;
                        finish();
                    }
                }).show();
    }

    private void setTimeOnButton() {

        int xoffsetTime = 60;
        int yoffsetTime = 440;


        // i runs from 1 to 15, so questions[0] is skipped and fifteen entries are shown. Every
        // third item starts a new row. x goes 60, 310, 560 and then back to 60, while y grows by
        // 190. So items 1 to 3 sit at y 440 and items 4 to 6 at y 630, giving five rows in all.
        for (int i = 1; i < 16; i++) {

            Quiz currentQ = StartQuiz.quesList.get(StartQuiz.questions[i]);
            txtTime = autoLayout.createTextView(xoffsetTime,yoffsetTime,30,"#177739","");
            txtTime.setTypeface(result);
            // The timer is split with / and % by 60, and the remainder is not padded. So 75 shows
            // "Time:1:15" and 65 shows "Time:1:5".
            txtTime.setText("Time:"+currentQ.getTimer()/60+":"+currentQ.getTimer()%60);

            if (i % 3 == 0) {
                xoffsetTime = 60;
                yoffsetTime = (yoffsetTime + 190);
            } else {
                xoffsetTime = (xoffsetTime + 250);
            }
        }

    }
    private void setImageOnButton() {
        int imageSelect;
        int xoffsetImage = 117;
        int yoffsetImage = 354;
        // Icons follow the same three-per-row, 190-step grid, starting at x 117 and y 354. An
        // 80-high icon at y 354 ends at 434, just above its time text at y 440.
        for (int i = 1; i < 16; i++) {

            Quiz currentQ = StartQuiz.quesList.get(StartQuiz.questions[i]);
            if(currentQ.getCorrrected())
                imageSelect=R.drawable.tick;
            else
                imageSelect=R.drawable.cross;
            autoLayout.createImageView(xoffsetImage,yoffsetImage,80,80,imageSelect);
            if (i % 3 == 0) {
                xoffsetImage = 117;
                yoffsetImage = (yoffsetImage + 190);
            } else {
                xoffsetImage = (xoffsetImage + 250);
            }

        }

    }

	
}
