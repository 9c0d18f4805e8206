package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 日记列表请求类
 */

public class DiaryListRequest2 extends RxHttpTask {

    @Override
    protected com.melverel.cloudoffice.Base.http.HttpMethod getMethod() {
        return com.melverel.cloudoffice.Base.http.HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        // No URL is defined here.
        return null;
    }

    /**
     * Code 42607001 triggers EventPoster.postAll() before the list is returned.
     */
    protected TopicTagList parseList(int httpCode, String body) {
        MethodBeat.i(88340);
        TopicTagList list = new TopicTagList();
        list.parseJson(body);
        if (list.getCode() == 42607001) {
            EventPoster.postAll();
        }
        MethodBeat.o(88340);
        return list;
    }

    /**
     * On failure the body is used as the message text.
     */
    @Override
    protected Object parseFailure(int statusCode, String body) {
        MethodBeat.i(88342);
        TopicTagList detail = createDetail(statusCode, body);
        MethodBeat.o(88342);
        return detail;
    }

    @Override
    protected Object parseSuccess(int respnseCode, String message) {
        MethodBeat.i(88343);
        TopicTagList list = parseList(respnseCode, message);
        MethodBeat.o(88343);
        return list;
    }

    /**
     * The token is added only when a non-empty one is stored.
     */
    public DiaryListRequest2(Context context) {
        super(context);
        MethodBeat.i(88339);
        String token = SettingManager.getInstance().getDiarySettings().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        MethodBeat.o(88339);
    }

    protected TopicTagList createDetail(int respnseCode, String message) {
        MethodBeat.i(88341);
        TopicTagList detail = new TopicTagList();
        detail.setCode(respnseCode);
        detail.setState(false);
        detail.setMessage(message);
        MethodBeat.o(88341);
        return detail;
    }

}
