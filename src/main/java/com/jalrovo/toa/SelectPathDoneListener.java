/*
 * On Done, applies the level at the static SelectPath.pathIndex, then finishes SelectPath and
 * opens AddRemedy. finish only schedules the close, so the startActivity call after it still runs.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.view.View;

final class SelectPathDoneListener
  implements android.view.View.OnClickListener
{

    SelectPathDoneListener(SelectPath selectpath)
    {
        path = selectpath;
    }

    @Override
    public final void onClick(View view)
    {
        path.selectLevel(SelectPath.pathIndex);
        path.finish();
        Intent intent = new Intent(path, com.jalrovo.toa.AddRemedy.class);
        path.startActivity(intent);
    }

    final SelectPath path;
}
