package com.solnevex.funciton.bean.assets;

import java.io.Serializable;

/**
 * One inspection (maintain) item of an asset: what to check, and the result and remark the inspector gives.
 */
public class AssetsCustomArray implements Serializable {
    private String name;
    private String result;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
