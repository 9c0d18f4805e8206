package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.SearchMessageService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 设置器
 */

public interface SettingContract {

    /**
     * Marker for setting actions; only Destroyable's teardown applies.
     */
    interface SettingActions extends Destroyable {

    }

    /**
     * Base presenter for settings, with a weakly held view and the search message service.
     */
    abstract class SettingPresenter extends RxPresenter implements SettingActions {

        /**
         * Weak, so the settings screen is not kept alive by pending work.
         */
        private Reference<SettingView> viewRef;

        protected SearchMessageService settingModel;

        public SettingPresenter(SettingView view, SearchMessageService model) {
            setView(view);
            this.settingModel = model;
        }

        /**
         * Replaces the previous reference; it is never explicitly cleared here.
         */
        public void setView(SettingView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 视图是否仍被持有
         */

        public boolean isViewAttached() {
            // False once the view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * 获取视图页
         */
        public SettingView getView() {
            // Check isViewAttached first; the view can be null.
            return viewRef.get();
        }

    }

    interface SettingView {
        /**
         * 显示设置监听
         *
         * @param response
         */
        void onSettingChanged(MessageListResponse2 response);

        /**
         * 显示设置状态监听
         *
         * @param response
         */
        void onSettingChangedWithState(MessageListResponse2 response, boolean refresh);

    }
}
