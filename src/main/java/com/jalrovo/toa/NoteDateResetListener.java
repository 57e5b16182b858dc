/*
 * Resets the note editor: clears the title and the note, and writes the date of the Calendar given
 * at construction back into the date view as dd/mm/yyyy.
 */
package com.jalrovo.toa;

import android.view.View;

import java.util.Calendar;

final class NoteDateResetListener
    implements android.view.View.OnClickListener
{

    NoteDateResetListener(EditNote App, Calendar startCalendar)
    {
        activity = App;
        // The Calendar is kept by reference and read on each click, so later changes to it appear
        // in the reset date.
        calendar = startCalendar;
    }

    @Override
    public final void onClick(View v)
    {
        activity.titleEdit.setText("");
        activity.noteEdit.setText(""); 
        // MONTH is zero-based; the date is padded to dd/mm/yyyy.
        String mmString = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        String DDString = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        // With day 5 and MONTH 2 the text becomes "05/03/" followed by the year; two-digit values
        // stay as they are.
        if(calendar.get(Calendar.DAY_OF_MONTH) < 10)        
            DDString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH))).toString();
        if(calendar.get(Calendar.MONTH) + 1 < 10)
            mmString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(calendar.get(Calendar.MONTH) + 1)).toString();
        activity.dateView.setText((new StringBuilder(String.valueOf(DDString))).append("/").append(mmString).append("/").append(calendar.get(Calendar.YEAR)).toString());
    }

    final EditNote activity;
    private final Calendar calendar;
}
