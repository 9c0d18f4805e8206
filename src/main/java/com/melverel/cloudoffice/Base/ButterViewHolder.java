package com.melverel.cloudoffice.Base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds views and stores itself as the view's tag so recycled rows can find it.
 */
public abstract class ButterViewHolder {

    public Unbinder unbinder;

    public ButterViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
        view.setTag(this);
    }

    public abstract void bindData(int groupPosition, int childPosition);
}
