/*
 * Receives the date chosen in AddPatient's date dialog, pads day and month to two digits, and
 * writes dd/mm/yyyy into whichever label opened the dialog, as recorded in pickerTargetId by the
 * click listeners. For the birth-date label it also works out the age in whole years and fills the
 * age field.
 */
package com.jalrovo.toa;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final AddPatient patient;

    DatePickerListener(AddPatient patient2) {
        this.patient = patient2;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar cur_cal = Calendar.getInstance();
        cur_cal.setTime(new Date());
        // A day of 7 becomes "07": the int 0 joined to the string gives "0" + "7".
        if (day < 10) {
            this.patient.dayText = 0 + Integer.toString(day);
        } else {
            this.patient.dayText = Integer.toString(day);
        }
        // The picker's month is zero-based, so March arrives as 2 and is shown as "03".
        if (month + 1 < 10) {
            this.patient.monthText = 0 + Integer.toString(month + 1);
        } else {
            this.patient.monthText = Integer.toString(month + 1);
        }
        switch (this.patient.pickerTargetId) {
            case R.id.AddPDob:
                ((TextView) this.patient.findViewById(R.id.AddPDob)).setText(String.valueOf(this.patient.dayText) + "/" + this.patient.monthText + "/" + year);
                // A birthday still to come this year takes one year off.
                int years = cur_cal.get(Calendar.YEAR) - year - (cur_cal.get(Calendar.MONTH) * 100 + cur_cal.get(Calendar.DAY_OF_MONTH) < month * 100 + day ? 1 : 0);
                // Example: the current month index is 2 and the day 5, giving 205; the chosen
                // month index is 5 and the day 10, giving 510. Since 205 < 510, a birth year 24
                // years back yields 23. A future date gives zero or less, which is shown as 0.
                if (years > 0) {
                    this.patient.ageField.setText(new StringBuilder().append(years).toString());
                    return;
                } else {
                    this.patient.ageField.setText("0");
                    return;
                }
            case R.id.AddPRegDate:
                ((TextView) this.patient.findViewById(R.id.AddPRegDate)).setText(String.valueOf(this.patient.dayText) + "/" + this.patient.monthText + "/" + year);
                return;
            default:
                return;
        }
    }
}
