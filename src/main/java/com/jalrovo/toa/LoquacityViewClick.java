/*
 * On click, swaps verbalView for loquacityView, shows the pathloc string resource as plain path
 * text and stores the screen name in the static currentView field.
 */
package com.jalrovo.toa;

import android.view.View;

final class LoquacityViewClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityViewClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.verbalView);
        acutes.contentLayout.addView(acutes.loquacityView);
        acutes.remedyPathView.setText(acutes.getResources().getString(R.string.pathloc));
        TheoryOfAcutes.currentView = "LoquacityView";
    }
}
