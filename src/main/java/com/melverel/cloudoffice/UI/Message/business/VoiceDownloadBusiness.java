package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;

public class VoiceDownloadBusiness extends ListPresenter<ItemWrapper> {
    private boolean usePlaceholder;
    private MsgVoice voice;
    private String localPath;

    @Override
    protected Object parseFailureResponse(int statusCode, String responseString) {
        return buildResult(statusCode, responseString);
    }

    @Override
    protected Object parseError(int statusCode, String responseString) {
        return buildEmpty(statusCode, responseString);
    }

    protected ItemWrapper buildResult(int statusCode, String responseString) {
        ItemWrapper wrapper = new ItemWrapper(false, statusCode, usePlaceholder ? getResourceText(R.string.dew) : responseString);
        wrapper.setItem(voice);

        return wrapper;
    }

    protected ItemWrapper buildEmpty(int statusCode, String responseString) {
        return null;
    }

    public VoiceDownloadBusiness(RequestParams params, Context context) {
        super(params, context);
        cacheEnabled = false;
        setAutoNotify(false);
        setDownloadListener((statusCode, response) -> onDownloaded(context, statusCode, response));
    }

    private boolean onDownloaded(Context context, int statusCode, byte[] response) {
        Logger.debug("setDownLoadFileListener statusCode=" + statusCode);
        ItemWrapper wrapper = new ItemWrapper();
        downloadWrapper = wrapper;
        String path = voice.buildLocalPath();
        boolean result = MessageUtils.writeBytesToFile(new File(path), response);
        Logger.debug("setDownLoadFileListener result=" + result);
        wrapper.setResult(result ? 1 : 0);

        if (result) {
            voice.setPath(voice.buildLocalPath());
        } else {
            wrapper.setMessage(context.getString(R.string.ayu));
        }
        wrapper.setItem(voice);
        onResult(wrapper);
        Logger.debug("setDownLoadFileListener postToMainThread");

        return result;
    }

    private ItemWrapper downloadWrapper;

    /**
     * With auto notify off, only the wrapper built by the download listener reaches the callback;
     * the result the request parses from the body is dropped.
     */
    private void setAutoNotify(boolean autoNotify) {
        this.autoNotify = autoNotify;
    }

    @Override
    public void onResult(Object result) {
        if (autoNotify || result == downloadWrapper) {
            super.onResult(result);
        }
    }

    public void setVoice(MsgVoice voice) {
        this.voice = voice;
    }

    public void toTestDomain(String localPath) {
        this.localPath = localPath;
    }


    @Override
    public String detach() {
        if (TextUtils.isEmpty(localPath)) {
            String url = String.format("%1$s/voice/%2$s.amr", buildUrl(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()), voice.getVoiceId());
            if (url.endsWith("")) {
                usePlaceholder = true;
            }
            return rewriteHost(url);
        }

        return rewriteHost(localPath);
    }

    public String buildUrl(String path, int... resIds) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(YYWCloudOfficeApplication.getInstance().getCurrentUser().getBaseUrl());
        buffer.append("/" + YYWCloudOfficeApplication.getInstance().getString(R.string.cr4) + "26.0.0");
        buffer.append("/" + path);

        for (int resId : resIds) {
            buffer.append(YYWCloudOfficeApplication.getInstance().getString(resId));
        }

        return buffer.toString();
    }

    private boolean autoNotify;
    public boolean cacheEnabled;

    public void setMethod(HttpMethod method) {
        execute(method);
    }
}
