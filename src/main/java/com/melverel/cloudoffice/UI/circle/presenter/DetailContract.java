package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupNews;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;

/**
 * Contract for the group detail screen, tying the detail presenter operations to the view
 * callbacks.
 */
public interface DetailContract {

    interface Presenter extends Refreshable {
        void loadDetails();

        void loadMemberList(String groupId);

        /**
         * Sends the group id, join code and category together as one update.
         */
        void updateDetails(String groupId, String joinCode, String category);

        void deleteMember(String uid);

        void detach();
    }

    interface View extends LoadingView<Presenter> {
        void showDetails(CircleGroup group);

        /**
         * The context is passed in with the count, so the view does not have to keep its own.
         */
        void showMembers(CountResponse count, Context context);

        void showJoinState(OrderInfo joinState);

        void showNews(GroupNews list);

        /**
         * Sets the presenter on top of what LoadingView already provides.
         */
        void attachPresenter(Presenter presenter);

        void showDetailsUpdate(CircleGroup group);

        /**
         * Redeclared from LoadingView with the same signature; the second parameter is named state
         * but holds the message text.
         */
        @Override
        void showMessage(int errorCode, String state);
    }
}
