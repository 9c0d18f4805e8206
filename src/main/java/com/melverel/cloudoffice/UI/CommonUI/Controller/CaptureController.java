/*
 * Drives the two steps of scan-to-login: requestScanLogin posts the scanned uid through
 * ScanLoginBusiness, and confirmScanLogin posts to the token URL through ScanLoginConfirmBusiness.
 * Both methods return nothing, so results reach callers through those business classes.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.ScanLoginBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.ScanLoginConfirmBusiness;

public class CaptureController {
    private Context context;

    public CaptureController(Context context) {
        this.context = context;
    }

    public void requestScanLogin(String uid) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        ScanLoginBusiness business = new ScanLoginBusiness(params, context);
        business.request(BaseBusiness.HttpRequestType.Post);
    }

    public void confirmScanLogin(String loginToken) {
        ScanLoginConfirmBusiness business = new ScanLoginConfirmBusiness(context);
        // The token must be set before request, since ScanLoginConfirmBusiness uses it as its URL.
        business.setLoginToken(loginToken);
        business.request(BaseBusiness.HttpRequestType.Post);
    }
}
