package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索通知
 */

public class NewsSearchRequest2 extends NewsBaseRequest<NewsAttachmentList> {

    /**
     * Kept separately from the base class's copy because getUrl builds the URL from this value
     * directly, without the base class's fallback to the current user code.
     */
    private String cid;

    /**
     * parseFailureResponse hands the body to parseStatus, so the result holds only state, code and
     * message and never the attachment fields.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71787);
        NewsAttachmentList newsAttachmentList = parseStatus(i, s);
        MethodBeat.o(71787);
        return newsAttachmentList;
    }

    /**
     * parseError hands the body to parseJson, which fills both status and fields and falls back to
     * status-only parsing if that fails.
     */
    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71788);
        NewsAttachmentList newsAttachmentList = parseJson(i, s);
        MethodBeat.o(71788);
        return newsAttachmentList;
    }

    public NewsSearchRequest2(Context context, String cid) {
        super(context, cid);
        this.cid = cid;
    }


    /**
     * Falls back to parseStatus on any exception, so a body that is not JSON still yields whatever
     * parseStatus returns, including null.
     */
    protected NewsAttachmentList parseJson(int state, String json) {
        MethodBeat.i(71783);
        NewsAttachmentList result;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = new NewsAttachmentList();
            // Status is filled before the fields, so a failure inside parseFields still leaves the
            // exception path to rebuild a status-only result.
            NewsAttachmentList.fillFromJson(result, jsonObject);
            result.parseFields(jsonObject);
        } catch (Exception e) {
            Logger.error(e);
            result = parseStatus(state, json);
        }
        MethodBeat.o(71783);
        return result;
    }

    /**
     * Returns null when the body is not valid JSON; callers of parseFailureResponse must handle a null
     * result.
     */
    protected NewsAttachmentList parseStatus(int state, String json) {
        MethodBeat.i(71784);
        NewsAttachmentList result;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only a numeric state of exactly 1 counts as success; a missing key reads as 0 and so
            // as failure.
            boolean status = jsonObject.optInt("state") == 1;
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("message");
            result = new NewsAttachmentList(status, code, msg);
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }

        MethodBeat.o(71784);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71785);
        String url = buildUrl(cid, R.string.om);
        MethodBeat.o(71785);
        return url;
    }

    /**
     * 搜索通知
     *
     * @param keyword 关键词
     * @param start   分页的起点
     */
    public void searchNews(String newsId, String keyword, int start) {
        // Every MethodBeat.i here is paired with a MethodBeat.o before each return; keep the pair
        // balanced when adding exit paths.
        MethodBeat.i(71786);
        params.put("news_id",newsId);
        // An empty or null keyword is left out of the query rather than sent as an empty value.
        if(!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        params.putInt("start", start);
        super.execute(HttpMethod.Get);
        MethodBeat.o(71786);
    }
}
