/*
 * Pairs a type name with the list of inspection items for assets of that type. The list is stored
 * and returned as the same reference, so a caller that edits it edits this type's list.
 */
package com.solnevex.funciton.bean.assets;

import java.io.Serializable;
import java.util.List;

/**
 * An asset type with the inspection items its assets are checked against.
 */
public class AssetsType implements Serializable {
    private String typeName;
    private List<AssetsCustomArray> maintainArray;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<AssetsCustomArray> getMaintainArray() {
        return maintainArray;
    }

    public void setMaintainArray(List<AssetsCustomArray> maintainArray) {
        this.maintainArray = maintainArray;
    }
}
