/*
 * Returns every input of ModifyPatientNote to its starting state. Text fields become empty,
 * spinners go to their first entry, the registration date shows todayString and the birth date
 * shows a dd/mm/yyyy placeholder. Only widgets are touched; nothing is saved or deleted.
 */
package com.jalrovo.toa;

import android.view.View;

/**
 * ModifyPatientNoteResetListener is a listener class for a
 * ModifyPatientNote reset button Click processor.
 * <p>
 * Resets all of the fields in this activity
 * </p>
 */
final class ModifyPatientNoteResetListener implements View.OnClickListener {

	final ModifyPatientNote modifyPatientNote;

	ModifyPatientNoteResetListener(ModifyPatientNote modifyPatientNote) {
		this.modifyPatientNote = modifyPatientNote;
	}

	@Override
	public final void onClick(View view) {
		modifyPatientNote.regNo.setText("");
		// The registration date is set back to the activity's todayString rather than blanked.
		modifyPatientNote.regDateView.setText(modifyPatientNote.todayString);
		modifyPatientNote.firstName.setText("");
		modifyPatientNote.lastName.setText("");
		modifyPatientNote.religion.setText("");
		// The birth date gets the same dd/mm/yyyy layout that ModifyPatientNoteDateListener
		// writes, and age is cleared separately because nothing recomputes it here.
		modifyPatientNote.dobView.setText("dd/mm/yyyy");
		modifyPatientNote.age.setText("");
		modifyPatientNote.address1.setText("");
		modifyPatientNote.address2.setText("");
		modifyPatientNote.city.setText("");
		modifyPatientNote.zipCode.setText("");
		modifyPatientNote.country.setText("");
		modifyPatientNote.phone1.setText("");
		modifyPatientNote.phone2.setText("");
		modifyPatientNote.email.setText("");
		// Index 0 is each spinner's first item; which value that is depends on that spinner's
		// adapter.
		modifyPatientNote.genderSpinner.setSelection(0);
		modifyPatientNote.maritalStatusSpinner.setSelection(0);

		modifyPatientNote.chiefComplaint.setText("");
		modifyPatientNote.decSpinner.setSelection(0);
		modifyPatientNote.incSpinner.setSelection(0);
		modifyPatientNote.noChange.setText("");
		modifyPatientNote.awota.setText("");
		modifyPatientNote.thirstSpinner.setSelection(0);
		modifyPatientNote.thermalSpinner.setSelection(0);
		modifyPatientNote.stoolSpinner.setSelection(0);

		modifyPatientNote.ailments.setText("");
		modifyPatientNote.aggravations.setText("");
		modifyPatientNote.amelioration.setText("");
		modifyPatientNote.cravings.setText("");
		modifyPatientNote.aversions.setText("");
		modifyPatientNote.appetiteSpinner.setSelection(0);
		modifyPatientNote.urine.setText("");
		modifyPatientNote.mentals.setText("");
		modifyPatientNote.pqrs.setText("");
	}
}
