package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.GUploadAvatarEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a group avatar as Base64 text and reports the outcome as a GUploadAvatarEvent.
 */
public class GInfoUploadAvatar extends BaseBusiness {
    private String gid;

    public GInfoUploadAvatar(Context context) {
        super(context);

        params = new RequestParams();
    }

    /**
     * Must be set before uploadAvatar, since the upload URL is built from gid.
     */
    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public void onSuccess(int code, String json) {
        try {
            JSONObject response = new JSONObject(json);

            boolean state = response.optInt("state") == 1;
            String message = response.optString("message");
            // An empty server message is replaced with a local success or failure text, so the
            // event never carries an empty message.
            if (TextUtils.isEmpty(message)) {
                if (state) {
                    message = context.getString(R.string.group_avatar_set_succeed_message);
                } else {
                    message = context.getString(R.string.group_avatar_set_failed_message);
                }
            }
            if (state) {
                // On success, "data" holds the avatar value passed on to subscribers; an absent
                // value becomes an empty string.
                String avatar = response.optString("data");
                GUploadAvatarEvent gUploadAvatarEvent = new GUploadAvatarEvent(true, message, avatar, gid);
                EventBus.getDefault().post(gUploadAvatarEvent);
            } else {
                onFailure(0, message);
            }
        } catch (JSONException e) {
            onFailure(0, context.getString(R.string.network_exception_message));
        }
    }

    @Override
    public void onFailure(int code, String json) {
        // A failure always carries an empty avatar.
        GUploadAvatarEvent gUploadAvatarEvent = new GUploadAvatarEvent(false, json, "", gid);
        EventBus.getDefault().post(gUploadAvatarEvent);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildPathUrl(R.string.api_ginfo_avatar_url, gid);
    }

    public void uploadAvatar(String avartarUri) {
        File file = new File(avartarUri);
        if (!file.exists()) {
            onFailure(0, context.getString(R.string.group_avatar_not_found_message));
            return;
        }
        // Files of 2 MB or more are rejected
        if (file.length() >= 2097152L) {
            onFailure(0, context.getString(R.string.group_avatar_too_large_message));
            return;
        }

        FileInputStream is = null;
        ByteArrayOutputStream byteOutputStream = null;
        try {
            is = new FileInputStream(file);
            byteOutputStream = new ByteArrayOutputStream();
            int len = -1;
            // The loop stops at the first read returning 0 or -1; the 128-byte buffer only sets
            // the chunk size.
            byte[] bytes = new byte[128];
            while ((len = is.read(bytes)) > 0) {
                byteOutputStream.write(bytes, 0, len);
            }

            bytes = byteOutputStream.toByteArray();
            // NO_WRAP keeps the encoded image on a single line with no inserted newlines.
            String strAvatar = Base64.encodeToString(bytes, Base64.NO_WRAP);
            params.put("img", strAvatar);

            request(HttpRequestType.Post);
        } catch (FileNotFoundException e) {
            // The file disappeared after the existence check; nothing is uploaded
        } catch (IOException e) {
            // Any other read error is reported with the exception's own message, which may be
            // null.
            onFailure(0, e.getMessage());
        } finally {
            // Both streams are closed whether the upload was sent or failed.
            closeQuietly(is);
            closeQuietly(byteOutputStream);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace the result already reported.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
        }
    }
}
