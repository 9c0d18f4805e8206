package com.melverel.cloudoffice.pay.mvp.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.pay.mvp.view.BasePayView;

/**
 * The argument names differ from those used in RenewPresenter, which passes them positionally.
 */
public interface PayPresenterApi extends ActionListener<BasePayView> {
    void payAlipay(String option, String encryPkt, int fromSource);

    void payWeixin(String paymentType, String option, String encryPkt);

    void payWeixinByType(String option, String encryPkt, int fromSource);
}
