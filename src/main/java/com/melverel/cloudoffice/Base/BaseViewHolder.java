package com.melverel.cloudoffice.Base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Row holder of a list adapter: binds its ButterKnife fields to the row and stores itself as the
 * row's tag so a recycled row finds it again. Binding data is left to the adapter.
 */
public class BaseViewHolder {

    public Unbinder unbinder;

    public BaseViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
