/*
 * Receives array elements one at a time; onItem passes each to parseItem, which ignores it unless
 * overridden.
 */
package com.melverel.cloudoffice.Base.New;

import org.json.JSONObject;

/**
 * JsonResponse.dispatchArray 逐个交出数组中的对象；子类覆盖 onItem 或 parseItem
 */
public abstract class ArrayCallback {

    public void onItem(JSONObject json) {
        parseItem(json);
    }

    public void parseItem(JSONObject json) {
    }
}
