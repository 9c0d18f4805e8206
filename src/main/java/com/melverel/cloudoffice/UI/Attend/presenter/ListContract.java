package com.melverel.cloudoffice.UI.Attend.presenter;

import android.content.Context;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.AttendContactList;

/**
 * 列表契约接口
 *
 */

public class ListContract {

    public interface Presenter extends Destroyable {

    }

    public interface View2 extends Callback<Presenter> {

        void onLoaded(AttendContactList loadData);

        /**
         * Only called when the error unwraps to an AttendContactList.
         */
        void onLoadError(int errorCode, String errorMessage);

        /**
         * Used by ListPresenter to build the loader, so it must be valid when loadContacts runs.
         */
        Context getContext();

    }

}
