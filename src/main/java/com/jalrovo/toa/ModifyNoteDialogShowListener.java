/*
 * Like the open listener, it writes the clicked view's id into pickerTargetId first and only then
 * calls showDialog(100) on the note editor.
 */
package com.jalrovo.toa;

import android.view.View;

final class ModifyNoteDialogShowListener implements View.OnClickListener {
    final ModifyPatientNote activity;

    ModifyNoteDialogShowListener(ModifyPatientNote modifyPatientNote) {
        this.activity = modifyPatientNote;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickerTargetId = view.getId();
        this.activity.showDialog(100);
    }
}
