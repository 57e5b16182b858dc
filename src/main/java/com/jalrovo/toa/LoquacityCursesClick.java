/*
 * Leaf for Increased > Verbal > Loquacity > Curses: swaps loquacityView for remediesView, stores
 * the filter in currentQuery, shows the path and loads the remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityCursesClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityCursesClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='Curses' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>Curses</b> "));
        // currentQuery is read here right after it is assigned, and the 5 is one more than the
        // four Level conditions, as in each loadRemedies call in these files.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
