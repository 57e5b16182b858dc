/*
 * Turns the date picked in the patient list into a yyyy-MM-dd string and stores it on the activity
 * and in the static searchString. It then starts the patient note search for a result and passes
 * the same string as the "query" extra.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

final class PatientListDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PatientDetailsList activity;

    PatientListDateSetListener(PatientDetailsList patientDetailsList) {
        this.activity = patientDetailsList;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String day;
        String month;
        // Pads single digits to two characters, so day 5 becomes "05".
        if (dayOfMonth < 10) {
            day = new StringBuilder(String.valueOf('0')).append(Integer.toString(dayOfMonth)).toString();
        } else {
            day = Integer.toString(dayOfMonth);
        }
        // The picker's month is zero-based, so monthOfYear 2 becomes "03" after adding one and
        // padding.
        if (monthOfYear + 1 < 10) {
            month = new StringBuilder(String.valueOf('0')).append(Integer.toString(monthOfYear + 1)).toString();
        } else {
            month = Integer.toString(monthOfYear + 1);
        }
        // With year Y, monthOfYear 2 and day 5 the result is "Y-03-05", with year first.
        this.activity.selectedDate = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString();
        System.out.println("DAte is============ " + this.activity.selectedDate);
        if (SplashScreen.debugEnabled) {
            System.out.println("DAtye is sate DAye" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        }
        Intent intent = new Intent(this.activity, Search_PatientNotes.class);
        intent.putExtra("query", this.activity.selectedDate);
        // The string is also kept statically, so it is still there after the activity that
        // received the intent returns.
        PatientDetailsList.searchString = this.activity.selectedDate;
        this.activity.startActivityForResult(intent, 0);
    }
}
