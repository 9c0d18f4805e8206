/*
 * Thin wrapper that stores and reads cached response strings by key. It creates a new
 * CommonCachBusiness for each call, so it holds no state of its own.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import com.melverel.cloudoffice.UI.CommonUI.Business.CommonCachBusiness;

public class CacheController {
    public void saveCache(String key, String state) {
        CommonCachBusiness business = new CommonCachBusiness();
        business.saveCache(key, state);
    }

    public String getCache(String key) {
        CommonCachBusiness business = new CommonCachBusiness();
        String state = business.loadCache(key);
        return state;
    }
}
