package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.YunInfo;

/**
 * Requests the topic list and returns it as a YunInfo.
 */
public class TopicListRequest extends ListPresenter {

    @Override
    protected Object parseFailure(int code, String text) {
        MethodBeat.i(73959);
        YunInfo createModel = createModel(code, text);
        MethodBeat.o(73959);
        return createModel;
    }

    @Override
    protected Object parseSuccess(int code, String text) {
        MethodBeat.i(73960);
        YunInfo parseModel = parseModel(code, text);
        MethodBeat.o(73960);
        return parseModel;
    }

    public TopicListRequest(Context context) {
        super(context);
    }

    /**
     * Parses the response text into a new YunInfo.
     */
    protected YunInfo parseModel(int code, String str) {
        MethodBeat.i(73956);
        YunInfo yunInfo = (YunInfo) new YunInfo().parse(str);
        MethodBeat.o(73956);
        return yunInfo;
    }

    /**
     * Builds a YunInfo with success set to false, keeping the code and text as they are.
     */
    protected YunInfo createModel(int code, String str) {
        MethodBeat.i(73957);
        YunInfo yunInfo = new YunInfo(false, code, str);
        MethodBeat.o(73957);
        return yunInfo;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73958);
        String buildKey = buildKey(new int[]{R.string.n1});
        MethodBeat.o(73958);
        return buildKey;
    }
}
