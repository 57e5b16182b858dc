/*
 * Writes the date chosen in the picker into the note's date field as dd/mm/yyyy. It does so only
 * when pickTarget, set by NoteDatePickerClickListener, holds R.id.EditpersonalDate; any other
 * target leaves every view unchanged.
 */
package com.jalrovo.toa;

import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

final class NoteDateSetListener implements android.app.DatePickerDialog.OnDateSetListener
{
    final EditNote activity;

    NoteDateSetListener(EditNote App)
    {
        activity = App;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day)
    {
        Calendar calendar;
        String DDString;
        String mmString;
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        switch(activity.pickTarget)
        {
        case R.id.EditpersonalDate:
            TextView locDoB = (TextView)activity.findViewById(R.id.EditpersonalDate);
            DDString = Integer.toString(day);
            if(day < 10)
                DDString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(day)).toString();
            // The picker's month is zero-based, so month 10 with day 7 gives "07/11/" followed by
            // the year.
            mmString = Integer.toString(month + 1);
            if(month + 1 < 10)
                mmString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(month + 1)).toString();
            // The text goes to the field found by id, the same view whose tap set pickTarget.
            locDoB.setText((new StringBuilder(String.valueOf(DDString))).append("/").append(mmString).append("/").append(year).toString());
            break;
        }
    }
}
