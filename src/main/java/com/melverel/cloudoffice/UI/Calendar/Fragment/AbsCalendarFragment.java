package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;

/**
 * Base for calendar fragments that resolve a group id and may own a presenter for the lifetime of
 * the fragment.
 */
public abstract class AbsCalendarFragment extends BaseBackFragment {
    protected String gid;
    protected CalendarSyncApi presenter;

    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getString("key_gid");
        }
        // Covers both a missing argument and an empty one: the current company becomes the
        // group id.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // The presenter is created only when the subclass asks for it, so presenter may stay null
        // and every user must check it.
        if (usesPresenter()) {
            presenter = new CalendarPresenterImpl();
            presenter.attachView(getCalendarCallback());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideLoading();
    }

    protected abstract boolean usesPresenter();

    protected abstract BaseView getCalendarCallback();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaching uses getCalendarCallback again, so it must return the same view object
            // that was attached in onCreate.
            presenter.detachView(getCalendarCallback());
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Despite the name, this only shows the loading layout; it does nothing when the layout has no
     * loading view.
     */
    protected void resetGroupListShowing() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }


    /**
     * Re-applies the theme after a theme switch. By default this re-tints through
     * updatePrimaryColor; screens with more themed parts override it.
     */
    public void refreshTheme() {
        updatePrimaryColor();
    }

    /** Tints the views with the theme's primary colour; this base has no tinted view of its own. */
    public void updatePrimaryColor() {
    }
}
