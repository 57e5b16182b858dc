/*
 * Leaf for Decreased > Dullness > Hot > Thirsty: swaps dullnessView for remediesView, stores the
 * four-level Remedy filter in the static currentQuery, updates the path text and loads the result.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class DullHotThirstyClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DullHotThirstyClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.dullnessView);
        acutes.contentLayout.addView(acutes.remediesView);
        // A Remedy row matches only if all four Level columns equal these exact literals, so the
        // values here must be spelled as they are stored.
        TheoryOfAcutes.currentQuery
                = "Select * from Remedy where Level_1='Decreased' and Level_2='Dullness' and Level_3='Hot' and Level_4='Thirsty'";

        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Decreased > Dullness > Hot > <b>Thirsty</>  "));

        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "B_DullThirstless";
    }
}
