package com.melverel.cloudoffice.View;

import android.view.SubMenu;
import android.view.View;

import androidx.core.view.ActionProvider;

import com.melverel.cloudoffice.R;

/**
 * Action provider whose action view is inflated from a fixed layout. It claims item visibility
 * control and always reports visible by default.
 */
public class BrowserActionProvider extends ActionProvider {

    /**
     * It is constructed with a null context, so getContext() in onCreateActionView depends on how
     * the base class handles that.
     */
    protected BrowserActionProvider() {
        super(null);
    }

    @Override
    public View onCreateActionView() {
        return View.inflate(getContext(), R.layout.a4, null);
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        super.onPrepareSubMenu(subMenu);
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }
}
