/*
 * Holds one set of display settings (a row id, font size, face and colour, a heading colour, and
 * four on/off flags) and carries them across a Parcel. Values are filled through the setters after
 * the no-argument constructor, or read back from a Parcel through the private constructor.
 */
package com.jalrovo.toa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel format is positional. writeToParcel and the Parcel constructor must keep the same
 * order: rowId, fontSize, fontFace, headingColor, fontColor, then the four flags as single bytes.
 */
public class Settings implements Parcelable {
	/**
	 * Android looks up this public static field to rebuild instances from a Parcel.
	 */
	public final static Parcelable.Creator CREATOR = new SettingsCreator();
	private double fontSize;
	private String fontFace;
	private String fontColor;
	private Boolean flowChartEnabled;
	private Boolean userManualEnabled;
	private Boolean toolTipEnabled;
	private int rowId;
	private String headingColor;
	private Boolean active;

	private Settings(Parcel in) {
		rowId = in.readInt();
		fontSize = in.readDouble();
		fontFace = in.readString();
		headingColor = in.readString();
		fontColor = in.readString();
		// Any byte other than 1 reads as false, so a flag written as 0 comes back false.
		active = in.readByte() == 1 ? true : false;
		toolTipEnabled = in.readByte() == 1 ? true : false;
		userManualEnabled = in.readByte() == 1 ? true : false;
		flowChartEnabled = in.readByte() == 1 ? true : false;
	}

	/**
	 * The byte argument is ignored; this constructor gives code elsewhere in the package access to
	 * the private Parcel constructor.
	 */
	Settings(Parcel in, byte unused) {
		this(in);
	}

	public final Boolean getFlowChartEnabled() {
		return flowChartEnabled;
	}

	/**
	 * Leaves the four flags null, so each must be set before writeToParcel.
	 */
	public Settings() {
	}

	public final void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public final void setFlowChartEnabled(Boolean flowChartEnabled) {
		this.flowChartEnabled = flowChartEnabled;
	}


	/**
	 * The Double is unboxed into the primitive field, so passing null throws NullPointerException.
	 */
	public final void setFontSize(Double fontSize) {
		this.fontSize = fontSize;
	}

	public final void setFontFace(String fontFace) {
		this.fontFace = fontFace;
	}

	public final Boolean getToolTipEnabled() {
		return toolTipEnabled;
	}

	public final void setToolTipEnabled(Boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	public final void setHeadingColor(String headingColor) {
		this.headingColor = headingColor;
	}


	public final Boolean getActive() {
		return active;
	}

	public final void setActive(Boolean active) {
		this.active = active;
	}

	public final void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public final double getFontSize() {
		return fontSize;
	}

	public final void setUserManualEnabled(Boolean userManualEnabled) {
		this.userManualEnabled = userManualEnabled;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	public int describeContents() {
		return 0;
	}

	public final String getFontFace() {
		return fontFace;
	}

	public final String getFontColor() {
		return fontColor;
	}

	public final Boolean getUserManualEnabled() {
		return userManualEnabled;
	}

	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(rowId);
		out.writeDouble(fontSize);
		out.writeString(fontFace);
		out.writeString(headingColor);
		out.writeString(fontColor);
		// Each Boolean is unboxed here, and a null flag throws NullPointerException.
		out.writeByte((byte) (active ? 1 : 0));
		out.writeByte((byte) (toolTipEnabled ? 1 : 0));
		out.writeByte((byte) (userManualEnabled ? 1 : 0));
		out.writeByte((byte) (flowChartEnabled ? 1 : 0));
	}

}
