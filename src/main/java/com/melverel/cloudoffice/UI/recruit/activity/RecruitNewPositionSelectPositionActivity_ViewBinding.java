package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The select-position screen binds no views of its own; the category lists live in its fragment.
 * Subclass bindings look up their views and call through to unbind here.
 */
public class RecruitNewPositionSelectPositionActivity_ViewBinding implements Unbinder {
    private RecruitNewPositionSelectPositionActivity target;

    @UiThread
    public RecruitNewPositionSelectPositionActivity_ViewBinding(RecruitNewPositionSelectPositionActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
