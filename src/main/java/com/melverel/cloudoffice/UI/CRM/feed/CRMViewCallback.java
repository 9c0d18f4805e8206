package com.melverel.cloudoffice.UI.CRM.feed;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeedInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Model.FeedResult;

import java.util.List;

/**
 * Listener with empty default bodies; subclasses override only the callbacks they need, and the
 * rest do nothing.
 */
public class CRMViewCallback {

    public void onCountsUpdated(int created, int read, int reply, int unread, String title, int newReplyCount) {

    }

    public void onRequestFailed(int authError, String password) {

    }

    public void onStateChanged(CountResponse response) {

    }

    public void onListLoaded(DynamicListResponse response) {

    }

    public void onDetailLoaded(DynamicFeed feed) {

    }

    public void onUpdated(DynamicFeedInfo feed) {

    }

    public void onStatusChanged(FeedResult feed) {

    }

    public void onMessage(String feed) {

    }

    public void onItemsLoaded(List<DynamicAtModel> atModels) {

    }
}
