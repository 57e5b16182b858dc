/*
 * Rebuilds Settings objects from a Parcel through the Settings(Parcel, byte) constructor. newArray
 * returns an array of the given size filled with nulls.
 */
package com.jalrovo.toa;

import android.os.Parcel;
import android.os.Parcelable;

final class SettingsCreator
  implements android.os.Parcelable.Creator
{

    SettingsCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new Settings(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new Settings[i];
    }
}
