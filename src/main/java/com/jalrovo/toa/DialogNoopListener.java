/*
 * Dialog button listener whose onClick body is empty, so pressing the button it is attached to
 * runs no code of this app.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DialogNoopListener implements DialogInterface.OnClickListener {
    private final TheoryOfAcutes acutes;

    DialogNoopListener(final TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

    }
}
