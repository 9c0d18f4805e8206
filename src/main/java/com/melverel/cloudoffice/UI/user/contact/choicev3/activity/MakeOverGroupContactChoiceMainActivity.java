package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.CompositeMemberService;
import com.melverel.cloudoffice.UI.Message.api.MemberService;
import com.melverel.cloudoffice.UI.Message.model.SessionRemoteRepository;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.event.PagedSearchEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageGroupPresenter;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeySwitchActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.SingleContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event.CloseEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactHistoryView;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import java.util.Iterator;
import java.util.List;

/**
 * 接受转让
 */
public class MakeOverGroupContactChoiceMainActivity extends SingleContactChoiceMainActivity implements AbsContactMixtureSearchFragment.SearchListener, ContactHistoryView {

    protected MemberService messageController;
    protected MessageGroupPresenter presenter;
    protected String contactTid;
    private LoadDialog loadDialog;
    private SecurityInfo accountInfo;
    private ProfileContract.ProfileView safeKeyInfo;

    // 已选择的联系人
    private CloudContact selectedContact;

    /**
     * The enter and exit calls bracket each method with a matching numeric id. Every early return
     * in this class repeats the exit call so the pair stays balanced.
     */
    public MakeOverGroupContactChoiceMainActivity() {
        MethodBeat.i(66663);
        MethodBeat.o(66663);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66664);
        super.parseIntent(intent);

        if (intent != null) {
            // The target tid comes from the "contact_tid" extra, which Builder.fillIntent
            // writes. It is later passed on to the group picker and to loadGroupMessages.
            contactTid = getIntent().getStringExtra("contact_tid");
        }

        // Loading-state changes and make-over results from this presenter come back through
        // groupListener.
        messageController = new CompositeMemberService(new SessionRemoteRepository(this), null);
        presenter = new MessageGroupPresenter(groupListener, messageController);
        MethodBeat.o(66664);
    }


    @Override
    public void onCloudGroupSelected() {
        MethodBeat.i(66665);
        MakeOverGroupChoiceActivityV3.Builder builder =
                new MakeOverGroupChoiceActivityV3.Builder(this);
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
        builder.setTid(contactTid);
        builder.setToolBarTitle(toolBarTitle);

        builder.setTargetClass(MakeOverGroupChoiceActivityV3.class);
        builder.start();
        MethodBeat.o(66665);
    }

    public void getBlocGroupList() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66666);
        super.onCreate(savedInstanceState);

        // With no group id and no accounts there is nothing to choose from, so the screen closes.
        // finish() does not return, so initPresenter below still runs.
        if (TextUtils.isEmpty(contactGid) && YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() == 0) {
            ToastUtils.showResString(this, R.string.cu8);
            finish();
        }
        initPresenter();
        MethodBeat.o(66666);
    }

    private void initPresenter() {
        MethodBeat.i(66667);
        FallbackCloudService dataApi = new FallbackCloudService(
                new DataRepository(this),
                new StubDataApi(this));
        // safeKeyInfo is only assigned in accountCallback.attachView. The showLoading call on the
        // next line depends on that having already happened.
        new AccountPresenter(accountCallback, dataApi);
        safeKeyInfo.showLoading();
        MethodBeat.o(66667);
    }


    private ChatContract.ChatView groupListener = new ChatContract.ChatProxy() {
        @Override
        public void onLoadingChanged(boolean updateLocal) {
            MethodBeat.i(66560);
            // A true flag shows the shared load dialog and false hides it. Repeated calls are
            // harmless because both helpers check the dialog's current state.
            if (updateLocal) showLoadDialog();
            else dismissLoadDialog();
            MethodBeat.o(66560);
        }

        @Override
        public void showFallback(String from, FallbackResponse resp) {
            MethodBeat.i(66561);
            // After a successful make-over this screen closes first. CloseEvent is then posted so
            // other screens subscribed to it close too.
            ToastUtils.showWithType(MakeOverGroupContactChoiceMainActivity.this, getString(R.string.d1r), 1);
            finish();
            CloseEvent.post();
            MethodBeat.o(66561);
        }

        @Override
        public void showChatError(String from, int stateCode, String message) {
            MethodBeat.i(66562);
            ToastUtils.showErrorWithCode(MakeOverGroupContactChoiceMainActivity.this, from, 998, message);
            MethodBeat.o(66562);
        }
    };

    @Override
    public void onContactAllSelected() {

    }

    @Override
    public void onContactChosen(CloudContact contact, String from, int choiceMode) {
        MethodBeat.i(66668);
        // Accounts on the filter list are ignored, and the current selection is left as it was.
        if (isFilterAccount(contact)) {
            MethodBeat.o(66668);
            return;
        }
        selectedContact = contact;
        // Every chosen contact, group or item goes through the same security-key check before
        // anything is handed over.
        checkSafeKeyAndOpen(contact);
        MethodBeat.o(66668);
    }

    @Override
    public void onGroupChosen(ContactGroup group, String from, int choiceMode) {
        MethodBeat.i(66669);
        checkSafeKeyAndOpen(group);
        MethodBeat.o(66669);
    }

    @Override
    public boolean intercept(ContactItem from) {
        MethodBeat.i(66670);
        checkSafeKeyAndOpen(from);
        MethodBeat.o(66670);
        return true;
    }

    @Override
    public boolean onSearchQuery(String query) {
        MethodBeat.i(66671);
        // The search mode follows the showChatGroup and showCrossGroup flags, as in getSearchMode.
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid, getSelectedAccountIds(), cateId, query);
        MethodBeat.o(66671);
        // Returns false after starting the search.
        return false;
    }

    public void onContactSearchResult(ContactSearchResult searchResult) {
        MethodBeat.i(66672);
        // An empty keyword means the query was cleared, so the result pane is hidden instead of
        // showing an empty list.
        if (TextUtils.isEmpty(searchResult.getKeyword())) {
            hideSearchResult();
        } else {
            showSearchResult();
            if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment searchResultFragment =
                        (AbsContactMixtureSearchFragment) MakeOverGroupContactChoiceMainActivity.this.searchResultFragment;
                // Filtering happens before the result is handed to the fragment, so removed groups
                // are never displayed. It changes the result's item list in place.
                filterContacts(searchResult);
                searchResultFragment.setSearchResult(searchResult);
            }
        }
        MethodBeat.o(66672);
    }

    private void filterContacts(ContactSearchResult searchResult) {
        MethodBeat.i(66673);
        if (searchResult == null) {
            MethodBeat.o(66673);
            return;
        }

        List<ContactItem> items = searchResult.getItems();
        // An empty list needs no filtering.
        if (items.isEmpty()) {
            MethodBeat.o(66673);
            return;
        }
        Iterator<ContactItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ContactItem item = iterator.next();
            // 16: 群组类型
            if (item.getType() != 16) {
                continue;
            }

            ContactGroup group = (ContactGroup) item;
            // Cross groups are kept only when showCrossGroup is set, and other groups only when
            // showChatGroup is set.
            if (group.cross) {
                if (!showCrossGroup) {
                    // iterator.remove() is used so items can be dropped while the list is being
                    // walked.
                    iterator.remove();
                }
            } else {
                if (!showChatGroup) {
                    iterator.remove();
                }
            }
        }
        MethodBeat.o(66673);
    }

    @Override
    protected Fragment createFilterResultFragment() {
        MethodBeat.i(66674);
        AbsContactMixtureSearchFragment.Builder builder = new AbsContactMixtureSearchFragment.Builder();
        builder.setContactGid(contactGid);
        builder.setSearchType(getSearchMode());
        builder.setEventBusFlag(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);

        // The search fragment gets the same group id, search mode, event flag and filtered
        // accounts as this screen.
        ContactBaseFragmentV2 fragment = builder.create(SingleContactMixtureSearchFragment.class);
        MethodBeat.o(66674);
        return fragment;
    }

    private int getSearchMode() {
        // Returns mode 1 when neither chat groups nor cross groups are shown, otherwise mode 17.
        return !showChatGroup && !showCrossGroup ? 1 : 17;
    }

    private void checkSafeKeyAndOpen(Object tag) {
        MethodBeat.i(66675);
        // Taps closer together than 1000 ms are dropped, so the security screens are not opened
        // twice.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(66675);
            return;
        }
        if (tag != null) {
            // Without a network connection the tap is ignored.
            if (!CalendarUtils.checkNetworkAvailable(this)) {
                MethodBeat.o(66675);
                return;
            }
            // accountInfo stays null until onSecurityInfoLoaded runs, and taps are ignored until
            // then.
            if (accountInfo == null) {
                MethodBeat.o(66675);
                return;
            }
            CountryCode mobile = new CountryCode();
            // The numeric country code is passed on as a string.
            mobile.code = String.valueOf(accountInfo.getCountryCode());
            // Only an enabled, non-old security key leads to key validation with a success
            // callback. That callback is the only path here that continues the make-over. Every
            // other case opens the key settings screen instead.
            if (accountInfo.isSecretKeySwitch()) {
                if (!accountInfo.isSecretKeyOld()) {
                    new ValidateSecretKeyActivity.Builder(this)
                            .setMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getProfile().getMobile())
                            .setSuccessCallback((success, from) -> onSafeKeyVerified(tag, success, from))
                            .start(ValidateSecretKeyActivity.class);
                } else {
                    AccountSafeKeySwitchActivity.startWithValidation(this,
                            !accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch(),
                            accountInfo.isSecretKeySwitch(),
                            accountInfo.hasSafeMobile(), accountInfo.getSafeMobile(), mobile);
                }
            } else {
                AccountSafeKeySwitchActivity.startWithPasswordAndKeyList(this,
                        !accountInfo.isSecretKeyOld() && accountInfo.isSecretKeySwitch(),
                        accountInfo.isSecretKeySwitch(),
                        accountInfo.hasSafeMobile(), accountInfo.getSafeMobile(), mobile, "");
            }
        }
        MethodBeat.o(66675);
    }

    private void onSafeKeyVerified(Object tag, boolean success, String from) {
        MethodBeat.i(66682);
        if (success) {
            // The tag is read as a CloudContact, and its gid and user id select the transfer
            // target.
            if (tag instanceof CloudContact) {
                CloudContact cloudContact = (CloudContact) tag;
                presenter.loadGroupMessages(contactTid, cloudContact.getGid(), cloudContact.getUserId());
            }
        } else {
            // A failed verification is reported with the no-network toast.
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(66682);
    }


    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(66676);
        // The key switch is marked on locally. Later taps then take the validation branch without
        // reloading the security info.
        accountInfo.setSecretKeySwitch(true);
        ToastUtils.showResString(this, R.string.d_b);
        MethodBeat.o(66676);
    }

    public void onEventMainThread(ShareEntries event) {
        MethodBeat.i(66677);
        // Any non-null ShareEntries event closes this screen.
        if (event != null)
            finish();
        MethodBeat.o(66677);
    }

    public void onEventMainThread(PagedSearchEvent event) {
        MethodBeat.i(66678);
        // Any non-null PagedSearchEvent closes this screen.
        if (event != null)
            finish();
        MethodBeat.o(66678);
    }

    public void onEventMainThread(CloseEvent event) {
        MethodBeat.i(66679);
        // Any non-null CloseEvent closes this screen, including the one this screen posts after a
        // successful make-over.
        if (event != null)
            finish();
        MethodBeat.o(66679);
    }

    private ProfileContract.ProfilePresenter accountCallback
            = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void showProfile(SecurityInfo securityInfo) {
            MethodBeat.i(66588);
            // Stores the loaded security info, which unblocks checkSafeKeyAndOpen.
            accountInfo = securityInfo;
            MethodBeat.o(66588);
        }

        @Override
        public void showErrorDetail(int state, String msg, SecurityInfo accountInfo) {
            MethodBeat.i(66589);
            // Load errors are only shown as a toast. accountInfo keeps its previous value, so taps
            // stay ignored if it was still null.
            ToastUtils.showWithType(MakeOverGroupContactChoiceMainActivity.this, msg, 2);
            MethodBeat.o(66589);
        }

        @Override
        public void setPresenter(ProfileContract.ProfileView baseView) {
            MethodBeat.i(66590);
            safeKeyInfo = baseView;
            MethodBeat.o(66590);
        }
    };

    /**
     * 显示加载dialog
     */
    protected void showLoadDialog() {
        MethodBeat.i(66680);
        // The dialog is created once and reused. It can be cancelled by the back key or a touch
        // outside it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        // The dialog is shown only if it is not already showing, so repeated loading callbacks do
        // not stack dialogs.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(66680);
    }

    /**
     * 取消Dialog
     */
    protected void dismissLoadDialog() {
        MethodBeat.i(66681);
        // Dismissing is a no-op if the dialog was never created or is already hidden.
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        }
        MethodBeat.o(66681);
    }

    public void clearViewerSearch() {

    }

    public void onLocalSearchResult(ContactSearchResult result) {

    }

    public void onSearchResult(ContactSearchResult2 result) {
    }

    @Override
    protected void addSelectMenu(Menu menu) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static class Builder extends SingleContactChoiceMainActivity.Builder {

        private String contactTid;

        public Builder(Context context) {
            super(context);
        }

        public Builder setContactTid(String tid) {
            contactTid = tid;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66739);
            super.fillIntent(intent);
            if (intent != null) {
                // The value is written under "contact_tid", the same key parseIntent reads.
                intent.putExtra("contact_tid", contactTid);
            }
            MethodBeat.o(66739);
        }
    }

}
