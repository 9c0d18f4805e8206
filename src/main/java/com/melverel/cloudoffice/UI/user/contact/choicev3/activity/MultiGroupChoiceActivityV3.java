package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.AbsContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment.MultiContactMixtureSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult3;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactHistoryView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPermissionView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 群组选择和群组内联系人多选界面
 */
public class MultiGroupChoiceActivityV3 extends AbsGroupListActivityV3 implements AbsContactMixtureSearchFragment.SearchListener, ContactPermissionView, ContactHistoryView {

    /**
     * When true, confirming expands each selected group into its member contacts before the result
     * is returned.
     */
    protected boolean unzipCloudGroupToContact;
    protected boolean showOkMenuCount = true;
    protected boolean forceMenuUnClickIfSelectNone;
    private boolean forceMenuClickable = false;
    protected boolean useForceMenuClickableFirstIn = false;
    protected boolean onlySearchCloudGroup= false;
    /** Whether the confirm action shows at all; the launch builder's setShowOkMenu sets it. */
    protected boolean showOkMenu = true;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66752);
        super.parseIntent(intent);
        if (intent != null) {
            unzipCloudGroupToContact = intent.getBooleanExtra("contact_unzip_cloud_group_to_contact", false);
            showOkMenuCount = intent.getBooleanExtra("contact_show_ok_menu_count", true);
            forceMenuUnClickIfSelectNone = intent.getBooleanExtra("contact_force_menu_un_click_if_select_none", false);
            useForceMenuClickableFirstIn = intent.getBooleanExtra("contact_use_force_menu_clickable_first_in", false);
            onlySearchCloudGroup = intent.getBooleanExtra("only_search_cloud_group", false);
            showOkMenu = intent.getBooleanExtra("contact_show_ok_menu", true);
        }
        // The snapshot of whether a selection already existed on entry is taken once, after the
        // superclass has restored the session, and is never updated afterwards.
        if (useForceMenuClickableFirstIn) {
            forceMenuClickable = contactSession != null && !contactSession.getChoices().isEmpty();
        }
        MethodBeat.o(66752);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66753);
        // Item id 1 is the confirm action that onPrepareOptionsMenu and onOptionsItemSelected look
        // up. It starts disabled until the first prepare pass decides its state.
        MenuItem menuItem = menu.add(0, 1, 0, R.string.c0_);
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        menuItem.setEnabled(false);
        menuItem.setVisible(showOkMenu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66753);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66754);
        MenuItem ok = menu.findItem(1);
        // With nothing selected, forceMenuUnClickIfSelectNone takes priority, then the first-entry
        // snapshot. Otherwise confirm stays enabled, so an empty selection can be submitted.
        if (selectedCount > 0) {
            ok.setEnabled(true);
            if (showOkMenuCount) ok.setTitle(getString(R.string.c0a, selectedCount));
            else ok.setTitle(R.string.c0_);
        } else {
            ok.setTitle(R.string.c0_);
            if (forceMenuUnClickIfSelectNone) {
                ok.setEnabled(false);
            } else if (useForceMenuClickableFirstIn) {
                if (forceMenuClickable) {
                    ok.setEnabled(true);
                } else {
                    ok.setEnabled(false);
                }
            } else {
                ok.setEnabled(true);
            }
        }
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66754);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66755);
        if (item.getItemId() == 1) {
            onOkClicked();
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(66755);
        return result;
    }

    /**
     * Taps within 500 ms of the previous one are ignored, so a single selection is not posted or
     * finished twice.
     */
    private void onOkClicked() {
        MethodBeat.i(66756);
        if (DisplayUtil.isFastDoubleClick(500L)) {
            MethodBeat.o(66756);
            return;
        }
        if (unzipCloudGroupToContact) {
            submitUnzipSelection();
        } else {
            submitSelection();
        }
        MethodBeat.o(66756);
    }

    @Override
    protected void onBackStackCountChanged(int page) {
        MethodBeat.i(66757);
        // Only page 0 hides the close button and divider. onGroupSelected shows them again once the
        // user enters a group.
        if (page == 0) {
            if (toolbar_close != null) toolbar_close.setVisibility(View.GONE);
            if (title_divider != null) title_divider.setVisibility(View.GONE);
        }
        MethodBeat.o(66757);
    }

    @Override
    public void onGroupSelected(CloudGroup group) {
        MethodBeat.i(66758);
        super.onGroupSelected(group);
        if (toolbar_close != null) toolbar_close.setVisibility(View.VISIBLE);
        if (title_divider != null) title_divider.setVisibility(View.VISIBLE);
        MethodBeat.o(66758);
    }

    /**
     * An empty or missing group list finishes at once with the session unchanged. Otherwise the
     * result arrives later through onContactsSelected or showSelectionError, after the members
     * have loaded.
     */
    private void submitUnzipSelection() {
        MethodBeat.i(66759);
        ContactSelection groupEntity = getViewerContactSession();
        List<CloudGroup> list = groupEntity.getGroups();
        if (list == null || list.size() == 0) {
            finishWithResult(groupEntity);
            MethodBeat.o(66759);
            return;
        }
        Map<String, List<String>> countMap = CloudContactHelper.groupContactsByName(list);
        session.loadFromMap(countMap);
        MethodBeat.o(66759);
    }

    public int getChoiceCount() {
        MethodBeat.i(66760);
        int count = choiceViewerFragment != null ? choiceViewerFragment.getSelectedCount() : 0;
        MethodBeat.o(66760);
        return count;
    }

    private void submitSelection() {
        MethodBeat.i(66761);
        finishWithResult(getViewerContactSession());
        MethodBeat.o(66761);
    }

    /**
     * The viewer session is copied before the loaded contacts are added, so contacts are selected
     * into the copy. Unzipping stays enabled until the filter lets the result through.
     */
    private void submitContactSelection(ContactListResult3 result3) {
        MethodBeat.i(66762);
        ContactSelection session = new ContactSelection(getViewerContactSession());
        for (CloudContact contact : result3.getAllContacts()) {
            session.select(contact);
        }
        finishWithResult(session);
        MethodBeat.o(66762);
    }

    private void finishWithResult(ContactSelection contactSession) {
        MethodBeat.i(66763);
        // A null session, or one the restriction filter blocks, leaves the screen open without
        // posting anything, so the user can adjust the selection.
        if (contactSession == null) {
            MethodBeat.o(66763);
            return;
        }
        ChoiceFilter filter = createRestrictionFilter();
        if (filter != null && filter.shouldBlock(this, contactSession)) {
            MethodBeat.o(66763);
            return;
        }
        // The session is stamped with the bus flag and mode 160, the default choice mode set in
        // fillIntent, before posting. finish runs last so the event goes out while the activity
        // still exists.
        contactSession.updateSignAndMode(eventBusFlag, 160);
        ChoiceFinishEvent.post(eventBusFlag, contactSession);
        finish();
        MethodBeat.o(66763);
    }


    @Override
    protected Fragment createFilterAccountFragment() {
        MethodBeat.i(66764);
        MultiContactMixtureSearchFragment.SearchFragmentBuilder searchFragmentBuilder = new MultiContactMixtureSearchFragment.SearchFragmentBuilder();
        searchFragmentBuilder.setContactGid(contactGid);
        searchFragmentBuilder.setSearchType(1);
        searchFragmentBuilder.setEventBusFlag(eventBusFlag);
        searchFragmentBuilder.setFilterAccounts(filterAccounts);
        searchFragmentBuilder.setChoiceCache(getViewerContactSession());
        searchFragmentBuilder.setMaxSelectCount(maxSelectCount);
        ContactBaseFragmentV2 fragment = searchFragmentBuilder.create(MultiContactMixtureSearchFragment.class);
        MethodBeat.o(66764);
        return fragment;
    }

    public void onClearSelection() {
        MethodBeat.i(66765);
        ContactSelection selection = getViewerContactSession();
        if (selection != null) {
            for (ContactItem item : selection.getActualChoices()) {
                selection.deselect(item);
            }
        }
        onSelectedCountChanged(0);
        MethodBeat.o(66765);
    }

    public void refreshList() {
        MethodBeat.i(66766);
        if (groupListFragment != null) {
            groupListFragment.loadGroups(true);
        }
        MethodBeat.o(66766);
    }

    @Override
    public void onSuccess(ContactListResult3 result) {
        MethodBeat.i(66767);
        submitContactSelection(result);
        MethodBeat.o(66767);
    }

    @Override
    public void onFailure(ContactListResult3 result) {
        MethodBeat.i(66768);
        int resId = R.string.b_l;
        String emsg = getString(resId);
        // The server's error message is shown when present; otherwise the local string resource is
        // used.
        ToastUtils.show(this, result.getErrorMessageOr(emsg));
        MethodBeat.o(66768);
    }

    @Override
    public boolean onSearchQuery(String query) {
        MethodBeat.i(66769);
        String parentId = null;
        if (groupListFragment != null) {
            parentId = groupListFragment.getCurrentListKey();
        }
        // "0" 表示根分组，此时不限定父分组
        if ("0".equals(parentId)) {
            parentId = null;
        }
        session.searchContactsByCategory(AccountUtil.getCurrentUid(), contactGid, contactGid, parentId, query);
        MethodBeat.o(66769);
        // Returning false leaves the query to the default handling; the results come back through
        // onSuccess.
        return false;
    }

    public void onSearchFocus() {
    }


    @Override
    public void showHistory(ContactSearchResult searchResult) {
        MethodBeat.i(66770);
        // An empty keyword closes the results panel, so clearing the search box brings back the
        // group list.
        if (TextUtils.isEmpty(searchResult.getKeyword())) {
            hideSearchResultFragment();
        } else {
            showSearchResultFragment();
            if (currentFragment instanceof AbsContactMixtureSearchFragment) {
                ((AbsContactMixtureSearchFragment) currentFragment).setSearchResult(searchResult);
            }
        }
        MethodBeat.o(66770);
    }

    public void onSearchCancel() {
    }

    @Override
    public boolean intercept(ContactItem contactItem) {
        MethodBeat.i(66771);
        hideSearchResultDelayed(0L);
        MethodBeat.o(66771);
        return false;
    }


    @Override
    public void onDataChanged() {
        MethodBeat.i(66772);
        // A data change reopens the combined choice screen with the current group selection and
        // display options. This activity is not finished here.
        ContactCombineChoiceActivityV3.Builder builder = new ContactCombineChoiceActivityV3.Builder(this);
        builder.setGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        builder.setChoiceCache(getViewerContactSession());
        builder.setShowViewerWithSearch(showViewerWithSearch);
        builder.setAutoSearch(autoSearch);
        builder.setShowOkMenuCount(showOkMenuCount);
        builder.setRestrictionClassName(restrictionClassName);
        builder.setTargetClass(ContactCombineChoiceActivityV3.class);
        builder.start();
        MethodBeat.o(66772);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aob;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * @see MultiGroupChoiceActivityV3 页面构造方法
     */
    public static class MultiGroupChoiceBuilder extends AbsGroupListActivityV3.AbsGroupListLaunchBuilder {

        private boolean unzipCloudGroupToContact;
        private boolean showOkMenuCount = true;
        private boolean forceMenuUnClickIfSelectNone;
        protected boolean useForceMenuClickableFirstIn = false;
        protected boolean onlySearchCloudGroup= false;
        private boolean canClickDefaultGroup=true;

        public MultiGroupChoiceBuilder(Context context) {
            super(context);
        }

        /**
         * 是否在确定时将选中的群组展开为其中的联系人
         */
        public MultiGroupChoiceBuilder setUnzipCloudGroupToContact(boolean unzip) {
            this.unzipCloudGroupToContact = unzip;
            return this;
        }

        public MultiGroupChoiceBuilder setShowOkMenuCount(boolean showOkMenuCount) {
            this.showOkMenuCount = showOkMenuCount;
            return this;
        }

        public MultiGroupChoiceBuilder setForceMenuUnClickIfSelectNone(boolean forceMenuUnClickIfSelectNone) {
            this.forceMenuUnClickIfSelectNone = forceMenuUnClickIfSelectNone;
            return this;
        }

        /**
         * 未选择时，是否按首次进入时已有的选择决定确定按钮可否点击
         */
        public MultiGroupChoiceBuilder setUseForceMenuClickableFirstIn(boolean yes) {
            this.useForceMenuClickableFirstIn = yes;
            return this;
        }

        public MultiGroupChoiceBuilder setOnlySearchCloudGroup(boolean onlySearchCloudGroup) {
            this.onlySearchCloudGroup = onlySearchCloudGroup;
            return this;
        }
        public MultiGroupChoiceBuilder setCanClickDefaultGroup(boolean canClick) {
            this.canClickDefaultGroup = canClick;
            return this;
        }


        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66572);
            // Mode 160 is applied only when the caller left choiceMode at -1, so an explicit mode
            // is kept.
            if (choiceMode == -1) {
                setChoiceMode(160);
            }
            super.fillIntent(intent);

            intent.putExtra("contact_unzip_cloud_group_to_contact", unzipCloudGroupToContact);
            intent.putExtra("contact_show_ok_menu_count", showOkMenuCount);
            intent.putExtra("contact_force_menu_un_click_if_select_none", forceMenuUnClickIfSelectNone);
            intent.putExtra("contact_use_force_menu_clickable_first_in", useForceMenuClickableFirstIn);
            intent.putExtra("only_search_cloud_group",onlySearchCloudGroup);
            // This flag is written to the intent, but parseIntent here does not read it back.
            intent.putExtra("can_click_default_group",canClickDefaultGroup);
            MethodBeat.o(66572);
        }
    }
}
