/*
 * Looks up the loading layout in the source view and stores it in the activity's mLoading field,
 * then clears it on unbind. Subclass bindings call this constructor first and super.unbind() last,
 * so the shared field is bound and released together with theirs.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melverel.cloudoffice.R;

/**
 * Binds the optional loading layout of the news base activity.
 */
public class NewsBaseActivity_ViewBinding implements Unbinder {
    private NewsBaseActivity target;

    @UiThread
    public NewsBaseActivity_ViewBinding(NewsBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsBaseActivity_ViewBinding(NewsBaseActivity target, View source) {
        this.target = target;
        target.mLoading = source.findViewById(R.id.loading_layout);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsBaseActivity target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws here; each binding
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoading = null;
    }
}
