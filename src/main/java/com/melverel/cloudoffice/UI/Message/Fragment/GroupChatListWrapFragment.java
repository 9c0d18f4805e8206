package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.List;

/**
 * Hosts a chat group list fragment, shown either in normal or in A-Z order.
 */

public class GroupChatListWrapFragment extends BaseFragment {

    /**
     * Kept even before attach so onActivityCreated can add it to the container later.
     */
    private AbsGroupListFragment listFragment;
    /**
     * True from onActivityCreated until onDestroy. Child transactions are made only while it is
     * true.
     */
    private boolean attached;

    private boolean showAzOrder;

    public static class FragmentBuilder {
        private boolean showAzOrder;

        public GroupChatListWrapFragment build() {
            MethodBeat.i(59995);
            // showAzOrder is false unless setShowAzOrder was called.
            GroupChatListWrapFragment fragment = GroupChatListWrapFragment.newInstance(showAzOrder);
            MethodBeat.o(59995);
            return fragment;
        }

        public FragmentBuilder setShowAzOrder(boolean showAzOrder) {
            this.showAzOrder = showAzOrder;
            return this;
        }

    }

    public static GroupChatListWrapFragment newInstance(boolean showAzOrder) {
        MethodBeat.i(59466);
        GroupChatListWrapFragment fragment = new GroupChatListWrapFragment();
        Bundle bundle = new Bundle();
        // Read back in onActivityCreated on first creation.
        bundle.putBoolean("show_az_order", showAzOrder);
        fragment.setArguments(bundle);
        MethodBeat.o(59466);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4w;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59467);
        super.onActivityCreated(savedInstanceState);
        attached = true;
        // On recreation the saved state is used instead of the arguments. A missing key reads as
        // false.
        if (savedInstanceState == null) {
            showAzOrder = getArguments().getBoolean("show_az_order");
        } else {
            showAzOrder = savedInstanceState.getBoolean("show_az_order");
        }
        // A list fragment handed in before the view was ready is added now.
        if (listFragment != null) {
            attachListFragment(listFragment, showAzOrder);
        }
        MethodBeat.o(59467);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59468);
        super.onDestroy();
        attached = false;
        MethodBeat.o(59468);
    }

    public void attachListFragment(AbsGroupListFragment groupListFragment, boolean isShowAzOrder) {
        MethodBeat.i(59469);
        this.listFragment = groupListFragment;
        this.showAzOrder = isShowAzOrder;
        // Before attach, only the fragment and flag are stored, and onActivityCreated finishes the
        // job.
        if (!attached) {
            MethodBeat.o(59469);
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Both tags are removed so that only one list, normal or A-Z, sits in the container at a
        // time.
        Fragment oldGroupListFragment = manager.findFragmentByTag("ChatGroupListFragment_normal");
        if (oldGroupListFragment != null) {
            transaction.remove(oldGroupListFragment);
        }
        Fragment oldGroupListFragmentAz = manager.findFragmentByTag("ChatGroupListFragment_az");
        if (oldGroupListFragmentAz != null) {
            transaction.remove(oldGroupListFragmentAz);
        }
        // The tag comes from getGroupName and has to equal one of the two tags above, or the next
        // swap will not remove this fragment.
        transaction.add(R.id.fragment_container_chat_group_list, groupListFragment, groupListFragment.getGroupName());
        transaction.commit();
        MethodBeat.o(59469);
    }

    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(59470);
        if (hasListFragment()) {
            listFragment.setGroups(groups);
        }
        MethodBeat.o(59470);
    }

    /**
     * Null while no list fragment has been given.
     */
    public List<Tgroup> getGroups() {
        MethodBeat.i(59471);
        if (!hasListFragment()) {
            MethodBeat.o(59471);
            return null;
        }
        List<Tgroup> groups = listFragment.getGroups();
        MethodBeat.o(59471);
        return groups;
    }

    private boolean hasListFragment() {
        return listFragment != null;
    }

    public void reloadList() {
        MethodBeat.i(59472);
        if (listFragment != null) {
            listFragment.refreshGroups();
        }
        MethodBeat.o(59472);
    }

    public void refreshGroups(List<Tgroup> groups) {
        MethodBeat.i(59473);
        if (listFragment != null) {
            listFragment.setGroups(groups);
        }
        MethodBeat.o(59473);
    }

    /**
     * Calls refreshGroups on the list, which in the A-Z list turns the refresh spinner off.
     */
    public void stopRefreshing() {
        MethodBeat.i(59474);
        if (listFragment != null) {
            listFragment.refreshGroups();
        }
        MethodBeat.o(59474);
    }

    /**
     * Scrolls the attached list back to its first row.
     */
    public void scrollToTop() {
        if (listFragment != null) {
            listFragment.scrollToTop();
        }
    }
}
