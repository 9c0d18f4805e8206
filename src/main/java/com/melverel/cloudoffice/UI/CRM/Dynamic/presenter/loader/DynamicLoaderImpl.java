package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicHotTopicListModel;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicEventView;
import com.melverel.cloudoffice.UI.CRM.feed.request.CrmHistoryLoader;
import com.melverel.cloudoffice.UI.CRM.feed.request.CustomerDynamicListRequest;

public class DynamicLoaderImpl extends BaseDynamicPresenter implements DynamicLoader {

    @Override
    public void loadDetail(String feedId) {
        // detach() is passed to the request. The result is checked against the attached view
        // before it is used.
        CrmHistoryLoader loader = new CrmHistoryLoader(getContext(), feedId);
        loader.setCallback(result -> DynamicLoaderImpl.this.onDetailResult(result));
        loader.executeRequest(HttpMethod.Get);
    }

    private void onDetailResult(DynamicHotTopicListModel result) {
        // Returns when no view is attached. The model's isAdd flag decides whether the feed is
        // added (success) or removed (failure).
        CRMDynamicEventView eventView = (CRMDynamicEventView) checkViewAttached();
        if (eventView == null) {
            return;
        }
        if (result.isSuccess()) {
            eventView.addDynamic(result);
        } else {
            eventView.removeDynamic(result);
        }
    }

    @Override
    public void loadDetailByKey(String feedId, String key) {
        CustomerDynamicListRequest loader = new CustomerDynamicListRequest(getContext(), feedId);
        // The key is passed through toTestDomain before the request runs.
        loader.toTestDomain(key);
        loader.setCallback(result -> DynamicLoaderImpl.this.onDetailResultByKey((DynamicHotTopicListModel) result));
        loader.executeRequest(HttpMethod.Get);
    }

    private void onDetailResultByKey(DynamicHotTopicListModel result) {
        CRMDynamicEventView eventView = (CRMDynamicEventView) checkViewAttached();
        if (eventView == null) {
            return;
        }
        if (result.isSuccess()) {
            eventView.addDynamic(result);
        } else {
            eventView.removeDynamic(result);
        }
    }
}
