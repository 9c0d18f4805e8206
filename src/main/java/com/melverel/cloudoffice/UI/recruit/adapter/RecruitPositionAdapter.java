package com.melverel.cloudoffice.UI.recruit.adapter;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;

public class RecruitPositionAdapter extends BaseFragmentPagerAdapter {
    public String[] labels;


    /**
     * Passes a null FragmentManager to the superclass.
     */
    protected RecruitPositionAdapter() {
        super(null);
    }

    /**
     * labels must be assigned before the pager asks for the page count.
     */
    @Override
    protected int getPageCount() {
        return labels.length;
    }

    @Override
    protected String getTagPrefix() {
        return "RecruitPositionAdapter";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
