package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

import com.melverel.cloudoffice.UI.user.contact.controller.CouponManageController;
import com.melverel.cloudoffice.UI.user.contact.controller.CouponManageRequestListener;
import com.melverel.cloudoffice.UI.user.contact.model.ExpenseModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.CouponManageView;

public class CouponManagePresenterImpl implements CouponManagePresenter {
    CouponManageView view;
    private CouponManageController controller;

    /**
     * Callbacks run against the view held by the presenter.
     */
    CouponManageRequestListener requestListener = new CouponManageRequestListener() {

        @Override
        public void onSuccess(ExpenseModel model) {
            view.showExpense(model);
        }

        @Override
        public boolean canRetry() {
            // Retry is allowed only when the activity is missing or finishing.
            return view.getActivity() == null || view.getActivity().isFinishing();
        }

        @Override
        public void onFailure(Exception e) {
            view.showError(e);
        }
    };

    public CouponManagePresenterImpl(CouponManageView view) {
        this.view = view;
        // The controller is built once from the activity the view has at construction time.
        controller = new CouponManageController(view.getActivity(), requestListener);
    }

    @Override
    public void submitExpense(ExpenseData expenseData) {
        // The view is refreshed before the load starts; a null expenseData throws after that
        // refresh.
        view.refreshCoupons();
        controller.loadCoupons(expenseData.expenseId);
    }
}
