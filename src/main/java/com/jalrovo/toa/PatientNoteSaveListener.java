/*
 * Saves the patient form by replacing the stored record. It checks that the ID is not empty, that
 * a changed ID is not used by another patient and that a first name is given. It then deletes the
 * old PatientMaster row, moves the follow-ups to the new ID, reads the latest visit date for that
 * ID and inserts a new row built from every field. PatientDetailsList.currentRegNo must hold the
 * old ID until the delete and update have run, because both statements match on it.
 */
package com.jalrovo.toa;

import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

final class PatientNoteSaveListener implements View.OnClickListener {
    final ModifyPatientNote activity;
    /**
     * Used only to switch to the first tab when the patient ID is empty.
     */
    private final TabHost tabHost;

    PatientNoteSaveListener(ModifyPatientNote modifyPatientNote, TabHost tabHost) {
        this.activity = modifyPatientNote;
        this.tabHost = tabHost;
    }

    @Override
    public final void onClick(View view) {
        // Newlines become spaces and the text is trimmed before the check, so an ID made only of
        // whitespace counts as empty.
        if (this.activity.regNo.getText().toString().replace("\n", " ").trim().length() > 0) {
            // A changed patient ID must not clash with another patient's ID
            if (this.activity.regNo.getText().toString().replace("\n", " ").trim().equalsIgnoreCase(PatientDetailsList.currentRegNo.replace("\n", " "))) {
                // Keeping the current ID, compared case-insensitively, never counts as a clash.
                ModifyPatientNote.regNoTaken = false;
            } else {
                // The loop stops with true at the first case-insensitive match, and every
                // non-matching entry before it sets false. With an empty patients list the static
                // flag keeps its previous value.
                for (int i = 0; i < PatientDetailsList.patients.size(); i++) {
                    if (((PatientRecord) PatientDetailsList.patients.get(i)).regNo.replace("\n", " ").trim().equalsIgnoreCase(this.activity.regNo.getText().toString().replace("\n", " ").trim())) {
                        ModifyPatientNote.regNoTaken = true;
                        break;
                    }
                    ModifyPatientNote.regNoTaken = false;
                }
            }
            if (ModifyPatientNote.regNoTaken) {
                Toast.makeText(this.activity, "Patient ID is already used", Toast.LENGTH_LONG).show();
            } else if (this.activity.firstName.getText().toString().replace("\n", " ").trim().length() > 0) {
                String age = this.activity.age.getText().toString();
                // An empty age is saved as "999".
                if (age.length() == 0) {
                    age = "999";
                }
                // If the date of birth still shows "dd/mm/yyyy" it is saved as an empty string;
                // otherwise toDbDate converts it.
                String dob = (this.activity.dobView.getText().equals("dd/mm/yyyy") || this.activity.dobView.getText().equals("dd/mm/yyyy")) ? "" : ShowPatientData.toDbDate(this.activity.dobView.getText().toString());
                // The record is replaced: drop the old row and move follow-ups to the new ID
                try {
                    // Single quotes are doubled so names like O'Neil stay inside the SQL literal.
                    // A failure here is only printed, and the insert still runs.
                    PatientDetailsList.patientDb.execute("Delete from PatientMaster where RegNo='" + PatientDetailsList.currentRegNo.toString().replaceAll("'", "''") + "'");
                    PatientDetailsList.patientDb.execute("Update FollowupData set RegNo='" + this.activity.regNo.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "' where RegNo='" + PatientDetailsList.currentRegNo.toString().replaceAll("'", "''") + "'");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String maxDate = null;
                try {
                    String maxDateOrEmpty;
                    // The follow-ups were just moved to the new ID, so this lookup finds the
                    // visits under it. A null dov becomes "", but if the lookup throws, maxDate
                    // stays null and string concatenation writes the text "null" into DOV.
                    maxDate = ShowPatientData.databaseHelper.getLatestFollowUp(this.activity.regNo.getText().toString().replace("\n", " ").trim()).dov;
                    if (maxDate == null) {
                        maxDateOrEmpty = "";
                    } else {
                        maxDateOrEmpty = maxDate;
                    }
                    System.out.println("Max Date is " + maxDateOrEmpty);
                    maxDate = maxDateOrEmpty;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Values must keep the order of the column list. Age is the only bound "?" and
                // takes age through execute, the two address lines are joined with "<br>", and
                // spinners give their selected item's text.
                String query = "insert into PatientMaster(RegNo,Fname,Lname,RegDate,Gender,status,Religion,DOB,Age,Address,City,ZipCode,Country,Phone1,Phone2,email,Sysdate,DOV,CC,Adecreased,AIncreased,AnoChange,Awota,Thirst,thermal, Aliments,Agg,Amel,Craving,Aversion,App,Stool,Urine,Mentals,PhyPqrs) values('" + this.activity.regNo.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.activity.firstName.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.activity.lastName.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + ShowPatientData.toDbDate(this.activity.regDateView.getText().toString()) + "','" + this.activity.genderSpinner.getItemAtPosition(this.activity.genderSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.maritalStatusSpinner.getItemAtPosition(this.activity.maritalStatusSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.religion.getText().toString().replaceAll("'", "''") + "','" + dob + "',?,'" + this.activity.address1.getText().toString().replaceAll("'", "''") + "<br>" + this.activity.address2.getText().toString().replaceAll("'", "''") + "','" + this.activity.city.getText().toString().replaceAll("'", "''") + "','" + this.activity.zipCode.getText().toString().replaceAll("'", "''") + "','" + this.activity.country.getText().toString().replaceAll("'", "''") + "','" + this.activity.phone1.getText().toString().replaceAll("'", "''") + "','" + this.activity.phone2.getText().toString().replaceAll("'", "''") + "','" + this.activity.email.getText().toString().replaceAll("'", "''") + "','" + this.activity.todayString + "','" + maxDate + "','" + this.activity.chiefComplaint.getText().toString().replaceAll("'", "''") + "','" + this.activity.decSpinner.getItemAtPosition(this.activity.decSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.incSpinner.getItemAtPosition(this.activity.incSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.noChange.getText().toString().replaceAll("'", "''") + "','" + this.activity.awota.getText().toString().replaceAll("'", "''") + "','" + this.activity.thirstSpinner.getItemAtPosition(this.activity.thirstSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.thermalSpinner.getItemAtPosition(this.activity.thermalSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.ailments.getText().toString().replaceAll("'", "''") + "','" + this.activity.aggravations.getText().toString().replaceAll("'", "''") + "','" + this.activity.amelioration.getText().toString().replaceAll("'", "''") + "','" + this.activity.cravings.getText().toString().replaceAll("'", "''") + "','" + this.activity.aversions.getText().toString().replaceAll("'", "''") + "','" + this.activity.appetiteSpinner.getItemAtPosition(this.activity.appetiteSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.stoolSpinner.getItemAtPosition(this.activity.stoolSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.urine.getText().toString().replaceAll("'", "''") + "','" + this.activity.mentals.getText().toString().replaceAll("'", "''") + "','" + this.activity.pqrs.getText().toString().replaceAll("'", "''") + "')";
                System.out.println("Query " + query);
                try {
                    if (SplashScreen.debugEnabled) {
                        System.out.println("Reg No :::::" + this.activity.regNo.getText().toString());
                    }
                    // Set to the raw text before the insert, and replaced with the trimmed ID only
                    // once the insert succeeds.
                    PatientDetailsList.currentRegNo = this.activity.regNo.getText().toString();
                    if (SplashScreen.debugEnabled) {
                        System.out.println("Rego No :::::::::::" + PatientDetailsList.currentRegNo);
                    }
                    PatientDetailsList.patientDb.execute(query, age);
                    Toast.makeText(this.activity.getApplicationContext(), "Patient Note is modified", Toast.LENGTH_SHORT).show();
                    // The save button is disabled so a second tap cannot insert again while the
                    // activity closes.
                    this.activity.saveButton.setEnabled(false);
                    this.activity.finish();
                    PatientDetailsList.currentRegNo = this.activity.regNo.getText().toString().replace("\n", " ").trim();
                } catch (Exception e) {
                    // A failed insert shows the crash dialog, but finish below still runs, so the
                    // screen closes either way.
                    new CrashReporter(this.activity, e).showCrashDialog();
                }
                this.activity.finish();
            } else {
                Toast.makeText(this.activity, "First name cannot be empty", Toast.LENGTH_LONG).show();
            }
        } else {
            // An empty ID switches to the first tab, where it is entered, before the message
            // shows.
            this.tabHost.setCurrentTab(0);
            Toast.makeText(this.activity, "Patient No. Can not be Empty", Toast.LENGTH_LONG).show();
        }
    }
}
