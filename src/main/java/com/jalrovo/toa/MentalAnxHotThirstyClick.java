/*
 * Leaf for Increased > Mental Anxiety > Hot > Thirsty: swaps mentalAnxView for remediesView,
 * stores the four-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class MentalAnxHotThirstyClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    MentalAnxHotThirstyClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        // removeView does nothing if mentalAnxView is not a child, but addView still throws if
        // remediesView has a parent.
        acutes.contentLayout.removeView(acutes.mentalAnxView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Mental Anxiety' " +
                "and Level_3='Hot' and Level_4='Thirsty'";
        // Html.fromHtml renders the tags, so the path prefix from resources and the final step,
        // Thirsty, appear bold.
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Mental Anxiety > Hot > <b>Thirsty</b> "));
        // Passes 5, one more than the four Level conditions.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "MentalAnxRemedy";
    }
}
