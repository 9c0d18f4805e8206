package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicWatchListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.CRMDynamicItem;
import com.melverel.cloudoffice.UI.CRM.event.CustomerCollector;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.View.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Shows the people and groups who can watch one feed, and lets the poster change that list through
 * the contact picker of the parent class.
 */
public class DynamicWatchListActivity extends ABSPickMutiPeopleActivity {
    @BindView(R.id.lv_category)
    PinnedSectionListView mListView;

    private String feedId;
    private boolean postUser;

    private DynamicWatchListAdapter adapter;
    private FeedApi presenter;

    private List<CRMDynamicItem> dynamicItems = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.of;
    }

    @Override
    protected int getTitleResId() {
        return R.string.az6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51562);
        super.onCreate(savedInstanceState);

        presenter = new FeedApi(this);

        gid = getIntent().getStringExtra("gid");
        feedId = getIntent().getStringExtra("feedID");
        postUser = getIntent().getBooleanExtra("isPostUser", false);

        adapter = new DynamicWatchListAdapter(this);
        adapter.setGroupId(gid);
        mListView.setAdapter(adapter);

        // The item list is handed over through MemoryCache rather than the Intent, and the entry
        // is removed again in onDestroy.
        Object extra = MemoryCache.getInstance().get("DYNAMIC_WATCH_LIST_EXTRA");
        if (extra != null) {
            dynamicItems = (ArrayList<CRMDynamicItem>) extra;
            adapter.replaceItems(dynamicItems);
        }

        // Seeds selectedData with the current watchers, so the picker opens with them already
        // checked.
        Stream.of(dynamicItems).forEach(item -> {
            applyWatchItem(item);
        });

        MethodBeat.o(51562);
    }

    private void applyWatchItem(CRMDynamicItem item) {
        MethodBeat.i(51570);

        // Type 1 rows are people or groups and type 0 rows are section headers, so headers are
        // skipped here.
        if (item.getType() == 1) {
            if (item.isGroup()) {
                selectedData.selectGroup(gid, item.getId(), item.getName());
            } else {
                selectedData.selectContact(gid, item.getId(), item.getName(), item.getFace());
            }
        }

        MethodBeat.o(51570);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(51563);

        // Only the poster gets the menu that opens the picker, so other users can only view the
        // list.
        if (postUser) {
            getMenuInflater().inflate(R.menu.ar, menu);
        }

        boolean result = super.onCreateOptionsMenu(menu);

        MethodBeat.o(51563);
        return result;
    }

    public String getPageName() {
        MethodBeat.i(51564);

        String simpleName = DynamicWatchListActivity.class.getSimpleName();

        MethodBeat.o(51564);
        return simpleName;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(51565);

        // Works on a copy, so contacts the adapter refuses are removed from what the picker shows
        // without changing selectedData.
        if (postUser && item.getItemId() != android.R.id.home) {
            ContactSelection oldSelection = new ContactSelection(selectedData);
            for (CloudContact c : selectedData.getContacts()) {
                if (!adapter.isNewCategoryAllowed(c.getUserId())) {
                    oldSelection.deselect(c);
                }
            }
            startContactChoice(true, oldSelection, false, true, true, false);
        }

        boolean result = super.onOptionsItemSelected(item);

        MethodBeat.o(51565);
        return result;
    }

    @Override
    protected void applySelection(ContactSelection selection) {
        MethodBeat.i(51566);

        super.applySelection(selection);

        // Sends the new group and contact ids as comma-joined strings, then redraws the list at
        // once without waiting for a reply.
        presenter.setFeedAllowed(feedId, TextUtils.join(",", groupIds), TextUtils.join(",", contactIds), gid);
        rebuildList();

        MethodBeat.o(51566);
    }

    /**
     * Rebuilds the list as an optional groups header with its groups, then an optional contacts
     * header with its contacts. It works on dynamicItems, which starts empty when no MemoryCache
     * entry was set.
     */
    protected void rebuildList() {
        MethodBeat.i(51567);

        dynamicItems.clear();
        if (groups.size() > 0) {
            dynamicItems.add(new CRMDynamicItem(0, YYWCloudOfficeApplication.getInstance().getString(R.string.at1), "", "", null, false));
            for (int i = 0; i < groups.size(); i++) {
                CloudGroup group = groups.get(i);
                CRMDynamicItem item = new CRMDynamicItem(1, group.getCateName(), String.valueOf(group.getId()), "", null, false);
                item.setGroup(true);
                dynamicItems.add(item);
            }
        }
        if (contacts.size() > 0) {
            dynamicItems.add(new CRMDynamicItem(0, YYWCloudOfficeApplication.getInstance().getString(R.string.ase), "", "", null, false));
            for (int i = 0; i < contacts.size(); i++) {
                CloudContact contact = contacts.get(i);
                dynamicItems.add(new CRMDynamicItem(1, contact.getUserName(), contact.getUserId(), contact.getFaceUrl(), null, false));
            }
        }
        adapter.replaceItems(dynamicItems);

        CustomerCollector collector = new CustomerCollector();
        collector.collect(feedId, dynamicItems, selectedData);

        // With no watchers left there is nothing to show, so the screen closes itself.
        if (adapter.getCount() == 0) {
            finish();
        }

        MethodBeat.o(51567);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(51568);

        super.onDestroy();

        // Clears the cached handover list, so a later launch without a new list does not pick up
        // stale items.
        MemoryCache.getInstance().remove("DYNAMIC_WATCH_LIST_EXTRA");
        EventBus.getDefault().unregister(this);

        MethodBeat.o(51568);
    }

    /**
     * The extra keys must match the ones read in onCreate: "gid", "feedID" and "isPostUser".
     */
    public static void launch(Context context, String gid, String feedId, boolean postUser) {
        MethodBeat.i(51569);

        Intent intent = new Intent(context, DynamicWatchListActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("isPostUser", postUser);
        intent.putExtra("feedID", feedId);
        context.startActivity(intent);

        MethodBeat.o(51569);
    }
}
