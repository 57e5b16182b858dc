/*
 * Leaf for Increased > Mental Anxiety > Hot > Thirstless: swaps mentalAnxView for remediesView,
 * stores the four-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class MentalAnxHotThirstlessClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    MentalAnxHotThirstlessClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.mentalAnxView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Mental Anxiety' " +
                "and Level_3='Hot' and Level_4='Thirstless'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Mental Anxiety > Hot > <b>Thirstless</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        // The four Mental Anxiety leaf handlers all record MentalAnxRemedy in the static
        // currentView, whichever leaf was clicked.
        TheoryOfAcutes.currentView = "MentalAnxRemedy";
    }
}
