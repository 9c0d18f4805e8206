package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSummarySource;

import rx.Observable;

/**
 * loadSummary returns null, not an empty observable; callers must check before subscribing.
 */
public class StubProfileSource implements RecruitSummarySource {
    private Context context;

    public StubProfileSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ChannelList> loadSummary() {
        return null;
    }
}
