package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.GroupResult;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiRefreshEvent;
import com.melverel.a.http.RequestParams;

public class EmotionLoader extends TgroupBaseBusiness<GroupResult> {
    @Override
    protected GroupResult parseResult(int state, String responseString) {
        GroupResult result = new GroupResult();
        result.parse(responseString);
        // A refresh event is posted only after a successful parse, so listeners never reload on a
        // failed result.
        if (result.isSuccess()) {
            EmojiRefreshEvent.post();
        }
        return result;
    }

    @Override
    protected GroupResult buildResult(int state, String responseString) {
        // A 404 body is still parsed as a normal result, so any error details it holds are kept;
        // other failure states get a generic failed result.
        if (state == 404) {
            GroupResult result = new GroupResult();
            result.parse(responseString);
            return result;
        } else {
            return new GroupResult(false, state, responseString);
        }
    }

    public EmotionLoader(RequestParams requestProperties, Context cx, String key) {
        super(requestProperties, cx, key);
        this.key = key;
    }

    @Override
    public String getUrl() {
        return buildPath(getKey(), R.string.fw);
    }

    private String key;

    public String getKey() {
        return key;
    }
}
