/*
 * Resets every input on the add-patient form when its button is clicked: text fields become empty,
 * spinners go back to their first entry, and the two date labels get their starting text. It
 * writes straight into the AddPatient activity's view fields, so a field added to that form needs
 * a matching line here or it keeps its value after a clear.
 */
package com.jalrovo.toa;

import android.view.View;

final class ClearPatientFormListener implements View.OnClickListener {
    final AddPatient patient;

    ClearPatientFormListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onClick(View v) {
        this.patient.regNoField.setText("");
        // The registration date is reset to the activity's dateText rather than emptied, because
        // the save step converts this label with toDbDate.
        this.patient.regDateView.setText(this.patient.dateText);
        this.patient.firstNameField.setText("");
        this.patient.lastNameField.setText("");
        this.patient.religionField.setText("");
        // The birth date goes back to the exact placeholder that the save step compares against to
        // store an empty DOB.
        this.patient.dobView.setText("dd/mm/yyyy");
        this.patient.ageField.setText("");
        this.patient.address1Field.setText("");
        this.patient.address2Field.setText("");
        this.patient.cityField.setText("");
        this.patient.zipcodeField.setText("");
        this.patient.countryField.setText("");
        this.patient.phone1Field.setText("");
        this.patient.phone2Field.setText("");
        this.patient.emailField.setText("");
        this.patient.genderSpinner.setSelection(0);
        this.patient.maritalStatusSpinner.setSelection(0);
        this.patient.chiefComplaint.setText("");
        this.patient.decSpinner.setSelection(0);
        this.patient.incSpinner.setSelection(0);
        this.patient.noChangeField.setText("");
        this.patient.awotaField.setText("");
        this.patient.thirstSpinner.setSelection(0);
        this.patient.thermalSpinner.setSelection(0);
        this.patient.stoolSpinner.setSelection(0);
        this.patient.ailmentsField.setText("");
        this.patient.aggravationsField.setText("");
        this.patient.ameliorationField.setText("");
        this.patient.cravingsField.setText("");
        this.patient.aversionsField.setText("");
        this.patient.appetiteSpinner.setSelection(0);
        this.patient.urineField.setText("");
        this.patient.mentalsField.setText("");
        this.patient.pqrsField.setText("");
    }
}
