/*
 * Holds a single value_name string behind a getter and setter, with a no-argument constructor that
 * leaves it null.
 */
package com.solnevex.library.bean;

/**
 * A dictionary entry.
 */
public class Dict {

    private String value_name;

    public Dict() {
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }
}
