/*
 * Shows one grammar explanation in a text view, loaded from the database for the position passed
 * in the intent.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class grammerActivity extends Activity {
	
	TextView textView;
	public DataBaseHelper db;
	Quiz topic;
	
	AutoLayout autoLayout;
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammer);
		
		textView=findViewById(R.id.textviewscroll);
		// Without a POSITION extra, position 0 is loaded.
		position=getIntent().getIntExtra("POSITION", 0);
		

		db = new DataBaseHelper(this);
		db.openDataBase();
		topic = db.getGrammer(position);
		
		
		textView.setPadding(0, 10, 5, 20);
		// The explanation comes from the entry returned for that position.
		textView.setText(topic.getExplanation().toString());
		// Closed once the text is set; nothing here reads the database again.
		db.close();
		
	}

	
}
