package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * 日记搜索请求
 */
public class DiarySearchRequest extends BaseDiaryRequest {

    @Override
    protected com.melverel.cloudoffice.Base.http.HttpMethod getMethod() {
        return com.melverel.cloudoffice.Base.http.HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(88364);
        String url = getString(R.string.awz);
        MethodBeat.o(88364);
        return url;
    }

    /**
     * Builds the search query; key, tag and limit are optional, while display_list and start are
     * always sent.
     */
    public DiarySearchRequest(Context context, String key, String tag, int start, int limit, int count) {
        super(context);
        MethodBeat.i(88362);
        addParams(params, key, tag, start, limit, count);
        MethodBeat.o(88362);
    }

    //更新参数列表
    private void addParams(RequestParams params, String key, String tag, int start, int limit, int count) {
        MethodBeat.i(88363);
        // An empty or null key leaves "q" out instead of sending an empty query.
        if (!TextUtils.isEmpty(key)) {
            params.put("q", key);
        }
        params.putInt("display_list", count);
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        params.putInt("start", start);
        // A limit of 0 omits the parameter, leaving the page size to the server.
        if (limit != 0) {
            params.putInt("limit", limit);
        }
        MethodBeat.o(88363);
    }

}
