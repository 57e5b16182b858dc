/*
 * Leaf for Increased > Verbal > Loquacity > Nonsense: swaps loquacityView for remediesView, stores
 * the four-level filter in currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityNonsenseClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityNonsenseClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='Nonsense' ";
        // The path shows Non Sense with a space, while the query matches the value Nonsense; the
        // label and the filter are separate strings.
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>Non Sense</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
