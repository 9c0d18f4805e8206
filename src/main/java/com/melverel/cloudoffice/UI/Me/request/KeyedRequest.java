package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Me.entity.SecureImage;

public class KeyedRequest extends NetPresenter<SecureImage> {
    private String key;

    public KeyedRequest(Context context) {
        super(context);
    }

    /**
     * The url must be set before getUrl; only its host is rewritten for the current idc.
     */
    public void setUrl(String key) {
        this.key = key;
    }



    @Override
    protected SecureImage parseEntity(int code, String json) {
        return (SecureImage) new SecureImage().parse(json);

    }

    @Override
    protected SecureImage buildEntity(int code, String json) {
        // Error responses are parsed as JSON the same way as successful ones.
        return (SecureImage) new SecureImage().parse(json);
    }

    @Override
    public String getUrl() {
        return rewriteHost(key);
    }
}
