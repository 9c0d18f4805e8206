package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAfPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;
import com.melverel.cloudoffice.UI.Me.request3.CodeApi;
import com.melverel.cloudoffice.UI.Me.request3.SettingsPresenter;

public class AvatarPresenter2 extends AbstractAfPresenter {

    private CodeApi model;

    /**
     * This field is set at construction from this, before the constructor body runs. The model
     * needs it ready.
     */
    PresenterListener callback = new SettingsPresenter(this) {
        @Override
        public void onResult(ContactView view, ResultHolder<ResultLoader> holder, ResultLoader loader) {
            MethodBeat.i(74768);
            // This method has no null check for view, unlike onResult.
            view.onResultLoaded(holder, loader);
            MethodBeat.o(74768);
        }

        @Override
        public void onResult(ContactView view, ResultHolder<CloudCardInfoProvider> holder, CloudCardInfoProvider result) {
            MethodBeat.i(74769);
            // A null view drops the card info result.
            if (view == null) {
                MethodBeat.o(74769);
                return;
            }
            view.onCardInfoLoaded(holder, result);
            MethodBeat.o(74769);
        }

    };

    public AvatarPresenter2(ContactView view) {
        super(view);
        MethodBeat.i(74656);
        // The view has to be non-null to supply the activity.
        model = new CodeApi(view.getHostActivity(), callback);
        MethodBeat.o(74656);
    }

    @Override
    public void onFailure(int scene, String cloudId) {
        MethodBeat.i(74657);
        // Although named for failure, this starts a list load with the scene and id.
        model.loadList(scene, cloudId);
        MethodBeat.o(74657);
    }

    @Override
    public void onUpload(int groupCount, String groupId, long timestamp, String memberId) {
        MethodBeat.i(74658);
        // All four arguments are passed to submitCode in their order.
        model.submitCode(groupCount, groupId, timestamp, memberId);
        MethodBeat.o(74658);
    }

}
