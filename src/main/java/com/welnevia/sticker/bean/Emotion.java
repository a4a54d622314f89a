package com.welnevia.sticker.bean;

/**
 * A mood the user can pick: value is what is stored and sent, resname the drawable's name.
 */
public class Emotion {

    private int id;
    private int value;
    private String name;
    private String resname;
    private String color;

    public Emotion(int id, int value, String name, String resname, String color) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.resname = resname;
        this.color = color;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getResname() {
        return resname;
    }
}
