package com.melverel.cloudoffice.UI.recruit.fragment;

/**
 * Search fragment that sets up no extra presenters.
 */
public class TallentSearchFragmentV2 extends AbsTallentSearchFragment {

    @Override
    protected void initPresenters() {
        super.initPresenters();
    }

}
