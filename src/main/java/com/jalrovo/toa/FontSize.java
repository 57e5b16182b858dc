/*
 * Five font sizes, declared from smallest to largest so their ordinals run 0 to 4.
 */
package com.jalrovo.toa;

enum FontSize {
	Tiny, Small, Normal, Large, Huge
}
