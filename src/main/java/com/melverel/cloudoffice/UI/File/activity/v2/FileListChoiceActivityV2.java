package com.melverel.cloudoffice.UI.File.activity.v2;

import androidx.appcompat.widget.Toolbar;

import com.melverel.cloudoffice.UI.File.activity.FileBaseActivity;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * 文件选择页（分页版）：顶部为分页指示器，下方为不可滑动的 ViewPager，页面由选择列表切换
 */
public class FileListChoiceActivityV2 extends FileBaseActivity {

    PagerSlidingTabStripWithRedDot pageIndicator;

    Toolbar toolbar;

    NoScrollViewPager mViewPage;

    /**
     * Shows the page at index; the choice list calls it with 1 when it opens a new root and 0
     * otherwise.
     */
    public void setCurrentPageIndex(int index) {
        if (mViewPage != null) {
            mViewPage.setCurrentItem(index);
        }
    }
}
