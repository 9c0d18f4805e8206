package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.CRM.Adapter.SectionIndexAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerIdList;
import com.melverel.cloudoffice.UI.CRM.Model.TextHolder;
import com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.RefreshableView;
import com.melverel.cloudoffice.UI.CRM.event.CrmStore;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps three lists for the screen: serverItems from the last successful load, matchedItems as
 * marked copies of the cards whose ids were returned, and mergedItems with the matched copies
 * first and then every server item.
 */
public class DynamicListPresenter {
    private Activity activity;
    private RefreshableView view;
    private SectionIndexAdapter adapter;
    private CrmGroup crmInfo;

    private String groupId;
    private String keyword;
    private String ownerId;
    private boolean loaded;
    private Map<String, ContactCard> itemMap = new HashMap<>();
    private ArrayList<ContactCard> serverItems = new ArrayList<>();
    private ArrayList<ContactCard> matchedItems = new ArrayList<>();
    private ArrayList<ContactCard> mergedItems = new ArrayList<>();
    private CRMPresenter loader;


    public DynamicListPresenter(Activity activity, RefreshableView view) {
        this.activity = activity;
        this.view = view;
        // The loader reports to the listener field. Field initializers run before the constructor
        // body, so listener is already set when it is passed here.
        loader = new CRMPresenter(view.getActivity2(), listener);
    }

    public ArrayList<ContactCard> getServerItems() {
        return serverItems;
    }

    public List<ContactCard> getMatchedItems() {
        return matchedItems;
    }

    public ArrayList<ContactCard> getMergedItems() {
        return mergedItems;
    }


    public void loadData(boolean isRefresh) {
        loader.loadCustomerDetail(groupId, isRefresh);
    }


    /**
     * Resets the fav flag on every server item, then marks only the cards whose id appears in
     * textHolders. Empty ids and ids not in itemMap are skipped, and a duplicate id adds a second
     * copy. The returned list is the shared matchedItems field, not a new list.
     */
    public List<ContactCard> matchContacts(List<TextHolder> textHolders) {
        //匹配
        for (ContactCard serverItem : serverItems) {
            serverItem.setFav(false);
        }
        matchedItems.clear();
        for (int i = 0; i < textHolders.size(); i++) {
            String cid = textHolders.get(i).getText();
            if (!TextUtils.isEmpty(cid) && itemMap.containsKey(cid)) {
                ContactCard contactCard = itemMap.get(cid);
                contactCard.setFav(true);
                // The copy carries the ",*,*," first character so it can sit in its own section
                // apart from the original. The original stays in serverItems with fav set to true.
                ContactCard card = ContactCard.copyCard(contactCard);
                card.setFirstCharacter(",*,*,");
                matchedItems.add(card);
            }
        }
        return matchedItems;
    }

    /**
     * 渲染所有数据
     */
    public void renderItems(List<ContactCard> list) {
        adapter.updateItems(list);
        List<ContactCard> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContactCard item = list.get(i);
            data.add(item);
            itemMap.put(item.getCid(), item);
        }
        if (view != null) {
            if (view.getTitleView() != null) {
                if (data.size() == 0) {
                    if (view.getListView().getFooterViewsCount() > 0) {
                        view.getListView().removeFooterView(view.getTitleView());
                    }
                } else {
                    if (view.getListView().getFooterViewsCount() == 0) {
                        view.getListView().addFooterView(view.getTitleView());
                    }
                }
            }
            view.showEmpty();
            // The matched copies are already counted inside list, so they are subtracted to avoid
            // counting them twice. For example, 10 server items and 3 matches give a merged size
            // of 13 and a count of 10.
            view.updateDynamicCount(data.size() - matchedItems.size());
        }
    }

    /**
     * A CrmStore result replaces the server list and the id map, then asks for the customer ids.
     * The CustomerIdList result then rebuilds the merged list in matched-first order.
     */
    private ResultCallback listener = new ResultCallback() {
        @Override
        public void onResult(CrmStore result) {
            super.onResult(result);
            if (result.isSuccess()) {
                ArrayList<ContactCard> items = (ArrayList<ContactCard>) result.getPayload();
                serverItems.clear();
                serverItems.addAll(items);
                itemMap.clear();
                itemMap.putAll(result.cache);
                String key = result.getKey();
                MemoryCache.getInstance().put("key_last_time" + groupId, key);
                // The merge happens only after both results arrive. The ids need the refreshed
                // itemMap to find their cards.
                loadData(false);
            } else {
                view.hideLoading17();
                // The error toast is shown at most once every 3 seconds, and only when the network
                // is up.
                if (!DisplayUtil.isFastClick(3000L) && NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showErrorWithCode(activity, groupId, result.getErrorCode(), result.getMessage());
                }
            }
        }

        @Override
        public void onResult(CustomerIdList result) {
            super.onResult(result);
            // Returns when the activity is gone or finishing, so it never touches a dead UI.
            if (view.getActivity2() == null || view.getActivity2().isFinishing()) {
                return;
            }
            view.hideLoading17();
            PtrUtil.setRefreshing(false, view.getRefreshLayout());
            if (result.isSuccess()) {
                List<TextHolder> noContact = result.getCustomerIds();
                matchContacts(noContact);
                mergedItems.clear();
                mergedItems.addAll(matchedItems);
                mergedItems.addAll(serverItems);
                renderItems(mergedItems);
            } else {
                view.hideLoading17();
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    ToastUtils.show(activity, result.getErrorMessage());
                }

            }
        }
    };

    /**
     * The adapter is assigned after the load is started. renderItems uses it only when the ids
     * come back, because results arrive through callbacks.
     */
    public void bindData(String groupId, CrmGroup crmInfo, SectionIndexAdapter adapter, boolean isSyncContact) {
        this.crmInfo = crmInfo;
        // A null crmInfo gives an empty owner id.
        this.ownerId = crmInfo != null ? crmInfo.getCompanyId() : "";
        this.groupId = groupId;
        if (isSyncContact) {
            loader.loadDepartmentMembers(0, groupId, ownerId, "", true);
        }
        this.adapter = adapter;
    }

    /**
     * Nothing is loaded here. mergedItems is rebuilt only when both lists are given, and a null
     * list keeps the current contents of its field.
     */
    public void bindDataWithCache(String groupId, CrmGroup crmInfo, SectionIndexAdapter adapter, List<ContactCard> allList, List<ContactCard> noContactList) {
        this.crmInfo = crmInfo;
        this.ownerId = crmInfo != null ? crmInfo.getCompanyId() : "";
        this.groupId = groupId;
        this.adapter = adapter;
        if (allList != null) {
            serverItems.clear();
            serverItems.addAll(allList);
        }
        if (noContactList != null) {
            matchedItems.clear();
            matchedItems.addAll(noContactList);
        }
        if (allList != null && noContactList != null) {
            mergedItems.clear();
            mergedItems.addAll(noContactList);
            mergedItems.addAll(allList);
        }
    }

    public void loadFirstPage() {
        loader.loadDepartmentMembers(0, groupId, ownerId, keyword, true);
    }

    public void reload() {
        loadData(false);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
