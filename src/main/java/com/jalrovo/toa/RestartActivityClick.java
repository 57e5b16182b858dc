/*
 * Relaunches TheoryOfAcutes on click: finish only schedules this instance to close, so the
 * startActivity call that follows still runs and opens a new instance.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;

final class RestartActivityClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    RestartActivityClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.finish();
        Intent intent = new Intent(acutes, TheoryOfAcutes.class);
        acutes.startActivity(intent);

    }
}
