/*
 * Plain holder for one note's row id and its text fields.
 */
package com.jalrovo.toa;

public final class NoteDraft {
    int rowId;
    String title = null;
    String note = null;
    String date = null;
    String body = null;
    String category = null;
}
