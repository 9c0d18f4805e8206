package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelBriefRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelBriefRequest3;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelBriefRequest2;

import rx.Observable;

/**
 * Remote source for RecruitTextSource; loadText, loadTextRange and loadTextById send through
 * ChannelBriefRequest, ChannelBriefRequest2 and ChannelBriefRequest3.
 */
public class ChannelRemote implements RecruitTextSource {
    private Context context;

    public ChannelRemote(Context context) {
        this.context = context;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource
    public Observable<ChannelBrief> loadText(String text) {
        MethodBeat.i(36562);
        RequestParams params = new RequestParams();
        // Only the channel name is sent; no id, as the channel does not yet exist.
        params.put("channel_name", text);
        ChannelBriefRequest channelBriefRequest = new ChannelBriefRequest(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelBriefRequest.isConfigHostEnabled();
        MethodBeat.o(36562);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource
    public Observable<ChannelBrief> loadTextRange(String name, String id) {
        MethodBeat.i(36563);
        RequestParams params = new RequestParams();
        // Both name and id are sent; id picks the channel and name is its new value.
        params.put("channel_name", name);
        params.put("id", id);
        ChannelBriefRequest2 channelBriefRequest2 = new ChannelBriefRequest2(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelBriefRequest2.isConfigHostEnabled();
        MethodBeat.o(36563);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource
    public Observable<ChannelBrief> loadTextById(String id) {
        MethodBeat.i(36564);
        RequestParams params = new RequestParams();
        // Only the id is sent to ChannelBriefRequest3.
        params.put("id", id);
        ChannelBriefRequest3 channelBriefRequest3 = new ChannelBriefRequest3(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelBriefRequest3.isConfigHostEnabled();
        MethodBeat.o(36564);
        return isConfigHostEnabled;
    }
}
