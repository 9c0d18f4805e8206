/*
 * GETs /diary/list with optional filters. It adds q only for a non-empty keyword and tag_id only
 * when it is not 0, plus the saved diary token when present. The reply is read as a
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
 * 日记列表请求：按关键字和标签取日记列表
 */
public class DiaryListRequest extends BaseDiaryRequest<DiaryListResponse> {

    private final boolean showLoading;

    public DiaryListRequest(Context context, String keyword, int tagId, boolean showLoading) {
        super(context);
        this.showLoading = showLoading;
        // Null and empty keywords both leave q out, so no search filter is sent.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("q", keyword);
        }
        // 0 表示全部标签
        if (tagId != 0) {
            params.putInt("tag_id", tagId);
        }
        // Read at construction time; an empty value sends no token parameter.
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
        return ApiUrls.getInstance().getResourceUrl() + "/diary/list";
    }
}
