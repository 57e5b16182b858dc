package com.jalrovo.toa;

public final class NoteDraft {
    int id;
    String title = null;
    String note = null;
    String date = null;
    String time = null;
}
