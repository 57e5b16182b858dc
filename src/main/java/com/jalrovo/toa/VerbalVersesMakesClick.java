/*
 * Leaf for Increased > Verbal > Verses Makes: swaps verbalView for remediesView, stores the
 * three-level filter in the static currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class VerbalVersesMakesClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    VerbalVersesMakesClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.verbalView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Verses Makes' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > <b>Verses Makes</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 4);
        // Shares the screen name B_Sings with the Sings handler, so currentView holds the same
        // value after either leaf.
        TheoryOfAcutes.currentView = "B_Sings";
    }
}
