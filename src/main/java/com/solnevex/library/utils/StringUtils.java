package com.solnevex.library.utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** False for null, an empty string or an empty collection. */
    public static boolean isNotEmpty(Object o) {
        if (o instanceof String) {
            return isNotEmpty((String) o);
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        return o != null;
    }

    /** 6 to 16 characters, letters and digits, with at least one of each. */
    public static boolean isPassword(Context context, String s) {
        return s != null && s.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static List<String> splitByComma(String s) {
        return splitByComma(s, ",");
    }

    /** Never null: an empty list for null or empty input. */
    public static List<String> splitByComma(String s, String regex) {
        if (isEmpty(s)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(s.split(regex)));
    }

    /** An 11-digit mobile number shown as 3-4-4, e.g. "138 1234 5678"; anything else as it is. */
    public static String fomatTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.matches("\\d{11}")) {
            return tel.substring(0, 3) + " " + tel.substring(3, 7) + " " + tel.substring(7);
        }
        return tel;
    }

    /** HTML text as plain text; "" for none. */
    public static String doEmptyHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }

    /** An amount in fen as yuan with two decimals, e.g. 12345 as "123.45". */
    public static String formatDecimalDivide(long amount) {
        return new BigDecimal(amount).divide(new BigDecimal(100)).setScale(2).toPlainString();
    }
}
