/*
 * Leaf for Increased > Verbal > Loquacity > One Subject: swaps loquacityView for remediesView,
 * stores the four-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityOneSubjectClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityOneSubjectClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        // The quoted value 'One Subject' includes its inner space, so only rows stored with that
        // exact spelling match.
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='One Subject' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>One Subject</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
