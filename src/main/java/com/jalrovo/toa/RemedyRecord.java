package com.jalrovo.toa;

/**
 * One row of the Remedy table, filled column by column by RemedyDatabase.mapRemedy.
 */
public final class RemedyRecord {
	int id; // Remedy_No
	String level1; // Level_1
	String description; // Level_2
	String avoid; // Level_3
	String category; // Level_4
	String qValue; // Level_5
	boolean builtIn; // Sys_Define
	String pointers; // Pointers
	String otherIndications; // Other_indication
	String axisSummary; // Axis
	String axis; // Axispath
	String chart; // Relation_Chart_Detail
	String significance; // Date_Time
	boolean favourite; // Fav_Indicator
	boolean future; // Delete_Indicator
	String extraNotes; // Exceptional
	String name; // Remedyname
}
