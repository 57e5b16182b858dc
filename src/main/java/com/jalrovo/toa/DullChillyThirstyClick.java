/*
 * Leaf for Decreased > Dullness > Chilly > Thirsty: on click it swaps dullnessView for
 * remediesView, stores the four-level Remedy filter in the static currentQuery, writes the path
 * text and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class DullChillyThirstyClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DullChillyThirstyClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.dullnessView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Decreased' and Level_2='Dullness' " +
                "and Level_3='Chilly' and Level_4='Thirsty'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Decreased > Dullness > Chilly > <b>Thirsty</>  "));

        // The 5 is one more than the four Level conditions in the query, as with each loadRemedies
        // call in these files.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "B_DullThirstless";
    }
}
