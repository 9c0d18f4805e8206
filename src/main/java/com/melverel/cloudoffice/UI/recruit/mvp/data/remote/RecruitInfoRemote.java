package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSummarySource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelListRequest;

import rx.Observable;

/**
 * Remote source for RecruitSummarySource; the summary request always sends empty params.
 */
public class RecruitInfoRemote implements RecruitSummarySource {
    private Context context;

    public RecruitInfoRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSummarySource
    public Observable<ChannelList> loadSummary() {
        MethodBeat.i(36586);
        RequestParams params = new RequestParams();
        ChannelListRequest channelListRequest = new ChannelListRequest(params, this.context);
        Observable<ChannelList> isConfigHostEnabled = channelListRequest.isConfigHostEnabled();
        MethodBeat.o(36586);
        return isConfigHostEnabled;
    }
}
