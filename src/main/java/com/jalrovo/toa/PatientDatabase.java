package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller
 */

public final class PatientDatabase extends com.a.a.b {

	/**
	 * Static and shared by all instances. Each method opens it and closes it again before
	 * returning.
	 */
	private static SQLiteDatabase database;
	ArrayList results = new ArrayList();
	Cursor cursor;

	public PatientDatabase(Context context) {
		super(context, "TOA", (byte) 0);
	}

	/**
	 * Returns the last row mapped, or null when nothing matches. Each row is also added to
	 * results.
	 */
	public final PatientRecord queryRemedy(String query) {

		PatientRecord record = null;
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped.
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			record = mapRemedy(cursor);
			if (SplashScreen.debugEnabled) {
				System.out.println("Reg No" + record.regNo);
			}
			results.add(record);
			cursor.moveToNext();
		}
		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return record;
	}

	/**
	 * @param row
	 *            A cursor having a Row to be converted into a
	 *            PatientRecord Object.
	 * 
	 */
	private static PatientRecord mapRemedy(Cursor row) {
		final PatientRecord remedy = new PatientRecord();

		remedy.regNo = row.getString(0);
		remedy.firstName = row.getString(1);
		remedy.lastName = row.getString(2);
		remedy.regDate = row.getString(3);
		remedy.gender = row.getString(4);
		remedy.status = row.getString(5);
		remedy.religion = row.getString(6);
		remedy.dob = row.getString(7);
		remedy.age = row.getInt(8);
		remedy.address = row.getString(9);
		remedy.city = row.getString(10);
		remedy.zipcode = row.getString(11);
		remedy.country = row.getString(12);
		remedy.phone1 = row.getString(13);
		remedy.phone2 = row.getString(14);
		remedy.email = row.getString(15);
		remedy.sysdate = row.getString(16);
		remedy.dov = row.getString(17);
		remedy.chiefComplaint = row.getString(18);
		remedy.activityDecrease = row.getString(19);
		remedy.activityIncrease = row.getString(20);
		remedy.noChange = row.getString(21);
		remedy.awota = row.getString(22);
		remedy.thirst = row.getString(23);
		remedy.thermal = row.getString(24);
		remedy.ailments = row.getString(25);
		remedy.aggravations = row.getString(26);
		remedy.amelioration = row.getString(27);
		remedy.cravings = row.getString(28);
		remedy.aversions = row.getString(29);
		remedy.appetite = row.getString(30);
		remedy.stools = row.getString(31);
		remedy.urine = row.getString(32);
		remedy.mentals = row.getString(33);
		remedy.physicalPqrs = row.getString(34);
		return remedy;
	}

	/**
	 * Each call replaces results with a new list and returns that same list.
	 */
	public final ArrayList queryRemedies(String query) {

		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			PatientRecord record = mapRemedy(cursor);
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
	 * @param args
	 *            The values bound to the query's ? placeholders, in order.
	 */
	public final void execute(String query, Object... args) {
		database = getWritableDatabase();
		database.execSQL(query, args);
		if (SplashScreen.debugEnabled) {
			System.out.println("Your Quer is :: " + query);
		}
		if (database.isOpen()) {
			database.close();
		}
	}

}
