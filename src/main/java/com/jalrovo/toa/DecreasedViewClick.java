/*
 * On click, takes homeView out of contentLayout, puts decreasedView in its place and stores the
 * screen name in the static currentView field.
 */
package com.jalrovo.toa;

import android.view.View;

final class DecreasedViewClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DecreasedViewClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {

        acutes.contentLayout.removeView(acutes.homeView);
        acutes.contentLayout.addView(acutes.decreasedView);
        TheoryOfAcutes.currentView = "Decreasedview";
    }
}
