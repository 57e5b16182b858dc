/*
 * Caches a row's TextView for TextItemAdapter. The byte constructor only forwards to the private
 * one.
 */
package com.jalrovo.toa;

import android.widget.TextView;

final class TextItemViewHolder
{

    private TextItemViewHolder(TextItemAdapter textitemadapter)
    {
        adapter = textitemadapter;
    }

     TextItemViewHolder(TextItemAdapter textitemadapter, byte byte0)
    {
        this(textitemadapter);
    }

    TextView text;
    final TextItemAdapter adapter;
}
