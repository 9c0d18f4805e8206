package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;

/**
 * Contract for loading templates and categories. It declares no forwarder.
 */
public interface LogContract {

    interface LogListener extends Destroyable {

    }

    interface LogView extends Callback<LogListener> {

        void onTemplatesLoaded(TemplateListModel result);

        void onCategoriesLoaded(RecruitCategoryList result);

        /**
         * Warnings and errors come through separate callbacks, each with a code and a message.
         */
        void onWarning(int code, String message);

        void onError(int code, String message);

    }

}
