package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;

/**
 * 群组代理
 */

public interface GroupContract {
    /**
     * Forwards setPresenter to a wrapped GroupView. The other GroupView calls are left to
     * subclasses.
     */
    abstract class GroupPresenter implements GroupView {
        /**
         * While this is null, setPresenter does nothing.
         */
        private GroupView presenter;

        @Override
        public void setPresenter(GroupListener listener) {
            // With no wrapped view, the listener is dropped silently.
            if (presenter != null) {
                presenter.setPresenter(listener);
            }
        }
    }

    /**
     * Group screen callbacks; the listener is set through Callback.
     */
    interface GroupView extends Callback<GroupListener> {

        /**
         * 刷新显示
         */
        void refresh();

        /**
         * 添加组
         *
         * @param group
         */
        void addGroup(ExtraDataResponse group);

        /**
         * 移除组
         *
         * @param group
         */
        void removeGroup(ExtraDataResponse group);
    }


    /**
     * Loads the groups for a view and hands them to it.
     */
    interface GroupListener extends Destroyable {

        void loadMessages(RequestParams params);

        GroupView getView();

        void attachView(GroupView view);

    }
}
