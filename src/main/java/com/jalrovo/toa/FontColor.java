/*
 * Fixed list of six font colour names, from Black to Voilet.
 */
package com.jalrovo.toa;

/**
 * Reordering these constants changes ordinal() and values() order for any code that uses them.
 */
enum FontColor {
	Black,
	Red,
	Orange,
	Yellow,
	Green,
	Voilet
}
