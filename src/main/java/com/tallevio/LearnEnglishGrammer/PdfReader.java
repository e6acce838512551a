/*
 * Hands a PDF to an outside viewer. The NAME extra, with ".pdf" added, is appended to a fixed
 * content URI and sent as an ACTION_VIEW intent of type application/pdf. If no app can view PDFs,
 * a toast says so and this activity stays open.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class PdfReader extends Activity{

	private static final Uri PDF_CONTENT_URI = Uri.parse("content://com.tallevio.learnEnglishGrammar");
	String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammer);
		fileName = getIntent().getStringExtra("NAME");
		openPDF(fileName+".pdf");
	}

	protected void openPDF(String filename) {
		Uri pdfUri = Uri.withAppendedPath(PDF_CONTENT_URI, filename);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(pdfUri, "application/pdf");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No PDF viewer found", Toast.LENGTH_LONG).show();
		}
	}

}
