package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.Iterator;

/**
 * 是否填充孩子，且是否排除未分组和否过滤被管理员禁止联系
 */

public class ContactGroupNoFillChildListFragment extends ContactGroupNormalListFragment {
    public static class NoFillChildArgsBuilder extends Builder {
        private boolean filterNotGroup;
        private boolean filterForbidGroup;
        private boolean cateFillChild;

        public NoFillChildArgsBuilder setFilterNotGroup(boolean filterNotGroup) {
            this.filterNotGroup = filterNotGroup;
            return this;
        }

        public NoFillChildArgsBuilder setFilterForbidGroup(boolean filterForbidGroup) {
            this.filterForbidGroup = filterForbidGroup;
            return this;
        }

        public NoFillChildArgsBuilder setCateFillChild(boolean cateFillChild) {
            this.cateFillChild = cateFillChild;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(65450);
            Bundle bundle = super.buildArguments();
            bundle.putBoolean("contact_filter_not_group", filterNotGroup);
            bundle.putBoolean("filter_forbid_group", filterForbidGroup);
            bundle.putBoolean("cate_fill_child", cateFillChild);
            MethodBeat.o(65450);
            return bundle;
        }
    }

    /**
     * Both filters default to false, so the full list is shown unless the builder sets them.
     */
    private boolean filterNotGroup;
    private boolean filterForbidGroup;
    private boolean cateFillChild;

    @Override
    protected void readArguments(Bundle oldBundle, Bundle newBundle) {
        MethodBeat.i(66019);
        super.readArguments(oldBundle, newBundle);
        if (newBundle != null) {
            filterNotGroup = newBundle.getBoolean("contact_filter_not_group", false);
            filterForbidGroup = newBundle.getBoolean("filter_forbid_group", false);
            cateFillChild = newBundle.getBoolean("cate_fill_child", false);
        }
        MethodBeat.o(66019);
    }

    @Override
    public void loadGroups(boolean fromCache) {
        MethodBeat.i(66020);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
            showEmptyState();
            MethodBeat.o(66020);
            return;
        }
        if (presenter != null) {
            // Loads the group list as the normal page does (start 1); the group presenter has no
            // fill-children option, so cateFillChild is only carried in the arguments.
            presenter.selectUser(contactGid, 1);
        }
        MethodBeat.o(66020);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 result) {
        MethodBeat.i(66021);
        // Filtering is done in place on the loaded result through the iterator, before the base
        // class renders it. This needs result and its group list to be non-null.
        if (filterNotGroup || filterForbidGroup) {
            Iterator<CloudGroup> iterator = result.getGroups().iterator();
            while (iterator.hasNext()) {
                CloudGroup group = iterator.next();
                // A group is removed if either enabled filter matches it; && binds tighter than
                // ||.
                if (filterNotGroup && group.isUngrouped() || filterForbidGroup && CloudGroup.isContactForbidGroup(group)) {
                    iterator.remove();
                }
            }
        }
        super.onGroupsLoaded(result);
        MethodBeat.o(66021);
    }

}
