/*
 * Loads and edits one circle's details for the detail view. Each method builds a request from "c"
 * and "m" action parameters plus the circle id, sends it, and in the callback does nothing once
 * the view has detached. loadMemberList and updateDetails store the circle id in groupId.
 * loadDetails and deleteMember read it through currentGroupId, which falls back to the
 * application's current circle when none is stored. deleteMember calls loadMemberList after the
 * removal, so the shown members are fetched again.
 */
package com.melverel.cloudoffice.UI.circle.presenter;

import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest2;
import com.melverel.cloudoffice.UI.circle.request.CircleSimpleRequest;
import com.melverel.cloudoffice.UI.circle.request.TextResponseParser;

/**
 * Circle detail: the circle's info, its member count, its join settings, and removing a member.
 * The presenter hands itself to the view through attachPresenter.
 */
public class DetailPresenterImpl extends BasePresenter<DetailContract.View> implements DetailContract.Presenter {

    /**
     * Null until loadMemberList or updateDetails runs. currentGroupId also treats an empty value
     * as unset.
     */
    private String groupId;

    public DetailPresenterImpl(DetailContract.View view) {
        super(view);
        // Registers this presenter with the view before any request is made.
        view.attachPresenter(this);
    }

    /**
     * The circle last named by loadMemberList or updateDetails, else the current one.
     */
    private String currentGroupId() {
        return TextUtils.isEmpty(groupId) ? YYWCloudOfficeApplication.getInstance().getCurrentGid() : groupId;
    }

    @Override
    public void loadDetails() {
        RequestParams params = new RequestParams();
        params.put("c", "group ");
        params.put("m", "get_info");
        params.put("gid", currentGroupId());
        CircleDetailRequest2 request = new CircleDetailRequest2(params, view.getContainerActivity());
        // The response can arrive after the screen is gone, so the view is touched only while
        // still attached.
        request.setCallback(result -> {
            if (isDetached()) {
                return;
            }
            view.hideLoading();
            // If the request delivers any other type, this cast throws ClassCastException.
            CircleGroup group = (CircleGroup) result;
            if (group.isSuccess()) {
                view.showDetails(group);
            } else {
                view.showMessage(group.getCode(), group.getMessage());
            }
        });
        // The loading indicator is shown before execute, so the callback's hideLoading comes after
        // it.
        view.onLoadingStart();
        request.execute(HttpMethod.Get);
    }

    @Override
    public void loadMemberList(String groupId) {
        // Stored so that later loadDetails and deleteMember calls target this same circle.
        this.groupId = groupId;
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        params.put("m", "get_member_info");
        params.put("gid", groupId);
        params.put("uid", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        params.put("show_joined", "1");
        TextResponseParser request = new TextResponseParser(params, view.getContainerActivity());
        request.setCallback(result -> {
            if (!isDetached()) {
                // Unlike the other callbacks, this one also passes the container activity to the
                // view.
                view.showMembers((CountResponse) result, view.getContainerActivity());
            }
        });
        request.execute(HttpMethod.Get);
    }

    /**
     * Saves the circle's join code and topic category.
     */
    @Override
    public void updateDetails(String groupId, String joinCode, String category) {
        // Stored for the same reason as in loadMemberList.
        this.groupId = groupId;
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", groupId);
        params.put("form[join_code]", joinCode);
        params.put("form[topics_category]", category);
        CircleDetailRequest2 request = new CircleDetailRequest2(params, view.getContainerActivity());
        request.setCallback(result -> {
            if (isDetached()) {
                return;
            }
            view.hideLoading();
            CircleGroup group = (CircleGroup) result;
            if (group.isSuccess()) {
                view.showDetailsUpdate(group);
            } else {
                view.showMessage(group.getCode(), group.getMessage());
            }
        });
        view.onLoadingStart();
        // Sent as POST, like deleteMember. The two reads use GET.
        request.execute(HttpMethod.Post);
    }

    /**
     * Removes the member from the circle, then reloads the member count.
     */
    @Override
    public void deleteMember(String uid) {
        // Read once before sending, so the reload after the removal uses the same circle even if
        // groupId changes while the request is in flight.
        String gid = currentGroupId();
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        params.put("m", "manage_members");
        params.put("gid", gid);
        params.put("uids", uid);
        params.put("op", "delete");
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        CircleSimpleRequest request = new CircleSimpleRequest(params, view.getContainerActivity());
        request.setCallback(result -> {
            if (!isDetached()) {
                // The result itself is not inspected. The member list is fetched again for gid,
                // which loadMemberList also stores as groupId.
                loadMemberList(gid);
            }
        });
        request.execute(HttpMethod.Post);
    }
}
