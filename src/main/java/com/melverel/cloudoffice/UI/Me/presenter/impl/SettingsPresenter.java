package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Me.presenter.ResultCallback;
import com.melverel.cloudoffice.UI.Me.view2.ProfileCallback;
import com.melverel.cloudoffice.UI.Me.request3.AboutRequester;
import com.melverel.cloudoffice.UI.Me.request3.ResponseCallback;

/**
 * Sends about requests and passes results to the view on the UI thread, skipping them once the
 * activity is finishing.
 */
public class SettingsPresenter implements ResultCallback {

    private ProfileCallback view;
    private AboutRequester loader;
    ResponseCallback listener;

    public SettingsPresenter(ProfileCallback view) {
        MethodBeat.i(74644);
        listener = new ResponseCallback() {
            @Override
            public void onSuccess(GroupInfo groupInfo) {
                MethodBeat.i(74687);
                // Skips the result when the activity is missing or finishing, as isCanceled does.
                if (view.getViewActivity() == null || view.getViewActivity().isFinishing()) {
                    MethodBeat.o(74687);
                    return;
                }
                // The callback can come from a background thread, so delivery is moved onto the UI
                // thread.
                view.getViewActivity().runOnUiThread(() -> {
                    deliverSuccess(groupInfo);
                });
                MethodBeat.o(74687);
            }

            private void deliverSuccess(GroupInfo groupInfo) {
                MethodBeat.i(74691);
                view.onLoaded(groupInfo);
                MethodBeat.o(74691);
            }

            @Override
            public boolean isCanceled() {
                MethodBeat.i(74688);
                // A missing or finishing activity counts as cancelled, so the requester can skip
                // the work.
                boolean r = view.getViewActivity() == null || view.getViewActivity().isFinishing();
                MethodBeat.o(74688);
                return r;
            }


            @Override
            public void onFailure(Exception exception) {
                MethodBeat.i(74689);
                if (view.getViewActivity() == null || view.getViewActivity().isFinishing()) {
                    MethodBeat.o(74689);
                    return;
                }
                view.getViewActivity().runOnUiThread(() -> {
                    deliverError(exception);
                });
                MethodBeat.o(74689);
            }

            private void deliverError(Exception exception) {
                MethodBeat.i(74690);
                view.onError(exception);
                MethodBeat.o(74690);
            }
        };
        // Set after listener is created, but before any callback can fire, since loader only
        // starts requests later.
        this.view = view;

        loader = new AboutRequester(view.getViewActivity(), listener);
        MethodBeat.o(74644);
    }

    @Override
    public void onResult(String title, int sortType) {
        MethodBeat.i(74645);
        // Requests from this callback always pass true for order.
        requestWithMessage(title,sortType,true);
        MethodBeat.o(74645);
    }

    public void requestWithMessage(String title, int sortType, boolean order) {
        MethodBeat.i(74646);
        // A message is shown before the request starts; the result or error arrives later through
        // listener.
        view.showMessage(view.getViewActivity().getString(R.string.ba6));
        loader.requestAbout(title, sortType, order);
        MethodBeat.o(74646);
    }
}
