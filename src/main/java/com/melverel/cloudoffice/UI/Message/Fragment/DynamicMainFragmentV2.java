package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMDynamicListFragment;
import com.melverel.cloudoffice.UI.Message.Adapter.OnModeChangeListener;
import com.melverel.cloudoffice.View.MainNavigationBar;

/**
 * Hosts one CRMDynamicListFragment for a group id and forwards tab and mode changes to it.
 */
public class DynamicMainFragmentV2 extends BaseFragment implements OnModeChangeListener, MainNavigationBar.NavigationListener {

    private CRMDynamicListFragment dynamicListFragment;

    /**
     * Set only by newInstance and never saved, so after recreation it is null, and null is what
     * gets passed to the child.
     */
    private CRMDynamicListFragment.ListUpdateCallback dynamicListListener;
    //gid
    private String groupId;

    @Override
    public int getLayoutId() {
        return R.layout.s5;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60707);
        super.onViewCreated(view, savedInstanceState);
        // On first creation the child is added under the tag "dynamic". After recreation the
        // restored child is looked up by the same tag, so the two tags must match.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            // Requires the arguments set by newInstance. Without them getArguments() is null.
            groupId = arguments.getString("gid");
            dynamicListFragment = CRMDynamicListFragment.newInstance(groupId, false);
            getChildFragmentManager().beginTransaction().add(R.id.container, dynamicListFragment, "dynamic").commit();
        } else {
            groupId = savedInstanceState.getString("gid");
            dynamicListFragment = (CRMDynamicListFragment) getChildFragmentManager().findFragmentByTag("dynamic");
        }
        dynamicListFragment.setListCallback(dynamicListListener);
        MethodBeat.o(60707);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(60708);
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair reloads the list. Every other result is
        // ignored.
        if (requestCode == 2000 && resultCode == 1001) {
            dynamicListFragment.reload();
        }
        MethodBeat.o(60708);
    }

    public static DynamicMainFragmentV2 newInstance(String gid, CRMDynamicListFragment.ListUpdateCallback callback) {
        MethodBeat.i(60709);
        Bundle args = new Bundle();
        args.putString("gid", gid);
        DynamicMainFragmentV2 fragment = new DynamicMainFragmentV2();
        fragment.setArguments(args);
        fragment.dynamicListListener = callback;
        MethodBeat.o(60709);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(60710);
        super.onSaveInstanceState(outState);
        outState.putString("gid", groupId);
        MethodBeat.o(60710);
    }

    /**
     * Only asks the child to stop refreshing and does not load any data.
     */
    public void refreshDynamicList() {
        MethodBeat.i(60711);
        if (dynamicListFragment != null) {
            dynamicListFragment.stopRefreshing();
        }
        MethodBeat.o(60711);
    }

    @Override
    public void onModeChanged(int type) {
        MethodBeat.i(60712);
        // Skips the call once the fragment is detached or while the activity is finishing.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            refreshDynamicList();
        }
        MethodBeat.o(60712);
    }

    @Override
    public void onTabSelected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(60713);
        // dynamicListFragment stays null until onViewCreated has run.
        if (dynamicListFragment != null) {
            dynamicListFragment.onTabShown();
        }
        MethodBeat.o(60713);
    }

    @Override
    public void onTabReselected(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onTabUnselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(60714);
        if (dynamicListFragment != null) {
            dynamicListFragment.stopRefreshing();
        }
        MethodBeat.o(60714);
    }
}
