package com.solnevex.library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers on top of fastjson.
 */
public class ZLJson {

    private ZLJson() {
    }

    /**
     * Parses an object into the given class. Null for null or empty input; malformed JSON throws
     * fastjson's JSONException, so a caller can keep its previous value.
     */
    public static <T> T bean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    /**
     * Parses an object into a JSONObject. Null for null, empty or unparsable input.
     */
    public static JSONObject bean(String json) {
        try {
            return JSON.parseObject(json);
        } catch (JSONException | ClassCastException e) {
            return null;
        }
    }

    /**
     * Parses an array into a list of the given class. Never null: an empty list for null, empty or
     * unparsable input.
     */
    public static <T> List<T> list(String json, Class<T> cls) {
        List<T> items = null;
        try {
            items = JSON.parseArray(json, cls);
        } catch (JSONException e) {
            items = null;
        }
        return items != null ? items : new ArrayList<T>();
    }

    /**
     * Parses the server's page object {"totalPage": n, "rows": [...]} into a Result. Null for null,
     * empty or unparsable input.
     */
    public static <T> Result<T> page(String json, Class<T> cls) {
        try {
            JSONObject obj = JSON.parseObject(json);
            if (obj == null) {
                return null;
            }
            Result<T> result = new Result<>();
            result.setTotalPage(obj.getIntValue("totalPage"));
            JSONArray rows = obj.getJSONArray("rows");
            result.setRows(rows != null ? rows.toJavaList(cls) : null);
            return result;
        } catch (JSONException | ClassCastException e) {
            return null;
        }
    }
}
