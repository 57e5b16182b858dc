/*
 * Screen for adding a user-defined remedy under a path chosen beforehand, which it reads from the
 * static SelectPath.selectedLevel and SelectPath.selectedLevelText. onCreate fills the fixed level
 * values for that path and sets remedyType. It then binds the form's input fields and attaches the
 * clear and save listeners, both given this activity. buildInsertQuery turns the level values and
 * the remedy's text fields into one SQL insert string in insertQuery, putting the remedy name into
 * the level column that remedyType picks. While alive, the activity is listed in
 * TheoryOfAcutes.openActivities, and onDestroy drops every field reference.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AddRemedy extends SherlockActivity {
	
	/**
	 * Form inputs, looked up inside the inflated form in onCreate and set to null in onDestroy.
	 */
	EditText remedyNameInput,axisInput,pointer1Input,pointer2Input,pointer3Input,pointer4Input,otherInput1,otherInput2,otherInput3,otherInput4,otherInput5
	,otherInput6,otherInput7,otherInput8,otherInput9,otherInput10,aTopInput,aLeftInput,aRightInput
	,relationChInput,relationCcInput,otherNotesInput;
	/**
	 * Text values of the remedy; buildInsertQuery reads remedyName, pointers, otherIndication,
	 * axis, axisPath, relationChart and exceptional.
	 */
	String remedyName,axisPath,pointersExtra,pointers,otherIndication,pathName,axis,pathDetail,pathExtra
	,relationNotes,relationChart,chartNotes,chartExtra,exceptional;
	/**
	 * level1 to level5 hold the fixed path values chosen by the switch in onCreate; insertQuery
	 * holds the SQL built by buildInsertQuery and stays null until then.
	 */
	String insertQuery=null,level1,level2,level3,level4,level5;
	
	/**
	 * Value 2 to 5 naming which Level_n column receives the remedy name; it stays 0 when
	 * selectedLevel matches no case.
	 */
	int remedyType;
	RemedyDatabase remedyDatabase;
	ArrayList remedyList;
	
	/**
	 * Builds the statement by concatenation, escaping each value by doubling its single quotes
	 * (don't becomes don''t) so it stays inside its quoted SQL literal. Every field this method
	 * reads must be non-null, or toString throws NullPointerException. The four branches differ
	 * only in which Level_n column gets remedyName. A remedyType outside 2 to 5 matches no branch
	 * and leaves insertQuery unchanged.
	 */
	public final void buildInsertQuery() {
		
		java.util.Date date= new java.util.Date();
		// The timestamp for Date_Time, formatted in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Type 2 writes the name into Level_2, so level2 is never read here; case 30 leaves level2
		// unset for this reason.
		if(remedyType==2) {
			// Sys_Define is written as 0, Fav_Indicator as 0 and Delete_Indicator as 1.
			// DeleteRemedy lists rows with Delete_indicator=1, so rows added here show up there.
			// The name is written twice: into the chosen level column and into Remedyname.
			this.insertQuery = "insert into Remedy (Level_1,Level_2,Level_3,Level_4,Level_5,Sys_Define,Pointers,Other_indication,"
				+ "Axis,Axispath,Relation_Chart_Detail,Date_Time,Fav_Indicator,Delete_Indicator,Exceptional,Remedyname)" 
				+ " values('" + level1.toString().replaceAll("'", "''") 
				+ "','" + this.remedyName.toString().replaceAll("'","''") 
				+ "','" + level3.toString().replaceAll("'", "''") 
				+ "','" + level4.toString().replaceAll("'", "''") 
				+ "','" + level5.toString().replaceAll("'", "''") 
				+ "'," + " 0 " +",'" + this.pointers.toString().replaceAll("'", "''") 
				+ "','" + this.otherIndication.toString().replaceAll("'", "''") 
				+ "','" + this.axis.toString().replaceAll("'", "''") 
				+ "','" + this.axisPath.toString().replaceAll("'", "''") 
				+ "','" + this.relationChart.toString().replaceAll("'", "''")  
				+ "','" + sdf.format(date) + "',0,1,'" + this.exceptional.toString().replaceAll("'", "''") 
				+ "','" + this.remedyName.toString().replaceAll("'", "''") + "')";
		}
		
		// Type 3 puts the name in Level_3; case 1 sets no level3.
		if(remedyType==3) {
			this.insertQuery = "insert into Remedy (Level_1,Level_2,Level_3,Level_4,Level_5,Sys_Define,Pointers,Other_indication,"
					+ "Axis,Axispath,Relation_Chart_Detail,Date_Time,Fav_Indicator,Delete_Indicator,Exceptional,Remedyname)" 
					+ " values('" + level1.toString().replaceAll("'", "''") 
					+ "','" + level2.toString().replaceAll("'","''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''") 
					+ "','" + level4.toString().replaceAll("'", "''") 
					+ "','" + level5.toString().replaceAll("'", "''") 
					+ "'," + " 0 " +",'" + this.pointers.toString().replaceAll("'", "''") 
					+ "','" + this.otherIndication.toString().replaceAll("'", "''") 
					+ "','" + this.axis.toString().replaceAll("'", "''") 
					+ "','" + this.axisPath.toString().replaceAll("'", "''") 
					+ "','" + this.relationChart.toString().replaceAll("'", "''")  
					+ "','" + sdf.format(date) + "',0,1,'" + this.exceptional.toString().replaceAll("'", "''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''") + "')";
		}

		// Type 4 puts the name in Level_4; cases 11, 12, 21 and 22 set no level4.
		if(remedyType==4) {
			this.insertQuery = "insert into Remedy (Level_1,Level_2,Level_3,Level_4,Level_5,Sys_Define,Pointers,Other_indication,"
					+ "Axis,Axispath,Relation_Chart_Detail,Date_Time,Fav_Indicator,Delete_Indicator,Exceptional,Remedyname)" 
					+ " values('" + level1.toString().replaceAll("'", "''") 
					+ "','" + level2.toString().replaceAll("'","''") 
					+ "','" + level3.toString().replaceAll("'", "''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''") 
					+ "','" + level5.toString().replaceAll("'", "''") 
					+ "'," + " 0 " +",'" + this.pointers.toString().replaceAll("'", "''") 
					+ "','" + this.otherIndication.toString().replaceAll("'", "''") 
					+ "','" + this.axis.toString().replaceAll("'", "''") 
					+ "','" + this.axisPath.toString().replaceAll("'", "''") 
					+ "','" + this.relationChart.toString().replaceAll("'", "''")  
					+ "','" + sdf.format(date) + "',0,1,'" + this.exceptional.toString().replaceAll("'", "''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''") + "')";
		}
		
		// Type 5 puts the name in Level_5; the cases choosing it set no level5.
		if(remedyType==5) {
			this.insertQuery = "insert into Remedy (Level_1,Level_2,Level_3,Level_4,Level_5,Sys_Define,Pointers,Other_indication,"
					+ "Axis,Axispath,Relation_Chart_Detail,Date_Time,Fav_Indicator,Delete_Indicator,Exceptional,Remedyname)" 
					+ " values('" + level1.toString().replaceAll("'", "''") 
					+ "','" + level2.toString().replaceAll("'","''") 
					+ "','" + level3.toString().replaceAll("'", "''") 
					+ "','" + level4.toString().replaceAll("'", "''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''")  
					+ "'," + " 0 " +",'" + this.pointers.toString().replaceAll("'", "''") 
					+ "','" + this.otherIndication.toString().replaceAll("'", "''") 
					+ "','" + this.axis.toString().replaceAll("'", "''") 
					+ "','" + this.axisPath.toString().replaceAll("'", "''") 
					+ "','" + this.relationChart.toString().replaceAll("'", "''")  
					+ "','" + sdf.format(date) + "',0,1,'" + this.exceptional.toString().replaceAll("'", "''") 
					+ "','" + this.remedyName.toString().replaceAll("'", "''") + "')";
		}
		
	
	}
	
	
	/**
	 * One outer try covers the whole setup, so a failure shows the crash dialog instead of ending
	 * the activity, but any fields after the failing step stay unbound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_add_remedy);
			// Removed again in onDestroy, so the shared list holds only activities that are still
			// alive.
			TheoryOfAcutes.openActivities.add(this);
			// Starts as an empty list, so remedyList is non-null even if the database load below
			// fails.
			remedyList = new ArrayList();
			
			
			TextView levelPath = (TextView)findViewById(R.id.AddPath);
			Button addPathButton = (Button)findViewById(R.id.Addpathbtn);
			Button saveRemedyButton = (Button)findViewById(R.id.SaveRemedy);
			Button clearRemedyButton = (Button)findViewById(R.id.ClearRemedy);
			// A failure to open or read the database is reported here but does not stop the rest
			// of the screen from being built.
			try {
				remedyDatabase = new RemedyDatabase(this);
				remedyList = remedyDatabase.getAllRemedies();
			} catch(Exception remedyException) {
				CrashReporter reporter = new CrashReporter(this,remedyException);
				reporter.showCrashDialog();
			}
			getSupportActionBar().setHomeButtonEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setTitle("Add User Defined Remedy");
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			addPathButton.setOnClickListener(new OpenSelectPathListener(this));
			LinearLayout addRemedyLayout = (LinearLayout)findViewById(R.id.AddRemedylay);
			
			// Inflated with the container for layout parameters but not attached, so it can be
			// added explicitly below.
			LinearLayout addRemedyForm = (LinearLayout)this.getLayoutInflater().inflate(R.layout.addremedyform,addRemedyLayout,false);
			// Recreated after the text was consumed, the label keeps the text it saved.
			if (SelectPath.selectedLevelText != null)
				levelPath.setText(Html.fromHtml(SelectPath.selectedLevelText));
			// GONE hides the button and frees its space, so the listener attached above gets no
			// taps on this screen.
			addPathButton.setVisibility(View.GONE);
			addRemedyLayout.addView(addRemedyForm);
			
			// Each case fixes the level values of the chosen path and sets remedyType; the levels
			// the case leaves unset are either NA or the one replaced by the name. Example, case
			// 11: Increased, Physical Restlessness, Chilly, the name as Level_4, NA as Level_5. A
			// value matching no case leaves remedyType 0, so no query gets built.
			switch(SelectPath.selectedLevel) {
			
				// Type 3: the name becomes Level_3, and Level_4 and Level_5 are NA.
				case 1 : {
					this.level1="Decreased";
					this.level2="Sleep Overpowering";
					this.level4="NA"; //thirst
					level5="NA";
					this.remedyType=3;
					break;
				}
				// Cases 4 to 8 share the first two levels and differ only in level3 and level4;
				// type 5 puts the name in Level_5.
				case 4 : {
					this.level1="Decreased"; //Mental state
					this.level2="Dullness";
					this.level3="Chilly";
					this.level4="Thirstless"; //thirst
					this.remedyType=5;
					break;
				}
				case 5 : {
					this.level1="Decreased"; //Mental state
					this.level2="Dullness";
					this.level3="Chilly";
					this.level4="Thirsty"; //thirst
					this.remedyType=5;
					break;
				}
				
				case 7 : {
					this.level1="Decreased"; //Mental state
					this.level2="Dullness";
					this.level3="Hot";
					this.level4="Thirstless"; //thirst
					this.remedyType=5;
					break;
				}
				
				case 8 : {
					this.level1="Decreased"; //Mental state
					this.level2="Dullness";
					this.level3="Hot";
					this.level4="Thirsty"; //thirst
					this.remedyType=5;
					break;
				}
				
				
				//Physical Restlessness
				
				case 11 : {
					// Type 4: the name becomes Level_4 and Level_5 is NA; case 12 differs only in
					// level3.
					this.level1="Increased"; //Mental state
					this.level2="Physical Restlessness";
					this.level3="Chilly";
					this.level5="NA";
					this.remedyType=4;
					break;
				}
				
				case 12 : {
					this.level1="Increased"; //Mental state
					this.level2="Physical Restlessness";
					this.level3="Hot";
					this.level5="NA";
					this.remedyType=4;
					break;
				}
				
				//Mental Anxiety 
				
				case 15 : {
					// Cases 15 to 19 mirror cases 4 to 8 under Mental Anxiety, each ending with
					// the name in Level_5.
					this.level1="Increased";
					this.level2="Mental Anxiety";
					this.level3="Chilly";
					this.level4="Thirstless";
					this.remedyType=5;
					break;
				}
				
				case 16 : {
					this.level1="Increased";
					this.level2="Mental Anxiety";
					this.level3="Chilly";
					this.level4="Thirsty";
					this.remedyType=5;
					break;
				}
				
				case 18 : {
					this.level1="Increased";
					this.level2="Mental Anxiety";
					this.level3="Hot";
					this.level4="Thirstless";
					this.remedyType=5;
					break;
				}
				
				case 19 : {
					this.level1="Increased";
					this.level2="Mental Anxiety";
					this.level3="Hot";
					this.level4="Thirsty";
					this.remedyType=5;
					break;
				}
				
				//Verbal
				case 21 : {
					// Cases 21 and 22 take the name as Level_4 with Level_5 NA; cases 24 to 29 fix
					// four levels and take it as Level_5.
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Sings"; 
					this.level5="NA";
					this.remedyType=4;
					break;
				}
				
				case 22 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Verses Makes"; 
					this.remedyType=4;
					this.level5="NA";
					break;
				}
				case 24 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="Fast";
					this.remedyType=5;
					break;
				}
				
				case 25 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="Irrational";
					this.remedyType=5;
					break;
				}
				
				case 26 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="Business";
					this.remedyType=5;
					break;
				}
				case 27 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="Nonsense";
					this.remedyType=5;
					break;
				}
				case 28 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="One Subject";
					this.remedyType=5;
					break;
				}

				case 29 : {
					this.level1="Increased";
					this.level2="Verbal";
					this.level3="Loquacity";
					this.level4="Curses";
					this.remedyType=5;
					break;
				}
				
				// Type 2 puts the name in Level_2, so Level_3 to Level_5 are all NA.
				case 30 : {
					this.level1="No Change";
					this.level3="NA";
					this.level4="NA";
					this.level5="NA";
					
					this.remedyType=2;
					break;
				}
			}
			
			// Consumed once: cleared after the label was set, so the next AddRemedy created
			// without a new selection skips the setText above.
			SelectPath.selectedLevelText=null;
			
			saveRemedyButton.setVisibility(View.VISIBLE);
			clearRemedyButton.setVisibility(View.VISIBLE);
			
			remedyNameInput = (EditText) addRemedyForm.findViewById(R.id.AddRName);
			axisInput = (EditText) addRemedyForm.findViewById(R.id.AddAxis);
			pointer1Input = (EditText) addRemedyForm.findViewById(R.id.Addp1);
			pointer2Input = (EditText) addRemedyForm.findViewById(R.id.Addp2);
			pointer3Input = (EditText) addRemedyForm.findViewById(R.id.Addp3);
			pointer4Input = (EditText) addRemedyForm.findViewById(R.id.Addp4);
			otherInput1 = (EditText) addRemedyForm.findViewById(R.id.Addo1);
			otherInput2 = (EditText) addRemedyForm.findViewById(R.id.Addo2);
			otherInput3 = (EditText) addRemedyForm.findViewById(R.id.Addo3);
			otherInput4 = (EditText) addRemedyForm.findViewById(R.id.Addo4);
			otherInput5 = (EditText) addRemedyForm.findViewById(R.id.Addo5);
			otherInput6 = (EditText) addRemedyForm.findViewById(R.id.Addo6);
			otherInput7 = (EditText) addRemedyForm.findViewById(R.id.Addo7);
			otherInput8 = (EditText) addRemedyForm.findViewById(R.id.Addo8);
			otherInput9 = (EditText) addRemedyForm.findViewById(R.id.Addo9);
			otherInput10 = (EditText) addRemedyForm.findViewById(R.id.Addo10);
			aTopInput = (EditText) addRemedyForm.findViewById(R.id.AddATop);
			aLeftInput = (EditText) addRemedyForm.findViewById(R.id.AddALeft);
			aRightInput = (EditText) addRemedyForm.findViewById(R.id.AddARight);
			relationChInput = (EditText)addRemedyForm.findViewById(R.id.AddRCh);
			relationCcInput = (EditText)addRemedyForm.findViewById(R.id.AddRCc);
			otherNotesInput = (EditText)addRemedyForm.findViewById(R.id.AddOnotes);
			
			// Attached last, after every input field has been bound.
			clearRemedyButton.setOnClickListener(new ClearRemedyFormListener(this));
			saveRemedyButton.setOnClickListener(new RemedySaveListener(this));
		} catch(Exception addRemedyException) {
			CrashReporter reporter = new CrashReporter(this,addRemedyException);
			reporter.showCrashDialog();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		// Returning true lets the inflated add_patient menu be shown.
		return true;
	}
	
	/**
	 * Leaves the shared activity list first, then drops all view, text, database and list
	 * references.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TheoryOfAcutes.openActivities.remove(this);
		this.remedyNameInput = null;
		this.axisInput = null;
		this.pointer1Input = null;
		this.pointer2Input = null;
		this.pointer3Input = null;
		this.pointer4Input = null;
		this.otherInput1 = null;
		this.otherInput2 = null;
		this.otherInput3 = null;
		this.otherInput4 = null;
		this.otherInput5 = null;
		this.otherInput6 = null;
		this.otherInput7 = null;
		this.otherInput8 = null;
		this.otherInput9 = null;
		this.otherInput10 = null;
		this.aTopInput = null;
		this.aLeftInput = null;
		this.aRightInput = null;
		this.relationChInput = null;
		this.relationCcInput = null;
		this.otherNotesInput = null;
		this.remedyName=null;
		this.axisPath=null;
		this.pointersExtra=null;
		this.pointers=null;
		this.otherIndication=null;
		this.pathName=null;
		this.axis=null;
		this.pathDetail=null;
		this.pathExtra=null;
		this.relationNotes=null;
		this.relationChart=null;
		this.chartNotes=null;
		this.chartExtra=null;
		this.exceptional=null;
		this.level1=null;
		this.level2=null;
		this.level3=null;
		this.level4=null;
		this.level5=null;
		this.insertQuery=null;
		this.remedyDatabase=null;
		this.remedyList=null;
	}

}
