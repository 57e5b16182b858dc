/*
 * Leaf for Increased > Physical Restlessness > Hot: swaps phyRestView for remediesView, stores the
 * three-level filter in the static currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class PhyRestHotClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    PhyRestHotClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.phyRestView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery
                = "Select * from Remedy where Level_1='Increased' and Level_2='Physical Restlessness' and Level_3='Hot'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Physical Restlessness > <b>Hot</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 4);
        // Both Physical Restlessness leaves record B_PhyChillyHOT, so currentView alone does not
        // tell Chilly from Hot; currentQuery does.
        TheoryOfAcutes.currentView = "B_PhyChillyHOT";
    }
}
