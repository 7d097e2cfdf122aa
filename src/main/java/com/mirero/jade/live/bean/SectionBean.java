/*
 * An immutable label: text is set once in the constructor and has no setter.
 */
package com.mirero.jade.live.bean;

/**
 * A section header row of the my-live-room list.
 */
public class SectionBean {

    private final String text;

    public SectionBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
