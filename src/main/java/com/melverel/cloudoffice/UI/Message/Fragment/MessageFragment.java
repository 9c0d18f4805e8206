package com.melverel.cloudoffice.UI.Message.Fragment;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;

/**
 * Layout-only fragment with no logic of its own.
 */
public class MessageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.akx;
    }
}
