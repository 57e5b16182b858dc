/*
 * Reads the Add Remedy form's inputs into fields of the owning AddRemedy activity. If the remedy
 * name is not empty, it then runs that activity's insert query and moves on to SelectPath. Filled
 * pointer and other-indication boxes are joined as numbered lines ending in "<br>". The axis boxes
 * and the relation boxes are each joined with "<br>". Each group, and each single box, that is
 * left wholly empty is stored as "NA". Every field is set before buildInsertQuery is called, and
 * remedyDatabase then executes the insertQuery it leaves on the activity.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class RemedySaveListener implements android.view.View.OnClickListener {

	private final AddRemedy remedy;

	RemedySaveListener(AddRemedy addRemedy) {
		remedy = addRemedy;
	}

	@Override
	public final void onClick(View v) {
		if(SplashScreen.debugEnabled)
			System.out.println("Add Remedy Now");
		// The name is taken exactly as typed, without trimming; only a box with no characters at
		// all fails the name check before saving.
		remedy.remedyName =  remedy.remedyNameInput.getText().toString();
    		// An empty axis box gives "NA" rather than an empty string.
    		if(remedy.axisInput.getText().toString().length() > 0)
    			remedy.axisPath =  remedy.axisInput.getText().toString();
    		else
    			remedy.axisPath = "NA";
    		// These fields are reset on every save; the two lists start again from null, so an
    		// earlier Save on this form (e.g. one refused for an empty name) leaves nothing in them.
    		remedy.pointersExtra = "";
    		remedy.pathName = "";
    		remedy.pointers = null;
    		remedy.otherIndication = null;
    		String remedyPointer1 = remedy.pointer1Input.getText().toString();
    		String remedyPointer2 = remedy.pointer2Input.getText().toString();
    		String remedyPointer3 = remedy.pointer3Input.getText().toString();
    		String remedyPointer4 = remedy.pointer4Input.getText().toString();
    		String remedyOthers1 = remedy.otherInput1.getText().toString();
    		String remedyOthers2 =  remedy.otherInput2.getText().toString();
    		String remedyOthers3 = remedy.otherInput3.getText().toString();
    		String remedyOthers4 = remedy.otherInput4.getText().toString();
    		String remedyOthers5 = remedy.otherInput5.getText().toString();
    		String remedyOthers6 = remedy.otherInput6.getText().toString();
    		String remedyOthers7 = remedy.otherInput7.getText().toString();
    		String remedyOthers8 = remedy.otherInput8.getText().toString();
    		String remedyOthers9 = remedy.otherInput9.getText().toString();
    		String remedyOthers10 = remedy.otherInput10.getText().toString();
    		// count numbers only the filled pointer boxes, in box order. With boxes 1 and 3 filled
    		// with "a" and "c", pointers becomes "1) a <br>2) c<br>".
    		int count = 1;
    		// If all four pointer boxes are empty, the group is "NA". Otherwise at least one
    		// branch below assigns pointers, so it is never left null.
    		if( (remedy.pointer1Input.getText().toString().length()== 0) && (remedy.pointer2Input.getText().toString().length()== 0) && (remedy.pointer3Input.getText().toString().length()== 0) && (remedy.pointer4Input.getText().toString().length()== 0)){
    			remedy.pointers = "NA";
    		}
    		else{
    			if(remedyPointer1.length() > 0){
    				// Only the first box's line has a space before its "<br>"; the later lines do
    				// not.
    				remedy.pointers = (count)+") "+remedy.pointer1Input.getText().toString() + " " + "<br>";
    				count++;
    			}
    			if(remedy.pointer2Input.getText().toString().length() > 0){
    				// pointers is still null here only when box 1 was empty, because it was
    				// cleared at the start of this method; in that case this line starts the
    				// string.
    				if(remedy.pointers != null){
    					remedy.pointers = remedy.pointers + count + ") "+ remedy.pointer2Input.getText().toString() + "<br>";
    					count++;
    				}
    				else{
    					remedy.pointers = count + ") " + remedy.pointer2Input.getText().toString() + "<br>";
    					count++;
    				}
    			}
    			if(remedyPointer3.length() > 0){
    				if(remedy.pointers != null){
    					remedy.pointers = remedy.pointers + count + ") "+ remedy.pointer3Input.getText().toString() + "<br>";
    					count++;
    				}
    				else{
    					remedy.pointers = count + ") " + remedy.pointer3Input.getText().toString() + "<br>";
    					count++;
    				}
    			}
    			// The fourth box is the last pointer, so count is not increased after it.
    			if(remedyPointer4.length() > 0){
    				if(SplashScreen.debugEnabled)
    					System.out.println("in p4 looop");
    				if(remedy.pointers != null){
    					remedy.pointers = remedy.pointers + count + ") "+ remedy.pointer4Input.getText().toString() + "<br>";
    				}
    				else{
    					remedy.pointers = count + ") " + remedy.pointer4Input.getText().toString() + "<br>";
    				}
    			}
    		}
    		// others numbers the ten other-indication boxes in the same way. With only boxes 2 and
    		// 5 filled with "b" and "e", otherIndication becomes "1) b<br>2) e<br>". None of these
    		// lines has the extra space that the first pointer line has.
    		int others = 1;
    		// If all ten boxes are empty, the group is "NA"; otherwise at least one branch below
    		// assigns otherIndication.
    		if( (remedy.otherInput1.getText().toString().length()== 0) && (remedy.otherInput2.getText().toString().length()== 0) && (remedy.otherInput3.getText().toString().length()== 0) && (remedy.otherInput4.getText().toString().length()== 0) && (remedy.otherInput5.getText().toString().length()== 0) && (remedy.otherInput6.getText().toString().length()== 0) && (remedy.otherInput7.getText().toString().length()== 0) && (remedy.otherInput8.getText().toString().length()== 0) && (remedy.otherInput9.getText().toString().length()== 0) && (remedy.otherInput10.getText().toString().length()== 0)){
    			remedy.otherIndication = "NA";
    		}
    		else{
    			if(remedyOthers1.length() > 0){
    				remedy.otherIndication = (others)+") "+remedy.otherInput1.getText().toString() + "<br>";
    				others++;
    			}
    			if(remedyOthers2.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput2.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput2.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers3.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput3.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput3.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers4.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput4.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput4.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers5.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput5.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput5.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers6.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput6.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput6.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers7.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput7.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput7.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers8.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput8.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput8.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			if(remedyOthers9.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput9.getText().toString() + "<br>";
    					others++;
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput9.getText().toString() + "<br>";
    					others++;
    				}
    			}
    			// The tenth box is the last, so others is not increased after it.
    			if(remedyOthers10.length() > 0){
    				if(remedy.otherIndication != null){
    					remedy.otherIndication = remedy.otherIndication + others + ") "+ remedy.otherInput10.getText().toString() + "<br>";
    				}
    				else{
    					remedy.otherIndication = others + ") " + remedy.otherInput10.getText().toString() + "<br>";
    				}
    			}
    		}
    		// The three boxes are joined in left, top, right order with "<br>" between them. If
    		// any one of them is filled, the empty ones still add their separators: only top set
    		// to "T" gives "<br>T<br>".
    		if( (remedy.aLeftInput.getText().toString().length()== 0) && (remedy.aTopInput.getText().toString().length()== 0) && (remedy.aRightInput.getText().toString().length()== 0) ){
    			remedy.axis = "NA";
    		}
    		else{
    			remedy.axis = remedy.aLeftInput.getText().toString() + "<br>" ;
    			remedy.axis += remedy.aTopInput.getText().toString() + "<br>" ;
    			remedy.axis += remedy.aRightInput.getText().toString();
    		}
    		// The two relation boxes are joined the same way: only the second set to "x" gives
    		// "<br>x".
    		if( (remedy.relationChInput.getText().toString().length()== 0) && (remedy.relationCcInput.getText().toString().length()== 0) ) {
    			remedy.relationChart = "NA";
    		}
    		else{
    			remedy.relationChart =  remedy.relationChInput.getText().toString() + "<br>";
    			remedy.relationChart += remedy.relationCcInput.getText().toString();
    		}
    		// The other-notes box is kept as typed, or "NA" when it is empty.
    		if( remedy.otherNotesInput.getText().toString().length() == 0 ){
    			remedy.exceptional = "NA";
    		}
    		else{
    			remedy.exceptional = remedy.otherNotesInput.getText().toString();
    		}
    		// The name is checked only after every field has been built. A refused save shows a
    		// toast and stays on the form, with those fields still set on the activity.
    		if( remedy.remedyName.equals(""))
    			Toast.makeText(remedy,"Remedy name Can not be Empty", Toast.LENGTH_LONG).show();
    		else{
    			// This call comes after every field above is set and before insertQuery is
    			// executed.
    			remedy.buildInsertQuery();
    			// A failed insert shows the crash dialog and leaves the form open.
    			try {
    					remedy.remedyDatabase.execute(remedy.insertQuery);
    					Intent i = new Intent(remedy, SelectPath.class);
    					// The form is finished before SelectPath is started, so Back from
    					// SelectPath does not return to it. The toast uses the application context
    					// because this activity is closing.
    					remedy.finish();
    					Toast.makeText(remedy.getApplicationContext(),"Remedy Is Added", Toast.LENGTH_LONG).show();
    					remedy.startActivity(i);
    			} catch (Exception e) {
    					 new CrashReporter(remedy, e).showCrashDialog();
    			}
    		}
	}
}
