package com.jalrovo.toa;

import android.view.View;

import java.util.Calendar;

/**
 * Clears the note fields and restores the date held by the given Calendar.
 */
final class NoteDateResetListener
    implements android.view.View.OnClickListener
{

    /**
     * The date used for the reset is the Calendar passed in, not the time of the tap.
     */
    NoteDateResetListener(EditNote App, Calendar Calendar)
    {
        activity = App;
        calendar = Calendar;
    }

    @Override
    public final void onClick(View v)
    {
        activity.titleEdit.setText("");
        activity.noteEdit.setText(""); 
        // Calendar fields 2, 5 and 1 are MONTH (zero-based), DAY_OF_MONTH and YEAR, padded to
        // dd/mm/yyyy.
        String mmString = Integer.toString(calendar.get(2) + 1);
        String DDString = Integer.toString(calendar.get(5));
        if(calendar.get(5) < 10)        
            DDString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(calendar.get(5))).toString();
        if(calendar.get(2) + 1 < 10)
            mmString = (new StringBuilder(String.valueOf('0'))).append(Integer.toString(calendar.get(2) + 1)).toString();
        activity.dateView.setText((new StringBuilder(String.valueOf(DDString))).append("/").append(mmString).append("/").append(calendar.get(1)).toString());
    }

    final EditNote activity;
    private final Calendar calendar;
}
