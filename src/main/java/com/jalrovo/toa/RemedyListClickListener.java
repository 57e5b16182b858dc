/*
 * Opens ShowRemedy for a tapped remedy search result.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class RemedyListClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

    RemedyListClickListener(SearchRemedy_activity searchremedy_activity)
    {
        activity = searchremedy_activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(SplashScreen.debugEnabled)
        {
            System.out.println("My Keys is pressed " + SearchRemedy_activity.remedyIds[i]);
        }
        // The row position indexes the static SearchRemedy_activity.remedyIds, so that array must
        // follow the list's row order. The chosen id reaches ShowRemedy only through this static
        // field, so it is set before the start.
        TheoryOfAcutes.lastClickedId = SearchRemedy_activity.remedyIds[i];
        Intent intent = new Intent(activity, com.jalrovo.toa.ShowRemedy.class);
        activity.startActivity(intent);
    }

    final SearchRemedy_activity activity;
}
