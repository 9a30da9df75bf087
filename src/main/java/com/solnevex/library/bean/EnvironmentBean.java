/*
 * Groups an app type id with three site strings (API, WeiXin and park) as plain getter and setter
 * pairs with no checks.
 */
package com.solnevex.library.bean;

public class EnvironmentBean {
    /**
     * An int, so it reads 0 until set.
     */
    private int apptypeId;
    /**
     * Any site left unset reads back as null.
     */
    private String apiSite;
    private String weiXinSite;
    private String parkSite;

    public int getApptypeId() {
        return apptypeId;
    }

    public void setApptypeId(int apptypeId) {
        this.apptypeId = apptypeId;
    }

    public String getApiSite() {
        return apiSite;
    }

    public void setApiSite(String apiSite) {
        this.apiSite = apiSite;
    }

    public String getWeiXinSite() {
        return weiXinSite;
    }

    public void setWeiXinSite(String weiXinSite) {
        this.weiXinSite = weiXinSite;
    }

    public String getParkSite() {
        return parkSite;
    }

    public void setParkSite(String parkSite) {
        this.parkSite = parkSite;
    }
}
