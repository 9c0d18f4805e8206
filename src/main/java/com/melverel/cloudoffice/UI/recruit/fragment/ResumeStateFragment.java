package com.melverel.cloudoffice.UI.recruit.fragment;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;

/**
 * Layout-only fragment; everything it shows comes from its layout resource.
 */
public class ResumeStateFragment extends BaseFragment {



    @Override
    public int getLayoutId () {
        return R.layout.ao1;
    }


}
