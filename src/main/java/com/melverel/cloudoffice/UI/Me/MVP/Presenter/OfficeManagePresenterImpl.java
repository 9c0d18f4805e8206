package com.melverel.cloudoffice.UI.Me.MVP.Presenter;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Config.CommonPreference;
import com.melverel.cloudoffice.UI.Me.Controller.OfficeManageController;
import com.melverel.cloudoffice.UI.Me.Controller.OfficeManageRequestListener;
import com.melverel.cloudoffice.UI.Me.MVP.View.OfficeManageView;
import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;
import com.melverel.cloudoffice.Util.NetworkUtils;

/**
 * Loads invite and coupon counts, using the last saved counts when offline if they belong to the
 * current user.
 */
public class OfficeManagePresenterImpl implements OfficeManagePresenter {

    OfficeManageView view;

    OfficeManageController controller;

    OfficeManageRequestListener listener = new OfficeManageRequestListener() {
        @Override
        public boolean isCancelled() {
            return view.getActivity() == null || view.getActivity().isFinishing();
        }

        @Override
        public void onInviteAndCouponCounts(InviteAndCouponCountsModel inviteAndCouponCountsModel) {
            InviteAndCouponCountsModel model = inviteAndCouponCountsModel;
            // The uid is stamped before saving so the offline path can tell whose counts were
            // cached.
            model.setUid(getCurrentUserId());
            // Saved before display, so the cache always holds the last counts that reached the
            // view.
            CommonPreference.saveLastGroupCounts(model);
            view.showCounts(model);
        }

        @Override
        public void onError(Exception e) {
            view.showError(e);
        }
    };

    public OfficeManagePresenterImpl(OfficeManageView view) {
        this.view = view;
        controller = new OfficeManageController(view.getActivity(), listener);
    }


    /**
     * Prefers the user id from the view and falls back to the application's user id when that is
     * null or empty.
     */
    final String getCurrentUserId() {
        String userId = view.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = YYWCloudOfficeApplication.getInstance().getCurrentUserId();
        }
        return userId;
    }

    @Override
    public void loadCounts() {
        int networkType = NetworkUtils.getNetworkType(view.getActivity());
        // Network type 0 is the offline case here; only then is the cached copy considered.
        if (networkType == 0) {
            InviteAndCouponCountsModel model = CommonPreference.getLastGroupCounts();
            // Cached counts are reused only for the same user; otherwise a network load is tried
            // even while offline.
            if (getCurrentUserId().equals(model.getUid())) {
                // The cached model is marked successful so the view treats it like a fresh result.
                model.setSuccess(true);
                view.showCounts(model);
            } else {
                loadFromNetwork();
            }
        } else {
            loadFromNetwork();
        }
    }

    private void loadFromNetwork() {
        view.showLoading();
        controller.loadManageData();
    }
}
