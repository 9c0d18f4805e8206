package com.melverel.cloudoffice.Base;

/**
 * Fragment whose content can be reloaded from outside (e.g. by its host page); the layout comes
 * from getLayout().
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    public abstract int getLayout();

    @Override
    public int getLayoutResId() {
        return getLayout();
    }

    /**
     * Reloads what the fragment shows; rebuilds the view when the subclass has no cheaper way.
     */
    public void refreshCurrent() {
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }
}
