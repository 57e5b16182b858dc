/*
 * Holds one patient note's values as plain fields with no behavior.
 */
package com.jalrovo.toa;

public final class PatientNoteRecord {
	int srNo;
	String dov;
	String regNo;
	String diagnosis;
	String note;
	String remedy;
	String followupDate;

}
