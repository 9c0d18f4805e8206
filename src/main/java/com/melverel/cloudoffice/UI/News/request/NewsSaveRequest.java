package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsDraft;
import com.melverel.cloudoffice.UI.News.model.NewsSaveResult;

import org.json.JSONException;

/**
 * Comments:保存修改请求
 */

public class NewsSaveRequest extends NewsBaseRequest<NewsSaveResult> {

    /**
     * The success path builds only a failed status, with the raw body as the message.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71727);
        NewsSaveResult newsStatus = parseStatus(i, s);
        MethodBeat.o(71727);
        return newsStatus;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71728);
        NewsSaveResult newsStatus = parseJson(i, s);
        MethodBeat.o(71728);
        return newsStatus;
    }

    public NewsSaveRequest(Context context, String cid) {
        super(context, cid);
    }

    protected NewsSaveResult parseJson(int state, String json) {
        MethodBeat.i(71723);
        NewsSaveResult dataResult;

        try {
            // Only JSONException is caught; the fallback keeps the HTTP state and raw body.
            dataResult = new NewsSaveResult(json);

        } catch (JSONException e) {
            e.printStackTrace();
            dataResult = new NewsSaveResult(false, state, json);
        }

        MethodBeat.o(71723);
        return dataResult;
    }

    protected NewsSaveResult parseStatus(int state, String json) {
        MethodBeat.i(71724);
        NewsSaveResult dataResult = new NewsSaveResult(false, state, json);
        MethodBeat.o(71724);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71725);
        String url = getStringRes(R.string.ou);
        MethodBeat.o(71725);
        return url;
    }

    public void saveNews(String newsId, NewsDraft newsDraft, int enforcePost) {
        MethodBeat.i(71726);
        params.put("news_id", newsId);
        // enforce_post is always sent, even when no draft is given.
        params.putInt("enforce_post", enforcePost);
        // With a null draft only news_id and enforce_post are posted.
        if (newsDraft != null) {
            // toc_names, image, pickcodes, allow lists and cate_id are put even when null or
            // empty, while content and subject are skipped when empty.
            params.put("toc_names", newsDraft.getNewsTopicIds());
            if (!TextUtils.isEmpty(newsDraft.getNewsContent())) {
                params.put("content", newsDraft.getNewsContent());
            }
            if (!TextUtils.isEmpty(newsDraft.getSubject())) {
                params.put("subject", newsDraft.getSubject());
            }
            // 0 means the flag is unset, so h5_ueditor is sent only when nonzero.
            if (newsDraft.getH5Ueditor() != 0) {
                params.putInt("h5_ueditor", newsDraft.getH5Ueditor());
            }
            params.put("image", newsDraft.getImage());
            params.put("pickcodes", newsDraft.getPickCodes());
            params.put("allow_groups", newsDraft.getAllowGroups());
            params.put("allow_uids", newsDraft.getAllowUids());
            params.put("cate_id", newsDraft.getNewsCateId());
        }

        super.execute(HttpMethod.Post);
        MethodBeat.o(71726);
    }
}
