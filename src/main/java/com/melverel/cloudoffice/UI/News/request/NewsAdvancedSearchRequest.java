package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Comments: 通知高级搜索
 */

public class NewsAdvancedSearchRequest extends NewsBaseRequest {


    /**
     * A success body only produces a BaseResponse marked failed, carrying the HTTP state and the
     * raw body.
     */
    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71739);
        BaseResponse respose = parseStatus(i, s);
        MethodBeat.o(71739);
        return respose;
    }

    /**
     * An error body goes through the full JSON constructor first.
     */
    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71740);
        BaseResponse respose = parseJson(i, s);
        MethodBeat.o(71740);
        return respose;
    }

    public NewsAdvancedSearchRequest(Context context, String cid) {
        super(context, cid);
    }

    /**
     * On any parse exception the raw body becomes the message of a failed response carrying the
     * HTTP state.
     */
    protected BaseResponse parseJson(int state, String json) {
        MethodBeat.i(71735);
        BaseResponse result;

        try {
            result = new BaseResponse(json);

        } catch (Exception e) {
            Logger.error(e);
            result = parseStatus(state, json);
        }


        MethodBeat.o(71735);
        return result;

    }

    protected BaseResponse parseStatus(int state, String json) {
        MethodBeat.i(71736);
        BaseResponse result;
        // State is false regardless of the input; the HTTP state goes in as the code and the raw
        // body as the message.
        result = new BaseResponse(false, state, json);
        MethodBeat.o(71736);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71737);
        // getStringRes resolves the cid through getView, so an empty cid or "0" targets the
        // current user.
        String url = getStringRes(R.string.oo);
        MethodBeat.o(71737);
        return url;
    }

    /**
     * 高级搜索
     *
     * @param to_gid         部门id
     * @param cate_id        分类id
     * @param toc_names      readers名称列表
     * @param search_user_id 发布者id
     * @param start_time     开始时间
     * @param to_time        结束时间
     * @param order          排序
     * @param keyword        关键词
     */
    public void searchAdvanced(
            String to_gid,
            String cate_id,
            String toc_names,
            String search_user_id,
            String start_time,
            String to_time,
            int order,
            String keyword) {
        MethodBeat.i(71738);
        // Every filter is put even when null or empty, unlike the optional keys in the other
        // requests here.
        params.put("to_gid", to_gid);
        params.put("cate_id", cate_id);
        params.put("toc_names", toc_names);
        params.put("search_user_id", search_user_id);
        params.put("start_time", start_time);
        params.put("to_time", to_time);
        params.putInt("order", order);
        params.put("keyword", keyword);

        // Sent as a POST, so the filters travel in the body rather than the query string.
        super.execute(HttpMethod.Post);
        MethodBeat.o(71738);
    }
}
