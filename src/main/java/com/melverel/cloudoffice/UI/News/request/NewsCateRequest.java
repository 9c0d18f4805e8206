package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Comments: 获取对应目录下的通知列表请求接口
 */

public class NewsCateRequest extends NewsBaseRequest<NewsCateResult> {

    /**
     * Category id appended verbatim after the resource path; a null value becomes the text "null".
     */
    String suffix;

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(71891);
        NewsCateResult newsCateResult = parseStatus(i, s);
        MethodBeat.o(71891);
        return newsCateResult;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(71892);
        NewsCateResult newsCateResult = parseJson(i, s);
        MethodBeat.o(71892);
        return newsCateResult;
    }

    /**
     * Parameters are set at construction, so they go out with whatever request this instance later
     * executes.
     */
    public NewsCateRequest(Context context, String cid, String cate_id, int from_cate, int recycle) {
        super(context, cid);
        MethodBeat.i(71887);
        this.suffix = cate_id;
        // -1 means no source category, so the key is omitted.
        if (from_cate != -1) {
            params.putInt("from_cate", from_cate);
        }
        // Only the value 1 adds the recycle flag; any other value omits it.
        if (recycle == 1) {
            params.putInt("recycle", recycle);
        }
        MethodBeat.o(71887);
    }

    protected NewsCateResult parseJson(int state, String json) {
        MethodBeat.i(71888);
        NewsCateResult dataResult;
        try {
            // Any exception from parsing, not just JSON errors, falls back to a failed result
            // carrying the raw body.
            dataResult = new NewsCateResult(json);
        } catch (Exception e) {
            Logger.error(e);
            dataResult = parseStatus(state, json);
        }

        MethodBeat.o(71888);
        return dataResult;
    }

    protected NewsCateResult parseStatus(int state, String json) {
        MethodBeat.i(71889);
        NewsCateResult dataResult = new NewsCateResult(false, state, json);
        MethodBeat.o(71889);
        return dataResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(71890);
        // Example: a resource path ending in "/" and a suffix "12" give ".../12".
        String url = getStringRes(R.string.ot) + suffix;
        MethodBeat.o(71890);
        return url;
    }
}
