package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.DataStringResultProvider;
import com.melverel.cloudoffice.UI.Me.entity.ModuleSettingsFactory;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendancePermissions;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractItemPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ListLoadCallback;
import com.melverel.cloudoffice.UI.Me.request3.ProfilePresenter;
import com.melverel.cloudoffice.UI.Me.request3.ProfileRequester;

public class ProfileInfoPresenter extends AbstractItemPresenter {

    private ProfileRequester model;

    PresenterListener presenter;

    /**
     * The ListLoadCallback is handed to the superclass and also supplies the activity for the
     * requester, so a null callback fails here before the requester exists.
     */
    public ProfileInfoPresenter(ListLoadCallback callback) {
        super(callback);
        MethodBeat.i(74777);
        // The listener is built before the requester because the requester takes it in its
        // constructor. Results come back through it.
        presenter = new ProfilePresenter(this) {
            @Override
            public void onResult(ListLoadCallback callback, ResultHolder<ModuleSettingsFactory> holder, ModuleSettingsFactory result) {
                MethodBeat.i(74739);
                callback.onEntryLoaded(holder, result);
                MethodBeat.o(74739);
            }

            @Override
            public void onDataLoaded(ListLoadCallback callback, ResultHolder<DataStringResultProvider> holder, DataStringResultProvider data) {
                MethodBeat.i(74740);
                // A null callback makes this drop the result quietly.
                if (callback == null) {
                    MethodBeat.o(74740);
                    return;
                }

                callback.onItemLoaded(holder, data);
                MethodBeat.o(74740);
            }
        };
        // Both public methods use model, so they need the constructor to have finished.
        model = new ProfileRequester(callback.getHostActivity(), presenter);
        MethodBeat.o(74777);
    }

    @Override
    public void showError(int id, String text) {
        MethodBeat.i(74778);
        // Despite its name, this starts a user info request. The request's result comes back
        // through the listener.
        model.requestUserInfo(id, text);
        MethodBeat.o(74778);
    }

    @Override
    public void showItems(int id, AttendancePermissions result) {
        MethodBeat.i(74779);
        // This sends the id and permissions to the requester. Any result arrives through the
        // listener.
        model.updateFromEntity(id, result);
        MethodBeat.o(74779);
    }

}
