/*
 * On click, takes increasedView out of contentLayout, shows phyRestView instead and stores the
 * screen name in the static currentView field.
 */
package com.jalrovo.toa;

import android.view.View;

final class PhyRestViewClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    PhyRestViewClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.increasedView);
        acutes.contentLayout.addView(acutes.phyRestView);
        TheoryOfAcutes.currentView = "PhyRestView";
    }
}
