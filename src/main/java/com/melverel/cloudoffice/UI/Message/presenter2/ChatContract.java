package com.melverel.cloudoffice.UI.Message.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;

public interface ChatContract {

    /**
     * Chat screen callbacks. Most carry an id or group id so the screen can match a result to its
     * request.
     */
    interface ChatView extends Callback<ChatListener> {

        /**
         * 显示回退消息
         *
         * @param groupId
         * @param response
         */
        void showFallback(String groupId, FallbackResponse response);

        /**
         * 显示静默响应
         *
         * @param groupId
         * @param id
         */
        void showNoOpResponse(String groupId, String id, NoOpResponse response);

        /**
         * 显示聊天错误
         *
         * @param id
         * @param code
         * @param msg
         */
        void showChatError(String id, int code, String msg);

        /**
         * 窗口错误回退
         *
         * @param id
         * @param token
         * @param response
         */
        void showFallbackWithId(String id, String token, FallbackResponse response);

        /**
         * 显示生成响应
         *
         * @param id
         * @param response
         */
        void showGenericResponse(String id, String token, GenericResponse response);

        /**
         * 显示聊天错误及状态
         *
         * @param id
         * @param code
         * @param msg
         */
        void showChatErrorWithState(String id, int code, String msg, boolean state);


        /**
         * 聊天状态更改
         *
         * @param state
         */
        void onChatStateChanged(boolean state);

        /**
         * 已更改加载
         *
         * @param show
         */
        void onLoadingChanged(boolean show);


    }

    /**
     * Marker listener; only Destroyable's contract applies.
     */
    interface ChatListener extends Destroyable {

        void loadGroupMessages(String gid, String id, String pickId);

        void loadGroupMembers(String gid, String id, String pickId);

        void finishGroup(String gid, String memo, GroupFinishCallback cb);

        void loadGroupRecords(String gid, String groupId, String userId, String recordId);

        void loadGroupStatus(String gid, String groupId, String curGid);
    }

    /**
     * Null-safe forwarder for ChatView; calls reach the wrapped view only when one is set.
     */
    class ChatProxy implements ChatView {
        private ChatView view;

        @Override
        public void setPresenter(ChatListener listener) {
            // Each method is bracketed by MethodBeat.i/o with a per-method id for Matrix tracing.
            // An added early return must still reach MethodBeat.o.
            MethodBeat.i(53326);
            // Without a wrapped view, every call here is a no-op.
            if (view != null) {
                view.setPresenter(listener);
            }
            MethodBeat.o(53326);
        }

        @Override
        public void onLoadingChanged(boolean show) {
            MethodBeat.i(53327);
            // Loading state is forwarded as is; the proxy keeps no state of its own.
            if (view != null) {
                view.onLoadingChanged(show);
            }
            MethodBeat.o(53327);
        }

        @Override
        public void showFallback(String groupId, FallbackResponse response) {
            MethodBeat.i(53328);
            if (view != null) {
                view.showFallback(groupId, response);
            }
            MethodBeat.o(53328);
        }

        @Override
        public void showChatError(String id, int code, String msg) {
            MethodBeat.i(53329);
            if (view != null) {
                view.showChatError(id, code, msg);
            }
            MethodBeat.o(53329);
        }

        @Override
        public void onChatStateChanged(boolean state) {
            MethodBeat.i(53330);
            if (view != null) {
                view.onChatStateChanged(state);
            }
            MethodBeat.o(53330);
        }

        @Override
        public void showFallbackWithId(String id, String token, FallbackResponse response) {
            MethodBeat.i(53331);
            if (view != null) {
                view.showFallbackWithId(id, token, response);
            }
            MethodBeat.o(53331);
        }

        @Override
        public void showChatErrorWithState(String id, int code, String msg, boolean state) {
            MethodBeat.i(53332);
            // The state flag passes through unchanged along with the error details.
            if (view != null) {
                view.showChatErrorWithState(id, code, msg, state);
            }
            MethodBeat.o(53332);
        }

        @Override
        public void showGenericResponse(String id, String token, GenericResponse response) {
            MethodBeat.i(53333);
            if (view != null) {
                view.showGenericResponse(id, token, response);
            }
            MethodBeat.o(53333);
        }

        @Override
        public void showNoOpResponse(String groupId, String id, NoOpResponse response) {
            MethodBeat.i(53334);
            if (view != null) {
                view.showNoOpResponse(groupId, id, response);
            }
            MethodBeat.o(53334);
        }
    }



    /**
     * 群组完成回调
     */

    interface GroupFinishCallback {
        /**
         * 在结束完成前
         *
         * @param groupId
         * @param response
         */
        void beforeOverGroupFinish(String groupId, EmptyResponse response);
    }
}
