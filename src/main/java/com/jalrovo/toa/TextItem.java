/*
 * Mutable holder for the text of one row shown by TextItemAdapter.
 */
package com.jalrovo.toa;

public final class TextItem
{

    public TextItem(String s)
    {
        text = s;
    }

    String text;
}
