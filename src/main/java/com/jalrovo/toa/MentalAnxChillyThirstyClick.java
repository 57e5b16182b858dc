/*
 * Leaf for Increased > Mental Anxiety > Chilly > Thirsty: swaps mentalAnxView for remediesView,
 * stores the four-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class MentalAnxChillyThirstyClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    MentalAnxChillyThirstyClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.mentalAnxView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Mental Anxiety' " +
                "and Level_3='Chilly' and Level_4='Thirsty'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Mental Anxiety > Chilly > <b>Thirsty</b> "));
        // The 5 is one more than the four Level conditions, as with each loadRemedies call in
        // these files, and currentQuery is read just after being set.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "MentalAnxRemedy";
    }
}
