package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 新建日记请求
 */
public class DiaryUpdateRequest extends BaseDiaryRequest<DiaryListResponse> {

    public DiaryUpdateRequest(Context context, RequestParams params) {
        super(context);
        this.params = params;
        String token = SettingManager.getInstance().getDiarySettings().getInstance();
        if (!TextUtils.isEmpty(token)) {
            this.params.put("token", token);
        }
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl() + "/diary/add";
    }
}
