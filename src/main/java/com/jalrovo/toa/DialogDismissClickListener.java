/*
 * Closes the TheoryOfAcutes dialog fragment it was built with whenever its view is clicked.
 */
package com.jalrovo.toa;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final TheoryOfAcutes.MyDialogFragment fragment;

    DialogDismissClickListener(TheoryOfAcutes.MyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.dismiss();
    }
}
