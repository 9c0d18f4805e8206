package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

public interface CouponManagePresenter {
    /**
     * Refreshes the coupon view and then loads the coupons for the given expense.
     */
    void submitExpense(ExpenseData data);

    class ExpenseData {
        public String expenseId;
    }
}
