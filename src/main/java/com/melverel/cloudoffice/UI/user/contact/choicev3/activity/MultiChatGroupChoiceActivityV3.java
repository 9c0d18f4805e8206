package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.MultiChatGroupChoiceAZFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.MultiChatGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.MultiChatGroupSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;

/**
 * Multi-select picker for chat and cross groups. Every list fragment it builds starts from the
 * search viewer's live selection, so switching tabs or sort mode keeps what is already ticked.
 */
public class MultiChatGroupChoiceActivityV3 extends AbsChatGroupChoiceActivityV3 implements AbsChatGroupListFragment.GroupSelectListener {

    /**
     * Read from the intent in loadExtras. The builder below writes the same key and default, so a
     * caller that never sets it still sees the count.
     */
    protected boolean showOkMenuCount = true;
    /**
     * When true, the confirm item is disabled while nothing is selected. When false, it stays
     * clickable with zero selections.
     */
    protected boolean forceMenuUnClickIfSelectNone;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66773);
        super.parseIntent(intent);
        // A null intent keeps the field defaults: count shown and confirm always clickable.
        if (intent != null) {
            showOkMenuCount = intent.getBooleanExtra("contact_show_ok_menu_count", true);
            forceMenuUnClickIfSelectNone = intent.getBooleanExtra("contact_force_menu_un_click_if_select_none", false);
        }
        // Set after super.parseIntent, so this screen always opens search, whatever the base class
        // or the intent chose.
        autoOpenSearch = true;
        MethodBeat.o(66773);
    }

    @Override
    protected ChatGroupListFragment createChatListFragment() {
        MethodBeat.i(66774);
        // The chat tab forces cross groups off. The cross factories below do the opposite, so each
        // tab lists only its own kind.
        MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder builder = new MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(showChatGroup);
        builder.setShowCrossGroup(false);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        builder.setMaxFilterCrossGroupSum(maxCrossGroupSum);
        builder.setMaxFilterNormalGroupSum(maxNormalGroupSum);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setCanSearchOtherGroup(canSearchOtherGroup);
        // Prefer the viewer's current selection over the entity passed at launch, so a rebuilt
        // fragment keeps the user's changes. Before the viewer exists, the launch entity is used.
        builder.setChoiceCache(searchViewer != null ? searchViewer.getChoiceCache() : contactEntity);

        ChatGroupListFragment fragment = builder.create(MultiChatGroupChoiceFragment.class);
        MethodBeat.o(66774);
        return fragment;
    }

    @Override
    protected ChatGroupAZListFragment createChatAZFragment() {
        MethodBeat.i(66775);
        MultiChatGroupChoiceAZFragment.MultiChatGroupChoiceAZBuilder builder = new MultiChatGroupChoiceAZFragment.MultiChatGroupChoiceAZBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(showChatGroup);
        builder.setShowCrossGroup(false);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        builder.setMaxFilterCrossGroupSum(maxCrossGroupSum);
        builder.setMaxFilterNormalGroupSum(maxNormalGroupSum);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setCanSearchOtherGroup(canSearchOtherGroup);
        builder.setChoiceCache(searchViewer != null ? searchViewer.getChoiceCache() : contactEntity);

        ChatGroupAZListFragment fragment = builder.create(MultiChatGroupChoiceAZFragment.class);
        MethodBeat.o(66775);
        return fragment;
    }

    @Override
    protected ChatGroupListFragment createCrossListFragment() {
        MethodBeat.i(66776);
        MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder builder = new MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(false);
        builder.setShowCrossGroup(showCrossGroup);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        // Only the plain cross list gets showAllCrossGroup. The AZ cross fragment below is built
        // without it.
        builder.setShowAllCrossGroup(showAllCrossGroup);
        builder.setMaxFilterCrossGroupSum(maxCrossGroupSum);
        builder.setMaxFilterNormalGroupSum(maxNormalGroupSum);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setCanSearchOtherGroup(canSearchOtherGroup);
        builder.setChoiceCache(searchViewer != null ? searchViewer.getChoiceCache() : contactEntity);
        ChatGroupListFragment fragment = builder.create(MultiChatGroupChoiceFragment.class);
        MethodBeat.o(66776);
        return fragment;
    }

    @Override
    protected ChatGroupAZListFragment createCrossAZFragment() {
        MethodBeat.i(66777);
        MultiChatGroupChoiceAZFragment.MultiChatGroupChoiceAZBuilder builder = new MultiChatGroupChoiceAZFragment.MultiChatGroupChoiceAZBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(false);
        builder.setShowCrossGroup(showCrossGroup);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        builder.setMaxFilterCrossGroupSum(maxCrossGroupSum);
        builder.setMaxFilterNormalGroupSum(maxNormalGroupSum);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setCanSearchOtherGroup(canSearchOtherGroup);
        builder.setChoiceCache(searchViewer != null ? searchViewer.getChoiceCache() : contactEntity);
        ChatGroupAZListFragment fragment = builder.create(MultiChatGroupChoiceAZFragment.class);
        MethodBeat.o(66777);
        return fragment;
    }

    @Override
    protected Fragment createSearchFragment() {
        MethodBeat.i(66778);
        MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder builder = new MultiChatGroupChoiceFragment.MultiChatGroupChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setEventFlag(eventBusFlag);
        // The search fragment is seeded with the launch entity, not the viewer selection, unlike
        // the list fragments.
        builder.setChoiceCache(contactEntity);
        builder.setMaxSelectCount(maxSelectCount);
        builder.setCanSearchOtherGroup(canSearchOtherGroup);

        ContactBaseFragmentV2 fragment = builder.create(MultiChatGroupSearchFragment.class);
        MethodBeat.o(66778);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66779);
        // Item ids 1 (sort) and 2 (confirm) are matched by onOptionsItemSelected and
        // onPrepareOptionsMenu. Keep them in step.
        MenuItem sortItem = menu.add(Menu.NONE, 1, 0, R.string.cvv);
        MenuItem okItem = menu.add(Menu.NONE, 2, 0, R.string.c0_);
        MenuItemCompat.setShowAsAction(sortItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setShowAsAction(okItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66779);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66780);
        switch (item.getItemId()) {
            case 1:
                // Item 1 only toggles the sort. Item 2 confirms and may finish the activity.
                toggleAZSort();
                break;
            case 2:
                setupPagers();
                break;
            default:
                break;
        }

        // Super runs for every item, including the two handled here.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(66780);
        return onOptionsItemSelected;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66781);
        // Item 1 must exist, since onCreateOptionsMenu always adds it. On tabs other than "chat"
        // and "cross", its visibility is left as it was.
        MenuItem sortItem = menu.findItem(1);
        String currentTab = pagerHelper.getCurrentTab();
        if ("chat".equals(currentTab)) {
            if (chatWrapper != null) {
                GroupListResult groupListResult = chatWrapper.getSelection();
                // Sort is shown only when the current tab's wrapper has a non-empty result. A null
                // wrapper or null result hides it.
                if (groupListResult != null && !groupListResult.getItems().isEmpty()) {
                    sortItem.setVisible(true);
                } else {
                    sortItem.setVisible(false);
                }
            } else {
                sortItem.setVisible(false);
            }
        } else if ("cross".equals(currentTab)) {
            if (crossWrapper != null) {
                GroupListResult groupListResult = crossWrapper.getSelection();
                if (groupListResult != null && !groupListResult.getItems().isEmpty()) {
                    sortItem.setVisible(true);
                } else {
                    sortItem.setVisible(false);
                }
            } else {
                sortItem.setVisible(false);
            }
        }

        sortItem.setIcon(showAzOrder ? R.drawable.a2a : R.drawable.a1x);
        MenuItem okItem = menu.findItem(2);
        // With showOkMenuCount, the title takes currentPage as its format argument, e.g. 3
        // selections fill the count with 3.
        if (currentPage > 0) {
            okItem.setEnabled(true);
            if (showOkMenuCount) {
                okItem.setTitle(getString(R.string.c0a, currentPage));
            } else {
                okItem.setTitle(R.string.c0_);
            }
        } else {
            okItem.setTitle(R.string.c0_);
            if (forceMenuUnClickIfSelectNone) {
                okItem.setEnabled(false);
            } else {
                okItem.setEnabled(true);
            }
        }
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66781);
        return onPrepareOptionsMenu;
    }

    /**
     * Despite its name, this confirms the choice: it posts the selection and finishes. Without a
     * search viewer it does nothing.
     */
    private void setupPagers() {
        MethodBeat.i(66782);
        if (null != searchViewer) {
            ContactSelection selection = searchViewer.getChoiceCache();
            ChoiceFilter choiceFilter = createRestriction();
            // A restriction can veto the confirm. The activity then stays open with the selection
            // unchanged.
            if (choiceFilter != null && choiceFilter.shouldBlock(this, selection)) {
                MethodBeat.o(66782);
                return;
            }
            // The selection is stamped with the bus flag and mode 160 before posting, so listeners
            // filtering on the flag receive it.
            selection.updateSignAndMode(eventBusFlag, 160);
            ChoiceFinishEvent.post(eventBusFlag, selection);
            finish();
        }
        MethodBeat.o(66782);
    }

    @Override
    public boolean canSelectItem(int position, ContactGroup item) {
        MethodBeat.i(66783);
        this.refreshDelayed(0L);
        MethodBeat.o(66783);
        return false;
    }

    @Override
    public void onClearSelection() {
        MethodBeat.i(66784);
        applyFilterOptions(false);
        MethodBeat.o(66784);
    }

    @Override
    protected int getTitleResId() {
        return R.string.ai_;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Launch builder for this activity. The extra keys must match those read in loadExtras.
     */
    public static class MultiChatGroupChoiceBuilder extends ChoiceActivityBuilder {
        private boolean showOkMenuCount = true;
        private boolean forceMenuUnClickIfSelectNone;

        public MultiChatGroupChoiceBuilder(Context context) {
            super(context);
        }

        public MultiChatGroupChoiceBuilder setShowOkMenuCount(boolean showOkMenuCount) {
            this.showOkMenuCount = showOkMenuCount;
            return this;
        }

        public MultiChatGroupChoiceBuilder setForceMenuUnClickIfSelectNone(boolean forceMenuUnClickIfSelectNone) {
            this.forceMenuUnClickIfSelectNone = forceMenuUnClickIfSelectNone;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66606);
            // Super writes the shared extras first; this class's two flags are added on top.
            super.fillIntent(intent);
            intent.putExtra("contact_show_ok_menu_count", this.showOkMenuCount);
            intent.putExtra("contact_force_menu_un_click_if_select_none", this.forceMenuUnClickIfSelectNone);
            MethodBeat.o(66606);
        }
    }
}
