package com.melverel.cloudoffice.UI.clock_in.model.impl;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model.ClockRemarkModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInSettingsRequest;

import rx.Observable;

/**
 * Sends the remark for one record; the values are not checked for null or empty before sending.
 */
public class ClockRemarkModelImpl implements ClockRemarkModel {
    @Override
    public Observable<RemarkModel> saveRemark(Context context, String token, int clockId, String remark, String remarkSha1) {
        ClockInSettingsRequest request = new ClockInSettingsRequest(context);
        // clockId identifies the record the remark belongs to.
        request.putParam("clock_id", clockId);
        request.putParam("remark", remark);
        request.putParam("remark_sha1", remarkSha1);
        request.toTestDomain(token);
        return request.asObservable();
    }
}
