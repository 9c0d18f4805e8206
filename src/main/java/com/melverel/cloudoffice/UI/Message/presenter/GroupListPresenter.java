package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupListView;
import com.melverel.cloudoffice.UI.Message.business.TgroupLocalLoadTask;
import com.melverel.cloudoffice.UI.Message.business.TgroupRefreshBusiness;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.presenter4.CacheRequest;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

/**
 * The group list presenter of the chat part: loads the user's groups of circle gid from the local
 * cache and/or the server and hands them to the GroupListView; creates talk groups like
 * TalkGroupPresenter.
 */
public class GroupListPresenter extends TalkGroupPresenter {

    public GroupListPresenter() {
    }

    /**
     * ONLY_USE_CACHE reads the local groups, ONLY_USE_NETWORK asks the server, any other mode shows
     * the local groups first and then refreshes them from the server.
     */
    public void loadGroups(String gid, CacheRequest.CacheMode mode) {
        if (mode == CacheRequest.CacheMode.ONLY_USE_NETWORK) {
            loadRemoteGroups(gid);
            return;
        }
        TgroupLocalLoadTask task = new TgroupLocalLoadTask(getContext(), gid);
        task.setDownloadListener(result -> {
            deliver(result);
            if (mode != CacheRequest.CacheMode.ONLY_USE_CACHE) {
                loadRemoteGroups(gid);
            }
        });
        task.start();
    }

    /**
     * Creates a talk group of the selected contacts in circle gid; numbers are the group numbers
     * of a cross-circle group.
     */
    public void createTalkGroup(String gid, List<CloudContact> contacts, boolean isCross, String numbers) {
        createGroup(gid, contacts, isCross, numbers);
    }

    private void loadRemoteGroups(String gid) {
        RequestParams params = new RequestParams();
        params.put("get_member", "1");
        params.putInt("update_time", 0);
        TgroupRefreshBusiness business = new TgroupRefreshBusiness(params, getContext(), gid);
        business.setDownloadListener(this::deliver);
        business.executeRequest(HttpMethod.Get);
    }

    private void deliver(GroupListResult result) {
        Object view = getView();
        if (!(view instanceof GroupListView) || result == null) {
            return;
        }
        GroupListView listView = (GroupListView) view;
        if (result.isSuccess()) {
            GroupListModel model = new GroupListModel();
            model.setGroups(result.getGroups());
            model.setSuccess(true);
            listView.onGroupsLoaded(model);
        } else {
            listView.onGroupsLoadFailed(result.getCode(), result.getMessage());
        }
    }
}
