package com.jalrovo.toa;

import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

final class PatientNoteSaveListener implements View.OnClickListener {
    final ModifyPatientNote activity;
    private final TabHost tabHost;

    PatientNoteSaveListener(ModifyPatientNote modifyPatientNote, TabHost tabHost) {
        this.activity = modifyPatientNote;
        this.tabHost = tabHost;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.regNoEdit.getText().toString().replace("\n", " ").trim().length() > 0) {
            // A changed patient ID must not clash with another patient's ID
            if (this.activity.regNoEdit.getText().toString().replace("\n", " ").trim().equalsIgnoreCase(PatientDetailsList.currentRegNo.replace("\n", " "))) {
                ModifyPatientNote.saved = false;
            } else {
                for (int i = 0; i < PatientDetailsList.patients.size(); i++) {
                    if (((PatientRecord) PatientDetailsList.patients.get(i)).regNo.replace("\n", " ").trim().equalsIgnoreCase(this.activity.regNoEdit.getText().toString().replace("\n", " ").trim())) {
                        ModifyPatientNote.saved = true;
                        break;
                    }
                    ModifyPatientNote.saved = false;
                }
            }
            if (ModifyPatientNote.saved) {
                Toast.makeText(this.activity, "Patient ID is already used", 1).show();
            } else if (this.activity.firstNameEdit.getText().toString().replace("\n", " ").trim().length() > 0) {
                String age = this.activity.ageEdit.getText().toString();
                if (age.length() == 0) {
                    age = "999";
                }
                String dob = (this.activity.dobText.getText().equals("dd/mm/yyyy") || this.activity.dobText.getText().equals("dd/mm/yyyy")) ? "" : ShowPatientData.toDbDate(this.activity.dobText.getText().toString());
                // The record is replaced: drop the old row and move follow-ups to the new ID
                try {
                    PatientDetailsList.patientDb.executeSql("Delete from PatientMaster where RegNo='" + PatientDetailsList.currentRegNo.toString().replaceAll("'", "''") + "'");
                    PatientDetailsList.patientDb.executeSql("Update FollowupData set RegNo='" + this.activity.regNoEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "' where RegNo='" + PatientDetailsList.currentRegNo.toString().replaceAll("'", "''") + "'");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String maxDate = null;
                try {
                    String maxDateOrEmpty;
                    maxDate = ShowPatientData.databaseHelper.fetchMaxDate(this.activity.regNoEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''")).maxDate;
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
                String query = "insert into PatientMaster(RegNo,Fname,Lname,RegDate,Gender,status,Religion,DOB,Age,Address,City,ZipCode,Country,Phone1,Phone2,email,Sysdate,DOV,CC,Adecreased,AIncreased,AnoChange,Awota,Thirst,thermal, Aliments,Agg,Amel,Craving,Aversion,App,Stool,Urine,Mentals,PhyPqrs) values('" + this.activity.regNoEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.activity.firstNameEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + this.activity.lastNameEdit.getText().toString().replace("\n", " ").trim().replaceAll("'", "''") + "','" + ShowPatientData.toDbDate(this.activity.regDateText.getText().toString()) + "','" + this.activity.genderSpinner.getItemAtPosition(this.activity.genderSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.statusSpinner.getItemAtPosition(this.activity.statusSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.religionEdit.getText().toString().replaceAll("'", "''") + "','" + dob + "'," + age + ",'" + this.activity.addressEdit.getText().toString().replaceAll("'", "''") + "<br>" + this.activity.address2Edit.getText().toString().replaceAll("'", "''") + "','" + this.activity.cityEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.zipCodeEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.countryEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.phone1Edit.getText().toString().replaceAll("'", "''") + "','" + this.activity.phone2Edit.getText().toString().replaceAll("'", "''") + "','" + this.activity.emailEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.sysDate + "','" + maxDate + "','" + this.activity.ccEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.decreasedSpinner.getItemAtPosition(this.activity.decreasedSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.increasedSpinner.getItemAtPosition(this.activity.increasedSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.noChangeEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.awotaEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.thirstSpinner.getItemAtPosition(this.activity.thirstSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.thermalSpinner.getItemAtPosition(this.activity.thermalSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.ailmentsEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.aggravationEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.ameliorationEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.cravingEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.aversionEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.appSpinner.getItemAtPosition(this.activity.appSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.stoolSpinner.getItemAtPosition(this.activity.stoolSpinner.getSelectedItemPosition()).toString() + "','" + this.activity.urineEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.mentalsEdit.getText().toString().replaceAll("'", "''") + "','" + this.activity.phyPqrsEdit.getText().toString().replaceAll("'", "''") + "')";
                System.out.println("Query " + query);
                try {
                    if (SplashScreen.debugEnabled) {
                        System.out.println("Reg No :::::" + this.activity.regNoEdit.getText().toString());
                    }
                    PatientDetailsList.currentRegNo = this.activity.regNoEdit.getText().toString();
                    if (SplashScreen.debugEnabled) {
                        System.out.println("Rego No :::::::::::" + PatientDetailsList.currentRegNo);
                    }
                    PatientDetailsList.patientDb.executeSql(query);
                    Toast.makeText(this.activity.getApplicationContext(), "Patient Note is modified", 0).show();
                    this.activity.saveButton.setEnabled(false);
                    this.activity.finish();
                    PatientDetailsList.currentRegNo = this.activity.regNoEdit.getText().toString().replace("\n", " ").trim();
                } catch (Exception e) {
                    new ErrorReporter(this.activity, e).show();
                }
                this.activity.finish();
            } else {
                Toast.makeText(this.activity, "First name cannot be empty", 1).show();
            }
        } else {
            this.tabHost.setCurrentTab(0);
            Toast.makeText(this.activity, "Patient No. Can not be Empty", 1).show();
        }
    }
}
