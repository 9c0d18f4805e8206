package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * This holds the member loading view, a change callback and the item type.
 */
public interface MemberContract {

    interface MemberView extends LoadingView<Refreshable> {

        void showIndustries(IndustryListResult item);

        void showCheck(CheckResult2 item);

        void showIntResult(IntResult result);

    }

    interface MemberCallback {
        /**
         * The change is reported as a count.
         */
        void onMemberChanged(int backupCount);
    }

    interface MemberItem extends Refreshable {
        void loadInfo();

        void loadCompany();

        void loadDetail(String id);

    }

}
