/*
 * Leaf for Increased > Verbal > Loquacity > Irrational: swaps loquacityView for remediesView,
 * stores the four-level filter in currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityIrrationalClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityIrrationalClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='Irrational' ";
        // Html.fromHtml turns the tags into styled text, so the string-resource prefix and the
        // final step, Irrational, are shown bold.
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>Irrational</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
