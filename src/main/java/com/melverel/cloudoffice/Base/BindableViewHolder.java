package com.melverel.cloudoffice.Base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Same tag-based holder as ButterViewHolder, for flat lists.
 */
public abstract class BindableViewHolder {

    public Unbinder unbinder;

    public BindableViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
        view.setTag(this);
    }

    /**
     * Binds the row; holders override either bindData or bindView.
     */
    public void bindData(int position) {
        bindView(position);
    }

    public void bindView(int position) {
    }
}
