/*
 * Holds one note-list row: its id, name, description and category, all set once by the
 * constructor.
 */
package com.jalrovo.toa;

public final class NoteListEntry {
    String name;
    private String description;
    String category;
    int id;

    public NoteListEntry(int id, String name, String description, String category) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.id = id;
    }
}
