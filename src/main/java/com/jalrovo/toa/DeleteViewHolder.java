/*
 * Caches one delete row's child views so a recycled row needs no new lookups; the two-argument
 * constructor ignores its byte and forwards the adapter.
 */
package com.jalrovo.toa;

import android.widget.ImageView;
import android.widget.TextView;

final class DeleteViewHolder
{
    final DeleteAdapter adapter;
    TextView idView;
    TextView nameView;
    TextView levelView;
    ImageView deleteImage;

    private DeleteViewHolder(DeleteAdapter Adapter)
    {
        adapter = Adapter;
    }

    DeleteViewHolder(DeleteAdapter Adapter, byte byte0)
    {
        this(Adapter);
    }
}
