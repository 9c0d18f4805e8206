package com.melverel.cloudoffice.UI.File.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melverel.cloudoffice.Util.Logger;

/**
 * Fragment whose layout comes from getLayoutId, with its ButterKnife bindings released when the
 * view is destroyed.
 */
public abstract class BaseVideoFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.error(toString());
        @LayoutRes int layoutId = getLayoutId();
        if (layoutId != 0) {
            View view = inflater.inflate(layoutId, container, false);
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        return null;
    }

    protected abstract int getLayoutId();

    /**
     * A null activity is ignored. The add takes effect asynchronously after commit.
     */
    public void addToActivity(FragmentActivity act, @IdRes int container) {
        if (act == null) {
            return;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction tr=fm.beginTransaction();
        tr.add(container, this);
        tr.commit();
    }

    /**
     * A null activity is ignored. The remove takes effect asynchronously after commit.
     */
    public void removeFromActivity(FragmentActivity act) {
        if (act == null) {
            return;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction tr=fm.beginTransaction();
        tr.remove(this);
        tr.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
