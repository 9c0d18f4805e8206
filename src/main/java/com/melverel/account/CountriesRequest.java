package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.CountryCodeList;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * 功能：获取国家列表
 */
public class CountriesRequest extends AccountRequest {

    /**
     * The country list is requested in the UI language: "en" for an English locale, "cn" for every
     * other locale.
     */
    public CountriesRequest(Context context) {
        super(context);
        LocaleManager lm = LocaleManager.getInstance(context);
        boolean english = lm.isEnglishLocale();
        params.put("lang", english ? "en" : "cn");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * The HTTP status is attached to the parsed list so callers can tell it apart from a fallback.
     */
    protected CountryCodeList parseBody(int statusCode, String responseString) {
        CountryCodeList response = CountryCodeList.fromJson(responseString);
        response.setStatusCode(statusCode);
        return response;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }

    /**
     * Failure gives an empty list object with state false and the HTTP status used as the code.
     */
    protected CountryCodeList createFallback(int statusCode, String responseString) {
        CountryCodeList result = new CountryCodeList();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/check/countries");
    }

}
