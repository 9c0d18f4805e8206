package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.DynamicListCache;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.CRMDynamicHub;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicListView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Keeps the feed list and its scroll position in the memory cache under "list_cache", tied to one
 * user code.
 */
public class DynamicCachePresenter extends DynamicActionPresenter {

    public boolean hasMore = false;

    public DynamicCachePresenter(CRMDynamicListView view) {
        super(view);
        setView(view);
    }

    public void prepareRequest() {
        getView().refreshDynamic();
    }

    /**
     * Caches only for the current user and only when the adapter has items. An empty list never
     * replaces an earlier cache.
     */
    public void cacheList(DynamicListAdapter adapter, String userCode, boolean hasMoreData, boolean is_footer_reset) {
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (currentUserCode != null && currentUserCode.equals(userCode) && adapter.getCount() > 0) {
            DynamicListCache cache = new DynamicListCache(adapter.getItems(), adapter.getFirstChildTop(), adapter.getFirstVisiblePosition(), userCode, hasMoreData);
            cache.setFooterReset(is_footer_reset);
            MemoryCache.getInstance().put("list_cache", cache);
        }
    }

    public boolean restoreCachedList(DynamicListAdapter adapter, ListViewExtensionFooter footer, String userCode) {
        Object cacheFrom = MemoryCache.getInstance().get("dynamic_at_item");
        if (cacheFrom != null && cacheFrom instanceof DynamicAtModel) {
            DynamicAtModel dynamicAtModel = (DynamicAtModel) cacheFrom;
            // A pending at-feed count clears the count, sends the event, and skips the restore so
            // the screen loads fresh.
            if (dynamicAtModel.getFeedCount() > 0) {
                dynamicAtModel.setFeedCount(0);
                CRMDynamicHub.getInstance().dispatchEvent(dynamicAtModel);
                return false;
            }

        }
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Returns when another user is signed in. If currentUserCode is empty, this check passes
        // and the match against the cached user code below decides.
        if (!TextUtils.isEmpty(currentUserCode) && !currentUserCode.equals(userCode)) {
            return false;
        }
        Object cache = getCachedList();
        if (cache == null || !(cache instanceof DynamicListCache)) {
            return false;
        }
        DynamicListCache listCache = (DynamicListCache) cache;
        if (currentUserCode != null && currentUserCode.equals(listCache.getUserCode())) {
            // Names and avatars are refreshed from the contact store because they may have changed
            // since the list was cached.
            for (DynamicFeed item : listCache.getItems()) {
                //刷新头像和名字
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(String.valueOf(item.getGid()), String.valueOf(item.getUserId()));
                if (contact != null) {
                    String userName = contact.getUserName();
                    String userFace = AvatarUtils.toAvatarUrl(contact.getFullFaceUrl());
                    item.setUserName(userName);
                    item.setUserFace(userFace);
                }

            }
            adapter.setItems(listCache.getItems());
            hasMore = listCache.isHasMore();
            // With pending at-counts, the items are shown but the cache is kept and the scroll is
            // not restored. The caller gets false and reloads.
            if (cacheFrom instanceof DynamicAtModel) {
                if (((DynamicAtModel) cacheFrom).getAtCount() > 0) {
                    return false;
                }
            }
            //ListView首先去恢复上次滚动到的位置，缓存的位置
            footer.setSelectionFromTop(listCache.getFirstVisiblePosition(), listCache.getFirstChildTop());
            MemoryCache.getInstance().remove("list_cache");
            if (listCache.isFooterReset()) {
                footer.setState(ListViewExtensionFooter.State.RESET);
            } else {
                footer.setState(ListViewExtensionFooter.State.HIDE);
            }
            return true;
        }
        return false;
    }

    private Object getCachedList() {
        return MemoryCache.getInstance().get("list_cache");
    }
}
