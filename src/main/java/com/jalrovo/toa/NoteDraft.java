package com.jalrovo.toa;

public final class NoteDraft {
    int rowId;
    String text = null;
    String note = null;
    String date = null;
    String time = null;
    String category = null;
}
