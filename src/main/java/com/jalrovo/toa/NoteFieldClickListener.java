/*
 * Works like the date picker listener: while formActive, it stores the clicked view's id in
 * pickerTargetId and opens dialog 100.
 */
package com.jalrovo.toa;

import android.view.View;

final class NoteFieldClickListener implements View.OnClickListener{

		final ShowPatientData owner;

		NoteFieldClickListener(ShowPatientData showPatientData) {
			owner = showPatientData;
		}


		@Override
		public void onClick(View view) {
			if(ShowPatientData.formActive)
			{
				owner.pickerTargetId = view.getId();
				owner.showDialog(100);
			}

			}
	}
