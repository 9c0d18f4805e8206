package com.melverel.cloudoffice.UI.user2.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ConfigResponse;
import com.melverel.account.model.ProfileResponse;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;

public interface LoginContract {

  interface LoginView extends Callback<LoginResult> {
    void showRetry(boolean newProfile);

    void showLoading(boolean newProfile);

    void onServerError(int code, String message);

    void onFailure(int code, String message);

    void onInfo(ConfigResponse response);

    void onDetail(ProfileResponse response);
  }

  /**
   * Empty implementation of {@link LoginView}.
   */
  class EmptyLoginView implements LoginView {


    @Override public void showRetry(boolean newProfile) {

    }

    @Override public void showLoading(boolean newProfile) {

    }

    @Override public void onServerError(int code, String message) {

    }

    @Override public void onFailure(int code, String message) {

    }

    @Override public void onInfo(ConfigResponse response) {

    }

    @Override public void onDetail(ProfileResponse response) {

    }

    @Override public void setPresenter(LoginResult result) {
      MethodBeat.i(41280);
      onResult(result);
      MethodBeat.o(41280);
    }

    public void onResult(LoginResult data) {

    }
  }

  interface LoginResult extends Destroyable {

  }

}
