package com.solnevex.library.widget.date.dialog;

/**
 * Date formats of {@link TimeDialog}; the value is a SimpleDateFormat pattern.
 */
public enum TimeEnum {

    TIME_ENUM_YMD("yyyy-MM-dd");

    private final String value;

    TimeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
