package com.melverel.cloudoffice.UI.user2.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.diary.model.FlagResponse;
import com.melverel.cloudoffice.UI.diary.request.SecurityKeyStatusRequest;

/**
 * Loads the diary security key status for the current user and forwards the flags to the hosting
 * context.
 */
public class DiaryLoader extends MvpPresenter implements Reloadable {

  private StatusListener listener;
  private Context context;

  public DiaryLoader(Context context) {
    MethodBeat.i(41316);
    // The constructor throws ClassCastException unless the context implements StatusListener.
    this.listener = (StatusListener) context;
    this.context = context;
    MethodBeat.o(41316);
  }

  @Override public void reload() {
    MethodBeat.i(41317);
    SecurityKeyStatusRequest securityKeyStatusRequest = new SecurityKeyStatusRequest(getContext());
    // Assumes a current user is logged in; the user id is read at each reload.
    securityKeyStatusRequest.addParam("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
    securityKeyStatusRequest.setCallback(response -> onDiaryLoaded((FlagResponse) response));
    securityKeyStatusRequest.execute(HttpMethod.Get);
    MethodBeat.o(41317);
  }

  private void onDiaryLoaded(FlagResponse response) {
    MethodBeat.i(41318);
    if (listener != null) {
      listener.onStatusChanged(response.isState(), response.getNewDiary(), response.getSetFlag());
    }
    MethodBeat.o(41318);

  }
}
