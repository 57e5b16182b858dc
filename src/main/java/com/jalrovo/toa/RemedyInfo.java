package com.jalrovo.toa;

public final class RemedyInfo {
    String name;
    private String description;
    String category;
    int id;

    public RemedyInfo(int id, String name, String description, String category) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.id = id;
    }
}
