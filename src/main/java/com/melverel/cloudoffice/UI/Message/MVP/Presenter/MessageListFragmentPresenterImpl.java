package com.melverel.cloudoffice.UI.Message.MVP.Presenter;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.FragmentMessageTabPager;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactsFragment;
import com.melverel.cloudoffice.UI.Message.MVP.View.MessageListFragmentView;
import com.melverel.cloudoffice.UI.Message.activity.MsgSearchActivity;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.controller.MsgRoundTableController;
import com.melverel.cloudoffice.Util.ViewPagerUtil;

import java.util.List;

public class MessageListFragmentPresenterImpl implements MessageListFragmentPresenter {
    private MessageListFragmentView view;
    private MainActivity activity;
    private FragmentMessageTabPager tabPager;
    private MsgRoundTableController roundTableController;

    public MessageListFragmentPresenterImpl(MessageListFragmentView view) {
        this.view = view;
        activity = view.getMainActivity();
        tabPager = new FragmentMessageTabPager(activity, view.getMessageListFragment());
        roundTableController = new MsgRoundTableController(activity);
    }

    /**
     * Rebuilds the tab pages from a saved state when there is one, otherwise creates fresh pages,
     * then attaches the pager.
     */
    @Override
    public void initViewPager(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            tabPager.initFragments();
        } else {
            // Restored pages are looked up by the key "TabMessageFragmentMessage:" plus the page
            // index, so the saving side must use the same key format.
            for (int i = 0; i < tabPager.getCount(); ++i) {
                Fragment f = activity.getSupportFragmentManager()
                        .getFragment(savedInstanceState,
                                "TabMessageFragmentMessage:" + i);
                tabPager.addFragment(f);
            }

            // If nothing was restored, pages are built fresh, so the pager is never attached with
            // zero pages.
            if (tabPager.getCount() == 0) {
                tabPager.initFragments();
            }
        }
        view.getViewPager().setAdapter(tabPager);

    }

    /**
     * Maps the radio buttons to pager pages: chat is page 0 and contact is page 1. Any other id
     * leaves the page unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_msg_chat:
                view.getViewPager().setCurrentItem(0);
                break;
            case R.id.rb_msg_contact:
                view.getViewPager().setCurrentItem(1);
                break;
        }
    }

    /**
     * The index picks from the view's radio button list, so it must be in range for that list.
     */
    @Override
    public void selectTab(int item) {
        ((RadioButton) view.getRadioButtons().get(item)).setChecked(true);
    }

    @Override
    public void setFragments(List fragments) {

    }

    @Override
    public void loadRoundTables() {
        roundTableController.loadRoundTables(null, MsgContactController.UseCache.USE_CACHE_NETWORK);
    }

    /**
     * On the contacts page, any unread count above zero switches to the chat page. On the chat
     * page, the recent list jumps to its next unread item whatever the count.
     */
    @Override
    public void showUnread(int unreadCount) {
        if (view.getViewPager().getCurrentItem() == 1) {
            if (unreadCount > 0) {
                view.getViewPager().setCurrentItem(0);
            }
        } else {
            ((RecentContactsFragment) ViewPagerUtil.getFragment(view.getViewPager(), 0)).scrollToNextUnread();
        }

    }

    /**
     * Assumes page 0 is a RecentContactsFragment; the cast fails otherwise.
     */
    @Override
    public void scrollRecentToTop() {
        ((RecentContactsFragment) ViewPagerUtil.getFragment(view.getViewPager(), 0)).scrollToTop();
    }

    @Override
    public void openSearch() {
        MsgSearchActivity.start(view.getMainActivity(), null);
    }

    @Override
    public void showRecentTab() {
        view.getViewPager().setCurrentItem(0);
    }

    /**
     * Reloads the group chats (round tables) that feed the recent contacts page.
     */
    @Override
    public void refreshRecentContacts() {
        loadRoundTables();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        initViewPager(savedInstanceState);
    }

    @Override
    public void onRadioChecked(RadioGroup group, int checkedId) {
        onCheckedChanged(group, checkedId);
    }

    /**
     * Keeps the radio buttons in step with the page shown.
     */
    @Override
    public void checkRadioButton(int position) {
        selectTab(position);
    }

    /**
     * Several contacts chosen from the chat page start a group chat with them, in the company of the
     * first one.
     */
    @Override
    public void onListLoaded(List<CloudContact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        roundTableController.createTgroup(contacts.get(0).getGid(), contacts);
    }

    @Override
    public void onPageChanged(int position) {
        view.getViewPager().setCurrentItem(position);
    }
}
