package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountAndEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.GroupChoiceWithCombineFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev2.event.ChoiceEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Group picker that can hide the combine header, insert a master group at the top, and restrict
 * the adapter to groups named in a filter list.
 */
public class GroupChoiceWithCombineFragmentV2 extends GroupChoiceWithCombineFragment {

    protected boolean showContactCombine = true;

    private boolean showFilterGroup;
    private ArrayList<String> filterGroupList;

    private boolean eventPosted = false;

    private boolean showMasterGroup = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66438);
        super.onCreate(savedInstanceState);

        MethodBeat.o(66438);
    }

    @Override
    protected void readArguments(Bundle arguments, Bundle options) {
        MethodBeat.i(66439);
        super.readArguments(arguments, options);
        if (options != null) {
            // Options missing any of these keys read as false or null, so combine is hidden unless
            // the builder set it; the field default true applies only when options is null.
            showContactCombine = options.getBoolean("contact_show_contact_combine");
            showMasterGroup = options.getBoolean("contact_group_show_master_group");
            showFilterGroup = options.getBoolean("show_filter_group");
            filterGroupList = options.getStringArrayList("filter_group_list");
        }
        MethodBeat.o(66439);
    }

    @Override
    protected void showCombineFragment() {
        MethodBeat.i(66440);
        if (callback != null) {
            callback.onDataChanged();
        }
        MethodBeat.o(66440);
    }

    @Override
    protected void setupListView(ListView listView) {
        MethodBeat.i(66441);
        super.setupListView(listView);
        if (groupHeaderView != null) {
            groupHeaderView.setVisibility(showContactCombine ? View.VISIBLE : View.GONE);
            mListView.setHeaderDividersEnabled(showContactCombine);
        }
        MethodBeat.o(66441);
    }

    @Override
    public void onDataEvent(int op, Object data) {
        MethodBeat.i(66442);
        super.onDataEvent(op, data);
        // The loaded group data is posted only once
        if (!eventPosted && op == 998) {
            ContactGroupResult2 cate = (ContactGroupResult2) data;
            if (IdentityUtils.hasIdentity(this, cate)) {
                ChoiceEvent.post(cate);
                eventPosted = true;
            }
        }
        MethodBeat.o(66442);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 contactGroupResult2) {
        MethodBeat.i(66443);
        if (showMasterGroup) {
            // Inserted before the parent handles the data so the master group is at index 0 of the
            // shown list.
            contactGroupResult2.getGroups().add(0, CloudGroup.createMasterGroup(contactGroupResult2.getGid()));
        }
        super.onGroupsLoaded(contactGroupResult2);

        if (showFilterGroup) {
            List<CloudGroup> filterGroup = new ArrayList<>();
            List<CloudGroup> groups = contactGroupResult2.getGroups();
            // A null or empty filter list gives an empty filter set, which is still passed to the
            // adapter.
            if (hasFilterGroups(filterGroupList)) {
                Stream.of(groups).filter((Predicate<CloudGroup>) item -> shouldInclude(filterGroup, item))
                        .forEach(item -> addGroup(filterGroup, item));
            }
            adapter.setFilteredGroups(filterGroup);
        }
        MethodBeat.o(66443);
    }

    private static void addGroup(List<CloudGroup> filterGroup, CloudGroup item) {
        MethodBeat.i(66446);
        filterGroup.add(item);
        MethodBeat.o(66446);
    }

    private boolean shouldInclude(List<CloudGroup> filterGroup, CloudGroup item) {
        MethodBeat.i(66447);
        // Matches on getName4 and skips groups already collected, so each group is added once even
        // if it appears twice.
        boolean a = filterGroupList.contains(item.getName4()) && !filterGroup.contains(item);
        MethodBeat.o(66447);
        return a;
    }

    private boolean hasFilterGroups(List<String> filterGroupList) {
        MethodBeat.i(66444);
        boolean a = filterGroupList != null && !filterGroupList.isEmpty();
        MethodBeat.o(66444);
        return a;
    }

    @Override
    protected boolean shouldInterceptClick(View convertView, CloudGroup item, int groupPosition, int childPosition) {
        MethodBeat.i(66445);
        // Master groups are toggled here directly and the normal click handling is skipped.
        if (CloudGroup.isMasterCate(item)) {
            this.adapter.toggleItem(convertView, groupPosition, childPosition);
            MethodBeat.o(66445);
            return true;
        }
        MethodBeat.o(66445);
        return false;
    }

    public static class GroupChoiceCombineBuilder extends FilterAccountAndEmptyGroupChoiceFragment.Builder {

        private boolean showContactCombine = true;
        private boolean showMasterGroup = false;
        private boolean showFilterGroup;
        private ArrayList<String> filterGroupList;

        public GroupChoiceCombineBuilder setShowFilterGroup(boolean showFilterGroup) {
            this.showFilterGroup = showFilterGroup;
            return this;
        }

        public GroupChoiceCombineBuilder setFilterGroupList(ArrayList<String> filterGroupList) {
            this.filterGroupList = filterGroupList;
            return this;
        }

        public GroupChoiceCombineBuilder setShowContactCombine(boolean showContactCombine) {
            this.showContactCombine = showContactCombine;
            return this;
        }

        public GroupChoiceCombineBuilder setShowMasterGroup(boolean showMasterGroup) {
            this.showMasterGroup = showMasterGroup;
            return this;
        }


        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(66416);
            Bundle options = super.buildArguments();
            options.putBoolean("contact_show_contact_combine", showContactCombine);
            options.putBoolean("contact_group_show_master_group", showMasterGroup);
            options.putBoolean("show_filter_group", showFilterGroup);
            // The filter list goes in as is; null reads back as null and disables filtering.
            options.putStringArrayList("filter_group_list", filterGroupList);
            MethodBeat.o(66416);
            return options;
        }
    }
}
