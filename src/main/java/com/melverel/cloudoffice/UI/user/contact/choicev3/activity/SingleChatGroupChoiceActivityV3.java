package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.SingleChatGroupChoiceAZFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.SingleChatGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.fragment.SingleChatGroupSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;

/**
 * 单选聊天组
 */
public class SingleChatGroupChoiceActivityV3 extends AbsChatGroupChoiceActivityV3 implements AbsChatGroupListFragment.GroupSelectListener {
    /**
     * Cleared while a search query is active, which hides the sort toggle.
     */
    private boolean showAddMenu = true;

    @Override
    protected ChatGroupListFragment createChatListFragment() {
        MethodBeat.i(66549);
        SingleChatGroupChoiceFragment.ChoiceBuilder builder = new SingleChatGroupChoiceFragment.ChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(showChatGroup);
        builder.setShowCrossGroup(false);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventBusFlag(eventBusFlag);
        ChatGroupListFragment listFragment = builder.create(SingleChatGroupChoiceFragment.class);
        MethodBeat.o(66549);
        return listFragment;
    }

    @Override
    protected ChatGroupAZListFragment createChatAZFragment() {
        MethodBeat.i(66550);
        SingleChatGroupChoiceAZFragment.SingleChatGroupChoiceAZBuilder builder = new SingleChatGroupChoiceAZFragment.SingleChatGroupChoiceAZBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(showChatGroup);
        builder.setShowCrossGroup(false);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        ChatGroupAZListFragment listFragment = builder.create(SingleChatGroupChoiceAZFragment.class);
        MethodBeat.o(66550);
        return listFragment;
    }

    /**
     * Cross-group tab: chat groups are always hidden here, and cross groups follow showCrossGroup.
     */
    @Override
    protected ChatGroupListFragment createCrossListFragment() {
        MethodBeat.i(66551);
        SingleChatGroupChoiceFragment.ChoiceBuilder builder = new SingleChatGroupChoiceFragment.ChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(false);
        builder.setShowCrossGroup(showCrossGroup);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventBusFlag(eventBusFlag);
        ChatGroupListFragment listFragment = builder.create(SingleChatGroupChoiceFragment.class);
        MethodBeat.o(66551);
        return listFragment;
    }

    @Override
    protected ChatGroupAZListFragment createCrossAZFragment() {
        MethodBeat.i(66552);
        SingleChatGroupChoiceAZFragment.SingleChatGroupChoiceAZBuilder builder = new SingleChatGroupChoiceAZFragment.SingleChatGroupChoiceAZBuilder();
        builder.setContactGid(contactGid);
        builder.setShowChatGroup(false);
        builder.setShowCrossGroup(showCrossGroup);
        builder.setCanSwitchGroup(canSwitchGroup);
        builder.setEventFlag(eventBusFlag);
        ChatGroupAZListFragment listFragment = builder.create(SingleChatGroupChoiceAZFragment.class);
        MethodBeat.o(66552);
        return listFragment;
    }

    @Override
    protected Fragment createSearchFragment() {
        MethodBeat.i(66553);
        SingleChatGroupChoiceFragment.ChoiceBuilder builder = new SingleChatGroupChoiceFragment.ChoiceBuilder();
        builder.setContactGid(contactGid);
        builder.setEventBusFlag(eventBusFlag);
        ContactBaseFragmentV2 searchFragment = builder.create(SingleChatGroupSearchFragment.class);
        MethodBeat.o(66553);
        return searchFragment;
    }

    /**
     * Posting the chosen group as a finish event right away makes this a single tap choice. The
     * returned true lets the fragment continue its own handling.
     */
    @Override
    public boolean canSelectItem(int viewId, ContactGroup item) {
        MethodBeat.i(66554);
        ContactSelection selection = ContactSelection.create(item, eventBusFlag, 0);
        ChoiceFinishEvent.post(eventBusFlag, selection);
        MethodBeat.o(66554);
        return true;
    }

    @Override
    public void onClearSelection() {
        MethodBeat.i(66555);
        applyFilterOptions(false);
        MethodBeat.o(66555);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66556);
        // Menu item id 1 is the A–Z sort toggle; onOptionsItemSelected and onPrepareOptionsMenu
        // both depend on this id.
        MenuItem items = menu.add(Menu.NONE, 1, Menu.NONE, com.melverel.cloudoffice.R.string.cvv);
        MenuItemCompat.setShowAsAction(items, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean result =   super.onCreateOptionsMenu(menu);
        MethodBeat.o(66556);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66557);
        switch (item.getItemId()) {
            case 1:
                toggleAZSort();
                break;
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(66557);
        return b;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66558);
        // The toggle is visible only outside a search, and only when the current tab's wrapper
        // already holds a non-empty group list. The icon shows the current sort state.
        MenuItem chatMenu = menu.findItem(1);
        String selectedKey = pagerHelper.getCurrentTab();
        if (showAddMenu) {
            //处理聊天组
            if ("chat".equals(selectedKey)) {
                //之前有数据时可以切换
                if (chatWrapper != null) {
                    GroupListResult chatResult = chatWrapper.getSelection();
                    if (chatResult != null && !chatResult.getItems().isEmpty()) {
                        chatMenu.setVisible(true);
                    } else {
                        chatMenu.setVisible(false);
                    }

                } else {
                    chatMenu.setVisible(false);
                }

            }
            //处理协作组
            else if ("cross".equals(selectedKey)) {
                if (crossWrapper != null) {
                    GroupListResult crossResult = crossWrapper.getSelection();
                    if (crossResult != null && !crossResult.getItems().isEmpty()) {
                        chatMenu.setVisible(true);
                    } else {
                        chatMenu.setVisible(false);
                    }
                } else {
                    chatMenu.setVisible(false);
                }
            }
            // This runs even when the tab is neither "chat" nor "cross", in which case the item
            // keeps its earlier visibility.
            chatMenu.setIcon(showAzOrder ? com.melverel.cloudoffice.R.drawable.a2a : com.melverel.cloudoffice.R.drawable.a1x);
        } else {
            chatMenu.setVisible(false);
        }
        boolean b = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66558);
        return b;
    }

    @Override
    public boolean onSearchQuery(String input) {
        MethodBeat.i(66559);
        // invalidateOptionsMenu triggers onPrepareOptionsMenu, which reads the updated flag to
        // hide or show the sort toggle.
        showAddMenu = TextUtils.isEmpty(input);
        invalidateOptionsMenu();
        boolean b = super.onSearchQuery(input);
        MethodBeat.o(66559);
        return b;
    }

    @Override
    protected int getTitleResId() {
        return com.melverel.cloudoffice.R.string.ai_;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
