package com.solnevex.library.callback;

/**
 * EventBus event: a code (10000 = refresh) and an optional message string.
 */
public class MessageEvent {

    private final int code;
    private final String msgString;

    public MessageEvent(int code) {
        this(code, "");
    }

    public MessageEvent(int code, String msg) {
        this.code = code;
        this.msgString = msg != null ? msg : "";
    }

    public int getCode() {
        return code;
    }

    /** Never null; "" when the event carries no message. */
    public String getMsgString() {
        return msgString;
    }
}
