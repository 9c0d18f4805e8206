package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 日记详情列表请求类
 */

public class DiaryDetailRequest2 extends NetPresenter {
    /**
     * Requests plain (unencrypted) parameters and always asks for colour data with
     * is_return_color=1.
     */
    public DiaryDetailRequest2(Context context, String channelID, int count) {
        super(context);
        MethodBeat.i(88356);
        setEncrypted(false);
        params.put("q", channelID);
        params.putInt("limit", count);
        // The stored diary token is sent even when empty, unlike the list and check requests,
        // which skip it.
        String token = SettingManager.getInstance().getDiarySettings().getToken();
        params.put("token", token);
        params.putInt("is_return_color", 1);
        MethodBeat.o(88356);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(88359);
        String url = ApiUrls.getInstance().getAppUrl(R.string.ax4);
        MethodBeat.o(88359);
        return url;
    }

    /**
     * Code 42607001 triggers EventPoster.postAll(), so every listener is notified before the list
     * is returned.
     */
    protected TopicTagList parseDetail(int httpCode, String body) {
        MethodBeat.i(88357);
        TopicTagList list = new TopicTagList();
        list.parseJson(body);
        if (list.getCode() == 42607001) {
            EventPoster.postAll();
        }
        MethodBeat.o(88357);
        return list;
    }

    @Override
    protected Object parseError(int statusCode, String body) {
        MethodBeat.i(88361);
        TopicTagList list = parseDetail(statusCode, body);
        MethodBeat.o(88361);
        return list;
    }

    @Override
    protected Object createFailure(int respnseCode, String message) {
        MethodBeat.i(88360);
        TopicTagList detail = createDetail(respnseCode, message);
        MethodBeat.o(88360);
        return detail;
    }

    /**
     * Builds a failed result with state false, keeping the transport code and message for the
     * caller.
     */
    protected TopicTagList createDetail(int respnseCode, String message) {
        MethodBeat.i(88358);
        TopicTagList detail = new TopicTagList();
        detail.setCode(respnseCode);
        detail.setState(false);
        detail.setMessage(message);
        MethodBeat.o(88358);
        return detail;
    }

}
