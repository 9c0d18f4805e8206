/*
 * GETs /diary/detail for one diary_id, with the saved diary token when present. It reads the reply
 * as a DiaryDetail instead of the base DiaryListResponse. A failure still comes back as a failed
 * DiaryListResponse from the base onFailure.
 */
package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 日记详情请求，回复读作 DiaryDetail
 */
public class DiaryDetailRequest extends BaseDiaryRequest<DiaryDetail> {

    public DiaryDetailRequest(Context context, int id) {
        super(context);
        params.putInt("diary_id", id);
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    @Override
    protected Object parseDiary(int statusCode, String response) {
        return new DiaryDetail().parse(response);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/detail";
    }
}
