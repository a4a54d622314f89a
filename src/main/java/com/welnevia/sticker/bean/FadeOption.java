package com.welnevia.sticker.bean;

/**
 * A feedback category offered by the server; only enabled ones are shown.
 */
public class FadeOption {

    private Integer id;
    private String name;
    private boolean enable;

    public FadeOption() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }
}
