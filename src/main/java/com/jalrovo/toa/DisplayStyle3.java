/*
 * Two display styles, SIMPLE and FANCY, usable as serializable values.
 */
package com.jalrovo.toa;

import java.io.Serializable;

enum DisplayStyle3 implements Serializable {
		SIMPLE,
		FANCY
	}
