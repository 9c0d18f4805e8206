package com.melverel.cloudoffice.UI.user2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melverel.cloudoffice.UI.user2.event.TokenEvent;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯QQ接口相关的辅助方法
 *
 */
public class TencentShareHelper {
    private TencentShareHelper() {
        MethodBeat.i(41655);
        MethodBeat.o(41655);
    }

    /**
     * This holds the last Activity passed to share. It is set but not read in this class.
     */
    private Context activity;

    /**
     * The holder idiom delays creation until the first getInstance call. The JVM's class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        static final TencentShareHelper instance;

        static {
            MethodBeat.i(41642);
            instance = new TencentShareHelper();
            MethodBeat.o(41642);
        }
    }

    public static TencentShareHelper getInstance() {
        return InstanceHolder.instance;
    }


    private Tencent tencent;

    public void initTencent(Context activity) {
        MethodBeat.i(41656);
        try {
            // A failure here is only printed, leaving tencent null. share and logout would then
            // throw a NullPointerException.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID" , activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(41656);
    }

    /**
     * 计算手机是否安装了指定的QQ应用
     * @param activity
     * @return
     */
    public boolean isQqInstalled(Context activity) {
        MethodBeat.i(41657);
        boolean qq = isPackageInstalled(activity, "com.tencent.mobileqq");
        MethodBeat.o(41657);
        return qq;
    }


    /**
     * 检查某个包名的程序是否安装
     * @param activity
     * @param name
     * @return
     */
    public boolean isPackageInstalled(Context activity, String name) {
        MethodBeat.i(41658);
        PackageManager pm = activity.getPackageManager();
        // Flag 0 asks for basic package info only. The name match is case-insensitive, and a
        // linear scan is fine for a one-off check.
        List<PackageInfo> p = pm.getInstalledPackages(0);
        for (int i = 0; i < p.size(); i++) {
            if (p.get(i).packageName.equalsIgnoreCase(name)) {
                MethodBeat.o(41658);
                return true;
            }
        }
        MethodBeat.o(41658);
        return false;
    }

    /**
     * 调用腾讯QQ的登录接口
     * @param activity
     */
    public void share(Activity activity) {
        MethodBeat.i(41659);
        this.activity = activity;
            // initTencent must run first, or tencent is null. The "all" scope requests every
            // permission. Results arrive on listener.
            tencent.login(activity , "all" , listener);
        MethodBeat.o(41659);
    }

    /**
     * qq接口的回调
     */
    public IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            MethodBeat.i(41667);
            if (o instanceof JSONObject) {
                JSONObject tokenJO = (JSONObject) o;
                // Only a JSONObject result is forwarded as a token event. Other result types are
                // dropped silently.
                TokenEvent.postAccessToken(tokenJO);
            }
            MethodBeat.o(41667);
        }

        @Override
        public void onError(UiError uiError) {
            MethodBeat.i(41668);
            // Errors are only logged, and a cancel does nothing, so callers get no failure signal.
            Logger.log(uiError.errorCode + "------" + uiError.errorMessage);
            MethodBeat.o(41668);
        }

        @Override
        public void onCancel() {
        }
    };

    //登出qq
    public void logout(Context context) {
        MethodBeat.i(41660);
        tencent.logout(context);
        MethodBeat.o(41660);

    }
}
