package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;

/**
 * Contract for loading report categories.
 */
@SuppressWarnings("ALL")
public interface RecruitReportContract {

    interface RecruitReportViewContract extends Destroyable {

    }

    interface RecruitReportView extends Callback<RecruitReportViewContract>{

        void onCategoriesLoaded(CategoryList categoryList);

        void onError(int errorCode, String errorMessage);
    }
}
