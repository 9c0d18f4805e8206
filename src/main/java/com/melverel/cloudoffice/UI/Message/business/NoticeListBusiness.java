package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;

/**
 * 获取云通知列表business
 */
public class NoticeListBusiness extends ListPresenter {

    public NoticeListBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object parseError(int httpCode, String response) {
        MethodBeat.i(56966);
        UnreadNoticeResponse object = createErrorResult(httpCode, response);
        MethodBeat.o(56966);
        return object;
    }

    @Override
    protected Object parseSuccess(int httpCode, String response) {
        MethodBeat.i(56967);
        UnreadNoticeResponse object = parseNotice(httpCode, response);
        MethodBeat.o(56967);
        return object;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(56965);
        String string = buildKey(new int[]{R.string.qg});
        MethodBeat.o(56965);
        return string;
    }

    /**
     * The local notice store is updated only after a successful parse.
     */
    protected UnreadNoticeResponse parseNotice(int httpCode, String response) {
        MethodBeat.i(56963);
        final UnreadNoticeResponse object = new UnreadNoticeResponse();
        object.parse(response);
        if (object.isSuccess()) {
            // A success without a notice clears the stored one, so the cache mirrors the server
            // state.
            if (object.getNotice() != null) {
                CloudNoticeStore.getInstance().saveNotice(object.getNotice());
            } else {
                CloudNoticeStore.getInstance().deleteCurrentNotice();
            }
        }
        MethodBeat.o(56963);
        return object;
    }


    /**
     * The error result keeps the HTTP code and raw response for the caller to show or inspect.
     */
    protected UnreadNoticeResponse createErrorResult(int httpCode, String response) {
        MethodBeat.i(56964);
        UnreadNoticeResponse object = new UnreadNoticeResponse(false, httpCode, response);
        MethodBeat.o(56964);
        return object;
    }

}
