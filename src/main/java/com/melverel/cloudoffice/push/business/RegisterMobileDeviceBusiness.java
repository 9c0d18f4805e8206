package com.melverel.cloudoffice.push.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.log.NoOpMessageParser;
import com.melverel.a.http.RequestParams;
import com.melverel.push.utils.PushRegisterState;

public class RegisterMobileDeviceBusiness extends ListPresenter<NoOpMessageParser> {

    public RegisterMobileDeviceBusiness(RequestParams mParams, Context mContext) {
        super(mParams, mContext);
    }

    @Override
    protected NoOpMessageParser parseSuccessResult(int code, String content) {
        // The raw body is logged before the empty check, so an empty reply is still recorded in
        // the log.
        BuglyLog.d("YYWPushReceiver", "RegisterMobileDeviceBusiness onParseSuccessResult==" + content);
        //小米推送注册接口返回空，此时需要上报bugly
        if (TextUtils.isEmpty(content)) {
            CrashReport.setUserSceneTag(context, 30021);
            CrashReport.postCatchedException(new Throwable("product:xiaoMiPush,RegisterMobileDeviceBusiness===>onParseSuccessResult "
                    + content + "==isRegister push==" + PushRegisterState.getInstance().isRegistered()));
            return null;
        }
        return (NoOpMessageParser) new NoOpMessageParser().parse(content);
    }

    @Override
    protected NoOpMessageParser parseFailResult(int code, String content) {
        // Failures are reported only while the network is available, so plain offline failures
        // stay out of the crash reports.
        if (NetworkUtil.isNetworkAvailable(context)) {
            CrashReport.setUserSceneTag(context, 30021);
            CrashReport.postCatchedException(new Throwable("product:xiaoMiPush,RegisterMobileDeviceBusiness===>onParseFailResult "
                    + content + "==isRegister push==" + PushRegisterState.getInstance().isRegistered()));
        }
        // Unlike the success path, a failure body is parsed even when it is empty.
        return (NoOpMessageParser) new NoOpMessageParser().parse(content);
    }

    @Override
    public String getUrl() {
        return buildUrl("", new int[]{R.string.k2});
    }

}
