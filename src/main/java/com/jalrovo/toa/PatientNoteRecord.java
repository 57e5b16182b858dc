package com.jalrovo.toa;

public final class PatientNoteRecord {
	int count;
	String name;
	String category;
	String description;
	String dateTime;
	String status;
	String notes;

}
