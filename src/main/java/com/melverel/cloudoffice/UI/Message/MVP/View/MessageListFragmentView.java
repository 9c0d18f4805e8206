package com.melverel.cloudoffice.UI.Message.MVP.View;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.MessageListFragment;

import java.util.List;

/**
 * What the message list presenter needs from its fragment.
 */
public interface MessageListFragmentView {
    MainActivity getMainActivity();

    ViewPager getViewPager();

    /**
     * Holds RadioButtons, in the same order as the pager pages.
     */
    List getRadioButtons();

    MessageListFragment getMessageListFragment();

    MainActivity getActivity2();
    MessageListFragment getFragment();
    void refreshTheme();
}
