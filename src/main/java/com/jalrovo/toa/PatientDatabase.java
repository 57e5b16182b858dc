/*
 * Maps rows of caller-supplied select queries to PatientRecord objects and runs parameterized
 * write statements. Each call opens a writable handle and closes it when done. queryPatient
 * returns a single record and queryPatients returns all of them. Both go through mapPatient, which
 * reads thirty-five columns by position.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller
 */

public final class PatientDatabase extends com.a.a.b {

	private static SQLiteDatabase database;
	/**
	 * queryPatient appends to this list without resetting it, so entries build up across
	 * queryPatient calls until queryPatients replaces the list.
	 */
	ArrayList results = new ArrayList();
	Cursor cursor;

	public PatientDatabase(Context context) {
		super(context, "TOA", (byte) 0);
	}

	/**
	 * Returns the record from the last row, or null when no row matches. For example, a query
	 * matching three patients returns the third.
	 */
	public final PatientRecord queryPatient(String query) {

		PatientRecord record = null;
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			record = mapPatient(cursor);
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
	private static PatientRecord mapPatient(Cursor row) {
		// Column order is fixed. Columns 0 to 7 are strings from regNo to dob, column 8 is the
		// integer age, and columns 9 to 34 are strings. A select * fits only if the table has
		// exactly this layout.
		final PatientRecord patient = new PatientRecord();

		patient.regNo = row.getString(0);
		patient.firstName = row.getString(1);
		patient.lastName = row.getString(2);
		patient.regDate = row.getString(3);
		patient.gender = row.getString(4);
		patient.status = row.getString(5);
		patient.religion = row.getString(6);
		patient.dob = row.getString(7);
		patient.age = row.getInt(8);
		patient.address = row.getString(9);
		patient.city = row.getString(10);
		patient.zipcode = row.getString(11);
		patient.country = row.getString(12);
		patient.phone1 = row.getString(13);
		patient.phone2 = row.getString(14);
		patient.email = row.getString(15);
		patient.sysdate = row.getString(16);
		patient.dov = row.getString(17);
		patient.chiefComplaint = row.getString(18);
		patient.activityDecrease = row.getString(19);
		patient.activityIncrease = row.getString(20);
		patient.noChange = row.getString(21);
		patient.awota = row.getString(22);
		patient.thirst = row.getString(23);
		patient.thermal = row.getString(24);
		patient.ailments = row.getString(25);
		patient.aggravations = row.getString(26);
		patient.amelioration = row.getString(27);
		patient.cravings = row.getString(28);
		patient.aversions = row.getString(29);
		patient.appetite = row.getString(30);
		patient.stools = row.getString(31);
		patient.urine = row.getString(32);
		patient.mentals = row.getString(33);
		patient.physicalPqrs = row.getString(34);
		return patient;
	}

	public final ArrayList queryPatients(String query) {

		// A fresh list is built here, so the result holds only this query's rows.
		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			PatientRecord record = mapPatient(cursor);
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
		// execSQL binds args to the ? placeholders in order, so those values need no quoting in
		// the query text. Called with no args, the array is simply empty.
		database.execSQL(query, args);
		if (SplashScreen.debugEnabled) {
			System.out.println("Your Quer is :: " + query);
		}
		if (database.isOpen()) {
			database.close();
		}
	}

}
