/*
 * Reads quiz questions and grammar topics from a prebuilt SQLite file, english.db, opened through
 * SQLiteOpenHelper at version 1. onCreate and onUpgrade do nothing, so the tables must already
 * exist in the file. getTest turns every row of a named table into a Quiz. getGrammer fetches one
 * row of the grammer table by a zero-based position.
 */
package com.tallevio.LearnEnglishGrammer;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

	// The database lies in the context's own databases folder, where StartActivity copies it.
	public static final String DATABASE_NAME = "english.db";
	
	
	private Context myContext;
	private SQLiteDatabase myDataBase;
	
	public DataBaseHelper(Context context) { 
		super(context, DATABASE_NAME, null, 1);
		this.myContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void openDataBase() throws SQLException {
		// Opened through the helper, so getTest and getGrammer read through this same handle and
		// close() closes it.
		myDataBase = getWritableDatabase();
	}

	public void closeDataBase() {
		if (myDataBase != null)
			myDataBase.close();
	}
	
	/**
	 * Columns are read by index: 0 is the id, 1 the question, 2 to 5 the four options and 6 the
	 * correct answer. A value ending in a newline has every newline removed, so "a\nb\n" becomes
	 * "ab", while "a\nb" is kept as it is. The table name goes straight into the SQL, so it must
	 * name an existing table. An empty table gives an empty list.
	 */
	public java.util.List<Quiz> getTest(String table_name) throws SQLException {
		java.util.List<Quiz> quesList = new ArrayList<Quiz>();
		myDataBase = getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery("select * from " + table_name, null);
		if (cursor.moveToNext()) {
			do {
				Quiz quiz = new Quiz();
				quiz.setId(cursor.getInt(0));
				quiz.setQuestion(cursor.getString(1).endsWith("\n")?cursor.getString(1).replace("\n", ""):cursor.getString(1));
				quiz.setOption1(cursor.getString(2).endsWith("\n") ? cursor.getString(2).replace("\n", ""):cursor.getString(2));
				quiz.setOption2(cursor.getString(3).endsWith("\n") ? cursor.getString(3).replace("\n", ""):cursor.getString(3));
				quiz.setOption3(cursor.getString(4).endsWith("\n") ? cursor.getString(4).replace("\n", ""):cursor.getString(4));
				quiz.setOption4(cursor.getString(5).endsWith("\n") ? cursor.getString(5).replace("\n", ""):cursor.getString(5));
				quiz.setCorrectAnswer(cursor.getString(6).endsWith("\n") ? cursor.getString(6).replace("\n", ""):cursor.getString(6));
				quesList.add(quiz);
			} while (cursor.moveToNext());

		}
		cursor.close();
		return quesList;
	}
	
	public Quiz getGrammer(int id) throws SQLException {
		myDataBase = getReadableDatabase();
		// The list position is zero-based, so position 0 reads the row with id 1. The cursor is
		// read without checking moveToFirst, so a row with that id must exist.
		Cursor cursor = myDataBase.rawQuery("select * from grammer where id =" + (id + 1), null);
		cursor.moveToFirst();
		Quiz quiz = new Quiz();
		quiz.setId(cursor.getInt(0));
		 quiz.setQuestion(cursor.getString(1));
		 quiz.setExplanation(cursor.getString(2));
		cursor.close();
		return quiz;
	}

}
