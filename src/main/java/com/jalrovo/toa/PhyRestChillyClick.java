/*
 * Leaf for Increased > Physical Restlessness > Chilly: swaps phyRestView for remediesView, stores
 * the three-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class PhyRestChillyClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    PhyRestChillyClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.phyRestView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery
                = "Select * from Remedy where Level_1='Increased' and Level_2='Physical Restlessness' and Level_3='Chilly'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Physical Restlessness > <b>Chilly</b> "));
        // Three Level conditions here, so the second argument is 4, keeping the
        // one-more-than-levels pattern of the other handlers.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 4);
        TheoryOfAcutes.currentView = "B_PhyChillyHOT";
    }
}
