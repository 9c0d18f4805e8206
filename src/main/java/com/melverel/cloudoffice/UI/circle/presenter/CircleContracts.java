package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayOrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayResponse;

/**
 * Groups the presenter and view contracts for the circle screen.
 */
public interface CircleContracts {

    interface CirclePresenter extends Refreshable {

    }

    /**
     * Callbacks the circle presenter uses to show user info, group detail, order items and the
     * payment result.
     */
    interface CircleView extends BaseView<CirclePresenter> {

        void showUserInfo(EmptyResponse circleItem);

        @Override
        void showMessage(int code, String message);

        void showGroupDetail(BaseResult baseResult, GroupInfo groupInfo);

        void showItems(PayOrderInfo orderInfo);

        void showPaymentResult(PayResponse payResponse);
    }

}
