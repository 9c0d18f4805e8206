package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.circle.pay.PayOrderInfo;

/**
 * View that shows payment order items or an error with its code.
 */
public interface PaymentView extends MvpView {

    void showItems(PayOrderInfo orderInfo);

    void showError(int code, String message);
}
