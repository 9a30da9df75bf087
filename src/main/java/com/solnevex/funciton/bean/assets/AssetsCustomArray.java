package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

/**
 * One inspection (maintain) item of an asset: what to check and the result the inspector gives.
 */
public class AssetsCustomArray implements Serializable {
    private String name;
    private String result;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
