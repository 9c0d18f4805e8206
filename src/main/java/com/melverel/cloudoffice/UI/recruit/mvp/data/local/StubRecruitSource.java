package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTotalSource;

import rx.Observable;

/**
 * Every method returns null rather than an observable, so a caller that subscribes directly gets a
 * NullPointerException.
 */
public class StubRecruitSource implements RecruitTotalSource {

    private final Context context;

    public StubRecruitSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<RecruitJobDetail> loadTotal(int repeatCount) {
        return null;
    }
}
