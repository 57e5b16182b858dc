/*
 * Empty class with only a public no-argument constructor and no state.
 */
package com.jalrovo.toa;

public final class Placeholder
{

    public Placeholder()
    {
    }
}
