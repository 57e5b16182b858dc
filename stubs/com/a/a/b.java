// Stand-in for com.a.a.b, an obfuscated database-helper library class that no registry serves.
// It opens the named SQLite database and, when the database is first created, builds the schema
// and the seed rows by running the statements of the asset toa.sql (split at each ';').
package com.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class b extends SQLiteOpenHelper {

	private final Context context;

	public b(Context context, String name, byte unused) {
		super(context, name, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		final StringBuilder sql = new StringBuilder();
		try {
			final InputStream in = context.getAssets().open("toa.sql");
			final Reader reader = new InputStreamReader(in, "UTF-8");
			final char[] buffer = new char[4096];
			int count;
			while ((count = reader.read(buffer)) > 0) {
				sql.append(buffer, 0, count);
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		for (String statement : sql.toString().split(";")) {
			if (statement.trim().length() > 0) {
				db.execSQL(statement);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
