/*
 * Drives the remedy tree on the ShowRemedy screen. updateView and getNewChildView both pass a row
 * through fillLayout, which casts the node id to an int and writes the matching fixed label from
 * remedyName. handleItemClick lets the base TreeAdapter expand or collapse parent nodes and
 * records their level. A leaf tap turns the row's tag into a RemedyMap query, stores the lookup in
 * the static TheoryOfAcutes.lastClickedId, finishes this screen and starts ShowRemedy again. The
 * checked set passed in is shared with the caller and with RemedyCheckListener.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovo.treeview.TreeAdapter;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeStateManager;

import java.util.ArrayList;
import java.util.Set;

/**
 * Tree adapter that labels each node with a fixed text chosen by its numeric id; tapping a leaf
 * opens ShowRemedy with the remedies mapped to that case.
 */
class ShowRemedyTreeAdapter extends TreeAdapter {

    /**
     * Built during field initialisation, which runs before the constructor assigns checkedIds, so
     * the listener is given the adapter itself rather than the set.
     */
    private final CompoundButton.OnCheckedChangeListener checkListener = new RemedyCheckListener(this);
    /**
     * Set of checked node ids supplied by the caller; RemedyCheckListener adds and removes ids in
     * this same set, so the caller sees every change.
     */
    final Set checkedIds;
    /**
     * Static, so one value is shared by every instance of this adapter and its subclasses.
     */
    static String selectedRemedy = null;
    int selectedCount = 0;
    /**
     * Each click on a parent node appends that node's level here.
     */
    ArrayList clickedNodes = new ArrayList();
    ArrayList items = new ArrayList();

    public ShowRemedyTreeAdapter(ShowRemedy showRemedy, Set checked, TreeStateManager stateManager) {
        super(showRemedy, stateManager, 5);
        checkedIds = checked;
    }

    /**
     * Maps a node id to its label; ids 0 to 111 have one, and any other id returns null.
     */
    private String remedyName(long l) {
        // Starts as null, and the switch has no default, so any id without a case returns null.
        String s = null;
        treeStateManager.getLevel(l);
        // The cast keeps only the low 32 bits, so an id outside int range maps by its truncated
        // value.
        int i = (int) l;
        // The debug line prints the truncated int, which is the value actually switched on.
        if (SplashScreen.debugEnabled)
            System.out.println((new StringBuilder("ID")).append(i).toString());
        // Labels repeat under different ids ("China" at 15, 23, 58 and 65), so a label cannot be
        // mapped back to its id. ColorRemedyAdapter colours rows by these same ids, so renumbering
        // must change both.
        switch (i) {
            // Example: 4294967311 (2^32 + 15) becomes 15 after the cast and returns China, like id
            // 15. The labels at 0, 5, 6 and 7 are the same texts DullChillyThirstlessClick filters
            // on as Level_1 to Level_4.
            case 0:
                s = "Decreased";
                break;

            case 1:
                s = "Sleep Overpowering";
                break;

            case 2:
                s = "Opium";
                break;

            case 3:
                s = "Ant-Tart";
                break;

            case 4:
                s = "Nux-Mos";
                break;

            case 5:
                s = "Dullness";
                break;

            case 6:
                s = "Chilly";
                break;

            case 7:
                s = "Thirstless";
                break;

            case 8:
                s = "Sepia";
                break;

            case 9:
                s = "Gelsemium";
                break;

            case 10:
                s = "Acid-Phos";
                break;

            case 11:
                s = "Ignatia";
                break;

            case 12:
                s = "Staphysagria";
                break;

            case 13:
                s = "Ipecac";
                break;

            case 14:
                s = "Nat-Carb";
                break;

            case 15:
                s = "China";
                break;

            case 16:
                s = "Arsenic";
                break;

            case 17:
                s = "Thirsty";
                break;

            case 18:
                s = "Nux Vomica";
                break;

            case 19:
                s = "Eupatorium Perfoliatum";
                break;

            case 20:
                s = "Phosphorus";
                break;

            case 21:
                s = "Calcarea Carb";
                break;

            case 22:
                s = "Belladonna";
                break;

            case 23:
                s = "China";
                break;

            case 24:
                s = "Silicea";
                break;

            case 25:
                s = "Hyoscyamus";
                break;

            case 26:
                s = "Hot";
                break;

            case 27:
                s = "Thirstless";
                break;

            case 28:
                s = "Pulsatilla";
                break;

            case 29:
                s = "Bryonia";
                break;

            case 30:
                s = "Apis";
                break;

            case 31:
                s = "Lachesis";
                break;

            case 32:
                s = "Sulphur";
                break;

            case 33:
                s = "Lycopodium";
                break;

            case 34:
                s = "Thuja";
                break;

            // Opium also appears at 2, 79 and 109. Each id has its own case, so the id, not the
            // label, tells these nodes apart.
            case 35:
                s = "Opium";
                break;

            case 36:
                s = "Carbo-Veg";
                break;

            case 37:
                s = "Thirsty";
                break;

            case 38:
                s = "Bryonia";
                break;

            case 39:
                s = "Nat-Mur";
                break;

            case 40:
                s = "Sulphur";
                break;

            case 41:
                s = "Lycopodium";
                break;

            case 42:
                s = "Apis";
                break;

            case 43:
                s = "Mercury";
                break;

            case 44:
                s = "Increased";
                break;

            case 45:
                s = "Physical Restlessness";
                break;

            case 46:
                s = "Chilly";
                break;

            case 47:
                s = "Rhus-Tox";
                break;

            case 48:
                s = "Tarentula";
                break;

            case 49:
                s = "Hot";
                break;

            case 50:
                s = "Kali-Sulph";
                break;

            case 51:
                s = "Merc-Sol";
                break;

            case 52:
                s = "Tarentula";
                break;

            case 53:
                s = "Mental Anxiety";
                break;

            case 54:
                s = "Chilly";
                break;

            case 55:
                s = "Thirstless";
                break;

            case 56:
                s = "Arsenic";
                break;

            case 57:
                s = "Cina";
                break;

            case 58:
                s = "China";
                break;

            case 59:
                s = "Thirsty";
                break;

            case 60:
                s = "Nux Vomica";
                break;

            case 61:
                s = "Chamomilla";
                break;

            case 62:
                s = "Baryta-Carb";
                break;

            case 63:
                s = "Ferrum Met";
                break;

            case 64:
                s = "Ferrum Phos";
                break;

            case 65:
                s = "China";
                break;

            case 66:
                s = "Hot";
                break;

            case 67:
                s = "Thirstless";
                break;

            case 68:
                s = "Pulsatilla";
                break;

            case 69:
                s = "Sulphur";
                break;

            case 70:
                s = "Apis";
                break;

            case 71:
                s = "Thirsty";
                break;

            case 72:
                s = "Tuberculinum";
                break;

            case 73:
                s = "Merc-Sol";
                break;

            case 74:
                s = "Chamomilla";
                break;

            case 75:
                s = "Verbal";
                break;

            case 76:
                s = "Sings";
                break;

            case 77:
                s = "Belladonna";
                break;

            case 78:
                s = "Stramonium";
                break;

            case 79:
                s = "Opium";
                break;

            case 80:
                s = "Verat Alb";
                break;

            case 81:
                s = "Verses Makes";
                break;

            case 82:
                s = "Cannabis Indica";
                break;

            case 83:
                s = "Lachesis";
                break;

            case 84:
                s = "Coffea";
                break;

            case 85:
                s = "Antim Crud";
                break;

            case 86:
                s = "Natrum Mur";
                break;

            case 87:
                s = "Loquacity";
                break;

            case 88:
                s = "Fast";
                break;

            case 89:
                s = "Lachesis";
                break;

            case 90:
                s = "Pyrogen";
                break;

            case 91:
                s = "Irrational";
                break;

            case 92:
                s = "Lachesis";
                break;

            case 93:
                s = "Coffea";
                break;

            case 94:
                s = "Business";
                break;

            case 95:
                s = "Bryonia";
                break;

            case 96:
                s = "Nonsense";
                break;

            case 97:
                s = "Arg Met";
                break;

            case 98:
                s = "One Subject";
                break;

            case 99:
                s = "Arg.Nit";
                break;

            case 100:
                s = "Cann.Ind";
                break;

            case 101:
                s = "Stramonium";
                break;

            case 102:
                s = "Curses";
                break;

            case 103:
                s = "Anacardium";
                break;

            case 104:
                s = "Sanicula";
                break;

            case 105:
                s = "Hepar Sulph";
                break;

            case 106:
                s = "Nux Vomica";
                break;

            case 107:
                s = "Tarentula";
                break;

            case 108:
                s = "No Change";
                break;

            case 109:
                s = "Opium";
                break;

            case 110:
                s = "Nat.Mur";
                break;

            // 111 is the last case; 112 and above, and every negative int, fall through with s
            // still null.
            case 111:
                s = "Silicea";
                break;
        }
        // A null result becomes empty text in fillLayout's setText and the word null in the debug
        // concatenation in handleItemClick. HomeRemedyTreeAdapter holds the same table, so a label
        // change made in only one of them makes the two trees differ.
        return s;
    }

    /**
     * Writes the label into the row's description view and returns the same layout, so subclasses
     * can decorate it after this runs.
     */
    public LinearLayout fillLayout(View view, TreeNodeInfo nodeInfo) {

        // The view must be a LinearLayout holding demo_list_item_description, as rows inflated
        // from demo_list_item in getNewChildView do.
        LinearLayout linearLayout = (LinearLayout) view;
        ((TextView) linearLayout.findViewById(R.id.demo_list_item_description)).setText(remedyName(((Long) nodeInfo.id).longValue()));
        return linearLayout;
    }

    /**
     * Parent nodes go to the base class and their level is recorded. Leaves look up their case in
     * RemedyMap and open ShowRemedy.
     */
    @Override
    public final void handleItemClick(View view, Object id) {
        Long nodeId;
        int caseId;
        // The same cast as in fillLayout, so a non-Long id throws before the node is looked up.
        nodeId = (Long) id;
        TreeNodeInfo nodeInfo = treeStateManager.getNodeInfo(nodeId);
        if (nodeInfo.withChildren) {
            // Expansion and collapse are left to TreeAdapter; this branch only adds logging and
            // the level record.
            super.handleItemClick(view, id);
            if (SplashScreen.debugEnabled) {
                System.out.println("Tree Node Info" + nodeInfo.toString());
            }
            // Levels are boxed and appended in click order, so clicking the same parent again adds
            // its level again. This class only appends to clickedNodes.
            clickedNodes.add(Integer.valueOf(nodeInfo.level));
            Integer.parseInt(view.getTag().toString());

        } else {
            // The row's tag must hold an integer as text. A null tag or non-numeric text throws
            // here, before any query runs.
            caseId = Integer.parseInt(view.getTag().toString());
            // The label is looked up by the tag value, so it matches the row's text only when the
            // tag equals the node id.
            if (SplashScreen.debugEnabled)
                System.out.println((new StringBuilder("u Click ed on")).append(remedyName(caseId)).toString());
            // CaseId is compared as a quoted string built from the parsed tag; for example, tag
            // "12" gives CaseId='12'.
            String query = (new StringBuilder("Select * from RemedyMap where CaseId='")).append(caseId).append("'").toString();
            if (SplashScreen.debugEnabled)
                System.out.println((new StringBuilder("Your Query ::::::: ")).append(query).toString());
            try {
                // ShowRemedy.appContext is static, and the intent targets ShowRemedy whatever
                // context it holds.
                Intent intent = new Intent(ShowRemedy.appContext, ShowRemedy.class);
                // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP removes
                // activities above an existing ShowRemedy in its task before the intent is
                // delivered.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The results go through the static TheoryOfAcutes.lastClickedId and must be set
                // before startActivity, the same way RemedyListClickListener hands them over.
                TheoryOfAcutes.lastClickedId = ShowRemedy.remedyMapDatabase.queryIndex(query).second;
                if (SplashScreen.debugEnabled)
                    System.out.println(TheoryOfAcutes.lastClickedId);
                // This page finishes first, so the singleTop ShowRemedy is built anew for the remedy.
                activity.finish();
                // Start comes last, so a failure in the lookup or in finish skips it.
                ShowRemedy.appContext.startActivity(intent);
            } catch (Exception exception) {
                // Exceptions are only printed. If the lookup failed, this screen is still open,
                // nothing starts and the user sees no message.
                exception.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int i) {
        // The tree id is unboxed from a Long; a null id throws here.
        return (Long) getTreeId(i);
    }

    @Override
    public final View updateView(View view, TreeNodeInfo nodeInfo) {
        return fillLayout(view, nodeInfo);
    }

    @Override
    public final View getNewChildView(TreeNodeInfo nodeInfo) {
        LinearLayout linearLayout;
        // A new row is inflated with no parent, then filled the same way as a recycled row in
        // updateView.
        linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.demo_list_item, null);
        return fillLayout(linearLayout, nodeInfo);
    }

}
