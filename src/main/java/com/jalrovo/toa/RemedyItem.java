/*
 * Holds one user-remedy row. rowNumber is the displayed position and remedyId is the Remedy_No
 * key, and the two are stored separately.
 */
package com.jalrovo.toa;

/**
 * One row of the user remedy lists (DeleteAdapter, ModifyAdapter): row number, remedy name,
 * Level_1 text and Remedy_No.
 */
public final class RemedyItem {
    int rowNumber;
    String name;
    String level;
    int remedyId;

    public RemedyItem(int rowNumber, String name, String level, int remedyId) {
        this.rowNumber = rowNumber;
        this.name = name;
        this.level = level;
        this.remedyId = remedyId;
    }
}
