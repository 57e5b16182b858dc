/*
 * Opens the SelectPath screen from AddRemedy and finishes AddRemedy straight after, so going back
 * from SelectPath does not return to the remedy form.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;

final class OpenSelectPathListener implements View.OnClickListener {
    final AddRemedy remedy;

    OpenSelectPathListener(AddRemedy remedy2) {
        this.remedy = remedy2;
    }

    @Override
    public final void onClick(View v) {
        Intent startPage = new Intent(this.remedy, SelectPath.class);
        this.remedy.startActivity(startPage);
        this.remedy.finish();
    }
}
