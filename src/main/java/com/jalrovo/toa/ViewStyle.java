/*
 * A two-value style choice, SIMPLE or FANCY, that can be written with Java serialization.
 */
package com.jalrovo.toa;

import java.io.Serializable;

enum ViewStyle implements Serializable {
    SIMPLE,
    FANCY
}
