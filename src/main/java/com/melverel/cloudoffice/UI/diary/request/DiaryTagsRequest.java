/*
 * Sends tag ids to /diary/tags/add as keys built by CalendarUtils.buildIndexedMap with "tags[" and
 * "]", plus the saved diary token when present. It builds on NetPresenter rather than
 * BaseDiaryRequest. The body handed to parseError is parsed into a TopicTagList, and code 42607001
 * triggers EventPoster.postAll before the list is returned. createFailure returns a failed
 * TopicTagList holding the code and message.
 */
package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Map;

/**
 * 给日记添加标签的请求，回复读作标签列表
 */
public class DiaryTagsRequest extends NetPresenter<TopicTagList> {

    public DiaryTagsRequest(Context context, String[] tagIds) {
        super(context);
        // No diary id is sent; the parameters are only the tag keys and the token.
        Map<String, String> tags = CalendarUtils.buildIndexedMap("tags[", "]", tagIds);
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/tags/add";
    }

    @Override
    protected Object parseError(int statusCode, String body) {
        TopicTagList list = new TopicTagList();
        list.parseJson(body);
        if (list.getCode() == 42607001) {
            EventPoster.postAll();
        }
        return list;
    }

    @Override
    protected Object createFailure(int code, String message) {
        TopicTagList detail = new TopicTagList();
        detail.setCode(code);
        detail.setState(false);
        detail.setMessage(message);
        return detail;
    }
}
