package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import fenvoto.photolab.com.autolayout.AutoLayout;

public class grammerActivity extends Activity {
	
	TextView textView;
	public DataBaseHelper db;
	Quiz quesList;
	
	AutoLayout autoLayout;
	int grammerExplain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammer);
		
		textView=findViewById(R.id.textviewscroll);
		// Without a POSITION extra, entry 0 is loaded.
		grammerExplain=getIntent().getIntExtra("POSITION", 0);
		

		db = new DataBaseHelper(this);
		db.openDataBase();
		quesList = db.getGrammer(grammerExplain);
		
		
		textView.setPadding(0, 10, 5, 20);
		// The explanation comes from the entry returned for that position.
		textView.setText(quesList.getExplanation().toString());
		db.close();
		
	}

	
}
