package com.melverel.cloudoffice.UI.Message.Adapter;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;

/**
 * No pages, and no fragment manager is given to the base class.
 */
public class SearchCollectionPageAdapter extends BaseFragmentPagerAdapter {

    protected SearchCollectionPageAdapter() {
        super(null);
    }

    @Override
    protected String getTagPrefix() {
        return null;
    }

    @Override
    protected int getPageCount() {
        return 0;
    }
}
