/*
 * Fills each list row with a title and an icon drawn from a list of maps, where every map gives
 * the row text under "name" and a drawable resource name under "icon". getView reuses a recycled
 * row when it is given one and otherwise inflates list_row, then resolves the icon by name at run
 * time.
 */
package com.jalrovo.toa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconListAdapter extends BaseAdapter {
    /**
     * Static, so all adapters share one inflater, and each constructor call replaces it with one
     * from the newest context.
     */
    private static LayoutInflater inflater = null;
    Context context;
    /**
     * Each element is cast to a HashMap in getView, so every entry must be a map holding "name"
     * and "icon".
     */
    ArrayList items;

    public IconListAdapter(Context context, ArrayList items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the row's map, so callers who want row data must index
        // items themselves.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View inflate;
        if (view == null) {
            inflate = inflater.inflate(R.layout.list_row, null);
        } else {
            inflate = view;
        }
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        // Both children are made non-focusable and non-clickable so that taps reach the list's own
        // item-click handling.
        textView.setFocusable(false);
        textView.setClickable(false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.list_image);
        imageView.setFocusable(false);
        imageView.setClickable(false);
        HashMap hashMap = (HashMap) this.items.get(position);
        textView.setText((CharSequence) hashMap.get("name"));
        // The row icon is looked up by its drawable resource name
        String iconPath = "drawable/" + hashMap.get("icon");
        // An icon value of "home" gives "drawable/home"; getIdentifier returns 0 when no drawable
        // has that name, and getDrawable then throws.
        int identifier = this.context.getResources().getIdentifier(iconPath, null, this.context.getPackageName());
        Drawable drawable = this.context.getResources().getDrawable(identifier);
        if (SplashScreen.debugEnabled) {
            System.out.println("Imgae path = " + identifier);
        }
        imageView.setImageDrawable(drawable);
        return inflate;
    }
}
