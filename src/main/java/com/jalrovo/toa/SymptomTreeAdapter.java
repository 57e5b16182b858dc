/*
 * Shows a symptom tree and gives each node a fixed label chosen by its numeric id. Clicking a
 * parent node lets the base class expand or collapse it and makes the selected-path button
 * unclickable. Clicking a leaf highlights its row, stores its id in SelectPath.pathIndex and
 * enables the button. Checked ids are kept in a set shared with SymptomCheckListener.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovo.treeview.BaseTreeAdapter;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeStateManager;

import java.util.ArrayList;
import java.util.Set;

class SymptomTreeAdapter extends BaseTreeAdapter {
	int count = 0;
	/**
	 * Gets the tree level, not the id, of every parent click. It grows on each click and keeps
	 * duplicates.
	 */
	ArrayList parentIds = new ArrayList();
	ArrayList collapsedIds = new ArrayList();
    private final CompoundButton.OnCheckedChangeListener checkListener = new SymptomCheckListener(this);
    /**
     * The set passed to the constructor, held by reference, so the caller sees the changes
     * SymptomCheckListener makes.
     */
    final Set selectedIds;

    public SymptomTreeAdapter(SelectPath treeView, Set checked, TreeStateManager state) {
	super(treeView, state, 4);
	this.selectedIds = checked;
    }

	/**
	 * The long id is cast to int before the switch. Ids outside 0–30 fall through and return null.
	 * Several ids share a label, for example 3, 11 and 14 all give "Chilly", so a label does not
	 * identify a node.
	 */
	private String symptomName(long id)
	{String text = null;
	treeStateManager.getLevel(id);
	int caseID =(int) id;
	if (SplashScreen.debugEnabled) System.out.println("ID" + caseID);
       switch (caseID)
      {
      case 0: text = "Decreased"; break;
      case 1: text = "Sleep Overpowering"; break;
      case 2: text = "Dullness"; break;
      case 3: text = "Chilly"; break;
      case 4: text = "Thirstless"; break;
      case 5: text = "Thirsty"; break;
      case 6: text = "Hot"; break;
      case 7: text = "Thirstless"; break;
      case 8: text = "Thirsty"; break;
      case 9: text = "Increased"; break;
      case 10: text = "Physical Restlessness"; break;
      case 11: text = "Chilly"; break;
      case 12: text = "Hot"; break;
      case 13: text = "Mental Anxiety"; break;
      case 14: text = "Chilly"; break;
      case 15: text = "Thirstless"; break;
      case 16: text = "Thirsty"; break;
      case 17: text = "Hot"; break;
      case 18: text = "Thirstless"; break;
      case 19: text = "Thirsty"; break;
      case 20: text = "Verbal"; break;
      case 21: text = "Sings"; break;
      case 22: text = "Verses Makes"; break;
      case 23: text = "Loquacity"; break;
      case 24: text = "Fast"; break;
      case 25: text = "Irrational"; break;
      case 26: text = "Business"; break;
      case 27: text = "NonSense"; break;
      case 28: text = "One Subject"; break;
      case 29: text = "Curses"; break;
      case 30: text = "No Change"; break;

      }
	return text;
}
	/**
	 * Used for both newly inflated and recycled rows. The node id must be a Long, since it is
	 * unboxed here. The background is reset to transparent so a reused row drops any highlight
	 * set by a leaf click.
	 */
	@SuppressLint("ResourceAsColor") public LinearLayout bindLayout(View nodeView, TreeNodeInfo nodeInfo) {
        LinearLayout node = (LinearLayout) nodeView;
        TextView text = (TextView) node.findViewById(R.id.demo_list_item_description);
        text.setText(symptomName((Long) nodeInfo.id));
        //To Make Everytime Node Background Unchanged
        text.setBackgroundColor(Color.TRANSPARENT);

        return node;
    }

	@SuppressLint("ResourceAsColor") @Override public final void onNodeClick(View view, Object id) {
		Long idL= (Long) id;
		TreeNodeInfo nodeInfo = this.treeStateManager.getNodeInfo(idL);
	    LinearLayout node = (LinearLayout) view;
		TextView text = (TextView) node.findViewById(R.id.demo_list_item_description);
		// Found through the static SelectPath.pathLayout, so that layout must already be set up
		// before any node is clicked.
		Button selected = (Button) SelectPath.pathLayout.findViewById(R.id.SelectedPath);

	    if(nodeInfo.withChildren){
	    	// Parent node: expand or collapse, path not selectable
	    	super.onNodeClick(view, id);
					if (SplashScreen.debugEnabled) System.out.println("Tree Node Info" +  nodeInfo.toString());

			// Recorded on both expanding and collapsing clicks, since the base class toggles the
			// state.
			parentIds.add(nodeInfo.level);
			selected.setClickable(false);
			text.setBackgroundColor(Color.TRANSPARENT);
			int clickedID = Integer.parseInt(view.getTag().toString());
	    }
	    
	    else
	    {
	    	// Leaf node: remember it and make the selected path usable
			int clickedID = Integer.parseInt(view.getTag().toString());
			// The row's tag must be the text of an integer, or parseInt throws. For example, tag
			// "24" sets pathIndex to 24, and symptomName(24) logs "Fast".
			SelectPath.pathIndex = clickedID;
			SelectPath.selectedPathButton.setEnabled(true);

			// The highlight stays until bindLayout reuses this row and resets it to transparent.
			text.setBackgroundColor(activity.getResources().getColor(R.color.FormText));
			if (SplashScreen.debugEnabled) System.out.println("u Click ed on" + this.symptomName(clickedID));
	    	selected.setClickable(true);
			if (SplashScreen.debugEnabled) System.out.println(" " +  selected.getText());
	    }
    }


	/**
	 * Recycled rows are rebound through the same path as new ones, which clears any leftover
	 * highlight.
	 */
	@Override
	public final View getChildView(View convertView, TreeNodeInfo nodeInfo) {
        return bindLayout(convertView, nodeInfo);
	}
	
    /**
     * Inflates demo_list_item with no parent and binds it through bindLayout.
     */
    @Override public final View createNodeView(TreeNodeInfo nodeInfo) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout node = (LinearLayout) inflater.inflate(R.layout.demo_list_item, null);
        return bindLayout(node, nodeInfo);    
        
    }

	/**
	 * getTreeId must return a Long here, or the cast throws ClassCastException.
	 */
	@Override
	public long getItemId(int position) {
		return (Long) getTreeId(position);
	}

	
	
}
