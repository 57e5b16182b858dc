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
	 * Returns a record whose dov holds the latest dov for the regno; other fields stay unset. max
	 * always yields one row, and it is NULL when nothing matches.
	 */
	public final PatientNoteRecord getLatestFollowUp(String selection) {
		database = getWritableDatabase();
		cursor = database.rawQuery("select " + "max(dov)" + " from "
				+ "followupdata" + " where " +
				"regno"	+ "=?", new String[] { String.valueOf(selection) });

		final PatientNoteRecord record = new PatientNoteRecord();

		cursor.moveToFirst();
		record.dov = cursor.getString(0);

		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return record;
	}
	
	/**
	 * The query must return followupdata columns in the order mapFollowUp reads them.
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

			PatientNoteRecord record = mapFollowUp(cursor);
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
	private static PatientNoteRecord mapFollowUp(Cursor row) {

		// Expects at least seven columns: an int SrNo, then six strings in this order.
		PatientNoteRecord record = new PatientNoteRecord();

		record.srNo = row.getInt(0);
		record.regNo = row.getString(1);
		record.dov = row.getString(2);
		record.diagnosis = row.getString(3);
		record.followupDate = row.getString(4);
		record.note = row.getString(5);
		record.remedy = row.getString(6);

		return record;
	}

}
