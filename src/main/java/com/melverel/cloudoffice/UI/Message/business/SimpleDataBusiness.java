package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ShareInfo;

/**
 * Request whose server body is parsed into a ShareInfo.
 */
public class SimpleDataBusiness extends TgroupBaseBusiness<ShareInfo> {
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57249);
        ShareInfo newResult = newResult(i, str);
        MethodBeat.o(57249);
        return newResult;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57250);
        ShareInfo parseBody = parseBody(i, str);
        MethodBeat.o(57250);
        return parseBody;
    }

    public SimpleDataBusiness(RequestParams requestParams, Context context, String str) {
        super(requestParams, context, str);
    }

    protected ShareInfo parseBody(int i, String str) {
        MethodBeat.i(57246);
        ShareInfo shareInfo = (ShareInfo) new ShareInfo().parse(str);
        MethodBeat.o(57246);
        return shareInfo;
    }

    /**
     * Builds a ShareInfo that always reports failure, carrying the given code and text.
     */
    protected ShareInfo newResult(int i, String str) {
        MethodBeat.i(57247);
        ShareInfo shareInfo = new ShareInfo(false, i, str);
        MethodBeat.o(57247);
        return shareInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(57248);
        String formatTitle = formatTitle(getView(), new int[]{R.string.qa});
        MethodBeat.o(57248);
        return formatTitle;
    }

    private String view;

    public String getView() {
        return view;
    }
}
