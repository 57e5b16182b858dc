package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller for the Remedy Table.
 */

public final class RemedyDatabase extends com.a.a.b {

	/**
	 * Static and shared by all instances. Each method opens it and closes it again before
	 * returning.
	 */
	private static SQLiteDatabase database;
	ArrayList results = new ArrayList();
	Cursor cursor;

	public RemedyDatabase(Context context) {
		super(context, "TOA", (byte) 0);
	}

	/**
	 * To execute any query which does not return Cursors and Data. E.g.
	 * Insert,Update
	 * 
	 * @param query The Query String to be executed on the Database.
	 */
	public final void execute(String query) {
		// execute, executeInsert and executeUpdate have identical bodies, so choosing one over
		// another changes nothing.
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
	 * To execute any query which does not return Cursors and Data. E.g.
	 * Insert,Update
	 * 
	 * @param query The Query String to be executed on the Database.
	 */
	public final void executeInsert(String query) {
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
	 * To execute any query which does not return Cursors and Data. E.g.
	 * Insert,Update
	 * 
	 * @param query The Query String to be executed on the Database.
	 */
	public final void executeUpdate(String query) {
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
	 * Gets all the Remedies in the Database. The Rows retrieved which are
	 * mapped into Remedy Object. Remedies are filled in an ArrayList.
	 * 
	 * @return ArrayList<RemedyRecord> .All the Remdedies are returned in an
	 *         ArrayList.
	 */

	public final ArrayList getAllRemedies() {
		results = new ArrayList();
		database = getWritableDatabase();

		// Select * depends on the Remedy table's column order matching mapRemedy.
		cursor = database.rawQuery("Select * from " + "Remedy", null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			RemedyRecord record = mapRemedy(cursor);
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
	 * Gets all the Remedies which match the Query.The Rows retrieved which are
	 * mapped into Remedy Object. Remedies are filled in an ArrayList.
	 * 
	 * @param query
	 *            The select query String
	 * @return ArrayList<RemedyRecord> All the matching Remdedies are returned
	 *         in an ArrayList.
	 */
	public final ArrayList queryRemedies(String query) {

		// Same as searchRemedies: the query must select Remedy columns in mapRemedy order.
		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			RemedyRecord record = mapRemedy(cursor);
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
	 * Runs the select query and returns the last matching Remedy, or null if
	 * nothing matched.
	 * 
	 * @param query
	 *            The select query String
	 * @return RemedyRecord The last matching Remedy.
	 */
	public final RemedyRecord getRemedy(String query) {

		// query must be a complete select statement. Returns null when no rows
		// match.
		RemedyRecord record = null;
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			record = mapRemedy(cursor);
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
	 * Gets all the Remedies which match the Query.The Rows retrieved which
	 * are mapped into Remedy Object. Remedies are filled in an ArrayList.
	 * 
	 * @param selection
	 *            The select query String
	 * @return ArrayList<RemedyRecord> All the matching Remdedies are returned
	 *         in an ArrayList.
	 */
	public final ArrayList searchRemedies(String selection) {
		// Same as queryRemedies: a new list on each call, empty when nothing matches.
		results = new ArrayList();
		database = getWritableDatabase();
		cursor = database.rawQuery(selection, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			RemedyRecord record = mapRemedy(cursor);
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
	 * @param row
	 *            A cursor having a Row from Remedy Table to be converted into a
	 *            RemedyRecord Object.
	 * 
	 */
	private static RemedyRecord mapRemedy(Cursor row) {
		// Reads 17 columns by position. Columns 6, 13 and 14 are flags where only 1 means true, so
		// 2 or 0 both read as false.
		final RemedyRecord remedy = new RemedyRecord();

		remedy.id = row.getInt(0);

		remedy.level1 = row.getString(1);

		remedy.level2 = row.getString(2);

		remedy.level3 = row.getString(3);
		
		remedy.level4 = row.getString(4);
		
		remedy.level5 = row.getString(5);
		
		remedy.builtIn = row.getInt(6) == 1;
		
		remedy.pointers = row.getString(7);

		remedy.otherIndications = row.getString(8);

		remedy.axisSummary = row.getString(9);

		remedy.axis = row.getString(10);
		
		remedy.chart = row.getString(11);

		remedy.dateTime = row.getString(12);

		remedy.favourite = row.getInt(13) == 1;
			
		remedy.userDefined = row.getInt(14) == 1;
		
		remedy.extraNotes = row.getString(15);

		remedy.name = row.getString(16);

		return remedy;
	}

}
