/*
 * Mutable holder for two package-visible ints, both zero until assigned.
 */
package com.jalrovo.toa;

public final class IntPair {

	int first;
	int second;

	public IntPair() {
	}

}
