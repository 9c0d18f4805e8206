package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;

import java.net.URLEncoder;

public class PictureUrlBuilder {

    protected String contactId;
    protected String companyId;
    protected String messageId;
    protected String url;
    protected Context context;

    public PictureUrlBuilder(Context context) {
        this.context = context;
    }

    public PictureUrlBuilder setContactId(String contactId) {
        this.contactId = contactId;
        return this;
    }

    public PictureUrlBuilder setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public PictureUrlBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public PictureUrlBuilder setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    /**
     * Returns the url unchanged when it is not http(s), already routes through the q2 endpoint, or
     * lacks a contact, company or message id.
     */
    public String buildUrl() {

        if (!URLUtil.isNetworkUrl(url)) {
            return url;
        }

        if (url.contains(context.getString(R.string.q2))) {
            return url;
        }

        if (TextUtils.isEmpty(this.contactId) || TextUtils.isEmpty(this.companyId) || TextUtils.isEmpty(this.messageId)) {
            return url;
        }

        String baseUrl = ApiUrls.getInstance().getBaseUrlWithPath(R.string.q2, this.companyId);

        RequestParams params = new RequestParams();

        params.put("contact_id", this.contactId);
        params.put("mid", this.messageId);

        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append(params.toQueryString());
        // The original url is encoded so its own query characters do not merge into the outer
        // query string.
        builder.append("&").append("url=" + URLEncoder.encode(url));

        Logger.debug("PictureUrlStrategy convert url=" + builder.toString());

        return builder.toString();
    }

    private String path;
}
