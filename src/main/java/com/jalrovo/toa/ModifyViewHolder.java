/*
 * Caches one modify row's child views for reuse; the two-argument constructor ignores its byte and
 * forwards the adapter.
 */
package com.jalrovo.toa;

import android.widget.ImageView;
import android.widget.TextView;

final class ModifyViewHolder
{
    final ModifyAdapter adapter;
    TextView idView;
    TextView nameView;
    TextView levelView;
    ImageView modifyImage;

    private ModifyViewHolder(ModifyAdapter Adapter)
    {
        adapter = Adapter;
    }

    ModifyViewHolder(ModifyAdapter Adapter, byte byte0)
    {
        this(Adapter);
    }
}
