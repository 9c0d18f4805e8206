package cn.com.chinatelecom.account.lib.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.api.AccountDeviceApi;
import cn.com.chinatelecom.account.lib.api.AuthApi;
import cn.com.chinatelecom.account.lib.api.EventReporter;
import cn.com.chinatelecom.account.lib.api.SdkInitializer;
import cn.com.chinatelecom.account.lib.net.CommonRequest;
import cn.com.chinatelecom.account.lib.model.AuthResult;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;
import cn.com.chinatelecom.account.lib.model.QQVerifyResult;
import cn.com.chinatelecom.account.lib.model.QueryUserInfoResult;
import cn.com.chinatelecom.account.lib.model.SwitchStatusResModel;
import cn.com.chinatelecom.account.lib.model.UserDeviceInfoResModel;
import cn.com.chinatelecom.account.lib.model.WeChatVerifyResult;
import cn.com.chinatelecom.account.lib.model.WeiboVerifyResult;
import cn.com.chinatelecom.account.lib.ui.AuthActivity;
import cn.com.chinatelecom.account.lib.ui.QrCodeWebViewActivity;
import cn.com.chinatelecom.account.lib.ui.WebViewActivity;
import cn.com.chinatelecom.account.lib.utils.DeviceInfoUtil;
import cn.com.chinatelecom.account.lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * SDK对外接口，使用该类操作本SDK
 */
public class CtAuth {
    private final static String TAG = CtAuth.class.getSimpleName();
    private static volatile CtAuth instance = null;
    private static boolean initialized = false;
    private static AuthResultListener resultListener;
    private static String appId;
    private static String appSecret;

    public static CtAuth getInstance() {
        if (null == instance) {
            synchronized (CtAuth.class) {
                if (null == instance) {
                    instance = new CtAuth();
                }
            }
        }
        return instance;
    }

    /**
     * SDK初始化接口
     *
     * @param context   上下文
     * @param appSecret 开发者密钥
     */
    public void init(Context context, String appSecret) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!");
        }
        if (appSecret == null) {
            throw new IllegalArgumentException("appSecret must not be null!");
        }
        appId = DeviceInfoUtil.getE189cnAppKey(context);
        CtAuth.appSecret = appSecret;

        SdkInitializer requestType = new SdkInitializer();
        requestType.init(context, appId, CtAuth.appSecret);
    }

    /**
     * 打开授权页面接口，结果通过回调返回
     *
     * @param context        the object of {@code Context}
     * @param resultListener The callback for action result.
     */
    public void openAuthActivity(Context context, AuthResultListener resultListener) {
        if (appId == null || appSecret == null) {
            throw new IllegalArgumentException("Please call the init method");
        }
        EventReporter.report(context, appId, appSecret, "openAuthActivity", "1", "",
                "", "", "", "",
                "", "", "", "", "2");

        openAuthActivity(context, null, null, resultListener);

    }

    public void openAuthActivity(Context context, String hasat, ArrayList<String> loginList, AuthResultListener resultListener) {
        if (appId == null || appSecret == null) {
            throw new IllegalArgumentException("Please call the init method");
        }
        EventReporter.report(context, appId, appSecret, "openAuthActivity", "1", "",
                "", "", "", "",
                "", "", "", "", "2");
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("appSecret", appSecret);
        intent.putExtra("hasat", hasat);
        intent.putStringArrayListExtra("loginList", loginList);
        context.startActivity(intent);
        CtAuth.resultListener = resultListener;


    }

    /**
     * 登录结果分发
     */
    public static void setLoginResult(AuthResultModel resultModel, boolean isCustomDeal) {
        if (resultListener == null) {
            return;
        }
        if (resultModel == null && isCustomDeal) {
            resultListener.onCustomDeal();
        } else if (resultModel == null && !isCustomDeal) {
            resultListener.onFail(new AuthResultModel());
        }
        if (resultModel != null && resultModel.result == 0) {
            resultListener.onSuccess(resultModel);
        } else if (resultModel != null) {
            resultListener.onFail(resultModel);
        }
    }

    /**
     * 获取预取号
     *
     * @param context      上下文
     * @param preCodeLsner 回调方法
     */
    public void getPreCode(Context context, String port, PreCodeListener preCodeLsner) {
        new AuthApi().getPreCode(context, appId, appSecret, port, preCodeLsner);
    }

    /**
     * 扫码登录接口
     *
     * @param context  上下文
     * @param listener 回调方法
     */
    public void openQrCodeLoginActivity(Context context, String phone, String state, CtListener listener) {
        if (null == context || (TextUtils.isEmpty(phone) && null != listener)) {
            listener.onCallBack(null);
            return;
        }
        if (null == listener) {
            return;
        }
        String requestUrl = AuthApi.getQrCodeLoginUrl(context, appId, appSecret, phone, state);
        Intent intent = new Intent(context, QrCodeWebViewActivity.class);
        intent.putExtra("requestUrl", requestUrl);
        context.startActivity(intent);
        QrCodeWebViewActivity.listener = listener;
    }

    /**
     * 跳转我的页面接口
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     * @param listener    回调方法
     */
    public void openMyPageActivity(Context context, String accessToken, CtListener listener) {
        if (null == context || (TextUtils.isEmpty(accessToken) && null != listener)) {
            listener.onCallBack(null);
            return;
        }

        if (null == listener) {
            return;
        }
        String url = "https://e.189.cn/sdk/wap/index.do";
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("requestUrl", url);
        intent.putExtra("thirdAppId", appId);
        intent.putExtra("thirdAppSecret", appSecret);
        intent.putExtra("accessToken", accessToken);
        context.startActivity(intent);
        WebViewActivity.listener = listener;
    }

    /**
     * 关闭webView接口
     */
    public void closeWebViewActivity() {
        try {
            if (WebViewActivity.getInstance() != null) {
                WebViewActivity.getInstance().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户设备信息
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     */
    public UserDeviceInfoResModel getAllUserDeviceInfo(Context context, String accessToken) {
        return AccountDeviceApi.getAllUserDeviceInfo(context, appId, appSecret, accessToken);
    }

    /**
     * 删除所有用户设备信息
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     */
    public UserDeviceInfoResModel deleteAllUserDeviceInfo(Context context, String accessToken) {
        return AccountDeviceApi.deleteAllUserDeviceInfo(context, appId, appSecret, accessToken);
    }

    /**
     * 删除某个用户设备信息
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     * @param deviceId    设备ID
     */
    public UserDeviceInfoResModel deleteUserDeviceInfo(Context context, String accessToken, String deviceId) {
        return AccountDeviceApi.deleteUserDeviceInfo(context, appId, appSecret, accessToken, deviceId);
    }

    /**
     * 查询开关状态
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     */
    public SwitchStatusResModel querySwitchStatus(Context context, String accessToken) {
        return AccountDeviceApi.querySwitchStatus(context, appId, appSecret, accessToken);
    }

    /**
     * 设置开关状态
     *
     * @param context     上下文
     * @param status      开关状态
     * @param accessToken 访问凭证
     */
    public SwitchStatusResModel setUserSwitchStatus(Context context, String status, String accessToken) {
        return AccountDeviceApi.setUserSwitchStatus(context, appId, appSecret, status, accessToken);
    }

    /**
     * 天翼用户登录
     *
     * @param context     the object of {@code Context}
     * @param phoneNumber 电话号码
     * @param password    密码
     * @return The result of process.
     */
    public AuthResult login(Context context, String phoneNumber, String password) {

        return AuthApi.login(context, appId, appSecret, phoneNumber, password);
    }

    /**
     * 天翼短信登陆
     *
     * @param context     the object of {@code Context}
     * @param phoneNumber 电话号码
     * @param smsCode     短信验证码
     * @return The result of process.
     */
    public AuthResult smsLogin(Context context, String phoneNumber, String smsCode) {

        return AuthApi.smsLogin(context, appId, appSecret, phoneNumber, smsCode);
    }

    /**
     * 天翼账号查询用户信息
     *
     * @param context     the object of {@code Context}
     * @param accessToken 访问凭证
     * @return The result of process.
     */
    public QueryUserInfoResult queryUserInfo(Context context, String accessToken) {

        return AuthApi.queryUserInfo(context, appId, appSecret, accessToken);
    }

    /**
     * 微信Code验证
     *
     * @param context the object of {@code Context}
     * @param code    code
     * @param type    type
     * @return The result of process.
     */
    public WeChatVerifyResult weChatCodeVerify(Context context, String code, String type) {

        return AuthApi.weChatCodeVerify(context, appId, appSecret, code, type);
    }

    /**
     * 微信TOKEN 验证
     *
     * @param context the object of {@code Context}
     * @return The result of process.
     */
    public WeChatVerifyResult weChatTokenVerify(Context context, String accessToken, String openid, String type) {

        return AuthApi.weChatTokenVerify(context, appId, appSecret, accessToken, openid, type);
    }

    /**
     * QQ用户登录
     *
     * @param context     the object of {@code Context}
     * @param accessToken accessToken
     * @return The result of process.
     */
    public QQVerifyResult qqTokenVerify(Context context, String accessToken) {

        return AuthApi.qqTokenVerify(context, appId, appSecret, accessToken);
    }

    /**
     * 微博用户登陆
     *
     * @param context     上下文
     * @param accessToken 访问凭证
     * @return The result of process.
     */
    public WeiboVerifyResult weiboVerify(Context context, String accessToken) {

        return AuthApi.weiboVerify(context, appId, appSecret, accessToken);
    }

    /**
     * 通用POST请求接口
     *
     * @param context        the object of {@code Context}
     * @param requestUrl     请求URL
     * @param headParams     头参数
     * @param postBodyParams 入参
     * @return The result of process.
     */
    public String requestPostCommon(Context context, String requestUrl, Map headParams, Map postBodyParams) {

        return CommonRequest.requestPost(context, requestUrl, appId, appSecret, headParams, postBodyParams);
    }

    /**
     * 开关日志接口
     * Switch log port.
     *
     * @param debugMode 如果传入false，则不打印日志
     */
    public void setDebugMode(boolean debugMode) {
        LogUtil.debugMode = debugMode;
    }

}
