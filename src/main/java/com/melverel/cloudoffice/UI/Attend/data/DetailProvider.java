package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;
import com.melverel.cloudoffice.UI.Attend.request.SettingRequest;

import rx.Observable;

/**
 * Detail provider that builds one SettingRequest for each call, using the context given at
 * construction.
 */
public class DetailProvider implements DetailApi {
    @NonNull
    private final Context context;

    public DetailProvider(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The parameter is passed to SettingRequest as a group id, even though the interface names it
     * taskId.
     */
    @Override
    public Observable<TaskResponse> getDetail(String groupId) {
        MethodBeat.i(70406);
        Observable<TaskResponse> observable = new SettingRequest(context, groupId).toObservable();
        MethodBeat.o(70406);
        return observable;
    }
}
