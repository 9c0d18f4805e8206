package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;

/**
 * Hosts one child list, either plain or A-Z ordered, and routes selection calls to whichever is
 * active.
 */
public class ChatGroupListWrapperFragment extends ContactBaseFragmentV2 {

    private ChatGroupListFragment normalListFragment;
    protected ChatGroupAZListFragment azListFragment;
    private boolean created;
    private boolean showAzOrder;

    @Override
    protected void readArguments(Bundle arguments) {
        MethodBeat.i(66423);
        super.readArguments(arguments);
        if (arguments != null) {
            // Defaults to the plain list when the flag is missing or there are no arguments.
            this.showAzOrder = arguments.getBoolean("show_az_order", false);
        }
        MethodBeat.o(66423);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66424);
        super.onActivityCreated(savedInstanceState);
        // From here on, show calls commit transactions right away; before this they only record
        // the fragment for this method to show.
        this.created = true;
        if (showAzOrder) {
            if (azListFragment != null) {
                showAZList(azListFragment);
            }
        } else {
            if (normalListFragment != null) {
                showNormalList(normalListFragment);
            }
        }
        MethodBeat.o(66424);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66425);
        super.onDestroy();
        // Cleared so a show call after destruction only stores the fragment instead of touching
        // the child fragment manager.
        this.created = false;
        MethodBeat.o(66425);
    }

    public void showNormalList(ChatGroupListFragment fragment) {
        MethodBeat.i(66426);
        // The two list fields are kept mutually exclusive so hasActiveList and showAzOrder always
        // point to the same list.
        this.normalListFragment = fragment;
        this.azListFragment = null;
        this.showAzOrder = false;
        if (!created) {
            MethodBeat.o(66426);
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Both tags are removed before adding, so at most one list is ever in the container, even
        // when the same kind is shown again.
        Fragment fragment1 = fm.findFragmentByTag("ChatGroupListFragment_normal");
        if (fragment1 != null) {
            transaction.remove(fragment1);
        }
        fragment1 = fm.findFragmentByTag("ChatGroupListFragment_az");
        if (fragment1 != null) {
            transaction.remove(fragment1);
        }
        transaction.add(R.id.fragment_container_chat_group_list, fragment,"ChatGroupListFragment_normal");
        transaction.commit();
        MethodBeat.o(66426);
    }

    public void showAZList(ChatGroupAZListFragment fragment) {
        MethodBeat.i(66427);
        // Mirror of showNormalList for the A-Z list.
        this.normalListFragment = null;
        this.azListFragment = fragment;
        this.showAzOrder = true;
        if (!created) {
            MethodBeat.o(66427);
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment1 = fm.findFragmentByTag("ChatGroupListFragment_normal");
        if (fragment1 != null) {
            transaction.remove(fragment1);
        }
        fragment1 = fm.findFragmentByTag("ChatGroupListFragment_az");
        if (fragment1 != null) {
            transaction.remove(fragment1);
        }
        transaction.add(R.id.fragment_container_chat_group_list, fragment,"ChatGroupListFragment_az");
        transaction.commit();
        MethodBeat.o(66427);
    }

    public void selectGroup(GroupListResult groupListResult) {
        MethodBeat.i(66428);
        // Does nothing until a fragment of the current kind has been supplied.
        if (hasActiveList()) {
            if (showAzOrder) {
                azListFragment.renderGroups(groupListResult);
            } else {
                normalListFragment.renderGroups(groupListResult);
            }
        }
        MethodBeat.o(66428);
    }

    public GroupListResult getSelection() {
        MethodBeat.i(66429);
        // Returns null when no list of the current kind has been supplied.
        if (!hasActiveList()) {
            MethodBeat.o(66429);
            return null;
        }
        GroupListResult result = showAzOrder ? azListFragment.buildFilteredGroupData() : normalListFragment.buildFilteredGroupData();
        MethodBeat.o(66429);
        return result;
    }

    private boolean hasActiveList() {
        return showAzOrder ? azListFragment != null : normalListFragment != null;
    }

    public static class ChatGroupListWrapperBuilder extends ArgsBuilder {
        private boolean showAzOrder;

        public void setShowAzOrder(boolean showAzOrder) {
            this.showAzOrder = showAzOrder;
        }

        @Override
        protected void fillArguments(Bundle arguments) {
            MethodBeat.i(66419);
            super.fillArguments(arguments);
            arguments.putBoolean("show_az_order", showAzOrder);
            MethodBeat.o(66419);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4w;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }
}
