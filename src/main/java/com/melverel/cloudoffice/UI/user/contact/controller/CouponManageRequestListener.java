package com.melverel.cloudoffice.UI.user.contact.controller;

import com.melverel.cloudoffice.UI.user.contact.model.ExpenseModel;

/**
 * Default no-op callbacks; subclasses override only what they need, and retry is off unless
 * overridden.
 */
public class CouponManageRequestListener {
    public void onSuccess(ExpenseModel expenseModel) {
    }

    public void onFailure(Exception e) {
    }

    public boolean canRetry() {
        return false;
    }
}
