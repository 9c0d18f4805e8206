package com.melverel.cloudoffice.tcp.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.TgroupBaseBusiness;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.model.TcpServerListResult;

/**
 * Requests the list of TCP servers. Both parse paths log the raw response and return a
 * TcpServerListResult.
 */
public class TcpServerBusiness extends TgroupBaseBusiness<TcpServerListResult> {

    @Override
    protected Object parseFailureResponse(int statusCode, String responseString) {
        MethodBeat.i(91743);
        TcpServerListResult result = parseSuccessResult(statusCode, responseString);
        MethodBeat.o(91743);
        return result;
    }

    @Override
    protected Object parseError(int statusCode, String responseString) {
        MethodBeat.i(91744);
        TcpServerListResult result = parseFailResult(statusCode, responseString);
        MethodBeat.o(91744);
        return result;
    }

    public TcpServerBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Parses the whole response body through JsonResponse. The server list is read by
     * TcpServerListResult.parseData.
     */
    protected TcpServerListResult parseSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(91740);
        Logger.debug("GetImTcpServerBusiness responseString=" + responseString);
        AnrTraceCopier.log(6, "TCP TcpPushPresenterImpl getTcpServer onParseSuccessResult responseString=" + responseString);
        TcpServerListResult result = (TcpServerListResult) (new TcpServerListResult()).parse(responseString);
        MethodBeat.o(91740);
        return result;
    }

    /**
     * Builds a failed result from the status code and message without reading any body.
     */
    protected TcpServerListResult parseFailResult(int statusCode, String errorMessage) {
        MethodBeat.i(91741);
        AnrTraceCopier.log(6, "TCP TcpPushPresenterImpl getTcpServer onParseFailResult statusCode=" + statusCode + " errorMessage=" + errorMessage);
        TcpServerListResult result = new TcpServerListResult(false, statusCode, errorMessage);
        MethodBeat.o(91741);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(91742);
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        String url = formatTitle(TextUtils.isEmpty(userCode) ? "1" : userCode, R.string.mt);
        MethodBeat.o(91742);
        return url;
    }

}
