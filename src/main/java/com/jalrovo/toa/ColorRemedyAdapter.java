/*
 * Picks a row background for each remedy tree node by switching on the node id. Five groups of
 * listed ids map to five fixed hex colours, and every other id gets a sixth, default colour.
 * fillLayout defers to the superclass and returns its layout.
 */
package com.jalrovo.toa;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeStateManager;

import java.util.Set;

/**
 * Same labels and click handling as ShowRemedyTreeAdapter, plus a background colour chosen per node
 * id.
 */
final class ColorRemedyAdapter extends ShowRemedyTreeAdapter {

    public ColorRemedyAdapter(ShowRemedy showRemedy, Set set, TreeStateManager stateManager) {
        super(showRemedy, set, stateManager);
    }


    @Override
    public final LinearLayout fillLayout(View view, TreeNodeInfo nodeInfo) {
        LinearLayout linearlayout = super.fillLayout(view, nodeInfo);
        linearlayout.findViewById(R.id.demo_list_item_description);
        return linearlayout;
    }

    @Override
    public final Drawable getBackgroundDrawable(TreeNodeInfo nodeInfo) {
        // When SplashScreen.debugEnabled is set, every background lookup prints the node id to
        // standard output.
        if (SplashScreen.debugEnabled)
            System.out.println((new StringBuilder("ID")).append(nodeInfo.id).toString());
        Drawable background;
        // The id is taken as a Long and narrowed to int, so only its low 32 bits choose the case.
        // Case order does not matter: id 7 sits among larger ids and still matches its group.
        // Default applies only to ids no case lists, so id 2 gets the default colour.
        switch (((Long) nodeInfo.id).intValue()) {
            default:
                // A new ColorDrawable is built on every call, so rows never share a drawable.
                background = new ColorDrawable(Color.parseColor("#FCCCF1"));
                break;

            case 0:
            case 44:
            case 108:
                background = new ColorDrawable(Color.parseColor("#A78EE7"));
                break;

            case 17:
            case 27:
            case 37:
            case 55:
            case 59:
            case 67:
            case 71:
            case 7:
            case 88:
            case 91:
            case 94:
            case 96:
            case 98:
            case 102:
                background = new ColorDrawable(Color.parseColor("#EDE198"));

                break;

            case 26:
            case 49:
            case 66:
            case 76:
            case 81:
            case 87:
                background = new ColorDrawable(Color.parseColor("#EEA680"));

                break;

            case 1:
            case 5:
            case 45:
            case 53:
            case 75:
                background = new ColorDrawable(Color.parseColor("#B0ED98"));

                break;

            case 6:
            case 46:
            case 54:
                background = new ColorDrawable(Color.parseColor("#B8D0E3"));

                break;

        }
        return background;
    }
}
