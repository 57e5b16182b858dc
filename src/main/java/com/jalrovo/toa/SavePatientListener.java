/*
 * Validates the add-patient form and inserts it as one row into PatientMaster. It first requires a
 * registration number not already used by any loaded PatientDetailsList patient, then a first
 * name. It then builds the insert from every field and spinner and, on success, closes AddPatient
 * and opens the patient list. Each failed check shows a toast and leaves the form open; any
 * exception during the insert goes to CrashReporter.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

final class SavePatientListener implements View.OnClickListener {
    final AddPatient patient;
    private final TabHost tabHost;

    SavePatientListener(AddPatient patient2, TabHost tabHost2) {
        this.patient = patient2;
        this.tabHost = tabHost2;
    }

    @Override
    public final void onClick(View v) {
        String DOB;
        // The dropdown array is resized to the number of loaded patients on every click, whether
        // or not the save goes ahead.
        this.patient.dropdownOptions = new String[PatientDetailsList.patients.size()];
        // Newlines become spaces and the ends are trimmed before each check, so "A12\n" and " A12"
        // count as the same number.
        if (this.patient.regNoField.getText().toString().replace("\n", " ").trim().length() > 0) {
            // Check whether the registration number is already taken
            for (int i = 0; i < PatientDetailsList.patients.size(); i++) {
                // The match ignores case, so a12 clashes with A12. A match sets the static flag
                // and stops the loop; each non-matching row before that sets it to false. With no
                // patients loaded, the loop never runs and the flag keeps whatever value it had
                // before.
                if (PatientDetailsList.patients.get(i).regNo.replace("\n", " ").trim().equalsIgnoreCase(this.patient.regNoField.getText().toString().replace("\n", " ").trim())) {
                    AddPatient.regNoTaken = true;
                    break;
                }
                AddPatient.regNoTaken = false;
            }
            if (AddPatient.regNoTaken) {
                Toast.makeText(this.patient, "Patient ID is already used", Toast.LENGTH_LONG).show();
            } else if (this.patient.firstNameField.getText().toString().replace("\n", " ").trim().length() > 0) {
                try {
                    String age = this.patient.ageField.getText().toString();
                    // The untouched placeholder means no birth date was picked, and it is stored
                    // as an empty DOB. Any other text is converted by ShowPatientData.toDbDate.
                    if (this.patient.dobView.getText().equals("dd/mm/yyyy")) {
                        DOB = "";
                    } else {
                        DOB = ShowPatientData.toDbDate(this.patient.dobView.getText().toString());
                    }
                    // An empty age is sent as "999" rather than as a blank string.
                    if (age.length() == 0) {
                        age = "999";
                    }
                    // Single quotes in text fields are doubled so they stay inside the SQL string
                    // literals. Only the number and the two names have newlines replaced and are
                    // trimmed. Spinners contribute their selected item's text, the two address
                    // lines are joined with "<br>" into one Address value, Sysdate takes dateText,
                    // and DOV is left empty.
                    String query = "insert into PatientMaster(RegNo,Fname,Lname,RegDate,Gender,status,Religion,DOB,Age,Address,City,ZipCode,Country,Phone1,Phone2,email,Sysdate,DOV,CC,Adecreased,AIncreased,AnoChange,Awota,Thirst,thermal, Aliments,Agg,Amel,Craving,Aversion,App,Stool,Urine,Mentals,PhyPqrs) values('" + this.patient.regNoField.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.patient.firstNameField.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.patient.lastNameField.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + ShowPatientData.toDbDate(this.patient.regDateView.getText().toString()) + "','" + this.patient.genderSpinner.getItemAtPosition(this.patient.genderSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.maritalStatusSpinner.getItemAtPosition(this.patient.maritalStatusSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.religionField.getText().toString().replaceAll("'", "''") + "','" + DOB + "',?,'" + this.patient.address1Field.getText().toString().replaceAll("'", "''") + "<br>" + this.patient.address2Field.getText().toString().replaceAll("'", "''") + "','" + this.patient.cityField.getText().toString().replaceAll("'", "''") + "','" + this.patient.zipcodeField.getText().toString().replaceAll("'", "''") + "','" + this.patient.countryField.getText().toString().replaceAll("'", "''") + "','" + this.patient.phone1Field.getText().toString().replaceAll("'", "''") + "','" + this.patient.phone2Field.getText().toString().replaceAll("'", "''") + "','" + this.patient.emailField.getText().toString().replaceAll("'", "''") + "','" + this.patient.dateText + "','','" + this.patient.chiefComplaint.getText().toString().replaceAll("'", "''") + "','" + this.patient.decSpinner.getItemAtPosition(this.patient.decSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.incSpinner.getItemAtPosition(this.patient.incSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.noChangeField.getText().toString().replaceAll("'", "''") + "','" + this.patient.awotaField.getText().toString().replaceAll("'", "''") + "','" + this.patient.thirstSpinner.getItemAtPosition(this.patient.thirstSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.thermalSpinner.getItemAtPosition(this.patient.thermalSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.ailmentsField.getText().toString().replaceAll("'", "''") + "','" + this.patient.aggravationsField.getText().toString().replaceAll("'", "''") + "','" + this.patient.ameliorationField.getText().toString().replaceAll("'", "''") + "','" + this.patient.cravingsField.getText().toString().replaceAll("'", "''") + "','" + this.patient.aversionsField.getText().toString().replaceAll("'", "''") + "','" + this.patient.appetiteSpinner.getItemAtPosition(this.patient.appetiteSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.stoolSpinner.getItemAtPosition(this.patient.stoolSpinner.getSelectedItemPosition()).toString() + "','" + this.patient.urineField.getText().toString().replaceAll("'", "''") + "','" + this.patient.mentalsField.getText().toString().replaceAll("'", "''") + "','" + this.patient.pqrsField.getText().toString().replaceAll("'", "''") + "')";
                    if (SplashScreen.debugEnabled) {
                        System.out.println("Query " + query);
                    }
                    // The query's only ? sits in the Age column, and the age string is passed
                    // alongside it to execute.
                    PatientDetailsList.patientDb.execute(query, age);
                    Toast.makeText(this.patient, "Patient data is added", Toast.LENGTH_LONG).show();
                    // The save button is disabled before the screen closes, so it takes no further
                    // taps that could insert the same patient again.
                    this.patient.addPatientButton.setEnabled(false);
                    this.patient.finish();
                    this.patient.startActivity(new Intent(this.patient, PatientDetailsList.class));
                } catch (Exception e) {
                    new CrashReporter(this.patient, e).showCrashDialog();
                }
            } else {
                Toast.makeText(this.patient, "First name cannot be empty", Toast.LENGTH_LONG).show();
            }
        } else {
            // An empty registration number sends the form back to its first tab before the warning
            // toast is shown.
            this.tabHost.setCurrentTab(0);
            Toast.makeText(this.patient, "Patient No. Can not be Empty", Toast.LENGTH_LONG).show();
        }
    }
}
