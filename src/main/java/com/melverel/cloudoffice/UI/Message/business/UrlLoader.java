package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CrawlMediaResponse;
import com.melverel.a.http.RequestParams;

public class UrlLoader extends TgroupBaseBusiness<CrawlMediaResponse> {

    public UrlLoader(RequestParams requestProperties, Context context) {
        super(requestProperties, context);
    }

    @Override
    protected CrawlMediaResponse parseResult(int state, String responseString) {
        return new CrawlMediaResponse().parse(responseString);
    }

    @Override
    protected CrawlMediaResponse buildResult(int state, String responseString) {
        return new CrawlMediaResponse(false, state, responseString);
    }

    /**
     * Builds the base address in this order: scheme, optional idc prefix, host, then a path
     * segment chosen by the encrypted flag, then a fixed version.
     */
    @Override
    protected String getBaseUrl()
    {
        StringBuilder link = new StringBuilder();
        link.append("https://");
        String idc = resolveIdc();
        // With no idc the host follows the scheme directly.
        if (!TextUtils.isEmpty(idc))
        {
            link.append(idc);
        }

        link.append(getResourceText(R.string.bcu));
        link.append("/").append(encrypted? YYWCloudOfficeApplication.getInstance().getString(R.string.cr5):YYWCloudOfficeApplication.getInstance().getString(R.string.cr4));
        // The version text is appended right after the chosen segment, with no separator added
        // here.
        link.append("26.0.0");

        return link.toString();
    }

    @Override
    public String getUrl() {
        return getBaseUrl() + getResourceText(R.string.d5o);
    }
    

    public boolean encrypted;
    private HttpMethod method;
    private String view;

    public String getView() {
        return view;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }
}
