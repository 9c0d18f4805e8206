package com.melverel.cloudoffice.Util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class GlideCookieUrl extends GlideUrl {

    /**
     * Builds headers from the current user's cookies, using an empty Cookie header when no one is
     * signed in.
     */
    public static LazyHeaders buildCookieHeaders() {
        MethodBeat.i(89063);
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String cookies = account != null ? account.getCookies() : "";
        LazyHeaders headers = new LazyHeaders.Builder().addHeader("Cookie", cookies).addHeader("User-Agent", ApiUrls.baseUrl).build();
        MethodBeat.o(89063);
        return headers;
    }

    private String cacheKey;

    /**
     * The cache key is stored separately from the URL, so one image keeps a single Glide cache
     * entry even when its URL changes. Callers must pass a key that stays the same for that image.
     */
    public GlideCookieUrl(String url, Headers mHttpHeaders, String cacheKey) {
        super(url, mHttpHeaders);
        this.cacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }
}
