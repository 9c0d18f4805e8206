package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.CategoryList;

public interface ResumeContract {
    /**
     * The view is typed with the presenter of GroupInfoContract, not with the Presenter declared
     * here.
     */
    interface View extends LoadingView<GroupInfoContract.Presenter> {
        void showCategories(CategoryList categories);
    }
    interface Presenter extends Refreshable {
    }
}
