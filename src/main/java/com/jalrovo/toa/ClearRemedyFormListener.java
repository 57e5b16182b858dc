/*
 * Empties every text input on the add-remedy form when its button is clicked. It writes directly
 * to the AddRemedy activity's fields, so an input added to that form needs a matching line here or
 * it survives the clear.
 */
package com.jalrovo.toa;

import android.view.View;

final class ClearRemedyFormListener implements View.OnClickListener {
    final AddRemedy remedy;

    ClearRemedyFormListener(AddRemedy remedy2) {
        this.remedy = remedy2;
    }

    @Override
    public final void onClick(View v) {
        // Each field is independent and is set to the empty string, so the order of these calls
        // has no effect.
        this.remedy.remedyNameInput.setText("");
        this.remedy.axisInput.setText("");
        this.remedy.pointer1Input.setText("");
        this.remedy.pointer2Input.setText("");
        this.remedy.pointer3Input.setText("");
        this.remedy.pointer4Input.setText("");
        this.remedy.otherInput1.setText("");
        this.remedy.otherInput2.setText("");
        this.remedy.otherInput3.setText("");
        this.remedy.otherInput4.setText("");
        this.remedy.otherInput5.setText("");
        this.remedy.otherInput6.setText("");
        this.remedy.otherInput7.setText("");
        this.remedy.otherInput8.setText("");
        this.remedy.otherInput9.setText("");
        this.remedy.otherInput10.setText("");
        this.remedy.aTopInput.setText("");
        this.remedy.aLeftInput.setText("");
        this.remedy.aRightInput.setText("");
        this.remedy.relationChInput.setText("");
        this.remedy.relationCcInput.setText("");
        this.remedy.otherNotesInput.setText("");
    }
}
