/*
 * Leaf for Decreased > Dullness > Hot > Thirstless: replaces dullnessView with remediesView, sets
 * the shared currentQuery to that four-level filter, shows the path with a bold prefix and loads
 * the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class DullHotThirstlessClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DullHotThirstlessClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        // Detach dullnessView before attaching remediesView, because addView throws
        // IllegalStateException if the view is still attached elsewhere.
        acutes.contentLayout.removeView(acutes.dullnessView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Decreased' and Level_2='Dullness' " +
                "and Level_3='Hot' and Level_4='Thirstless'";

        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Decreased > Dullness > Hot > <b>Thirstless</>  "));

        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        // currentView is static, so this name is shared by every TheoryOfAcutes instance, and the
        // other Dullness leaf handlers record the same B_DullThirstless value.
        TheoryOfAcutes.currentView = "B_DullThirstless";
    }
}
