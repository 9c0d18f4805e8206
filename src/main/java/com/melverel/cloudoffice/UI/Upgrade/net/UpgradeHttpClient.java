/*
 * Builds a form-encoded POST when the method is POST in any letter case, otherwise a plain GET. It
 * runs the request with a new client from HttpClientProvider and returns the body decoded as
 * UTF-8. Every failure comes out as UpgradeException, which keeps the status code for a non-200
 * reply.
 */
package com.melverel.cloudoffice.UI.Upgrade.net;

import android.content.Context;

import com.melverel.cloudoffice.UI.Upgrade.model.UpgradeException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 同步发出一个 GET 或 POST 请求，返回响应正文；非 200 响应和网络错误都抛出 UpgradeException
 */
public class UpgradeHttpClient {

    public static String request(Context context, String url, String method, Map<String, String> params) throws UpgradeException {
        try {
            HttpUriRequest request;
            // Any other method, null included, becomes a GET, and params are then not sent.
            if ("POST".equalsIgnoreCase(method)) {
                HttpPost post = new HttpPost(url);
                // With null params the POST is sent without a body.
                if (params != null) {
                    List<NameValuePair> pairs = new ArrayList<>();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                    }
                    // Values are URL-encoded as UTF-8, so the pair a / b c is sent as a=b+c.
                    post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
                }
                request = post;
            } else {
                request = new HttpGet(url);
            }
            HttpResponse response = HttpClientProvider.getHttpClient(context).execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            // Only 200 counts as success; 204 or 404 throw with the status line text and code.
            if (statusCode != HttpStatus.SC_OK) {
                throw new UpgradeException(response.getStatusLine().toString(), statusCode);
            }
            // A reply with no entity makes toString throw, and the catch below wraps that too.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (UpgradeException e) {
            // Rethrown unchanged so the status code is not buried inside a generic cause.
            throw e;
        } catch (Exception e) {
            // IO, encoding and protocol errors are wrapped here.
            throw new UpgradeException(e);
        }
    }
}
