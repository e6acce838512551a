/*
 * Shows one of three fixed name lists, chosen by the static CURRENT_LIST, which must be "grammer",
 * "test" or "tenses" when onCreate runs. A tap plays a click sound and opens the next screen. A
 * test row opens a quiz, a grammar row opens a grammar page by its position, and a tenses row
 * opens a PDF named after the row.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class List extends Activity {

	ListView listView;
	MediaPlayer mp2;
	TextView textView;
	String[] nameGrammer = { "Articles-a-an-the", "Adjectives-vs-Adverbs",
			"Conjunctions", "Quantifiers", "Prepositions", "Phrasal-Verbs",
			"Passive-Voice", "Pronouns", "Irregular-Verbs", "Modal-Verbs","Nouns" };

	String[] nameTest = { "Artical", "Adjective", "Conjuction", "Quantifier",
			"Pronoun", "Preposition", "Determiner", "PhrasalVerb",
			"PassiveCausitve", "RelativeClauses" };
	
	String[] nameTense = {"Simple Present Tense","Present Continous Tense","Present Perfect Tense","Present Perfect Continous Tense",
			"Simple Past Tense","Past Continous Tense","Past Perfect Tense","Past Perfect Continous Tense",
			"Simple Future Tense","Future Continous Tense","Future Perfect Tense","Future Perfect Continous Tense"};
	
	public String[] test;

	public String[] list_array;
	/**
	 * This is static, so the chosen list outlives this activity instance and is shared with any
	 * other instance.
	 */
	public static String CURRENT_LIST = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static list type is empty again when the process restarts, so it is kept in the
		// saved state too.
		if (savedInstanceState != null)
			CURRENT_LIST = savedInstanceState.getString("CURRENT_LIST");
		setContentView(R.layout.activity_grammer_list);
		textView = findViewById(R.id.text12);
		mp2 = MediaPlayer.create(this, R.raw.btnclick);
		listView = findViewById(R.id.list);
		// Any other value, including the empty default, leaves list_array null, and the loop below
		// then throws. So CURRENT_LIST must be set before this screen starts.
		if (CURRENT_LIST.equals("grammer")) {
			textView.setText("GRAMMAR");
			list_array = nameGrammer;
		} else if (CURRENT_LIST.equals("test")) {
			textView.setText("TEST");
			list_array = nameTest;
			test = list_array;
		} else if (CURRENT_LIST.equals("tenses")) {
			textView.setText("TENSES");
			list_array = nameTense;
		}

		for (String u : list_array)
			u.toLowerCase();

		Adapter arrayAdapter = new Adapter(this, list_array);
		listView.setAdapter(arrayAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mp2.start();

				if (CURRENT_LIST.equals("test")) {
					Intent intent = new Intent(getBaseContext(),
							StartQuiz.class);
					// The extra's key is the list type itself, "test", and its value is the tapped
					// test name. The whole name array goes with it under "TEST". finish comes
					// before startActivity, so this list is not kept behind the quiz.
					intent.putExtra(CURRENT_LIST, list_array[position]);
					intent.putExtra("TEST", test);
					finish();
					startActivity(intent);
				} else if (CURRENT_LIST.equals("grammer")) {
					Intent intent = new Intent(getBaseContext(),
							grammerActivity.class);
					// Only the zero-based row index is passed; no name is sent.
					intent.putExtra("POSITION", position);
					startActivity(intent);
				} else if (CURRENT_LIST.equals("tenses")) {
					Intent intent = new Intent(List.this, PdfReader.class);
					// The name is taken from the row's text view, not from list_array. So the PDF
					// opened matches the shown text: "Simple Past Tense" leads to "Simple Past
					// Tense.pdf".
					intent.putExtra("NAME", ((TextView) view.findViewById(R.id.text)).getText().toString());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("CURRENT_LIST", CURRENT_LIST);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp2.release();
		System.gc();
	}
}
