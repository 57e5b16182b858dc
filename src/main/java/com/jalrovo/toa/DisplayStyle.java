/*
 * Two display modes, SIMPLE and FANCY, marked Serializable.
 */
package com.jalrovo.toa;

import java.io.Serializable;

enum DisplayStyle implements Serializable
{
    SIMPLE,
    FANCY
}
