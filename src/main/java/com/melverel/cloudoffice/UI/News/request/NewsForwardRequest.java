package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsIdListResponse;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsForwardRequest extends NewsBaseRequest<NewsIdListResponse> {
    private List<String> groupIds;

    public NewsForwardRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected NewsIdListResponse parseResponse(int state, String result) {
        NewsIdListResponse response = null;
        try {
            response = new NewsIdListResponse(result);
        } catch (Exception e) {
            response = createResult(state, YYWCloudOfficeApplication.getInstance().getString(R.string.c26));
        }
        // groupIds is copied onto the response on both the success and error paths, so callers can
        // tell which groups the forward targeted.
        response.setGidList(groupIds);
        return response;
    }

    @Override
    protected NewsIdListResponse createResult(int errorCode, String error) {
        NewsIdListResponse response = new NewsIdListResponse();
        response.errorCode = errorCode;
        response.message = error;
        response.setGidList(groupIds);
        return response;
    }

    @Override
    public String detach() {
        // Tag combines the resource string with a fixed "forward" suffix.
        return getStringRes(R.string.ot) + "forward";
    }

    public void forwardNews(String typeId, String newsId, List<String> gids) {
        // A fresh copy is kept so later changes to the caller's list do not alter the ids reported
        // back; a null list gives an empty one.
        groupIds = new ArrayList<>();
        if (gids != null) groupIds.addAll(gids);
        this.params.put("cate_id", typeId);
        this.params.put("news_id", newsId);
        // The original gids, not the copy, is joined here, so null is passed through to joinList
        // as is.
        this.params.put("gids", DisplayUtil.joinList(gids));
        super.executeRequest(HttpMethod.Post);
    }
}
