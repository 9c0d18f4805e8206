package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.CommonGroupChatListAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CommonGroupChatListFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseAzFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupListBaseFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Group list limited to one folder and one gender; the ids and gender arrive as extras and survive
 * recreation through the saved state.
 */
public class CommonGroupListActivity extends AbsGroupListActivity {

    protected String groupId;
    protected String folderId;
    protected int gender;

    @Override
    public void startSearch() {
        MethodBeat.i(56246);
        // Search is opened with an empty keyword and scoped to this activity's folder id.
        SearchTgroupActivity.start(this, true, true, "", folderId);
        MethodBeat.o(56246);
    }

    @Override
    public String getTitleText() {
        // The title label comes from gender: -1 uses the literal "Ta", 0 and 1 use string
        // resources, and any other value keeps the default set just below.
        MethodBeat.i(56247);
        String title;
        String names = getString(R.string.alq);
        switch (gender) {
            case -1:
                names = "Ta";
                break;
            case 0:
                names = getString(R.string.alp);
                break;
            case 1:
                names = getString(R.string.alq);
                break;
        }
        title = getString(R.string.d4n, names);
        MethodBeat.o(56247);
        return title;
    }

    @Override
    public AbsGroupListFragment createDefaultFragment() {
        MethodBeat.i(56248);
        GroupListBaseFragment fragment = new GroupListBaseFragment.GroupListFragmentBuilder()
                .setFromSearch(fromSearch)
                .build(CommonGroupChatListFragment.class);
        MethodBeat.o(56248);
        return fragment;
    }

    @Override
    public AbsGroupListFragment createOrderedFragment() {
        MethodBeat.i(56249);
        GroupListBaseAzFragment fragment = new GroupListBaseAzFragment.Builder()
                .setFromSearch(fromSearch)
                .create(CommonGroupChatListAzFragment.class);

        MethodBeat.o(56249);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56250);
        // The fields must be read before super.onCreate, because the base class may build
        // fragments or a title that read them during its own onCreate.
        if (savedInstanceState == null) {
            // A fresh launch needs extras; getExtras() returns null if the activity was started
            // without any.
            groupId = getIntent().getExtras().getString("gid");
            folderId = getIntent().getExtras().getString("fid");
            gender = getIntent().getExtras().getInt("gender");
        } else {
            groupId = savedInstanceState.getString("gid");
            folderId = savedInstanceState.getString("fid");
            gender = savedInstanceState.getInt("gender");
        }
        // The views hidden and shown below exist only after super.onCreate has set up the base
        // layout.
        super.onCreate(savedInstanceState);

        // Hide the order icon and show the sort bar if present
        Optional.ofNullable(orderIv)
                .ifPresent(CommonGroupListActivity::hideView);
        Optional.ofNullable(rl_sort)
                .ifPresent(CommonGroupListActivity::showLayout);
        MethodBeat.o(56250);
    }

    /**
     * Method reference target for the null-guarded view call in onCreate.
     */
    private static void hideView(ImageView view) {
        MethodBeat.i(56254);
        view.setVisibility(View.GONE);
        MethodBeat.o(56254);
    }

    private static void showLayout(RelativeLayout layout) {
        MethodBeat.i(56253);
        layout.setVisibility(View.VISIBLE);
        MethodBeat.o(56253);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(56251);
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated activity loses its
        // filter.
        outState.putString("gid", groupId);
        outState.putString("fid", folderId);
        outState.putInt("gender", gender);
        MethodBeat.o(56251);
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(56252);
        // The empty list is discarded at once, since filterGroups replaces it.
        List<Tgroup> temp = new ArrayList<>();
        temp = filterGroups(false, groups);

        // Second pass keeps only groups for this folder; an empty member argument is passed
        // through.
        temp = MessageUtils.filterGroupsByMember("", folderId, temp);
        this.listFragment.setGroups(temp);
        // An empty result hides the sort bar, so no count is shown for zero groups.
        if (temp.size() > 0) {
            tv_group_count.setText(getString(R.string.ai1, String.valueOf(temp.size())));
            showSortBar();
        } else {
            hideSortBar();
        }
        MethodBeat.o(56252);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builds the launch intent; keys must match those read in onCreate.
     */
    public static class CommonGroupListBuilder extends AbsGroupListActivity.Launcher {

        protected String groupId;
        protected String folderId;
        protected int gender;

        public CommonGroupListBuilder(Context context) {
            super(context);
        }

        public CommonGroupListBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public CommonGroupListBuilder setFolderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public CommonGroupListBuilder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public void start(Class<? extends AbsGroupListActivity> clazz) {
            MethodBeat.i(55858);
            Intent intent = new Intent(context, clazz);
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_search", fromSearch);
            bundle.putString("gid", groupId);
            bundle.putString("fid", folderId);
            // An unset gender goes out as 0, not -1.
            bundle.putInt("gender", gender);
            intent.putExtras(bundle);
            context.startActivity(intent);
            MethodBeat.o(55858);
        }

    }

}
