/*
 * Leaf for Increased > Verbal > Sings: swaps verbalView for remediesView, stores the three-level
 * filter in the static currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class VerbalSingsClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    VerbalSingsClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.verbalView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Sings' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > <b>Sings</b> "));
        // Three Level conditions, so the second argument is 4.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 4);
        TheoryOfAcutes.currentView = "B_Sings";
    }
}
