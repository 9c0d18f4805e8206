package com.melverel.cloudoffice.UI.Message.presenter2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.api.GroupService;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 列表器
 */

public interface MessageContract {

    /**
     * Base presenter for the message list; it ties MessageActions to a weakly held view and the
     * group service.
     */
    abstract class MessagePresenter extends RxPresenter implements MessageActions {

        /**
         * Weak reference, so the list screen can be collected while work is pending.
         */
        private Reference<MessageView> viewRef;

        protected GroupService messageModel;

        public MessagePresenter(MessageView view, GroupService model) {
            setView(view);
            this.messageModel = model;
        }

        /**
         * Rebinding replaces the reference; release clears only the current one.
         */
        public void setView(MessageView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 释放视图引用
         */
        @Override
        public void release() {
            // release is also the Destroyable teardown; the null check makes repeat calls
            // harmless.
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * 视图是否仍被持有
         */

        public boolean isViewAttached() {
            // True only while the reference is set and its view has not been collected.
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * 获取视图页
         */
        public MessageView getView() {
            // Guard with isViewAttached, as the view may already be gone.
            return viewRef.get();
        }

        /**
         * Picks the best Context for the view: the Activity itself, or a fragment's host activity.
         * Anything else gets the application context.
         */
        public Context getContext() {
            if (getView() instanceof Activity) {
                return (Context) getView();
            } else if (getView() instanceof Fragment) {
                // getActivity can be null while the fragment is detached.
                return ((Fragment) getView()).getActivity();
            } else if (getView() instanceof android.app.Fragment) {
                return ((android.app.Fragment) getView()).getActivity();
            } else {

                // Fallback for views that are neither activities nor fragments.
                return YYWCloudOfficeApplication.getInstance();
            }
        }

    }

    /**
     * Message operations the list presenter must implement; Destroyable ties them to screen
     * teardown.
     */
    interface MessageActions extends Destroyable {
        /**
         * 加载消息
         *
         * @param coid
         * @param groupId
         * @param lastId
         * @param limit
         */
        void loadMessages(long coid, long groupId, long lastId, int limit);

        /**
         * 添加消息
         *
         * @param messages
         */
        void addMessage(DetailedMessage messages);

        /**
         * 移除消息
         *
         * @param messages
         */
        void removeMessage(DetailedMessage messages);

        /**
         * 搜索消息
         *
         * @param messages
         */
        void searchMessages(String messages);

        /**
         * 拉取消息
         *
         * @param groupId
         * @param coid
         * @param id
         * @param sort
         * @param limit
         */
        void fetchMessages(String groupId, long coid, long id, long sort, int limit);

        /**
         * 消息释放
         */
        void release();

    }

    /**
     * Callbacks the presenter uses to push results to the list screen.
     */
    interface MessageView {

        /**
         * 显示消息内容
         *
         * @param response
         */
        void showMessage(MessageListResponse2 response);

        /**
         * 显示消息状态
         *
         * @param response
         * @param refresh
         */
        void showMessageWithState(MessageListResponse2 response, boolean refresh);

        /**
         * 显示添加状态
         *
         * @param info
         */
        void addItem(GroupInfoResponse info);

        /**
         * 显示移除状态
         *
         * @param info
         */
        void removeItem(GroupInfoResponse info);

        /**
         * 显示更新状态
         *
         * @param info
         */
        void updateItem(GroupInfoResponse info);

        /**
         * 显示更新状态
         *
         * @param info
         */
        void refreshItem(GroupInfoResponse info);
    }

    /**
     * 联系人回调
     */

    interface ContactCallback {
        /**
         * 移除联系人
         *
         * @param response
         */
        void onContactRemoved(IndexIdResponse response);

        /**
         * 添加联系人
         *
         * @param response
         */
        void onContactAdded(IndexIdResponse response);
    }
}
