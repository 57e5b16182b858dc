/*
 * Turns the date picked in personal notes into a dd/MM/yyyy string, the reverse order of the
 * patient list's yyyy-MM-dd. It stores the string on the activity and in the static searchQuery,
 * then starts the personal-note search for a result with the string as "query".
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

final class PersonalNotesDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PersonalNotesActivity activity;

    PersonalNotesDateSetListener(PersonalNotesActivity personalNotesActivity) {
        this.activity = personalNotesActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String day;
        String month;
        // Single-digit days get a leading zero, so 7 becomes "07".
        if (dayOfMonth < 10) {
            day = Integer.toString(dayOfMonth);
            day = new StringBuilder(String.valueOf('0')).append(day).toString();
        } else {
            day = Integer.toString(dayOfMonth);
        }
        // monthOfYear counts from zero, so the value 0 becomes month "01".
        if (monthOfYear + 1 < 10) {
            month = Integer.toString(monthOfYear + 1);
            month = new StringBuilder(String.valueOf('0')).append(month).toString();
        } else {
            month = Integer.toString(monthOfYear + 1);
        }
        // Day 7, monthOfYear 0 and year Y give "07/01/Y", with day first.
        this.activity.selectedDate = new StringBuilder(String.valueOf(day)).append("/").append(month).append("/").append(year).toString();
        Intent intent = new Intent(this.activity, Search_activity_notes.class);
        intent.putExtra("query", this.activity.selectedDate);
        PersonalNotesActivity.searchQuery = this.activity.selectedDate;
        this.activity.startActivityForResult(intent, 0);
    }
}
