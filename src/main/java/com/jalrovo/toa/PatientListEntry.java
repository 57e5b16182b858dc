/*
 * Holds one patient-list row: its id, name, description and category, all set once by the
 * constructor.
 */
package com.jalrovo.toa;

public final class PatientListEntry {
    int id;
    String name;
    String description;
    String category;

    public PatientListEntry(int id, String name, String description, String category) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
    }
}
