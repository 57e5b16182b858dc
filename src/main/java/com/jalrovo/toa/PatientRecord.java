/*
 * Plain holder with one field for each PatientMaster column, named after the column shown beside
 * it. Every field except age is a String, so RegDate, DOB, Sysdate and DOV are kept as text, and
 * any date parsing is up to the code that reads them.
 */
package com.jalrovo.toa;

/**
 * One row of the PatientMaster table, filled column by column by PatientDatabase.mapPatient.
 */
public final class PatientRecord {
	String regNo; // RegNo
	String firstName; // Fname
	String lastName; // Lname
	String regDate; // RegDate
	String gender; // Gender
	String status; // status
	String religion; // Religion
	String dob; // DOB
	/**
	 * The only numeric field; the Age column is held as an int.
	 */
	int age; // Age
	String address; // Address
	String city; // City
	String zipcode; // ZipCode
	String country; // Country
	String phone1; // Phone1
	String phone2; // Phone2
	String email; // email
	String sysdate; // Sysdate
	String dov; // DOV
	String chiefComplaint; // CC
	String activityDecrease; // Adecreased
	String activityIncrease; // AIncreased
	String noChange; // AnoChange
	String awota; // Awota
	String thirst; // Thirst
	String thermal; // thermal
	String ailments; // Aliments
	String aggravations; // Agg
	String amelioration; // Amel
	String cravings; // Craving
	String aversions; // Aversion
	String appetite; // App
	String stools; // Stool
	String urine; // Urine
	String mentals; // Mentals
	String physicalPqrs; // PhyPqrs
}
