package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.choice.activity.CouponManageActivity;
import com.melverel.cloudoffice.UI.user.contact.model.ExpenseModel;

/**
 * View contract for the coupon screen, which must be backed by a CouponManageActivity.
 */
public interface CouponManageView {
    CouponManageActivity getActivity();

    /**
     * Errors are passed as the raw exception; the view decides how to present them.
     */
    void showError(Exception e);

    void showExpense(ExpenseModel expenseModel);

    void refreshCoupons();
}
