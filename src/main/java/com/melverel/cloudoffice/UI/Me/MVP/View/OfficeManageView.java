package com.melverel.cloudoffice.UI.Me.MVP.View;

import com.melverel.cloudoffice.UI.Me.Activity.OfficeManageActivity;
import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;

/**
 * View contract for office management; getUserId may return empty, which the presenter handles.
 */
public interface OfficeManageView {

    OfficeManageActivity getActivity();

    void showError(Exception e);

    void showLoading();

    void showCounts(InviteAndCouponCountsModel model);

    String getUserId();
}
