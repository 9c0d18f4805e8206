package com.melverel.cloudoffice.UI.Message.api.impl;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.ConversationService;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactsResponse;
import com.melverel.cloudoffice.UI.Message.loaders.FileListLoader;
import com.melverel.cloudoffice.UI.Message.loaders.SpeakerOffPlaybackTask;
import com.melverel.cloudoffice.UI.Message.loaders.SpeakerOnPlaybackTask;
import com.melverel.cloudoffice.Util.config.SettingManager;

import rx.Observable;

/**
 * ConversationService that sends settings and list-mode requests; loadSummary is not supported
 * here.
 */
public class ChatSessionApi implements ConversationService {
    private final Context context;

    public ChatSessionApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ChatSettingResponse> loadUnreadCount() {
        MethodBeat.i(53574);
        RequestParams params = new RequestParams();
        // Sends an empty params object, so the request carries only what FileListLoader adds
        // itself.
        Observable<ChatSettingResponse> response = new FileListLoader(context, params).toObservable();
        MethodBeat.o(53574);
        return response;
    }

    @Override
    public Observable<FlagResponse> loadPage(int messageType, int fromType) {
        MethodBeat.i(53575);
        RequestParams params = new RequestParams();
        params.put("chat_mode", messageType);
        params.put("list_mode", fromType);
        // The fold setting is read from stored chat settings at call time, not taken from the
        // caller.
        boolean mDataType = SettingManager.getInstance().getChatSettings().isMsgFold();
        Observable<FlagResponse> response = new SpeakerOffPlaybackTask(context, params, mDataType).toObservable();
        MethodBeat.o(53575);
        return response;
    }

    @Override
    public Observable<FlagResponse> loadByType(int messageType) {
        MethodBeat.i(53576);
        RequestParams params = new RequestParams();
        params.put("job_list_mode", messageType);
        boolean mDataType = SettingManager.getInstance().getChatSettings().isMsgFold();
        Observable<FlagResponse> response = new SpeakerOffPlaybackTask(context, params, mDataType).toObservable();
        MethodBeat.o(53576);
        return response;
    }

    @Override
    public Observable<FlagResponse> loadByFlag(boolean type) {
        MethodBeat.i(53577);
        RequestParams params = new RequestParams();
        // The boolean is sent as 1 or 0 and also passed to the task as-is.
        params.put("fold_fix_contacts", type ? 1 : 0);
        Observable<FlagResponse> response = new SpeakerOffPlaybackTask(context, params, type).toObservable();
        MethodBeat.o(53577);
        return response;
    }

    @Override
    public Observable<FlagResponse> loadFlagged(boolean type) {
        MethodBeat.i(53578);
        RequestParams params = new RequestParams();
        // Uses SpeakerOnPlaybackTask instead of the Off task used by the other flag calls.
        params.put("read_ack", type ? 1 : 0);
        Observable<FlagResponse> response = new SpeakerOnPlaybackTask(context, params, type).toObservable();
        MethodBeat.o(53578);
        return response;
    }

    @Override
    public Observable<RecentContactsResponse> loadSummary(int flipid) {
        MethodBeat.i(53579);
        // Throws on every call; a summary must come from another ConversationService.
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("not support!");
        MethodBeat.o(53579);
        throw illegalArgumentException;
    }
}
