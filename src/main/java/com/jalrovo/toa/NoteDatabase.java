/*
 * Reads and writes the personal_note table. Each call opens a writable handle and closes it before
 * returning. Rows become NoteDraft objects through mapNote, which reads column 0 as an int id and
 * columns 1 to 3 as title, body and date. Any query passed to queryNotes must therefore return its
 * columns in that order.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller
 */

public final class NoteDatabase extends com.a.a.b {

	private static SQLiteDatabase database;
	ArrayList results;
	Cursor cursor;

	public NoteDatabase(Context context) {
		super(context, "TOA", (byte) 0);
	}

	/**
	 * noteId is written into the SQL text inside quotes. The method returns the note from the last
	 * matching row, or null when no row has that NoteNo.
	 */
	public final NoteDraft getNote(int noteId) {

		NoteDraft note = null;

		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery("Select * from " + "personal_note" + " where " + "NoteNo" + "='" + noteId
				+ "'", null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();

		while (!(cursor.isAfterLast())) {
			note = mapNote(cursor);
			results.add(note);
			cursor.moveToNext();
		}
		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return note;
	}

	/**
	 * Unlike getNote, this returns every mapped row. The list is empty when nothing matches.
	 */
	public final ArrayList queryNotes(String query) {

		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			NoteDraft note = mapNote(cursor);
			results.add(note);
			cursor.moveToNext();
		}
		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return results;
	}

	/**
	 * To execute any query which does not return Cursors and Data. E.g.
	 * Insert,Update
	 * 
	 * @param query
	 *            The Query String to be executed on the Database.
	 */
	public final void execute(String query) {
		database = getWritableDatabase();
		// The statement runs with no bound arguments, so any values must already be written into
		// the query text.
		database.execSQL(query);
		if (SplashScreen.debugEnabled) {
			System.out.println("Your Quer is :: " + query);
		}
		if (database.isOpen()) {
			database.close();
		}
	}

	/**
	 * @param row
	 *            A cursor having a Row from personal_note Table to be converted
	 *            into a NoteDraft Object.
	 * 
	 */
	private static NoteDraft mapNote(Cursor row) {

		// Needs at least four columns, with an integer first. The title is read twice, the second
		// time only for debug output.
		NoteDraft noteDraft = new NoteDraft();

		noteDraft.rowId = row.getInt(0);

		noteDraft.title = row.getString(1);
		if (SplashScreen.debugEnabled) {
			System.out.println("Title" + row.getString(1));
		}
		noteDraft.body = row.getString(2);

		noteDraft.date = row.getString(3);

		return noteDraft;
	}

}
