/*
 * Runs a caller-supplied select on the shared database and turns each row into an IntPair built
 * from its first two integer columns. Each call opens a writable handle and closes it before
 * returning.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Database Reading-Writing Controller
 */

public final class IndexDatabase extends com.a.a.b {

	private static SQLiteDatabase database;
	ArrayList results;
	Cursor cursor;

	public IndexDatabase(Context context) {
		super(context, "TOA", (byte) 0);

	}

	/**
	 * Returns only the last row's pair, or null when nothing matches. Every pair is also added to
	 * results, which is replaced on each call.
	 */
	public final IntPair queryIndex(String query) {

		IntPair intPair = null;

		results = new ArrayList();
		database = getWritableDatabase();

		cursor = database.rawQuery(query, null);

		if (SplashScreen.debugEnabled) {
			System.out.println("Remedy Table Count " + cursor.getColumnCount());
		}
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {
			intPair = mapRemedy(cursor);
			results.add(intPair);
			cursor.moveToNext();
		}
		cursor.close();

		if (database.isOpen()) {
			database.close();
		}
		return intPair;
	}

	private static IntPair mapRemedy(Cursor row) {
		final IntPair intPair = new IntPair();
		intPair.first = row.getInt(0);
		intPair.second = row.getInt(1);
		return intPair;
	}

}
