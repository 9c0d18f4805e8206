package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupChoiceFragment;

import java.util.Iterator;

/**
 * 过滤掉空组
 */
public class FilterEmptyGroupChoiceFragment extends ContactGroupChoiceFragment {

    protected boolean filterEmptyGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64343);

        super.onCreate(savedInstanceState);
        MethodBeat.o(64343);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(64344);

        super.readArguments(savedInstanceState, arguments);
        if (arguments != null) {
            // Missing key gives false, so empty groups are kept unless asked.
            filterEmptyGroup = arguments.getBoolean("contact_filter_empty_group");
        }
        MethodBeat.o(64344);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 contactGroupResult) {
        MethodBeat.i(64345);

        if (!filterEmptyGroup) {
            super.onGroupsLoaded(contactGroupResult);
            MethodBeat.o(64345);
            return;
        }

        // Removes groups in place before the superclass sees them; the caller's result object is
        // changed.
        Iterator iter = contactGroupResult.getGroups().iterator();
        while (iter.hasNext()) {
            final CloudGroup cgroup = (CloudGroup) iter.next();
            if (isEmptyGroup(cgroup)) {
                iter.remove();
            }
        }
        super.onGroupsLoaded(contactGroupResult);
        MethodBeat.o(64345);
    }

    protected boolean isEmptyGroup(CloudGroup cgroup) {
        MethodBeat.i(64346);
        // A null group or a count of zero or below counts as empty; a count of 1 is kept.
        boolean isEmpty = cgroup == null || cgroup.getCount() <= 0;
        MethodBeat.o(64346);
        return isEmpty;
    }

    public static class Builder extends ContactGroupChoiceFragment.ChoiceArgsBuilder {

        private boolean filterEmptyGroup;

        public FilterEmptyGroupChoiceFragment.Builder setFilterEmptyGroup(boolean filterEmptyGroup) {
            this.filterEmptyGroup = filterEmptyGroup;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64279);

            Bundle superBundle = super.buildArguments();
            superBundle.putBoolean("contact_filter_empty_group", filterEmptyGroup);
            MethodBeat.o(64279);
            return superBundle;
        }
    }

}
