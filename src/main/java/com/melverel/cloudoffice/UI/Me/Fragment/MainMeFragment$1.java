package com.melverel.cloudoffice.UI.Me.Fragment;

import android.widget.RadioButton;

/**
 * Page change listener: checks the radio button whose list index equals the selected page.
 */
class MainMeFragment$1
    implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    MainMeFragment$1(MainMeFragment mainmefragment) {
        fragment = mainmefragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Indexes check_radiobuttons by page, so a page beyond the second would be out of range.
        RadioButton radiobutton = (RadioButton) fragment.check_radiobuttons.get(i);
        radiobutton.setChecked(true);
    }

    final MainMeFragment fragment;
}
