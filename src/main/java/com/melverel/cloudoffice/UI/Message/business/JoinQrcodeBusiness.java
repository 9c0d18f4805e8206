package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.SimpleResult;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Joins through a QR code; the raw body is logged before parsing.
 */
public class JoinQrcodeBusiness extends TgroupBaseBusiness<SimpleResult> {
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57238);
        SimpleResult newResult = newResult(i, str);
        MethodBeat.o(57238);
        return newResult;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57239);
        SimpleResult parseJoinResult = parseJoinResult(i, str);
        MethodBeat.o(57239);
        return parseJoinResult;
    }

    public JoinQrcodeBusiness(RequestParams requestParams, Context context, String str) {
        super(requestParams, context, str);
        this.view = str;
    }

    protected SimpleResult parseJoinResult(int i, String str) {
        MethodBeat.i(57235);
        // Logs the whole server response, so anything in the body ends up in the debug log.
        Logger.debug("JoinTalkGroupQrcodeBusiness responseString =" + str);
        SimpleResult simpleResult = (SimpleResult) new SimpleResult().parse(str);
        MethodBeat.o(57235);
        return simpleResult;
    }

    /**
     * Builds a failed SimpleResult carrying the given code and text.
     */
    protected SimpleResult newResult(int i, String str) {
        MethodBeat.i(57236);
        SimpleResult simpleResult = new SimpleResult(false, i, str);
        MethodBeat.o(57236);
        return simpleResult;
    }

    /**
     * Uses formatTitle like the sibling classes.
     */
    @Override
    public String detach() {
        MethodBeat.i(57237);
        String formatTitle = formatTitle(getView(), new int[]{R.string.o4});
        MethodBeat.o(57237);
        return formatTitle;
    }

    private String view;

    public String getView() {
        return view;
    }
}
