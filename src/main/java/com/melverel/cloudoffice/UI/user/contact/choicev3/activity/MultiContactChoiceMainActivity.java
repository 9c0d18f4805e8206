package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.MultiContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult3;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactHistoryView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPermissionView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Main multi-select contact picker. Confirming, and optionally Back, posts a ChoiceFinishEvent and
 * finishes. Group picks open child choice activities that share the same event-bus flag.
 */
public class MultiContactChoiceMainActivity extends AbsContactChoiceMainActivity implements
        ContactChoiceV3Fragment.HeadGroupListener,
        AbsContactMixtureSearchFragment.SearchListener, ContactPermissionView, ContactHistoryView {

    protected boolean backAsConfirm;
    protected boolean unzipCloudGroupToContact;
    protected boolean forceMenuUnClickIfSelectNone;
    /**
     * Only read from the intent and forwarded to the cloud-group picker. This screen itself does
     * not use it.
     */
    protected boolean useForceMenuClickableFirstIn = false;
    /**
     * True when the launch config already held choices. With no current selection, this lets
     * confirm stay enabled so the user can submit a cleared selection.
     */
    private boolean hasSelection;
    protected boolean showOkMenuCount = true;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66685);
        super.parseIntent(intent);
        if (intent != null) {
            backAsConfirm = intent.getBooleanExtra("contact_back_as_confirm", false);
            unzipCloudGroupToContact = intent.getBooleanExtra("contact_unzip_cloud_group_to_contact", false);
            forceMenuUnClickIfSelectNone = intent.getBooleanExtra("contact_force_menu_un_click_if_select_none", false);
            showOkMenuCount = intent.getBooleanExtra("contact_show_ok_menu_count", true);

            useForceMenuClickableFirstIn = intent.getBooleanExtra("contact_use_force_menu_clickable_first_in", false);
        }
        // Evaluated even when the intent is null. It relies on choiceConfig, which
        // super.parseIntent presumably sets.
        hasSelection = choiceConfig != null && choiceConfig.getChoices().size() > 0;
        MethodBeat.o(66685);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(66686);
        ContactChoiceV3Fragment.ChoiceV3Builder builder = new ContactChoiceV3Fragment.ChoiceV3Builder();
        builder.setGid(contactGid).
                setContactFrom(contactFrom).
                setCateId(cateId).
                setChoiceMode(choiceMode).
                setChoiceCache(choiceConfig);
        builder.setChoiceSign(eventBusFlag);
        builder.setCheckContactGid(checkContactGid);
        builder.setFilterAccounts(filterAccounts);
        builder.setShowChatGroup(showChatGroup);
        builder.setShowCrossGroup(showCrossGroup);
        builder.setShowCloudGroup(showCloudGroup);
        builder.setShowAllContacts(showContactAll);
        builder.setShowFilterAccounts(showFilterAccounts);
        builder.setMaxSelectCount(maxSelectCount);
        AbsContactListFragment fragment = builder.newFragment(ContactChoiceV3Fragment.class);
        MethodBeat.o(66686);
        return fragment;
    }

    @Override
    protected Fragment createFilterResultFragment() {
        MethodBeat.i(66687);
        MultiContactMixtureSearchFragment.SearchFragmentBuilder builder = new MultiContactMixtureSearchFragment.SearchFragmentBuilder();
        builder.setContactGid(contactGid);
        builder.setSearchType(getSearchType());
        builder.setEventBusFlag(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);
        builder.setMaxFilterCrossGroupSum(maxFilterCrossGroupSum);
        builder.setMaxFilterNormalGroupSum(maxFilterNormalGroupSum);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setChoiceCache(getViewerConfig());
        builder.setCanSearchOtherGroup(canSearchOtherGroup);
        builder.setTarGid(selectedGroupId);
        ContactBaseFragmentV2 resultFragment = builder.create(MultiContactMixtureSearchFragment.class);
        MethodBeat.o(66687);
        return resultFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66688);
        MenuItem ok = menu.add(Menu.NONE, 1, 0, R.string.c0_);
        MenuItemCompat.setShowAsAction(ok, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66688);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66689);
        MenuItem ok = menu.findItem(1);
        // Unlike the chat-group screen, this re-enables confirm whenever anything is selected.
        if (selectedCount > 0) {
            if (showOkMenuCount) {
                ok.setTitle(getString(R.string.c0a, selectedCount));
            } else {
                ok.setTitle(R.string.c0_);
            }
            ok.setEnabled(true);
        } else {
            ok.setTitle(R.string.c0_);
            if (forceMenuUnClickIfSelectNone) {
                ok.setEnabled(false);
            } else {
                // With nothing selected and no force flag, confirm is clickable only if the launch
                // had preselected choices.
                ok.setEnabled(hasSelection);
            }
        }
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66689);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66690);
        switch (item.getItemId()) {
            case 1:
                confirmChoice();
                break;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(66690);
        return onOptionsItemSelected;
    }

    public void isBackConsumed() {
        MethodBeat.i(66691);
        ContactSelection selection = getViewerConfig();
        if (selection != null) {
            for (ContactItem item : selection.getActualChoices()) {
                selection.deselect(item);
            }
        }
        onSelectedCountChanged(0);
        MethodBeat.o(66691);
    }

    public void hideSearchResultIfVisible() {
        MethodBeat.i(66692);
        hideSearchResult();
        MethodBeat.o(66692);
    }

    @Override
    public void onSuccess(ContactListResult3 result) {
        MethodBeat.i(66693);
        addContactsToSelection(result);
        MethodBeat.o(66693);
    }

    @Override
    public void onFailure(ContactListResult3 result) {
        MethodBeat.i(66694);
        ToastUtils.show(this, result.getErrorMessageOr(getString(R.string.b_l)));
        MethodBeat.o(66694);
    }

    private void confirmChoice() {
        MethodBeat.i(66695);
        // Taps within 1000 ms of the previous one are dropped, so one tap cannot post the finish
        // event twice.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(66695);
            return;
        }

        if (unzipCloudGroupToContact) {
            handleUnzipConfirm();
        } else {
            submitCurrentSelection();
        }
        MethodBeat.o(66695);
    }

    private void handleUnzipConfirm() {
        MethodBeat.i(66696);
        ContactSelection selection = getViewerConfig();
        List<CloudGroup> groups = selection.getGroups();
        // With no cloud groups selected there is nothing to unzip, so the selection is submitted
        // as is.
        if (groups == null || groups.size() == 0) {
            finishWithSelection(selection);
            MethodBeat.o(66696);
            return;
        }
        Map<String, List<String>> nameMap = CloudContactHelper.groupContactsByName(groups);
        // With groups present, nothing is submitted here. The grouped names go to the session, and
        // completion comes later through onSuccess or onFailure.
        session.loadFromMap(nameMap);
        MethodBeat.o(66696);
    }

    private void addContactsToSelection(ContactListResult3 result) {
        MethodBeat.i(66697);
        // Works on a copy of the viewer config, so adding the group's contacts does not change the
        // live selection if a restriction blocks the finish.
        ContactSelection selection = new ContactSelection(getViewerConfig());
        List<CloudContact> contacts = result.getAllContacts();
        for (CloudContact contact : contacts) {
            selection.select(contact);
        }
        finishWithSelection(selection);
        MethodBeat.o(66697);
    }

    private void submitCurrentSelection() {
        MethodBeat.i(66698);
        finishWithSelection(getViewerConfig());
        MethodBeat.o(66698);
    }

    /**
     * A null selection is ignored. A blocking restriction leaves the activity open, and only a
     * passing selection is posted and closes the screen.
     */
    private void finishWithSelection(ContactSelection selection) {
        MethodBeat.i(66699);
        if (null != selection) {
            ChoiceFilter choiceFilter = createChoiceRestriction();
            if (choiceFilter != null && choiceFilter.shouldBlock(this, selection)) {
                MethodBeat.o(66699);
                return;
            }
            selection.updateSignAndMode(eventBusFlag, 160);
            ChoiceFinishEvent.post(eventBusFlag, selection);
            finish();
        }
        MethodBeat.o(66699);
    }

    private int getSearchType() {
        // Type 1 searches contacts only. Type 17 also includes groups, used when chat or cross
        // groups are shown.
        if (!showChatGroup && !showCrossGroup) {
            return 1;
        } else {
            return 17;
        }
    }

    @Override
    public void onCloudGroupSelected() {
        MethodBeat.i(66700);
        MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder multiGroupChoiceBuilder = new MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder(this);
        // When no account info exists for contactGid, the session user's id is used so the group
        // picker still has a valid gid.
        if (AccountUtil.getAccountInfo(contactGid) == null) {
            multiGroupChoiceBuilder.setGid(AccountUtil.getSessionUid());
        } else {
            multiGroupChoiceBuilder.setGid(contactGid);
        }
        multiGroupChoiceBuilder.setTarGid(selectedGroupId);
        multiGroupChoiceBuilder.setEventBusFlag(eventBusFlag);
        multiGroupChoiceBuilder.setChoiceMode(groupChoiceMode);
        multiGroupChoiceBuilder.setContactSession(getViewerConfig());
        multiGroupChoiceBuilder.setFilterAccounts(filterAccounts);
        multiGroupChoiceBuilder.setShowFilterAccounts(showFilterAccounts);
        multiGroupChoiceBuilder.setFilterEmptyGroup(filterEmptyGroup);
        multiGroupChoiceBuilder.setShowMasterGroup(groupShowMasterGroup);
        multiGroupChoiceBuilder.setShowContactCombine(showContactCombine);
        multiGroupChoiceBuilder.setUnzipCloudGroupToContact(unzipCloudGroupToContact);
        multiGroupChoiceBuilder.setUseForceMenuClickableFirstIn(useForceMenuClickableFirstIn);
        multiGroupChoiceBuilder.setShowViewerWithSearch(showViewerWithSearch);
        multiGroupChoiceBuilder.setAutoSearch(autoSearch);
        multiGroupChoiceBuilder.setCheckContactGid(checkContactGid);
        multiGroupChoiceBuilder.setShowOkMenuCount(showOkMenuCount);
        multiGroupChoiceBuilder.setRestrictionClassName(choiceRestrictionClassName);
        multiGroupChoiceBuilder.setShowChoiceViewer(showChoiceViewer);
        multiGroupChoiceBuilder.setShowPathIndicator(true);
        multiGroupChoiceBuilder.setMaxFilterNormalGroupSum(maxFilterNormalGroupSum);
        multiGroupChoiceBuilder.setMaxSelectCount(maxSelectCount);
        multiGroupChoiceBuilder.setForceMenuUnClickIfSelectNone(forceMenuUnClickIfSelectNone);
        multiGroupChoiceBuilder.setViewerShowPrior(viewerShowPrior);
        multiGroupChoiceBuilder.setShowContactMore(false);
        // The launch target is set first; start() then opens it. The child shares eventBusFlag, so
        // its finish event reaches the same listeners.
        multiGroupChoiceBuilder.setTargetClass(MultiGroupChoiceActivityV3.class);
        multiGroupChoiceBuilder.start();
        MethodBeat.o(66700);
    }

    @Override
    public void onChatGroupSelected() {
        MethodBeat.i(66701);
        MultiChatGroupChoiceActivityV3.MultiChatGroupChoiceBuilder multiChatGroupChoiceBuilder = new MultiChatGroupChoiceActivityV3.MultiChatGroupChoiceBuilder(this);
        multiChatGroupChoiceBuilder.setGid(contactGid);
        multiChatGroupChoiceBuilder.setEventBusFlag(eventBusFlag);
        multiChatGroupChoiceBuilder.setEntity(getViewerConfig());
        multiChatGroupChoiceBuilder.setFilterEnabled(showViewerWithSearch);
        multiChatGroupChoiceBuilder.setAutoSearch(autoSearch);
        multiChatGroupChoiceBuilder.setShowOkMenuCount(showOkMenuCount);
        multiChatGroupChoiceBuilder.setRestrictionClassName(choiceRestrictionClassName);
        // This screen's max filter sums are passed on as the child's plain max sums.
        multiChatGroupChoiceBuilder.setShowChatGroup(true);
        multiChatGroupChoiceBuilder.setShowCrossGroup(false);
        multiChatGroupChoiceBuilder.setCanSwitchGroup(canSwitchGroup);
        multiChatGroupChoiceBuilder.setShowAllCrossGroup(showAllCrossGroup);
        multiChatGroupChoiceBuilder.setMaxCrossGroupSum(maxFilterCrossGroupSum);
        multiChatGroupChoiceBuilder.setMaxNormalGroupSum(maxFilterNormalGroupSum);
        multiChatGroupChoiceBuilder.setMaxSelectCount(maxSelectCount);
        multiChatGroupChoiceBuilder.setForceMenuUnClickIfSelectNone(forceMenuUnClickIfSelectNone);
        multiChatGroupChoiceBuilder.setViewerShowPrior(viewerShowPrior);
        multiChatGroupChoiceBuilder.setCanSearchOtherGroup(canSearchOtherGroup);
        multiChatGroupChoiceBuilder.setTargetClass(MultiChatGroupChoiceActivityV3.class);
        multiChatGroupChoiceBuilder.start();
        MethodBeat.o(66701);
    }

    @Override
    public void onCrossGroupSelected() {
        MethodBeat.i(66702);
        MultiChatGroupChoiceActivityV3.MultiChatGroupChoiceBuilder multiChatGroupChoiceBuilder = new MultiChatGroupChoiceActivityV3.MultiChatGroupChoiceBuilder(this);
        multiChatGroupChoiceBuilder.setGid(contactGid);
        multiChatGroupChoiceBuilder.setEventBusFlag(eventBusFlag);
        multiChatGroupChoiceBuilder.setEntity(getViewerConfig());
        multiChatGroupChoiceBuilder.setFilterEnabled(showViewerWithSearch);
        multiChatGroupChoiceBuilder.setAutoSearch(autoSearch);
        multiChatGroupChoiceBuilder.setShowOkMenuCount(showOkMenuCount);
        multiChatGroupChoiceBuilder.setRestrictionClassName(choiceRestrictionClassName);
        multiChatGroupChoiceBuilder.setShowChatGroup(false);
        multiChatGroupChoiceBuilder.setShowCrossGroup(true);
        multiChatGroupChoiceBuilder.setShowAllCrossGroup(showAllCrossGroup);
        multiChatGroupChoiceBuilder.setCanSwitchGroup(canSwitchGroup);
        multiChatGroupChoiceBuilder.setMaxCrossGroupSum(maxFilterCrossGroupSum);
        multiChatGroupChoiceBuilder.setMaxNormalGroupSum(maxFilterNormalGroupSum);
        multiChatGroupChoiceBuilder.setMaxSelectCount(maxSelectCount);
        multiChatGroupChoiceBuilder.setViewerShowPrior(viewerShowPrior);
        multiChatGroupChoiceBuilder.setForceMenuUnClickIfSelectNone(forceMenuUnClickIfSelectNone);
        multiChatGroupChoiceBuilder.setTargetClass(MultiChatGroupChoiceActivityV3.class);
        multiChatGroupChoiceBuilder.start();
        MethodBeat.o(66702);
    }

    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(66703);
        boolean shouldInterceptBack = super.shouldInterceptBack();
        // backPressed is set by super. When it is true and back acts as confirm, Back submits the
        // selection instead of only closing.
        if (backPressed) {
            if (backAsConfirm) {
                submitCurrentSelection();
            }
        }
        MethodBeat.o(66703);
        return shouldInterceptBack;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(66704);
        // Same rule as shouldInterceptBack. Both paths can run on one Back, and a second
        // finishWithSelection posts again.
        super.onBackPressed();
        if (backPressed) {
            if (backAsConfirm) {
                submitCurrentSelection();
            }
        }
        MethodBeat.o(66704);
    }

    protected void onSelectionFinish() {
        MethodBeat.i(66705);
        if (backAsConfirm) {
            submitCurrentSelection();
        }
        MethodBeat.o(66705);
    }

    public void clearViewerSearch() {

    }

    public void getBlocGroupList() {

    }

    @Override
    public void onContactAllSelected() {

    }

    @Override
    public boolean onSearchQuery(String query) {
        MethodBeat.i(66706);
        // Queries arriving while finishing are ignored. The method always returns false.
        if (isFinishing()) {
            MethodBeat.o(66706);
            return false;
        }
        if (searchResultFragment instanceof AbsContactMixtureSearchFragment) {
            ((AbsContactMixtureSearchFragment) searchResultFragment).setKeyword(query);
        }
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid, getSelectedAccountIds(), cateId, query);
        MethodBeat.o(66706);
        return false;
    }

    @Override
    public void showHistory(ContactSearchResult result) {
        MethodBeat.i(66707);
        // An empty keyword hides the result panel instead of showing an empty list.
        if (TextUtils.isEmpty(result.getKeyword())) {
            hideSearchResult();
        } else {
            showSearchResult();
            if (this.searchResultFragment instanceof AbsContactMixtureSearchFragment) {
                AbsContactMixtureSearchFragment searchFragment = (AbsContactMixtureSearchFragment) this.searchResultFragment;
                // Filtered in place before binding, so the fragment never sees groups this screen
                // hides.
                filterSearchResult(result);
                searchFragment.setSearchResult(result);
            }
        }
        MethodBeat.o(66707);
    }

    @Override
    public void updateHistory(ContactSearchResult result) {

    }

    protected void filterSearchResult(ContactSearchResult result) {
        MethodBeat.i(66708);
        if (null == result) {
            MethodBeat.o(66708);
            return;
        }
        List<ContactItem> items = result.getItems();
        if (items.isEmpty()) {
            MethodBeat.o(66708);
            return;
        }
        Iterator<ContactItem> it = items.iterator();
        while (it.hasNext()) {
            ContactItem item = it.next();
            // Type 16 items are groups; other types pass through untouched. Removal goes through
            // the iterator to avoid a concurrent modification.
            if (item.getType() == 16) {
                ContactGroup group = (ContactGroup) item;
                if (group.cross) {
                    // 过滤的是是哪个圈子或者全部圈子
                    if (!showCrossGroup || maxFilterCrossGroupSum != 0 && group.getMemberCount() != maxFilterCrossGroupSum) {
                        it.remove();
                    }
                } else {
                    if (!showChatGroup) {
                        it.remove();
                    }
                }
            }
        }
        MethodBeat.o(66708);
    }

    @Override
    public boolean intercept(ContactItem item) {
        MethodBeat.i(66709);
        // Returns false after scheduling the search results to close, so the list shows each check.
        this.runWithDelay(0L);
        MethodBeat.o(66709);
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aoa;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Launch builder for this activity. The extra keys must match those in parseIntent.
     */
    public static class MultiContactChoiceBuilder extends ContactChoiceBuilder {
        private boolean backAsConfirm;
        private boolean unzipCloudGroupToContact;
        private boolean forceMenuUnClickIfSelectNone;
        private boolean showOkMenuCount = true;
        protected boolean useForceMenuClickableFirstIn = false;

        public MultiContactChoiceBuilder(Context context) {
            super(context);

        }

        public MultiContactChoiceBuilder setBackAsConfirm(boolean backAsConfirm) {
            this.backAsConfirm = backAsConfirm;
            return this;
        }

        public MultiContactChoiceBuilder setUnzipCloudGroupToContact(boolean unzipCloudGroupToContact) {
            this.unzipCloudGroupToContact = unzipCloudGroupToContact;
            return this;
        }

        public MultiContactChoiceBuilder setForceMenuUnClickIfSelectNone(boolean forceMenuUnClickIfSelectNone) {
            this.forceMenuUnClickIfSelectNone = forceMenuUnClickIfSelectNone;
            return this;
        }

        public MultiContactChoiceBuilder setUseForceMenuClickableFirstIn(boolean useForceMenuClickableFirstIn) {
            this.useForceMenuClickableFirstIn = useForceMenuClickableFirstIn;
            return this;
        }

        public MultiContactChoiceBuilder setShowOkMenuCount(boolean showOkMenuCount) {
            this.showOkMenuCount = showOkMenuCount;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66576);
            if (choiceMode == -1) {
                // 未设置选择模式时使用默认值
                setChoiceMode(2);
            }

            // -1 means unset. It defaults to 160, the same mode stamped on the posted selection.
            if (groupChoiceMode == -1) {
                setGroupChoiceMode(160);
            }
            // Defaults are applied before super writes the modes into the intent; reversing the
            // order would write -1.
            super.fillIntent(intent);
            intent.putExtra("contact_back_as_confirm", backAsConfirm);
            intent.putExtra("contact_unzip_cloud_group_to_contact", unzipCloudGroupToContact);
            intent.putExtra("contact_force_menu_un_click_if_select_none", forceMenuUnClickIfSelectNone);
            intent.putExtra("contact_show_ok_menu_count", showOkMenuCount);
            intent.putExtra("contact_use_force_menu_clickable_first_in", useForceMenuClickableFirstIn);
            MethodBeat.o(66576);
        }
    }

    /** The launch builder under the name its callers use. */
    public static class Builder extends MultiContactChoiceBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
