package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Bottom panel fragment whose root height follows the saved panel height and which starts hidden.
 */
public abstract class BaseBottomMoreFragement extends BaseFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the view exists; before that both setters do nothing because getView()
        // is null.
        setContentHeight(SettingManager.getInstance().getGlobalSettings().getPanelHeight());
        setContentVisibility(View.GONE);
    }

    public void setContentHeight(int height) {
        if (getView() != null) {
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            // Assumes the root already has layout params, which holds once it is attached to a
            // parent.
            layoutParams.height = height;
            getView().setLayoutParams(layoutParams);
        }
    }

    public void setContentVisibility(int visibility) {
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }
}
