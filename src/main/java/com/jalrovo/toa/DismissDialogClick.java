/*
 * Button listener that closes the dialog fragment passed to its constructor by calling dismiss on
 * it whenever it is clicked.
 */
package com.jalrovo.toa;

import android.view.View;

final class DismissDialogClick implements View.OnClickListener {
    private final TheoryOfAcutes.MyDialogFragment fragment;

    DismissDialogClick(TheoryOfAcutes.MyDialogFragment myDialogFragment) {
        fragment = myDialogFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
