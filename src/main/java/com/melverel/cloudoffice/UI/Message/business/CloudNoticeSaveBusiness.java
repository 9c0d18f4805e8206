package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.CloudNoticeStore;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.event.CloseEvent2;

public class CloudNoticeSaveBusiness extends ValuePresenter {

    private CloudNotice notice;

    public CloudNoticeSaveBusiness(Context context, CloudNotice notice) {
        super(context);
        this.notice = notice;
    }

    @Override
    protected Object checkViewAttached() {
        return prepareRequest();
    }

    /**
     * Saves the notice locally, then posts CloseEvent2. The save comes first, so listeners that
     * close the screen see the stored notice.
     */
    protected JsonResponse prepareRequest() {
        CloudNoticeStore.getInstance().saveNotice(notice);
        CloseEvent2.post();
        return null;
    }

}
