package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.transfer2.AbstractDownloadTask;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.a.http.RequestParams;

import java.io.IOException;
import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  支付业务逻辑管理类
 *
 */
public class PaymentService extends AbstractDownloadTask {

    /** 构造器 */
    private PaymentService() {

    }

    /**
     * Holder idiom: INSTANCE is created only when getInstance() first touches this class, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final PaymentService INSTANCE = new PaymentService();
    }

    public static PaymentService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 查询产品价格套餐并缓存结果
     *
     * @see #queryProductPriceBySs(Context, String)
     */
    public ProductList queryProductPrice(Context context) throws JSONException {
        // Performs a blocking POST, so it must not run on the main thread.
        RequestParams params = new RequestParams();
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        String responseString = new BuySpaceRequest(params, YYWCloudOfficeApplication.getInstance()).executeSync(HttpMethod.Post).getBody();
        //数据缓存
        SharedPreferences.Editor editor = PreferenceHelper.getInstance().getPreferences("product").edit();
        editor.putString("productPrice", responseString);
        // commit() writes synchronously, unlike the apply() in queryProductPriceBySs; both write
        // the same "productPrice" key, so the later call wins.
        editor.commit();

        return ProductList.parse(responseString);
    }

    /**
     *
     * @param ss      可选参数，为空时不传
     */
    public ProductList queryProductPriceBySs(Context context, String ss) throws JSONException {
        RequestParams params = new RequestParams();
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        // "ss" is sent only when non-null and non-empty; otherwise the request matches
        // queryProductPrice.
        if (!TextUtils.isEmpty(ss)){
            params.put("ss",ss);
        }
        String responseString = new BuySpaceRequest(params, YYWCloudOfficeApplication.getInstance()).executeSync(HttpMethod.Post).getBody();
        //数据缓存
        SharedPreferences.Editor editor = PreferenceHelper.getInstance().getPreferences("product").edit();
        editor.putString("productPrice", responseString);
        // apply() persists asynchronously; the in-memory value is visible at once, but the disk
        // write may finish after this method returns.
        editor.apply();
        return ProductList.parse(responseString);
    }

    /**
     *
     * @param code 商品代码
     * @param url 请求地址
     * @param payTpey 支付方式
     */
    public PayResult createOrder(String url, String code,String payTpey) throws JSONException {
        RequestParams params = new RequestParams();
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        // "to" is always sent as "0"; only user, product code and payment type vary per call.
        params.put("to", "0");
        params.put("c", code);
        params.put("payment",payTpey);
        PayUrlRequest request = new PayUrlRequest(params, YYWCloudOfficeApplication.getInstance(), url);
        String str = request.executeSync(HttpMethod.Post).getBody();
        // payTpey is passed to the parser as well, so the result is interpreted per payment type.
        return PayResult.parse(payTpey, str);
    }

    /**
     * @param parmas 请求参数
     * @param url 请求地址
     * @param payTpey 支付方式
     */
    public PayResult createOrderWithParams(String url, String parmas, String payTpey) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        // Request fields come from the JSON string in parmas; the current user id is not added
        // here, unlike createOrder.
        JsonMapUtils.putJsonStringIntoMap(parmas,map);
        RequestParams requestParams = new RequestParams(map);
        AppVerRequest request = new AppVerRequest(requestParams, YYWCloudOfficeApplication.getInstance(), url);
        String str = request.executeSync(HttpMethod.Post).getBody();
        return PayResult.parse(payTpey, str);
    }

    /**
     * 提交支付的数据
     *
     * @param url  支付的地址
     * @param data 支付的数据
     * @return 接口返回的内容
     */
    public String submitPayData(String url, String data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("data", data);
        UrlRequest request = new UrlRequest(new RequestParams(map), YYWCloudOfficeApplication.getInstance(), url);
        return request.executeSync(HttpMethod.Post).getBody();
    }

    /**
     * SneakyThrows lets the IOException and JSONException below escape without being declared, so
     * callers must catch them without compiler help.
     */
    @SneakyThrows
    public PayBaseModel queryPayResult(String url) {
        String response = null;
        try {
            response = com.melverel.cloudoffice.UI.Upgrade.net.UpgradeHttpClient.request(YYWCloudOfficeApplication.getInstance(), url, "POST", null);
        } catch (com.melverel.cloudoffice.UI.Upgrade.model.UpgradeException e) {
            // The upgrade client's exception is rewrapped as IOException with only its toString
            // text; the original stack trace is dropped.
            throw new IOException(e.toString());
        }
        Log.i("queryPayResult", response);
        PaymentResult result = new PaymentResult();
        // An empty body yields a default PaymentResult instead of a parse error.
        if (TextUtils.isEmpty(response)) {
            return result;
        }
        JSONObject object = new JSONObject(response);
        return new PaymentResult(object);
    }
}
