/*
 * Describes one asset record with an id, a name, a code and a location as text, plus a nested
 * AssetsType that carries the inspection items for the asset's type. Every accessor passes its
 * value through unchanged.
 */
package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

/**
 * An asset as the server sends it.
 */
public class AssetsRecordResp implements Serializable {
    private String id;
    private String assetsName;
    private String assetsCode;
    private String location;
    /**
     * The nested type is held by reference, and the getter returns that same object, so changes
     * made through it are seen by this record.
     */
    private AssetsType assetsType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAssetsName() {
        return assetsName;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public String getAssetsCode() {
        return assetsCode;
    }

    public void setAssetsCode(String assetsCode) {
        this.assetsCode = assetsCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public AssetsType getAssetsType() {
        return assetsType;
    }

    public void setAssetsType(AssetsType assetsType) {
        this.assetsType = assetsType;
    }
}
