/*
 * Builds a GET to /diary/day under the resource URL. It sends the date, the version only when it
 * is non-empty, and the saved diary token when there is one. BaseDiaryRequest reads the reply as a
 * DiaryListResponse.
 */
package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 按日期取当天的日记（详情页以日期和空版本调用）
 */
public class DiaryDeleteRequest extends BaseDiaryRequest<DiaryListResponse> {

    public DiaryDeleteRequest(Context context, String date, String ver) {
        super(context);
        // The date string is passed through as given; no format is checked here.
        params.put("date", date);
        // 版本为空时不传
        if (!TextUtils.isEmpty(ver)) {
            params.put("ver", ver);
        }
        // The token is read when the request is built, so a token cleared later is not seen by
        // this instance; an empty token sends none.
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/day";
    }
}
