/*
 * On click, takes homeView out of contentLayout, shows increasedView instead and stores the screen
 * name in the static currentView field.
 */
package com.jalrovo.toa;

import android.view.View;

final class IncreasedViewClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    IncreasedViewClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.homeView);
        acutes.contentLayout.addView(acutes.increasedView);
        TheoryOfAcutes.currentView = "Increasedview";
    }
}
