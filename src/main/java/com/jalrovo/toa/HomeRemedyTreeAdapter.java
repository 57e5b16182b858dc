/*
 * Supplies rows for the remedy tree. Each node id is cast to an int and looked up in a fixed label
 * table, and the label is written into a demo_list_item row, whether the row is new
 * (createNodeView) or recycled (getChildView). Clicking a parent lets the base class expand or
 * collapse it and records its level. Clicking a leaf looks up the row tag's case in RemedyMap,
 * stores the result in the static TheoryOfAcutes.lastClickedId and starts ShowRemedy.
 * checkListener edits selectedIds, which is the set the caller passed in.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovo.treeview.BaseTreeAdapter;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeStateManager;

import java.util.ArrayList;
import java.util.Set;

/**
 * Adapter for the remedy tree, shared by the ShowFavRemedy and TheoryOfAcutes screens. A leaf
 * click opens ShowRemedy for the clicked case.
 */
class HomeRemedyTreeAdapter extends BaseTreeAdapter {
	static String lastQuery = null;
	int count = 0;
	/**
	 * Gets one entry, the node level, for each parent click. This class only appends to it.
	 */
	ArrayList parentIds = new ArrayList();
	ArrayList collapsedIds = new ArrayList();
	/**
	 * Built during field initialisation, which runs before either constructor assigns selectedIds.
	 * It works because HomeRemedyCheckListener reads owner.selectedIds at callback time, not when
	 * it is constructed.
	 */
	private final CompoundButton.OnCheckedChangeListener checkListener = new HomeRemedyCheckListener(this);
    /**
     * Held by reference, so changes made through checkListener show up in the caller's set.
     */
    final Set selectedIds;

    
    /**
     * The two constructors differ only in the screen type. Both pass the same value to the base
     * class and keep the checked set by reference.
     */
    public HomeRemedyTreeAdapter(ShowFavRemedy treeView, Set checked, TreeStateManager state) {
	super(treeView, state, 5);
	this.selectedIds = checked;
    }


    public HomeRemedyTreeAdapter(TheoryOfAcutes treeView, Set checked, TreeStateManager state) {
	super(treeView, state, 5);
	this.selectedIds = checked;
    }

	/**
	 * Ids 0 to 111 map to labels that mix symptom headings and remedy names, and any other id
	 * returns null. Names repeat ("Opium" at 2, 35, 79 and 109), so a name cannot be mapped back
	 * to one id.
	 */
	private String remedyName(long id)
	{		
		treeStateManager.getLevel(id);
		// The cast keeps only the low 32 bits of the id.
		int caseID =(int) id;		
       switch (caseID)
      {
      // Example: id 5 returns Dullness, while 112 or -1 matches no case and reaches the null
      // return.
      case 0: return "Decreased";
      case 1: return "Sleep Overpowering";
      case 2: return  "Opium";
      case 3: return "Ant-Tart";
      case 4: return "Nux-Mos";
      case 5: return "Dullness";
      case 6: return  "Chilly";
      case 7: return "Thirstless";
      case 8: return "Sepia";
      case 9: return "Gelsemium";
      case 10: return  "Acid-Phos";
      case 11: return "Ignatia";
      case 12: return "Staphysagria";
      case 13: return  "Ipecac";
      case 14: return "Nat-Carb";
      case 15: return "China";
      case 16: return  "Arsenic";
      case 17: return "Thirsty";
      case 18: return "Nux Vomica";
      case 19: return  "Eupatorium Perfoliatum";
      case 20: return "Phosphorus";
      case 21: return "Calcarea Carb";
      case 22: return  "Belladonna";
      case 23: return "China";
      case 24: return "Silicea";
      case 25: return  "Hyoscyamus";
      case 26: return "Hot";
      case 27: return "Thirstless";
      case 28: return "Pulsatilla";
      case 29: return  "Bryonia";
      case 30: return "Apis";
      case 31: return "Lachesis";
      case 32: return  "Sulphur";
      case 33: return  "Lycopodium";
      case 34: return "Thuja";
      case 35: return "Opium";
      case 36: return  "Carbo-Veg";
      case 37: return "Thirsty";
      case 38: return "Bryonia";
      case 39: return "Nat-Mur";
      case 40: return "Sulphur";
      case 41: return "Lycopodium";
      case 42: return "Apis";
      case 43: return "Mercury";
      case 44: return "Increased";
      case 45: return "Physical Restlessness";
      case 46: return "Chilly";
      case 47: return "Rhus-Tox";
      case 48: return "Tarentula";
      case 49: return "Hot";
      case 50: return "Kali-Sulph";
      case 51: return "Merc-Sol";
      case 52: return "Tarentula";
      case 53: return "Mental Anxiety";
      case 54: return "Chilly";
      case 55: return "Thirstless";
      case 56: return "Arsenic";
      case 57: return "Cina";
      case 58: return "China";
      case 59: return "Thirsty";
      case 60: return "Nux Vomica";
      case 61: return "Chamomilla";
      case 62: return "Baryta-Carb";
      case 63: return "Ferrum Met";
      case 64: return "Ferrum Phos";
      case 65: return "China";
      case 66: return "Hot";
      case 67: return "Thirstless";
      case 68: return "Pulsatilla";
      case 69: return "Sulphur";
      case 70: return "Apis";
      case 71: return "Thirsty";
      case 72: return "Tuberculinum";
      case 73: return "Merc-Sol";
      case 74: return "Chamomilla";
      case 75: return "Verbal";
      case 76: return "Sings";
      case 77: return "Belladonna";
      case 78: return "Stramonium";
      case 79: return "Opium";
      case 80: return "Verat Alb";
      case 81: return "Verses Makes";
      case 82: return "Cannabis Indica";
      case 83: return "Lachesis";
      case 84: return "Coffea";
      case 85: return "Antim Crud";
      case 86: return "Natrum Mur";
      case 87: return "Loquacity";
      case 88: return "Fast";
      case 89: return "Lachesis";
      case 90: return "Pyrogen";
      case 91: return "Irrational";
      case 92: return "Lachesis";
      case 93: return "Coffea";
      case 94: return "Business";
      case 95: return "Bryonia";
      case 96:  return "Nonsense";
      case 97: return "Arg Met";
      case 98: return "One Subject";
      case 99: return "Arg.Nit";
      case 100: return "Cann.Ind";
      case 101: return "Stramonium";
      case 102: return "Curses";
      case 103: return "Anacardium";
      case 104: return "Sanicula";
      case 105: return "Hepar Sulph";
      case 106: return "Nux Vomica";
      case 107: return "Tarentula";
      case 108: return "No Change";
      case 109: return "Opium";
      case 110: return "Nat.Mur";
      case 111: return "Silicea";

      }
      // A null label reaches setText in bindLayout and the debug concatenation in onNodeClick,
      // where it prints as the word null.
      return null;
}
	/**
	 * The node id must be a Long, since it is unboxed for the lookup.
	 */
	public LinearLayout bindLayout(View nodeView, TreeNodeInfo nodeInfo) {
        // nodeView must be a LinearLayout containing demo_list_item_description. Rows inflated
        // from demo_list_item in createNodeView meet this.
        LinearLayout node = (LinearLayout) nodeView;
        TextView text = (TextView) node.findViewById(R.id.demo_list_item_description);
        text.setText(remedyName((Long) nodeInfo.id));

        return node;
    }

	@Override public final void onNodeClick(View view, Object id) {
		Long idL= (Long) id;
		// The node info looked up by this Long id decides which branch runs.
		TreeNodeInfo nodeInfo = this.treeStateManager.getNodeInfo(idL);
		// Parent nodes expand or collapse through the base class and record their level. Leaves
		// close the sliding menu first, then try to open ShowRemedy.
		if(nodeInfo.withChildren){
			// Expansion and collapse are left to the base class; this branch only adds logging and
			// the level record.
			super.onNodeClick(view, id);
					if (SplashScreen.debugEnabled) System.out.println("Tree Node Info" +  nodeInfo.toString());
			// The level is boxed and appended in click order, so clicking the same parent twice
			// adds it twice.
			parentIds.add(nodeInfo.level);
			int clickedID = Integer.parseInt(view.getTag().toString());
		}
	    
	    
	    else
	    {
	    	// Leaf node: open the remedy mapped to the clicked case
	    	int clickedID = Integer.parseInt(view.getTag().toString());

			if (SplashScreen.debugEnabled) System.out.println("u Click ed on" + this.remedyName(clickedID));

			// The menu is a static on TheoryOfAcutes, so it is closed whichever screen owns this
			// adapter.
			TheoryOfAcutes.slidingMenu.closeMenu();

	    	// The case id is quoted into the query text. A tag of "42" gives Select * from
	    	// RemedyMap where CaseId='42'.
	    	String query = "Select * from RemedyMap where CaseId=" + "'"+ clickedID + "'";
	    	
			if (SplashScreen.debugEnabled) System.out.println("Your Query" + query);
			
			// lastClickedId is assigned before startActivity. If queryIndex throws or returns
			// null, the exception is caught and printed, and no activity starts.
			try{
				// Targets ShowRemedy through the static TheoryOfAcutes.appContext, not through
				// this adapter's activity.
				Intent showRemedyRow = new Intent(TheoryOfAcutes.appContext, ShowRemedy.class);
		// NEW_TASK lets the start succeed even when appContext is not an Activity context.
		showRemedyRow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	   // The second value of the pair returned by queryIndex is handed to the new screen
	    	   // through this static field.
	    	   TheoryOfAcutes.lastClickedId = TheoryOfAcutes.helper.queryIndex(query).second;
           TheoryOfAcutes.appContext.startActivity(showRemedyRow);
	    	   
			}catch(Exception e){
				// Failures are only printed, so the tap shows nothing to the user and no screen
				// opens.
				e.printStackTrace();
			}
	    }

  }

@Override
public final View getChildView(View convertView, TreeNodeInfo nodeInfo) {
    // A recycled row is relabelled through bindLayout, which always sets the text, so no stale
    // label from its previous node remains.
    return bindLayout(convertView, nodeInfo);
}

@Override
public final View createNodeView(TreeNodeInfo nodeInfo) {
    final LayoutInflater inflater = activity.getLayoutInflater();
    // The row is inflated without a parent and then labelled the same way as a recycled one.
    LinearLayout node = (LinearLayout) inflater.inflate(R.layout.demo_list_item, null);
    return bindLayout(node, nodeInfo);
}

@Override
public long getItemId(int position) {
	// The tree id must be a Long; it is unboxed to give the row id.
	return (Long) getTreeId(position);
}




}
