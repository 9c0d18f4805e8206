package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片
 */
public class ImageUploadRequest extends BaseNetworkTask {
    private String tag;

    private String filePath;

    public ImageUploadRequest(Context context) {
        super(context);

        params = new RequestParams();

        // Encryption is off for uploads; the same flag is passed when building the URL.
        this.encrypted = false;
    }

    /** Keeps the path of the image until toTestDomain names the group and uploads it. */
    public void resolveHost(String filePath) {
        this.filePath = filePath;
    }

    /** Sets the group the avatar is for and uploads the image given to resolveHost. */
    public void toTestDomain(String tag) {
        setTag(tag);
        upload(filePath);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public Object parseResponse(int code, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean state = jsonObject.optInt("state") == 1;
            int code2 = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            // An empty server message is replaced with a local success or failure text.
            if (TextUtils.isEmpty(message)) {
                if (state) {
                    message = context.getString(R.string.d_f);
                } else {
                    message = context.getString(R.string.d_c);
                }
            }
            if (state) {
                String avatar = jsonObject.optString("data");
                EventBus.getDefault().post(new AvatarEvent(true, code2, message, avatar, tag));
            } else {
                onFailure(code2, message);
            }
        } catch (JSONException e) {
            onFailure(0, context.getString(R.string.c26));
        }
        return null;
    }

    @Override
    public void onFailure(int code, String err) {
        // Failed uploads carry an empty avatar string, never null.
        EventBus.getDefault().post(new AvatarEvent(false, code, err, "", tag));
    }

    @Override
    public String detach() {
        return ApiUrls.getInstance().getUrlForPathFlag(tag, encrypted, new int[]{R.string.bb8});
    }


    /**
     * Missing or oversized files fail with code 0 before any network call.
     */
    public void upload(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            onFailure(0, context.getString(R.string.d_d));
            return;
        }
        // 文件不能超过 20MB
        if (f.length() >= 20 * 1024 * 1024) {
            onFailure(0, context.getString(R.string.d_e));
            return;
        }
        try {
            params.putInt("encode", 0);
            params.putFile("img", f);
            executeRequest(HttpMethod.Post);
        } catch (FileNotFoundException e) {
        }
    }
}
