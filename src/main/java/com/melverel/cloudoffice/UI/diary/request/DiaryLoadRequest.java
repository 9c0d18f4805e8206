/*
 * POSTs diary_id to /diary/delete, with the saved diary token when present. The reply is read as a
 * DiaryListResponse, and a transport failure becomes a failed DiaryListResponse holding the status
 * code and message.
 */
package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 按 id 删除一篇日记的请求（结果交给 showRemoveResult）
 */
public class DiaryLoadRequest extends BaseDiaryRequest<DiaryListResponse> {

    public DiaryLoadRequest(Context context, int id) {
        super(context);
        params.putInt("diary_id", id);
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/delete";
    }
}
