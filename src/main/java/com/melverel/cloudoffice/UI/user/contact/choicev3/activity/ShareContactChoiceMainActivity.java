package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.event.PagedSearchEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.SingleContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactHistoryView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择联系人分享数据
 */
public class ShareContactChoiceMainActivity extends SingleContactChoiceMainActivity implements
        AbsContactMixtureSearchFragment.SearchListener, ContactHistoryView {
    /**
     * Share payload carried through every picker this screen opens; read from the launching
     * intent's extras in parseIntent.
     */
    protected int shareId;
    protected BaseItem shareModel;

    protected String shareSourceName;
    private String shareGid;
    protected int resumeId;

    /**
     * The parameter is the launching intent, but the extras are read from getIntent(); the null
     * check only gates the reads. Missing extras leave shareId and resumeId at 0 and the rest
     * null.
     */
    @Override
    protected void parseIntent(Intent savedInstanceState) {
        MethodBeat.i(66710);
        super.parseIntent(savedInstanceState);
        if (savedInstanceState != null) {
            shareId = getIntent().getIntExtra("contact_share_id", 0);
            this.shareModel = (BaseItem) getIntent().getSerializableExtra("contact_share_model");
            this.shareSourceName = getIntent().getStringExtra("contact_share_source_name");
            shareGid = getIntent().getStringExtra("contact_share_gid");

            resumeId  = getIntent().getIntExtra("resume_id",0);
        }
        MethodBeat.o(66710);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66711);
        super.onCreate(savedInstanceState);
        // With no gid and no groups on the current user there is nothing to choose from, so the
        // screen shows a message and closes right after creation.
        if (TextUtils.isEmpty(contactGid) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() == 0) {
            ToastUtils.showResString(this, com.melverel.cloudoffice.R.string.cu8);
            finish();
        }
        MethodBeat.o(66711);
    }

    /**
     * Opens the chat-group picker with the same share payload, so picking a group there shares
     * directly instead of returning to this screen. Chat groups are shown and cross groups hidden.
     */
    @Override
    public void onChatGroupSelected() {
        MethodBeat.i(66712);
        ShareChatGroupChoiceActivityV3.ShareChatGroupBuilder builder = new ShareChatGroupChoiceActivityV3.ShareChatGroupBuilder(this);
        builder.setGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        builder.setEntity(getViewerConfig());
        builder.setFilterEnabled(showViewerWithSearch);
        builder.setAutoSearch(autoSearch);
        builder.setShareId(shareId);
        builder.setShareModel(shareModel);
        builder.setShareSourceName(shareSourceName);
        builder.setShareGid(shareGid);
        builder.setRestrictionClassName(choiceRestrictionClassName);
        builder.setShowChatGroup(true);
        builder.setShowCrossGroup(false);
        builder.setMaxNormalGroupSum(maxFilterNormalGroupSum);
        builder.setMaxCrossGroupSum(maxFilterCrossGroupSum);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setResumeId(resumeId);
        builder.setTargetClass(ShareChatGroupChoiceActivityV3.class).start();
        MethodBeat.o(66712);
    }

    /**
     * Same as onChatGroupSelected but the flags are swapped: chat groups hidden, cross groups
     * shown, and showAllCrossGroup is passed on as well.
     */
    @Override
    public void onCrossGroupSelected() {
        MethodBeat.i(66713);
        ShareChatGroupChoiceActivityV3.ShareChatGroupBuilder builder = new ShareChatGroupChoiceActivityV3.ShareChatGroupBuilder(this);
        builder.setGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        builder.setEntity(getViewerConfig());
        builder.setFilterEnabled(showViewerWithSearch);
        builder.setAutoSearch(autoSearch);
        builder.setShareId(shareId);
        builder.setShareModel(shareModel);
        builder.setShareSourceName(shareSourceName);
        builder.setShareGid(shareGid);
        builder.setRestrictionClassName(choiceRestrictionClassName);
        builder.setShowChatGroup(false);
        builder.setShowCrossGroup(true);
        builder.setShowAllCrossGroup(showAllCrossGroup);
        builder.setMaxNormalGroupSum(maxFilterNormalGroupSum);
        builder.setMaxCrossGroupSum(maxFilterCrossGroupSum);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setResumeId(resumeId);
        builder.setTargetClass(ShareChatGroupChoiceActivityV3.class).start();
        MethodBeat.o(66713);
    }

    /**
     * Opens the group picker for contacts in choice mode 64, passing the filter settings and the
     * share payload so a contact picked there is shared at once.
     */
    @Override
    public void onCloudGroupSelected() {
        MethodBeat.i(66714);
        ShareGroupChoiceActivityV3.Builder builder = new ShareGroupChoiceActivityV3.Builder(this);
        builder.setGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        builder.setChoiceMode(64);
        builder.setContactSession(getViewerConfig());
        builder.setFilterAccounts(filterAccounts);
        builder.setShowFilterAccounts(showFilterAccounts);
        builder.setFilterEmptyGroup(filterEmptyGroup);
        builder.setShowMasterGroup(groupShowMasterGroup);
        builder.setShowContactCombine(showContactCombine);
        builder.setShowViewerWithSearch(showViewerWithSearch);
        builder.setAutoSearch(autoSearch);
        builder.setCheckContactGid(checkContactGid);
        builder.setShareId(shareId);
        builder.setShareModel(shareModel);
        builder.setShareSourceName(shareSourceName);
        builder.setShareGid(shareGid);
        builder.setMaxFilterNormalGroupSum(maxFilterNormalGroupSum);
        builder.setMaxFilterCrossGroupSum(maxFilterCrossGroupSum);
        builder.setResumeId(resumeId);
        builder.setTargetClass(ShareGroupChoiceActivityV3.class).start();
        MethodBeat.o(66714);
    }

    /**
     * Filtered accounts are ignored without feedback; any other contact is shared immediately
     * rather than added to a selection.
     */
    @Override
    public void onContactChosen(CloudContact contact, String eventBusFlag, int index) {
        MethodBeat.i(66715);
        if (isFilterAccount(contact)) {
            //被过滤的联系人直接返回
            MethodBeat.o(66715);
            return;
        }
        shareContact(contact);
        MethodBeat.o(66715);
    }

    /**
     * Returning true tells the caller the item was handled here, even when shareContact drops it
     * as a fast repeat click.
     */
    @Override
    public boolean intercept(ContactItem item) {
        MethodBeat.i(66716);
        shareContact(item);
        MethodBeat.o(66716);
        return true;
    }

    /**
     * Left empty so no selection menu is added, because a single tap shares straight away.
     */
    @Override
    protected void addSelectMenu(Menu menu) {

    }

    @Override
    public void onGroupChosen(ContactGroup group, String eventBusFlag, int index) {
        MethodBeat.i(66717);
        shareContact(group);
        MethodBeat.o(66717);
    }

    @Override
    public void onContactAllSelected() {

    }

    /**
     * The search is handed to the contact session, and its result comes back through
     * onSuccess or onFailure.
     */
    @Override
    public boolean onSearchQuery(String input) {
        MethodBeat.i(66718);
        AnrTraceCopier.log(2, "ContactMixtureSearchBusiness onChoiceViewerSearch input=" + input);
        //业务层处理这个查询
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid, getSelectedAccountIds(), cateId, input);

        MethodBeat.o(66718);
        return false;
    }

    public void clearViewerSearch() {

    }

    /**
     * An empty keyword means the search was cleared, so the result panel is hidden. Otherwise
     * groups the screen is not showing are removed before the results reach the fragment.
     */
    @Override
    public void showHistory(ContactSearchResult contactSearchResult) {
        MethodBeat.i(66719);
        AnrTraceCopier.log(2, "ContactMixtureSearchBusiness onContactMixtureSearchFinish size=" + contactSearchResult.getItems().size());
        if (TextUtils.isEmpty(contactSearchResult.getKeyword())) {
            hideSearchResult();
        } else {
            showSearchResult();
            if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment fragment = (AbsContactMixtureSearchFragment) searchResultFragment;
                //过滤结果
                filterSearchResult(contactSearchResult);
                fragment.setSearchResult(contactSearchResult);
            }
        }
        MethodBeat.o(66719);
    }

    public void onSearchResult(ContactSearchResult2 cachedResult) {

    }


    @Override
    public void updateHistory(ContactSearchResult contactSearchResult) {
        MethodBeat.i(66720);
        AnrTraceCopier.log(2, "ContactMixtureSearchBusiness onContactMixtureSearchFail ");

        MethodBeat.o(66720);
    }


    /**
     * Removes group items (type 16) from the results in place when their kind is hidden: cross
     * groups when showCrossGroup is off, chat groups when showChatGroup is off. Other item types
     * are kept. A null result or an empty list returns without changes.
     */
    private void filterSearchResult(ContactSearchResult searchResult) {
        MethodBeat.i(66721);
        if (searchResult == null) {
            MethodBeat.o(66721);
            return;
        }
        List<ContactItem> results = searchResult.getItems();
        if (results.isEmpty()) {
            MethodBeat.o(66721);
            return;
        }
        Iterator<ContactItem> iterator = results.iterator();
        while (iterator.hasNext()) {
            ContactItem item = iterator.next();
            if (item.getType() == 16) {
                // Type 16 items are treated as ContactGroup; any other class with that type would
                // throw a ClassCastException here.
                if (((ContactGroup) item).cross) {
                    if (!showCrossGroup) {
                        iterator.remove();
                    }
                } else {
                    if (!showChatGroup) {
                        iterator.remove();
                    }
                }

            }
        }
        MethodBeat.o(66721);
    }

    @Override
    protected Fragment createFilterResultFragment() {
        MethodBeat.i(66722);
        AbsContactMixtureSearchFragment.Builder builder = new AbsContactMixtureSearchFragment.Builder();
        builder.setSearchType(isBackConsumed())
                .setEventBusFlag(eventBusFlag)
                .setFilterAccounts(filterAccounts)
                .setContactGid(contactGid);
        ContactBaseFragmentV2 fragment = builder.create(SingleContactMixtureSearchFragment.class);
        MethodBeat.o(66722);
        return fragment;
    }

    /**
     * Search scope passed as contactFrom: 1 when neither chat nor cross groups are shown, and 17
     * when either one is.
     */
    private int isBackConsumed() {
        if (!showChatGroup && !showCrossGroup) {
            return 1;
        } else {
            return 17;
        }
    }

    /**
     * Shares one contact or group, taps within 1000 ms of the last one are ignored. Objects that
     * are neither a ContactGroup nor a CloudContact are dropped without effect.
     */
    private void shareContact(Object model) {
        MethodBeat.i(66723);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(66723);
            return;
        }
        if (model instanceof ContactItem) {
            ShareItem shareItem = null;
            if (model instanceof ContactGroup) {
                shareItem = new ShareItem(model);
            } else if (model instanceof CloudContact) {
                shareItem = new ShareItem(model);
            }
            if (shareItem != null) {
                ArrayList<ShareItem> items = new ArrayList<>();
                items.add(shareItem);
                // The share model is marked expanded only when the target is a group (type 16).
                // shareModel must not be null at this point.
                shareModel.setExpanded(((ContactItem) model).getType() == 16);
                // The overload that takes a source name and share gid is used only when a source
                // name was supplied.
                if (TextUtils.isEmpty(shareSourceName)) {
                    MessageUtils.startShareMessage(this, shareId, shareModel, items, resumeId);
                } else {
                    MessageUtils.startShareMessage(this, shareId, shareModel, items, shareSourceName, shareGid, resumeId);
                }
            }
        }
        MethodBeat.o(66723);
    }


    @Override
    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(66724);
        super.onEventMainThread(event);
        MethodBeat.o(66724);
    }

    /**
     * Any ShareEntries or PagedSearchEvent received closes this screen, so it does not stay open
     * once sharing has moved on.
     */
    public void onEventMainThread(ShareEntries event) {
        MethodBeat.i(66725);
        if (event != null) {
            finish();
        }
        MethodBeat.o(66725);
    }

    public void onEventMainThread(PagedSearchEvent event) {
        MethodBeat.i(66726);
        if (event != null) {
            finish();
        }
        MethodBeat.o(66726);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public void getBlocGroupList() {

    }

    /**
     * Adds the share payload to the single-choice builder. The extra keys used here must stay the
     * same as the ones read in parseIntent.
     */
    public static class Builder extends SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder {
        private BaseItem shareModel;
        private int shareId;
        private String shareSourceName;
        private String shareGid;
        private int resumeId;

        public Builder(Context context) {
            super(context);
        }

        public Builder setShareModel(BaseItem shareModel) {
            this.shareModel = shareModel;
            return this;
        }

        public Builder setShareId(int shareId) {
            this.shareId = shareId;
            return this;
        }

        public Builder setShareSourceName(String shareSourceName) {
            this.shareSourceName = shareSourceName;
            return this;
        }

        public Builder setShareGid(String shareGid) {
            this.shareGid = shareGid;
            return this;
        }

        /**
         * The return type is the base builder, so calls chained after this one cannot reach the
         * share setters of this class.
         */
        public AbsContactChoiceMainActivity.ContactChoiceBuilder setResumeId(int resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66541);
            super.fillIntent(intent);
            if (intent != null) {
                intent.putExtra("contact_share_model", shareModel);
                intent.putExtra("contact_share_id", shareId);
                intent.putExtra("contact_share_source_name", shareSourceName);
                intent.putExtra("contact_share_gid", shareGid);
                intent.putExtra("resume_id", resumeId);
            }
            MethodBeat.o(66541);
        }
    }
}
