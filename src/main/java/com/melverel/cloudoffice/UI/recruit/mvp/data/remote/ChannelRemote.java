package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelCreateRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelDeleteRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ChannelUpdateRequest;

import rx.Observable;

/**
 * Remote source for RecruitTextSource; loadText, loadTextRange and loadTextById send through
 * ChannelCreateRequest, ChannelUpdateRequest and ChannelDeleteRequest.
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
        ChannelCreateRequest channelCreateRequest = new ChannelCreateRequest(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelCreateRequest.isConfigHostEnabled();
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
        ChannelUpdateRequest channelUpdateRequest = new ChannelUpdateRequest(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelUpdateRequest.isConfigHostEnabled();
        MethodBeat.o(36563);
        return isConfigHostEnabled;
    }

    @Override // com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource
    public Observable<ChannelBrief> loadTextById(String id) {
        MethodBeat.i(36564);
        RequestParams params = new RequestParams();
        // Only the id is sent to ChannelDeleteRequest.
        params.put("id", id);
        ChannelDeleteRequest channelDeleteRequest = new ChannelDeleteRequest(params, this.context);
        Observable<ChannelBrief> isConfigHostEnabled = channelDeleteRequest.isConfigHostEnabled();
        MethodBeat.o(36564);
        return isConfigHostEnabled;
    }
}
