package com.solnevex.library.net.bean;

/**
 * The server's reply: a code (0 is success), a message and the data part as JSON text.
 */
public class NetBean {
    private int repCode;
    private String repMsg;
    private String repData;

    public NetBean() {
    }

    public NetBean(int repCode, String repMsg, String repData) {
        this.repCode = repCode;
        this.repMsg = repMsg;
        this.repData = repData;
    }

    public int getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public String getRepData() {
        return repData;
    }
}
