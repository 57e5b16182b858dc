/*
 * Holds one Remedy row with a field for each column. Sys_Define, Fav_Indicator and
 * Delete_Indicator become booleans, so their conversion from the stored values happens in
 * RemedyDatabase.mapRemedy.
 */
package com.jalrovo.toa;

/**
 * One row of the Remedy table, filled column by column by RemedyDatabase.mapRemedy.
 */
public final class RemedyRecord {
	int id; // Remedy_No
	String level1; // Level_1
	String level2; // Level_2
	String level3; // Level_3
	String level4; // Level_4
	String level5; // Level_5
	boolean builtIn; // Sys_Define
	String pointers; // Pointers
	String otherIndications; // Other_indication
	String axisSummary; // Axis
	String axis; // Axispath
	String chart; // Relation_Chart_Detail
	String dateTime; // Date_Time
	boolean favourite; // Fav_Indicator
	boolean userDefined; // Delete_Indicator
	String extraNotes; // Exceptional
	String name; // Remedyname
}
