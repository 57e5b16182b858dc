/*
 * Dialog button listener that shuts the app down in a fixed order: it calls onStop and
 * clearReferences on the activity, then MainActivity.finishAll, and finishes this activity last.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ExitDialogYesListener implements DialogInterface.OnClickListener {
    private final TheoryOfAcutes acutes;

    ExitDialogYesListener(final TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        acutes.onStop();
        acutes.clearReferences();
        MainActivity.finishAll();
        acutes.finish();
    }
}
