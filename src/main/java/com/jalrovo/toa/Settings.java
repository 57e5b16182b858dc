package com.jalrovo.toa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel format is positional. writeToParcel and the Parcel constructor must keep the same
 * order: count, threshold, name, note, value, then the four flags as single bytes.
 */
public class Settings implements Parcelable {
	public final static Parcelable.Creator CREATOR = new SettingsCreator();
	private double threshold;
	private String name;
	private String value;
	private Boolean flowChartEnabled;
	private Boolean userManualEnabled;
	private Boolean toolTipEnabled;
	private int count;
	private String note;
	private Boolean active;

	private Settings(Parcel in) {
		count = in.readInt();
		threshold = in.readDouble();
		name = in.readString();
		note = in.readString();
		value = in.readString();
		// Only byte 1 reads back as true, and any other value gives false.
		active = in.readByte() == 1 ? true : false;
		toolTipEnabled = in.readByte() == 1 ? true : false;
		userManualEnabled = in.readByte() == 1 ? true : false;
		flowChartEnabled = in.readByte() == 1 ? true : false;
	}

	/**
	 * The byte argument is ignored. This constructor only lets code in the package build an
	 * instance from a Parcel.
	 */
	Settings(Parcel in, byte unused) {
		this(in);
	}

	public final Boolean getFlowChartEnabled() {
		return flowChartEnabled;
	}

	public Settings() {
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setFlowChartEnabled(Boolean flowChartEnabled) {
		this.flowChartEnabled = flowChartEnabled;
	}


	/**
	 * A null argument throws NullPointerException when it is unboxed into the double field.
	 */
	public final void setThreshold(Double threshold) {
		this.threshold = threshold;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final Boolean getToolTipEnabled() {
		return toolTipEnabled;
	}

	public final void setToolTipEnabled(Boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	public final void setNote(String note) {
		this.note = note;
	}


	public final Boolean getActive() {
		return active;
	}

	public final void setActive(Boolean active) {
		this.active = active;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final double getThreshold() {
		return threshold;
	}

	public final void setUserManualEnabled(Boolean userManualEnabled) {
		this.userManualEnabled = userManualEnabled;
	}

	public int describeContents() {
		return 0;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	public final Boolean getUserManualEnabled() {
		return userManualEnabled;
	}

	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(count);
		out.writeDouble(threshold);
		out.writeString(name);
		out.writeString(note);
		out.writeString(value);
		// The flags are unboxed here, so all four must be set before writing. The no-argument
		// constructor leaves them null, and a null flag throws NullPointerException.
		out.writeByte((byte) (active ? 1 : 0));
		out.writeByte((byte) (toolTipEnabled ? 1 : 0));
		out.writeByte((byte) (userManualEnabled ? 1 : 0));
		out.writeByte((byte) (flowChartEnabled ? 1 : 0));
	}

}
