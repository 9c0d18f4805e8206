package com.melverel.cloudoffice.UI.clock_in.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;

import rx.Observable;

/**
 * Saves a remark together with the remarkSha1 the caller supplies.
 */
public interface ClockRemarkModel {
    /**
     * The three values are sent as given.
     */
    Observable<RemarkModel> saveRemark(Context context, String token, int clockId, String remark, String remarkSha1);
}
