package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.b.callbacks.AudioMessageView;
import com.melverel.cloudoffice.UI.Message.business.UserSettingsBusiness;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeSetting;

/**
 * 组织联系人
 *
 */
public class OrgContactsPresenter extends MvpPresenter {
    /**
     * 加载组织联系人
     */
    public void loadOrgContacts() {
        // The request is sent with empty parameters; the result goes to the view as an
        // AudioMessageView.
        MethodBeat.i(53324);
        UserSettingsBusiness business = new UserSettingsBusiness(new RequestParams(), getContext());
        business.setCallback(result -> handleOrgContacts((MsgNoticeSetting) result));
        business.request(HttpMethod.Get);
        MethodBeat.o(53324);
    }

    private void handleOrgContacts(MsgNoticeSetting result) {
        MethodBeat.i(53325);
        AudioMessageView view = (AudioMessageView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onFavoriteLoaded(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53325);
    }
}
