/*
 * Pairs the property_type and property_typename strings with an int count, and is Serializable so
 * a category can be passed whole between screens.
 */
package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A business-info category of a company (licences, penalties ...) with its record count.
 */
public class IntellectualType implements Serializable {
    private String property_type;
    private String property_typename;
    /**
     * The count defaults to 0 when the data gives none, which reads the same as a category with no
     * records.
     */
    private int propertydata_count;

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getProperty_typename() {
        return property_typename;
    }

    public void setProperty_typename(String property_typename) {
        this.property_typename = property_typename;
    }

    public int getPropertydata_count() {
        return propertydata_count;
    }

    public void setPropertydata_count(int propertydata_count) {
        this.propertydata_count = propertydata_count;
    }
}
