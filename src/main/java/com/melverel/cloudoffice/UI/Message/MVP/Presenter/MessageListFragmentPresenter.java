package com.melverel.cloudoffice.UI.Message.MVP.Presenter;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import android.os.Bundle;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Presenter for the message list screen, which holds a tab pager with a recent chats page and a
 * contacts page.
 */
public interface MessageListFragmentPresenter {

    void initViewPager(Bundle savedInstanceState);

    void onCheckedChanged(RadioGroup group, int checkedId);

    void selectTab(int item);

    void setFragments(List fragments);

    void loadRoundTables();

    void showUnread(int unreadCount);

    void scrollRecentToTop();

    void openSearch();

    void showRecentTab();

    void refreshRecentContacts();

    void restoreState(Bundle savedInstanceState);

    void onRadioChecked(RadioGroup group, int checkedId);

    void checkRadioButton(int position);

    void onListLoaded(List<CloudContact> contacts);

    void onPageChanged(int position);
}
