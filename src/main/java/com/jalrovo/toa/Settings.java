package com.jalrovo.toa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel format is positional. writeToParcel and the Parcel constructor must keep the same
 * order: count, threshold, name, note, value, then flags A to D as single bytes.
 */
public class Settings implements Parcelable {
	public final static Parcelable.Creator CREATOR = new SettingsCreator();
	private double threshold;
	private String name;
	private String value;
	private Boolean enabledD;
	private Boolean enabledC;
	private Boolean enabledB;
	private int count;
	private String note;
	private Boolean enabledA;

	private Settings(Parcel in) {
		count = in.readInt();
		threshold = in.readDouble();
		name = in.readString();
		note = in.readString();
		value = in.readString();
		// Only byte 1 reads back as true, and any other value gives false.
		enabledA = in.readByte() == 1 ? true : false;
		enabledB = in.readByte() == 1 ? true : false;
		enabledC = in.readByte() == 1 ? true : false;
		enabledD = in.readByte() == 1 ? true : false;
	}

	/**
	 * The byte argument is ignored. This constructor only lets code in the package build an
	 * instance from a Parcel.
	 */
	Settings(Parcel in, byte unused) {
		this(in);
	}

	public final Boolean getEnabledD() {
		return enabledD;
	}

	public Settings() {
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setEnabledD(Boolean enabledD) {
		this.enabledD = enabledD;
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

	public final Boolean getEnabledB() {
		return enabledB;
	}

	public final void setEnabledB(Boolean enabledB) {
		this.enabledB = enabledB;
	}

	public final void setNote(String note) {
		this.note = note;
	}


	public final Boolean getEnabledA() {
		return enabledA;
	}

	public final void setEnabledA(Boolean enabledA) {
		this.enabledA = enabledA;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final double getThreshold() {
		return threshold;
	}

	public final void setEnabledC(Boolean enabledC) {
		this.enabledC = enabledC;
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

	public final Boolean getEnabledC() {
		return enabledC;
	}

	public void writeToParcel(Parcel out, int arg1) {
		out.writeInt(count);
		out.writeDouble(threshold);
		out.writeString(name);
		out.writeString(note);
		out.writeString(value);
		// The flags are unboxed here, so all four must be set before writing. The no-argument
		// constructor leaves them null, and a null flag throws NullPointerException.
		out.writeByte((byte) (enabledA ? 1 : 0));
		out.writeByte((byte) (enabledB ? 1 : 0));
		out.writeByte((byte) (enabledC ? 1 : 0));
		out.writeByte((byte) (enabledD ? 1 : 0));
	}

}
