/*
 * Gives each RecyclerView holder the Unbinder that ButterKnife returns, so its owner can release
 * the bound views later.
 */
package com.melverel.cloudoffice.Base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * RecyclerView 的 ViewHolder 基类，构造时用 ButterKnife 绑定子类的视图
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    public Unbinder unbinder;

    public BaseRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife binds the subclass instance here, so its annotated fields are already filled
        // when the subclass constructor body starts.
        unbinder = ButterKnife.bind(this, itemView);
    }
}
