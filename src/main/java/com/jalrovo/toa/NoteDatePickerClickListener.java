/*
 * Records the tapped view's id in the activity's pickTarget, which NoteDateSetListener checks,
 * then asks the activity to show dialog 100.
 */
package com.jalrovo.toa;

import android.view.View;

final class NoteDatePickerClickListener implements android.view.View.OnClickListener
{
    final EditNote activity;

    NoteDatePickerClickListener(EditNote App)
    {
        activity = App;
    }

    @Override
    public final void onClick(View v)
    {
        activity.pickTarget = v.getId();
        activity.showDialog(100);
    }
}
