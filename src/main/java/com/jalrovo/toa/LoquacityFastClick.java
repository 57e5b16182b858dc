/*
 * Leaf for Increased > Verbal > Loquacity > Fast: swaps loquacityView for remediesView, stores the
 * four-level filter in the static currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityFastClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityFastClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='Fast' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>Fast</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        // Every Loquacity leaf handler records the same screen name, LoquacityRemedy, in the
        // static currentView, whichever leaf was clicked.
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
