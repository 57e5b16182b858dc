/*
 * Two display style choices, SIMPLE and FANCY, usable in serialized form.
 */
package com.jalrovo.toa;

import java.io.Serializable;

enum DisplayStyle2 implements Serializable {
	SIMPLE, FANCY
}
