/*
 * Reads and writes the App_Settings table, whose rows are settings profiles keyed by ROWID.
 * getSettings returns every distinct row as a Settings object, ordered by ROWID. saveSettings
 * writes the first two list entries back to rows 1 and 2. Both methods build their SQL from the
 * column-name fields below.
 */
package com.jalrovo.toa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Database Reading-Writing Controller
 */

public final class SettingsDatabase extends com.a.a.b {

	private static SQLiteDatabase database;
	
	/**
	 * These fields hold column and table names, not setting values.
	 */
	public final String settingsTable = "App_Settings";
	public final String rowId = "ROWID";
	public final String fontSize = "fontsize";
	public final String fontFace = "fontface";
	public final String fontColorHeading = "fontcolor_heading";
	public final String fontColorContents = "fontcolor_contents";
	public final String soundEnabled = "isSoundEnabled";
	public final String effectEnabled = "isEffectEnabled";
	public final String backgroundImage = "bg_img";
	public final String imageEnabled = "isImgEnabled";
	public final String imageLocation = "img_loc";
	public final String rightSliding = "isRightSliding";
	public final String flag = "flag";
	public final String toolTipEnabled = "isToolTipEnabled";
	public final String userManualEnabled = "isUserManualEnabled";
	public final String flowChartEnabled = "isFlowChartEnabled";
	
	public SettingsDatabase(Context context) { 
		super(context, "TOA", (byte) 0);
	}

	public final ArrayList getSettings() {
		final ArrayList settings = new ArrayList();
		
		String str = "SELECT DISTINCT " + 
				rowId + ", " + fontSize + ", " + fontFace + ", " + fontColorHeading + ", " + fontColorContents + ", " + flag + ", " +
				toolTipEnabled + ", " + userManualEnabled + ", " + flowChartEnabled + " FROM " + settingsTable + " ORDER BY " + rowId + " ASC";
		
		// Opens a readable handle for this one query and closes it before returning.
		database = getReadableDatabase();
		final Cursor cursor = database.rawQuery(str, null);
		cursor.moveToFirst();
		while (!(cursor.isAfterLast())) {

			final Settings record = new Settings();
			
			// The columns come in the order selected above; fontColor holds the contents color and
			// headingColor the heading color.
			record.setRowId(cursor.getInt(0));
			record.setFontSize(cursor.getDouble(1));
			record.setFontFace(cursor.getString(2));
			record.setHeadingColor(cursor.getString(3));
			record.setFontColor(cursor.getString(4));
			
			// An integer becomes true only when it equals 1, so 0 or any other value reads as
			// false.
			record.setActive(cursor.getInt(5) == 1 ? true : false); //flag
			record.setToolTipEnabled(cursor.getInt(6) == 1 ? true : false); //Tool Tip - isToolTipEnabled
			record.setUserManualEnabled(cursor.getInt(7) == 1 ? true : false); //User Manual - isUserManualEnabled
			record.setFlowChartEnabled(cursor.getInt(8) == 1 ? true : false); //Flow Chart - isFlowChartEnabled
			
			settings.add(record);
			cursor.moveToNext();
		}
		cursor.close();
		if (database.isOpen()) {
			database.close();
		}
		return settings;
	}
	
	public final void saveSettings(List<Settings> newOptions) {
		database = getWritableDatabase();
		
		// newOptions needs at least two entries, and entry i updates the row whose ROWID is i + 1.
		// Row 1 gets only its flag. Row 2 also gets font face, size, contents color and the three
		// toggles. Heading color is never written here. Booleans put into ContentValues are stored
		// as 1 or 0, which matches the == 1 check in getSettings.
		for (int i = 0; i < 2; i++) {
			final ContentValues cvSettings = new ContentValues();
			cvSettings.put(flag, newOptions.get(i).getActive());
			if (i == 1) {
				cvSettings.put(fontFace, newOptions.get(1).getFontFace());
				cvSettings.put(fontSize, newOptions.get(1).getFontSize());
				cvSettings.put(fontColorContents, newOptions.get(1).getFontColor());
				
				cvSettings.put(toolTipEnabled, newOptions.get(1).getToolTipEnabled());
				cvSettings.put(userManualEnabled, newOptions.get(1).getUserManualEnabled());
				cvSettings.put(flowChartEnabled, newOptions.get(1).getFlowChartEnabled());
			}
			
			// update changes existing rows only. If ROWID 1 or 2 is missing, nothing is written
			// for it and no row is inserted.
			database.update(settingsTable, cvSettings, rowId + "=" + (i + 1), null);
		}
		
		if (database.isOpen()) {
			database.close();
		}
	}

}
