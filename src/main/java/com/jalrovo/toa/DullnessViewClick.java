/*
 * On click, takes decreasedView out of contentLayout, shows dullnessView instead and stores the
 * screen name in the static currentView field.
 */
package com.jalrovo.toa;

import android.view.View;

final class DullnessViewClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DullnessViewClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.decreasedView);
        acutes.contentLayout.addView(acutes.dullnessView);
        TheoryOfAcutes.currentView = "Dullnessview";
    }
}
