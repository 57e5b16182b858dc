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
	ArrayList results;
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
		remedy.clinicName = row.getString(1);
		remedy.doctor = row.getString(2);
		remedy.patientId = row.getString(3);
		remedy.name = row.getString(4);
		remedy.ageYears = row.getString(5);
		remedy.dob = row.getString(6);
		remedy.des = row.getString(7);
		remedy.ageMonths = row.getInt(8);
		remedy.designation = row.getString(9);
		remedy.tension = row.getString(10);
		remedy.sugar = row.getString(11);
		remedy.bp = row.getString(12);
		remedy.cholesterol = row.getString(13);
		remedy.height = row.getString(14);
		remedy.weight = row.getString(15);
		remedy.bmi = row.getString(16);
		remedy.dos = row.getString(17);
		remedy.prescription = row.getString(18);
		remedy.kali1Bitartrate = row.getString(19);
		remedy.kali1Bitartrate2 = row.getString(20);
		remedy.kali2Carb = row.getString(21);
		remedy.spigeli = row.getString(22);
		remedy.kali3Bitartrate = row.getString(23);
		remedy.lava = row.getString(24);
		remedy.kaliPhosphoric = row.getString(25);
		remedy.kaliNitricum = row.getString(26);
		remedy.dios = row.getString(27);
		remedy.complaint = row.getString(28);
		remedy.rxRemedy = row.getString(29);
		remedy.nextVisit = row.getString(30);
		remedy.boots = row.getString(31);
		remedy.tees = row.getString(32);
		remedy.feedback = row.getString(33);
		remedy.compGr = row.getString(34);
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

}
