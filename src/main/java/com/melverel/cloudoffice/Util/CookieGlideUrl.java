package com.melverel.cloudoffice.Util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder.UrlPathExtractor;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class CookieGlideUrl extends GlideUrl {
    private String url;

    /**
     * Headers are built once per instance, from the user logged in at that moment. With no user
     * the Cookie header is empty.
     */
    private static LazyHeaders buildHeaders() {
        MethodBeat.i(89073);
        final AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        final LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("Cookie", accountManager2 != null ? accountManager2.getCookies() : "")
                .addHeader("User-Agent", ApiUrls.baseUrl)
                .build();
        MethodBeat.o(89073);
        return headers;
    }

    public CookieGlideUrl(String url) {
        super(url, buildHeaders());
        MethodBeat.i(89074);
        this.url = url;
        MethodBeat.o(89074);
    }

    /**
     * The cache key is the path from UrlPathExtractor, so URLs that differ only in the parts it
     * drops share cached images.
     */
    @Override
    public String getCacheKey() {
        MethodBeat.i(89075);
        final String cacheKey = new UrlPathExtractor(url).extractPath();
        Logger.debug("MsgGlideUrl url=" + cacheKey);
        MethodBeat.o(89075);
        return cacheKey;
    }
}
