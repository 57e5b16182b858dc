/*
 * Leaf for No Change: on click, swaps homeView for remediesView, loads remedies filtered only on
 * Level_1, records the screen name and then writes the path text.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class NoChangeClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    NoChangeClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.homeView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='No Change'";
        // Only Level_1 is tested, so the second argument is 2, one more than the single Level
        // condition.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 2);
        TheoryOfAcutes.currentView = "nochangeView";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > <b>No Change</b> "));
    }
}
