package com.melverel.cloudoffice.UI.Message.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

public interface RecentContract {

    /**
     * Recent-contacts screen callbacks. Each message kind, from error to failure, has its own
     * method so the screen can show them differently.
     */
    interface RecentView extends Callback<RecentListener> {
        /**
         * 显示错误消息
         *
         * @param code
         * @param msg
         */
        void showRecentError(int code, String msg);

        /**
         * 显示事件信息
         *
         * @param code
         * @param msg
         */
        void showRecentInfo(int code, String msg);

        /**
         * 显示事件警告
         *
         * @param code
         * @param msg
         */
        void showRecentWarning(int code, String msg);

        /**
         * 显示事件失败
         *
         * @param code
         * @param msg
         */
        void showRecentFailure(int code, String msg);

        /**
         * 显示clean
         */
        void clearRecent();

        /**
         * 显示flag
         *
         * @param response
         */
        void showRecentItem(FlagResponse response);

        /**
         * 显示最近设置
         *
         * @param response
         */
        void showRecent(ChatSettingResponse response);

        /**
         * 显示最近列表
         *
         * @param recent
         */
        void showRecentList(List<RecentContact> recent);

        /**
         * 移除最近项目
         *
         * @param response
         */
        void removeRecentItem(FlagResponse response);

        /**
         * 更新最近项目
         *
         * @param response
         */
        void updateRecentItem(FlagResponse response);
    }

    /**
     * Null-safe forwarder for RecentView; every call is passed on only when a view is set.
     */
    class RecentProxy implements RecentView {
        private RecentView view;

        @Override
        public void setPresenter(RecentListener listener) {
            // Each method is wrapped in a MethodBeat.i/o pair with its own id for Matrix tracing.
            // The exit call must run after the forward, so keep new code between them.
            MethodBeat.i(53336);
            // While no view is set, calls are dropped and nothing is queued for later.
            if (view != null) {
                view.setPresenter(listener);
            }
            MethodBeat.o(53336);
        }

        @Override
        public void showRecent(ChatSettingResponse response) {
            MethodBeat.i(53337);
            if (view != null) {
                view.showRecent(response);
            }
            MethodBeat.o(53337);
        }


        @Override
        public void showRecentError(int code, String msg) {
            MethodBeat.i(53340);
            if (view != null) {
                view.showRecentError(code, msg);
            }
            MethodBeat.o(53340);
        }

        @Override
        public void showRecentInfo(int code, String msg) {
            MethodBeat.i(53338);
            if (view != null) {
                view.showRecentInfo(code, msg);
            }
            MethodBeat.o(53338);
        }

        @Override
        public void showRecentWarning(int code, String msg) {
            MethodBeat.i(53342);
            if (view != null) {
                view.showRecentWarning(code, msg);
            }
            MethodBeat.o(53342);
        }

        @Override
        public void showRecentFailure(int code, String msg) {
            MethodBeat.i(53344);
            if (view != null) {
                view.showRecentFailure(code, msg);
            }
            MethodBeat.o(53344);
        }

        @Override
        public void clearRecent() {
            // Clearing is forwarded like the other calls; it has no effect without a wrapped view.
            MethodBeat.i(53346);
            if (view != null) {
                view.clearRecent();
            }
            MethodBeat.o(53346);
        }

        @Override
        public void showRecentItem(FlagResponse response) {
            MethodBeat.i(53339);
            if (view != null) {
                view.showRecentItem(response);
            }
            MethodBeat.o(53339);
        }

        @Override
        public void showRecentList(List<RecentContact> recent) {
            // The list is passed through as given; this proxy does not copy or check it.
            MethodBeat.i(53345);
            if (view != null) {
                view.showRecentList(recent);
            }
            MethodBeat.o(53345);
        }

        @Override
        public void removeRecentItem(FlagResponse response) {
            MethodBeat.i(53341);
            if (view != null) {
                view.removeRecentItem(response);
            }
            MethodBeat.o(53341);
        }

        @Override
        public void updateRecentItem(FlagResponse response) {
            MethodBeat.i(53343);
            if (view != null) {
                view.updateRecentItem(response);
            }
            MethodBeat.o(53343);
        }
    }

    /**
     * Marker listener; only Destroyable's contract applies.
     */
    interface RecentListener extends Destroyable {
        void loadAll();

        void fetchByFlag(boolean clean);

        void updateStatus(int gid, int status);

        void deleteMessage(int gid);

        void toggleFlag(boolean notDisturb);

        void clearUnread(int position);
    }
}
