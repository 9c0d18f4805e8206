package com.melverel.cloudoffice.UI.Attend.Fragment;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * A fragment holding only a web view, bound from its layout.
 */
public class AttendStatisticsPersonalFragment extends AttendBaseFragment {

    @BindView(R.id.wb_main)
    CustomWebView wb_main;

    @Override
    public int getLayoutId() {
        return R.layout.qt;
    }

}
