/*
 * Shows a collapsible tree of levels in a TreeViewList and records which leaf the user picks.
 * onCreate builds a TreeModel from levelDepths, adding one node per entry with the entry's index
 * as its id, then collapses it and attaches the simple adapter. A long press opens a context menu
 * whose collapse and expand items are filtered by the node's state and applied to the same model.
 * selectLevel is static; it maps a leaf id to its path text and stores both in static fields. The
 * Done button is handled by SelectPathDoneListener, and onSaveInstanceState writes the model, the
 * style and the collapsible flag to the bundle.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.jalrovo.treeview.TreeModel;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeNodeLoader;
import com.jalrovo.treeview.TreeState;
import com.jalrovo.treeview.TreeViewList;

import java.util.HashSet;
import java.util.Set;

public class SelectPath extends SherlockActivity {
  private static final String logTag = SelectPath.class.getSimpleName();
  // Depth of each tree node, indexed by node id
  private static final int[] levelDepths = new int[] { 0, 1, 1, 2, 3, 3, 2, 3, 3, 0,
	    1, 2, 2, 1, 2, 3, 3, 2, 3, 3, 1, 2, 2, 2, 3, 3, 3, 3, 3, 3,
	    0
	};
  private TreeViewList treeView;
  /**
   * Both adapters share expandedIds and treeManager; only the one chosen by treeType is attached
   * to the view.
   */
  private SelectPathTreeAdapter fancyAdapter; // use this adapter
  private SymptomTreeAdapter simpleAdapter; // or this adapter
  private DisplayStyle treeType;
  private boolean collapsible;
  /**
   * Shared by both adapters and starts empty.
   */
  private final Set expandedIds = new HashSet();
  private TreeState treeManager = null;
  /**
   * These are static, so the button and the selection outlive this instance and can be read from
   * other classes in the package.
   */
  static Button selectedPathButton;
  static String selectedLevelText;
  static int selectedLevel;
  static int pathIndex;
  /**
   * Only leaf ids have a case: 1, 4, 5, 7, 8, 11, 12, 15, 16, 18, 19, 21, 22, 24 to 29, and 30,
   * each a node with no deeper entry right after it in levelDepths. Any other id, such as 3, hits
   * default and leaves selectedLevel and selectedLevelText as they were. The text is HTML with the
   * chosen leaf in bold, preceded by its ancestors.
   */
  public static void selectLevel(int level){
	  switch (level) {
	  
	case 1:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Decreased > " +
				"<b>Sleep Overpowering</b>";
		break;
    case 4:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Decreased > " +
				"Dullness > "+
				"Chilly > "+
				"<b>Thirstless</b>";
		break;
    case 5:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Decreased > " +
				"Dullness > "+
				"Chilly > "+
				"<b>Thirsty</b>";
		break;
    case 7:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Decreased > " +
				"Dullness > "+
				"Hot > "+
				"<b>Thirstless</b>";
		break;
    case 8:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Decreased > " +
				"Dullness > "+
				"Hot > "+
				"<b>Thirsty</b>";
		break;
    case 11:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Physical Restlessness"+" > "+
				"<b>Chilly</b>";
		break;
    case 12:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Physical Restlessness"+" > "+
				"<b>Hot</b>";
		break;
    case 15:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Mental Anxiety"+" > "+
				"Chilly > "+
				"<b>Thirstless</b>";
		break;
    case 16:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Mental Anxiety"+" > "+
				"Chilly > "+
				"<b>Thirsty</b>";
		break;
    case 18:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Mental Anxiety"+"  > "+
				"Hot > "+
				"<b>Thirstless</b>";
		break;
    case 19:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Mental Anxiety"+"  > "+
				"Hot > "+
				"<b>Thirsty</b>";
		break;
    case 21:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"<b>Sings</b>";
		break;
    case 22:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"<b>Verses Makes</b>";
		break;
    case 24:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>Fast</b>";
		break;
    case 25:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>Irrational</b>";
		break;
    case 26:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>Business</b>";
		break;
    case 27:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>Non Sense</b>";
		break;
    case 28:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>One Subject</b>";
		break;
    case 29:
    	selectedLevel=level;
    	selectedLevelText = "<b>Selected Level</b> : Activity > " +
				"Increased > " +
				"Verbal"+" > "+
				"Loquacity > "+
				"<b>Curses</b>";
		break;
    case 30:
    	selectedLevel=level;
    	// Id 30 is a root with no children, so its path holds only the fixed prefix and the leaf.
    	selectedLevelText = "<b>Selected Level</b> : Activity >"+" <b>No Change</b>";
		break;

	default:
		break;
	}
  }

  public boolean onContextItemSelected(MenuItem item) {
    // The adapter row id is used directly as the tree node id.
    long id = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id;
    if (item.getItemId() == R.id.context_menu_collapse) {
      treeManager.collapseChildren(id);
      return true;
    } else if (item.getItemId() == R.id.context_menu_expand_all) {
      treeManager.expandEverythingBelow(id);
      return true;
    } else if (item.getItemId() == R.id.context_menu_expand_item) {
      treeManager.expandDirectChildren(id);
      return true;
    }
    // Menu items other than the three tree actions fall through to the default handling.
    return super.onContextItemSelected(item);
  }
	static LinearLayout pathLayout;

  /**
   * Called when the activity is first created.
   */
  @SuppressLint("NewApi")
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	try {
		getWindow().setFlags(
    		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    		WindowManager.LayoutParams.FLAG_FULLSCREEN
    		);

// Init
    this.treeManager = new TreeModel();
    // Nodes must be added in index order, since each id equals its position in levelDepths.
    TreeNodeLoader nodeLoader = new TreeNodeLoader(treeManager);
    // Build the tree from the node depths
    for (int i=0; i < levelDepths.length; i++)
      nodeLoader.sequentiallyAddNextNode( (long) i, levelDepths[i]);
    // Logs the built model under this class's tag.
    Log.d(logTag, treeManager.toString());
    // Fixed at SIMPLE, so the switch below always attaches simpleAdapter.
    DisplayStyle style = DisplayStyle.SIMPLE;
    // Setup layout
    setContentView(R.layout.activity_select_path);
	// Same view as done below; both are looked up by R.id.SelectedPath.
	selectedPathButton = (Button) findViewById(R.id.SelectedPath);
	  getSupportActionBar().setHomeButtonEnabled(false);
	  getSupportActionBar().show();
	  getSupportActionBar().setTitle("Add User Defined Remedy");
	  
	  getSupportActionBar().setDisplayShowHomeEnabled(false);
	  // Kept in a static field, which onDestroy clears again.
	  pathLayout = (LinearLayout)findViewById(R.id.SelectLayout);
    // Start with the tree collapsed
    treeManager.collapseChildren(null);
 
    treeView = (TreeViewList)findViewById(R.id.mainTreeView1);
    fancyAdapter = new SelectPathTreeAdapter(this, expandedIds, treeManager);
    simpleAdapter = new SymptomTreeAdapter(this, expandedIds, treeManager);
    treeType = style;
    // Init treeview adapter
    switch (treeType) {
      case SIMPLE:
        treeView.setAdapter(simpleAdapter);
        break;
      case FANCY:
        treeView.setAdapter(fancyAdapter);
        break;
      default:
        treeView.setAdapter(simpleAdapter);
    }

    // Saved together with the tree in onSaveInstanceState.
    collapsible = true;
    treeView.setCollapsible(collapsible);
    // From here on, long presses on tree rows call onCreateContextMenu.
    registerForContextMenu(treeView);

  	/**SELECT PATH DONE LISTENER**/
    Button done = (Button)findViewById(R.id.SelectedPath);
  	
    done.setOnClickListener(new SelectPathDoneListener(this));

	} catch (Exception e) {
		   new CrashReporter(this, e).showCrashDialog();

	}
  }



  
  /**
   * Called when the user long-clicks on an item in your ListView.
   *
   * @param menu     The Menu to which entries may be added.
   * @param v        The View for which the context menu is being constructed.
   * @param menuInfo Extra information about the item for which the
   *                 context menu should be shown.
   */
  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
    long id = info.id;
    TreeNodeInfo nodeInfo = treeManager.getNodeInfo(id);

    // Inflate the menu
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.context_menu, menu);

    // An expanded parent shows only collapse, and a collapsed parent shows only the two expand
    // items. A node without children shows none of the three.
    if (nodeInfo.withChildren) {
      if (nodeInfo.expanded) {
        menu.findItem(R.id.context_menu_expand_item).setVisible(false);
        menu.findItem(R.id.context_menu_expand_all).setVisible(false);
      } else
        menu.findItem(R.id.context_menu_collapse).setVisible(false);
    } else {
      menu.findItem(R.id.context_menu_expand_item).setVisible(false);
      menu.findItem(R.id.context_menu_expand_all).setVisible(false);
      menu.findItem(R.id.context_menu_collapse).setVisible(false);
    }

    super.onCreateContextMenu(menu, v, menuInfo);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu){
	  getMenuInflater();
	  // The Sherlock inflater is needed because menu is the Sherlock Menu type.
	  com.actionbarsherlock.view.MenuInflater inflater2 = getSupportMenuInflater();
	  inflater2.inflate(R.menu.add_patient, menu);
	  return true;
  }

@Override
protected void onDestroy() {
	super.onDestroy();
	// Clears the static reference so it no longer points at this destroyed activity's views.
	pathLayout = null;   
	treeView = null;
}
 

  
@Override
  protected void onSaveInstanceState(Bundle outState) {
    // treeManager and treeType go in as Serializable values under fixed keys, before the
    // superclass saves its own state.
    outState.putSerializable("treeManager", treeManager);
    outState.putSerializable("treeType", treeType);
    outState.putBoolean("collapsible", collapsible);
    super.onSaveInstanceState(outState);
  }



}
