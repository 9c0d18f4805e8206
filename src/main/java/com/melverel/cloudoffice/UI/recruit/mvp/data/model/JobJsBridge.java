package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

public class JobJsBridge extends JavascriptBridge {

    /**
     * Called when the page changes the job filter. The JSON argument is not forwarded, so
     * listeners must fetch the new state themselves.
     */
    public interface JobFilterListener {
        void onFilterChanged();
    }

    public interface ReplyDataProvider {
        String getReplyData();
    }

    public JobFilterListener jobFilterListener;
    public ReplyDataProvider replyDataProvider;

    @JavascriptInterface
    public void changeJobFilter(String jsonStr) {
        MethodBeat.i(36725);
        if (jobFilterListener != null) {
            jobFilterListener.onFilterChanged();
        }
        MethodBeat.o(36725);
    }

    /**
     * Returns an empty string, not null, when no provider is set, so the page always gets a
     * string.
     */
    @Override
    @JavascriptInterface
    public String getReplayData() {
        MethodBeat.i(36726);
        if (replyDataProvider != null) {
            String replayData = replyDataProvider.getReplyData();
            MethodBeat.o(36726);
            return replayData;
        }
        MethodBeat.o(36726);
        return "";
    }

    public void setReplyDataProvider(ReplyDataProvider replyDataProvider) {
        this.replyDataProvider = replyDataProvider;
    }
}
