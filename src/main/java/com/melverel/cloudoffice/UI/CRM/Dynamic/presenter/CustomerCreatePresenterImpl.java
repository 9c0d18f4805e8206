package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CompanyInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMInfoView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMProgressView;
import com.melverel.cloudoffice.UI.CRM.request.OwnerRequest;
import com.melverel.cloudoffice.UI.CRM.request.RemarkRequest;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;

/**
 * Opens the member chooser and creates customers. Results go to the attached view only if it is
 * still present.
 */
public class CustomerCreatePresenterImpl extends MvpPresenter {
    public void openMemberChooser(CrmGroup group) {
        MethodBeat.i(50661);
        ArrayList<CloudContact> contactList = new ArrayList<>();
        // Lookup uids are resolved to contacts. Any uid that cannot be found or fetched is
        // dropped, so the chooser may preselect fewer people than the group lists.
        if (group.getLookUids() != null) {
            for (String loop : group.getLookUids()) {
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(group.getGid(), loop);
                if (contact != null) {
                    contactList.add(contact);
                }
            }
        }
        ArrayList<CloudGroup> groupFlies = new ArrayList();
        if (group.getLookCates() != null) {
            for (String aFial : group.getLookCates()) {
                // Groups are looked up under the current account. A category that is not cached is
                // still kept, as a placeholder whose name is its own id, so it stays selected.
                CloudGroup cloudGroup = CloudGroupDao.getInstance().findGroup(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(),
                        group.getGid(), aFial);
                if (cloudGroup == null) {
                    cloudGroup = new CloudGroup();
                    cloudGroup.setCateId(aFial);
                    cloudGroup.setCateName(aFial);
                    cloudGroup.setGid(group.getGid());
                }
                groupFlies.add(cloudGroup);
            }
        }
        ContactSelection selection = new ContactSelection();
        for (CloudContact contact : contactList) {
            if (contact != null) {
                // Contacts are preselected as cancelable. Groups are selected plainly.
                selection.selectCancelable(contact, true);
            }
        }
        for (CloudGroup groupFly : groupFlies) {
            if (groupFly != null) {
                selection.select(groupFly);
            }
        }
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(getContext());
        builder.setGid(group.getGid());
        builder.setContactFrom(0)
                .setCateId((String) null)
                .setChoiceConfig(selection)
                .setEventBusFlag(IdentityUtils.identityString(getContext()))
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setShowContactCombine(true)
                .setShowChatGroup(true)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(true)
                .setRestrictionClass(MultiContactChoiceMainActivity.class);
        builder.setBackAsConfirm(false);
        builder.setToolBarTitleRes(R.string.ato);

        builder.start();
        MethodBeat.o(50661);
    }

    /**
     * Currently the same as createCustomer.
     */
    public void saveCustomer(String gid, CrmGroup group) {
        MethodBeat.i(50663);
        createCustomer(gid, group);
        MethodBeat.o(50663);
    }

    public void createCustomer(String gid, CrmGroup group) {
        MethodBeat.i(50662);
        RequestParams requestParams = new RequestParams();
        // Only the name is always sent. company_id and p_id are sent only when they are non-null.
        // The uid and category lists are sent only when non-empty, joined into one string.
        requestParams.put("name", group.getName());
        if (group.getCompanyId() != null) {
            requestParams.put("company_id", group.getCompanyId());
        }
        if (group.getLookUids() != null && group.getLookUids().size() > 0) {
            requestParams.put("look_uids", MessageUtils.joinStrings(group.getLookUids()));
        }
        if (group.getLookCates() != null && group.getLookCates().size() > 0) {
            requestParams.put("look_cates", MessageUtils.joinStrings(group.getLookCates()));
        }
        if (group.getPid() != null) {
            requestParams.put("p_id", group.getPid());
        }

        RemarkRequest request = new RemarkRequest(gid, getContext(), requestParams);
        request.setCallback(result -> onCreateResult((CompanyInfo) result));
        request.setHttpMethod(HttpMethod.Post);
        MethodBeat.o(50662);
    }

    public void loadDynamicFeed(String gid, String company_id) {
        MethodBeat.i(50664);
        RequestParams requestParams = new RequestParams();
        // Both flags are fixed to "1" for every feed request.
        requestParams.put("company_id", company_id);
        requestParams.put("new_pic", "1");
        requestParams.put("feed", "1");
        OwnerRequest request = new OwnerRequest(gid, getContext(), requestParams);
        request.setCallback(result -> onFeedResult((CrmGroup) result));
        request.setHttpMethod(HttpMethod.Get);
        MethodBeat.o(50664);
    }

    private void onFeedResult(CrmGroup result) {
        MethodBeat.i(50665);
        // The cast assumes the attached view implements CRMInfoView. A null view drops the result.
        CRMInfoView view = (CRMInfoView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.showInfo(result);
            } else {
                view.showError(result.getMessage());
            }
        }
        MethodBeat.o(50665);
    }

    private void onCreateResult(CompanyInfo result) {
        MethodBeat.i(50666);
        // The cast assumes the attached view implements CRMProgressView.
        CRMProgressView view = (CRMProgressView) getView();
        if (view == null) {
            MethodBeat.o(50666);
            return;
        }
        if (result.isSuccess()) {
            view.showSuccess(result);
        } else {
            view.showError(result.getCode(), result.getMessage());
        }
        MethodBeat.o(50666);
    }
}
