package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller
 */

public final class FollowUpDatabase extends com.a.a.b {

	private static SQLiteDatabase database;	
	ArrayList results;
	Cursor cursor;

	public FollowUpDatabase(Context context) {
		super(context, "TOA", (byte) 0);
	}

	/**
	 * Returns a record whose name holds the latest dov for the regno; other fields stay unset. max
	 * always yields one row, and it is NULL when nothing matches.
	 */
	public final PatientNoteRecord getLatestFollowUp(String selection) {
		database = getWritableDatabase();
		cursor = database.rawQuery("select " + "max(dov)" + " from "
				+ "followupdata" + " where " +
				"regno"	+ "=?", new String[] { String.valueOf(selection) });

		final PatientNoteRecord record = new PatientNoteRecord();

		cursor.moveToFirst();
		record.name = cursor.getString(0);

		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return record;
	}
	
	/**
	 * The query must return followupdata columns in the order mapNote reads them.
	 */
	public final ArrayList queryFollowUps(String query) {

		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			PatientNoteRecord record = mapNote(cursor);
			results.add(record);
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
	 *            A cursor having a Row from table to be converted into a
	 *            Object.
	 * 
	 */
	private static PatientNoteRecord mapNote(Cursor row) {

		// Expects at least seven columns: an int count, then six strings in this order.
		PatientNoteRecord noteDraft = new PatientNoteRecord();

		noteDraft.count = row.getInt(0);
		noteDraft.category = row.getString(1);
		noteDraft.name = row.getString(2);
		noteDraft.description = row.getString(3);
		noteDraft.notes = row.getString(4);
		noteDraft.dateTime = row.getString(5);
		noteDraft.status = row.getString(6);

		return noteDraft;
	}

}
