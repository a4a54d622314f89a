/*
 * Immutable value for one guide page: title, short text and page number, set once in the
 * constructor and read through getters.
 */
package com.welnevia.sticker.bean;

/**
 * 引导页的一页：标题、说明文字和页序号（1 到 4，决定显示哪些图片）。
 */
public class GuideBean {
    private final String title;
    private final String shorttitle;
    private final int position;

    public GuideBean(String title, String shorttitle, int position) {
        this.title = title;
        this.shorttitle = shorttitle;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public int getPosition() {
        return position;
    }
}
