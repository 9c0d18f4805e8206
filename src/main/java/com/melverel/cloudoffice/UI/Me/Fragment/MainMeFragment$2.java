package com.melverel.cloudoffice.UI.Me.Fragment;

import android.widget.RadioGroup;

/**
 * Checked-change listener: moves the pager to the page matching the checked button id.
 */
class MainMeFragment$2
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    MainMeFragment$2(MainMeFragment mainmefragment) {
        fragment = mainmefragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Any other id leaves the current page unchanged.
        switch (i) {
        case 2131624631:
            fragment.me_list_fragment.setCurrentItem(1);
            break;

        case 2131624630:
            fragment.me_list_fragment.setCurrentItem(0);
            break;
        }
    }

    final MainMeFragment fragment;
}
