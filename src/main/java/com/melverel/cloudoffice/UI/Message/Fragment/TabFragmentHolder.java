/*
 * One pager page that holds a group list fragment as a child, inside a FrameLayout it creates with
 * a generated id. setFragment can be called before or after the view exists. showFragment returns
 * early until the fragment, container and attachment are all there, and onViewCreated calls it
 * again. Groups given before a fragment exists are kept as a copy and handed to the fragment when
 * it arrives.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the group list pager: holds the list fragment of that tab (alphabetical or plain)
 * as a child, so the page can switch between the two kinds without the pager noticing.
 */
public class TabFragmentHolder extends Fragment {

    /**
     * Written into the arguments by the builder.
     */
    private static final String KEY_ALPHA_SORT = "alpha_sort";

    private AbsGroupListFragment fragment;
    private List<Tgroup> groups;
    private FrameLayout container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        // A generated id is unique in the window, so replace targets this page's own container
        // even when several holders share one pager.
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showFragment();
    }

    /**
     * Puts the list fragment of this tab in place; the groups known so far are handed to it.
     */
    public void setFragment(AbsGroupListFragment fragment) {
        this.fragment = fragment;
        // Groups stored before the fragment arrived are handed to it straight away.
        if (groups != null) {
            fragment.setGroups(groups);
        }
        showFragment();
    }

    public AbsGroupListFragment getFragment() {
        return fragment;
    }

    private void showFragment() {
        if (fragment == null || container == null || !isAdded()) {
            return;
        }
        // replace drops any earlier child. commitAllowingStateLoss avoids an exception when the
        // state is already saved.
        getChildFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    public void setGroups(List<Tgroup> groups) {
        // The holder keeps its own copy, but the fragment is given the caller's list itself.
        this.groups = groups == null ? null : new ArrayList<>(groups);
        if (fragment != null) {
            fragment.setGroups(groups);
        }
    }

    public List<Tgroup> getGroups() {
        // The fragment's groups win when it has any; otherwise the holder's stored copy is
        // returned, which may be null.
        if (fragment != null && fragment.getGroups() != null) {
            return fragment.getGroups();
        }
        return groups;
    }

    public void scrollToTop() {
        // Skipped while the child is not attached, so calls made before showFragment ran do
        // nothing.
        if (fragment != null && fragment.isAdded()) {
            fragment.scrollToTop();
        }
    }

    public void stopRefreshing() {
        if (fragment != null && fragment.isAdded()) {
            fragment.stopRefreshing();
        }
    }

    public static class TabFragmentHolderBuilder {
        private boolean alphaSort;

        public TabFragmentHolderBuilder setAlphaSort(boolean alphaSort) {
            this.alphaSort = alphaSort;
            return this;
        }

        public TabFragmentHolder build() {
            TabFragmentHolder holder = new TabFragmentHolder();
            Bundle args = new Bundle();
            args.putBoolean(KEY_ALPHA_SORT, alphaSort);
            holder.setArguments(args);
            return holder;
        }
    }
}
