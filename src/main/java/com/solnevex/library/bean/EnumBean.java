/*
 * An immutable pair: both strings are set once in the constructor and are only read afterwards.
 */
package com.solnevex.library.bean;

/**
 * An id/text pair.
 */
public class EnumBean {

    private final String id;
    private final String text;

    public EnumBean(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
