/*
 * DialogFragment base that inflates the getLayoutResId layout without attaching it to the
 * container and binds it with ButterKnife. The binding is released when the view is destroyed. A
 * layout id of 0 falls back to the framework's default view, and then nothing is bound.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框 Fragment 基类：按 getLayoutResId 填充布局并用 ButterKnife 绑定
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutResId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView without a new bind does not unbind again.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public Context getViewContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
