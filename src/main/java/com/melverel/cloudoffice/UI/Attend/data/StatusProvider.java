package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.model.StatsResult;
import com.melverel.cloudoffice.UI.Attend.request.ItemRequest;

import rx.Observable;

/**
 * Status provider bound to one group id at construction. Every getStatus call builds a fresh
 * ItemRequest.
 */
public class StatusProvider implements StatusApi {

    @NonNull
    private final Context context;
    private String groupId;

    public StatusProvider(@NonNull Context context, @NonNull String groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    public Observable<StatsResult> getStatus() {
        MethodBeat.i(70427);
        Observable<StatsResult> observable = new ItemRequest(context, groupId).toObservable();
        MethodBeat.o(70427);
        return observable;
    }
}
