/*
 * POSTs a diary's tags to /diary/tags/set. Tags are sent as keys built by
 * CalendarUtils.buildIndexedMap from the prefix "tags[" and the suffix "]"; a null or empty array
 * sends a single empty tags value instead. The reply is parsed into a TopicTagList, and a reply
 * code of 42607001 also triggers EventPoster.postAll. A failure gives a failed TopicTagList rather
 * than the base DiaryListResponse.
 */
package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Map;

/**
 * 设置一篇日记的标签，回复读作标签列表
 */
public class DiaryTagListRequest extends BaseDiaryRequest<TopicTagList> {

    public DiaryTagListRequest(Context context, int diaryId, String[] tags) {
        super(context);
        params.putInt("diary_id", diaryId);
        // With no tags the request still carries a tags field, just empty.
        if (tags == null || tags.length == 0) {
            params.put("tags", "");
        } else {
            Map<String, String> indexed = CalendarUtils.buildIndexedMap("tags[", "]", tags);
            // Each built key and value becomes one request parameter.
            for (Map.Entry<String, String> entry : indexed.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    @Override
    protected Object parseDiary(int statusCode, String response) {
        TopicTagList list = new TopicTagList();
        list.parseJson(response);
        // The post happens after parsing, so listeners are notified and the caller still gets the
        // parsed list back.
        if (list.getCode() == 42607001) {
            EventPoster.postAll();
        }
        return list;
    }

    @Override
    protected Object onFailure(int statusCode, String message) {
        TopicTagList list = new TopicTagList();
        list.setCode(statusCode);
        list.setState(false);
        list.setMessage(message);
        return list;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/tags/set";
    }
}
