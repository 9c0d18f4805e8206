package com.melverel.cloudoffice.Base.response;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implementations parse a single object or the array under a key, returning the parsed type.
 */
public interface JsonParser<ParcelableType> {
    /**
     * 解析对象
     *
     * @param jsonUser
     * @return
     */
    ParcelableType parseItem(JSONObject jsonUser);

    /**
     * 解析列表
     *
     * @param jsonGroups
     * @param key
     * @return
     */
    ArrayList<ParcelableType> parseList(JSONObject jsonGroups, String key);

}
