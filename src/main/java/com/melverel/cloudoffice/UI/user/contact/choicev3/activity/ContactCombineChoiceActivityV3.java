package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.DefaultChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceViewerWithSearchFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactCombineSearchListFragmentV3;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactCombineListFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSyncView;
import com.melverel.cloudoffice.Util.InstanceCache;

/**
 * Screen for choosing combined groups. A list fragment and a viewer-with-search fragment share one
 * ContactSelection, and a search-result fragment is laid over the list while a query has results.
 */
public class ContactCombineChoiceActivityV3 extends ContactBaseActivityV2 implements ContactChoiceViewerWithSearchFragment.SearchCallback, ContactCombineSearchListFragmentV3.ItemInterceptor, ContactSyncView {

    protected ContactChoiceViewerWithSearchFragment choiceViewerFragment;

    protected ContactCombineListFragment combineListFragment;

    protected Fragment searchFragment;

    protected String eventBusFlag;

    protected int selectedCount;
    protected boolean showViewerWithSearch = true;
    protected boolean autoSearch = true;
    protected boolean showOkMenuCount = true;
    protected String restrictionClassName;
    protected boolean viewerShowPrior = true;

    protected ContactSelection choiceCache;

    protected Handler handler;

    public void onSearchClosed() {
    }

    public void onSyncFinished() {
    }

    @Override
    public boolean intercept(CombineGroup combineGroup) {
        MethodBeat.i(66628);
        // Tapping a search result closes the search on the next message-loop turn. Returning false
        // lets the search list go on with its own handling of the tap.
        postHideSearch(0L);
        MethodBeat.o(66628);
        return false;
    }

    public ContactCombineChoiceActivityV3() {
        MethodBeat.i(66608);
        this.handler = new Handler();
        MethodBeat.o(66608);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66609);
        super.parseIntent(intent);
        // The selection goes through InstanceCache rather than the Intent. Builder.fillIntent puts
        // it there and this call takes it back out, so choiceCache is null if none was put.
        this.choiceCache = InstanceCache.getInstance().take(ContactSelection.class);
        if (intent != null) {
            this.eventBusFlag = intent.getStringExtra("contact_event_bus_flag");
            this.showViewerWithSearch = intent.getBooleanExtra("contact_show_viewer_with_search", true);
            this.autoSearch = intent.getBooleanExtra("contact_auto_search", true);
            this.showOkMenuCount = intent.getBooleanExtra("contact_show_ok_menu_count", true);
            this.restrictionClassName = intent.getStringExtra("contact_choice_restriction_class_name");
            this.viewerShowPrior = intent.getBooleanExtra("contact_viewer_show_prior", true);
        }
        MethodBeat.o(66609);
    }

    @Override
    protected void initFragments(Bundle bundle) {
        MethodBeat.i(66610);
        super.initFragments(bundle);
        // A null bundle means a fresh start. On re-creation the fragment manager has already
        // restored the fragments, so they are looked up by tag instead of added twice.
        if (bundle == null) {
            this.combineListFragment = ContactCombineListFragment.newInstance(this.contactGid, this.choiceCache);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.combineListFragment, "tag_combine_list").commit();
        } else {
            this.combineListFragment = (ContactCombineListFragment) getSupportFragmentManager().findFragmentByTag("tag_combine_list");
        }
        showChoiceViewer(bundle);
        // Must run after showChoiceViewer, so that a restored search fragment and the restored
        // viewer are both in place before any back press or search result uses them.
        restoreSearchFragment(bundle);
        MethodBeat.o(66610);
    }

    private void showChoiceViewer(Bundle bundle) {
        MethodBeat.i(66611);
        // When the container is hidden, the viewer fragment is still created below and keeps
        // holding the selection.
        findViewById(R.id.fragment_choice_container).setVisibility(this.showViewerWithSearch ? View.VISIBLE : View.GONE);
        if (bundle == null) {
            ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder viewerSearchBuilder = new ContactChoiceViewerWithSearchFragment.ViewerSearchBuilder();
            viewerSearchBuilder.setContactGid(this.contactGid);
            viewerSearchBuilder.setChoiceCache(this.choiceCache);
            // The viewer is given no event-bus flag. The result is posted only by
            // confirmSelection, using this activity's own eventBusFlag.
            viewerSearchBuilder.setEventBusFlag((String) null);
            boolean z = this.autoSearch;
            viewerSearchBuilder.setAutoSearch(z);
            viewerSearchBuilder.setShowChoiceViewer(true);
            viewerSearchBuilder.setShowPrior(this.viewerShowPrior);
            this.choiceViewerFragment = viewerSearchBuilder.create(ContactChoiceViewerWithSearchFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, this.choiceViewerFragment, "tag_combine_choice_viewer_with_search").commit();
        } else {
            this.choiceViewerFragment = (ContactChoiceViewerWithSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_combine_choice_viewer_with_search");
        }
        MethodBeat.o(66611);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66612);
        MenuItem add = menu.add(0, 1, 0, R.string.c0_);
        // Item id 1 is the confirm action, and it stays disabled until at least one entry is
        // selected. onPrepareOptionsMenu keeps the title and enabled state in step with later
        // changes.
        add.setEnabled(this.selectedCount > 0);
        MenuItemCompat.setShowAsAction(add, 2);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66612);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66613);
        MenuItem findItem = menu.findItem(1);
        if (this.selectedCount > 0) {
            findItem.setEnabled(true);
            if (this.showOkMenuCount) {
                // The title includes the count. For example, 3 selected items are formatted into
                // the c0a string when showOkMenuCount is true.
                findItem.setTitle(getString(R.string.c0a, new Object[]{Integer.valueOf(this.selectedCount)}));
            } else {
                findItem.setTitle(R.string.c0_);
            }
        } else {
            findItem.setEnabled(false);
            findItem.setTitle(R.string.c0_);
        }
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66613);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(66614);
        if (menuItem.getItemId() == 1) {
            confirmSelection();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(66614);
        return onOptionsItemSelected;
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(66615);
        boolean handleBackInSearch = handleBackInSearch();
        MethodBeat.o(66615);
        return handleBackInSearch;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(66616);
        // While search results are showing, back closes the search instead of leaving the screen.
        if (handleBackInSearch()) {
            MethodBeat.o(66616);
        } else {
            super.onBackPressed();
            MethodBeat.o(66616);
        }
    }

    private boolean handleBackInSearch() {
        MethodBeat.i(66617);
        if (this.searchFragment != null && this.searchFragment.isVisible()) {
            // Clearing the viewer's query first keeps the search box from holding text for results
            // that are no longer shown.
            this.choiceViewerFragment.clearSearch();
            hideSearchFragment();
            MethodBeat.o(66617);
            return true;
        }
        MethodBeat.o(66617);
        return false;
    }

    private void confirmSelection() {
        MethodBeat.i(66618);
        if (this.choiceViewerFragment == null) {
            MethodBeat.o(66618);
            return;
        }
        ContactSelection choiceCache = this.choiceViewerFragment.getChoiceCache();
        ChoiceFilter createRestrictionChecker = createRestrictionChecker();
        // The restriction filter may veto the confirmation. The screen then stays open and no
        // event is posted.
        if (createRestrictionChecker != null && createRestrictionChecker.shouldBlock(this, choiceCache)) {
            MethodBeat.o(66618);
            return;
        }
        // The sign and mode must be set before posting, so that receivers can match the selection
        // to the flag they asked with.
        choiceCache.updateSignAndMode(this.eventBusFlag, 160);
        ChoiceFinishEvent.post(this.eventBusFlag, choiceCache);
        finish();
        MethodBeat.o(66618);
    }

    @Override
    public boolean onSearchQuery(String str) {
        MethodBeat.i(66619);
        // Searches within the groups the list fragment has already loaded. This needs
        // combineListFragment to be non-null. The keyword goes out as the list title.
        CombineGroupList found = new CombineGroupList();
        found.setTitle(str);
        com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse loaded = this.combineListFragment.getResult();
        if (loaded != null && !TextUtils.isEmpty(str)) {
            for (CombineGroup group : loaded.getCombines()) {
                if (group != null && group.combineName != null && group.combineName.contains(str)) {
                    found.getCombines().add(group);
                }
            }
        }
        showSyncList(found);
        MethodBeat.o(66619);
        return false;
    }

    @Override
    public void onSelectedCountChanged(int i) {
        MethodBeat.i(66620);
        this.selectedCount = i;
        // Rebuilds the menu so onPrepareOptionsMenu picks up the new count.
        supportInvalidateOptionsMenu();
        MethodBeat.o(66620);
    }

    protected Fragment createSearchFragment() {
        MethodBeat.i(66621);
        // The search list shares the viewer's selection, so choices made while searching show up
        // in the viewer.
        ContactCombineSearchListFragmentV3 searchListFragment = ContactCombineSearchListFragmentV3.newInstance(this.contactGid, this.choiceViewerFragment.getChoiceCache());
        MethodBeat.o(66621);
        return searchListFragment;
    }

    protected void restoreSearchFragment(Bundle bundle) {
        MethodBeat.i(66622);
        if (bundle != null) {
            this.searchFragment = getSupportFragmentManager().findFragmentByTag(getSearchTag());
        }
        MethodBeat.o(66622);
    }

    protected void showSearchFragment() {
        MethodBeat.i(66623);
        if (this.searchFragment != null) {
            if (!this.searchFragment.isVisible()) {
                // commitAllowingStateLoss lets show or hide run from delayed callbacks after state
                // may already be saved. Losing a visibility change is acceptable there.
                getSupportFragmentManager().beginTransaction().show(this.searchFragment).commitAllowingStateLoss();
            }
            MethodBeat.o(66623);
            return;
        }
        this.searchFragment = createSearchFragment();
        // The fragment is added once and reused. Later searches only show or hide it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.searchFragment, getSearchTag()).commitAllowingStateLoss();
        MethodBeat.o(66623);
    }

    protected void hideSearchFragment() {
        MethodBeat.i(66624);
        if (this.searchFragment != null && this.searchFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(this.searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(66624);
    }

    // A negative delay hides the search result immediately
    protected void postHideSearch(long j) {
        MethodBeat.i(66625);
        // The handler was created on the UI thread in the constructor, so delayed hides run on
        // that thread.
        Runnable runnable = () -> hideSearchAndClear();
        if (j >= 0) {
            this.handler.postDelayed(runnable, j);
        } else {
            runnable.run();
        }
        MethodBeat.o(66625);
    }

    private void hideSearchAndClear() {
        MethodBeat.i(66630);
        hideSearchFragment();
        clearSearch();
        MethodBeat.o(66630);
    }

    private void clearSearch() {
        MethodBeat.i(66626);
        if (this.choiceViewerFragment != null) {
            this.choiceViewerFragment.clearSearch();
        }
        MethodBeat.o(66626);
    }

    @Override
    public void showSyncList(CombineGroupList combineGroupList) {
        MethodBeat.i(66627);
        String title = combineGroupList.getTitle();
        // An empty title is taken as "no result to show", so the overlay is hidden and the list
        // shows through.
        if (TextUtils.isEmpty(title)) {
            hideSearchFragment();
        } else {
            showSearchFragment();
            // The tag lookup in restoreSearchFragment can yield another Fragment type, so results
            // are only passed to the expected type.
            if (this.searchFragment instanceof ContactCombineSearchListFragmentV3) {
                ((ContactCombineSearchListFragmentV3) this.searchFragment).showSearchResult(combineGroupList.getCombines(), title);
            }
        }
        MethodBeat.o(66627);
    }

    public void onCombineListLoaded(CombineGroupList combineGroupList) {
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    protected ChoiceFilter createRestrictionChecker() {
        MethodBeat.i(66629);
        ChoiceFilter createFilter = DefaultChoiceFilter.createFilter(this.restrictionClassName);
        MethodBeat.o(66629);
        return createFilter;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aip;
    }

    protected String getSearchTag() {
        return "tag_combine_search_result";
    }

    @Override
    protected ContactBaseView refreshBackStack() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a99;
    }

    /**
     * Collects launch options into Intent extras. The keys must match those read in parseIntent.
     */
    public static class Builder extends ContactBaseActivityV2.ActivityBuilder {

        protected String eventBusFlag;

        protected ContactSelection choiceCache;

        protected boolean showViewerWithSearch = true;

        protected boolean autoSearch = true;

        private boolean showOkMenuCount = true;

        private String restrictionClassName;

        private boolean viewerShowPrior = true;

        public Builder(Context context) {
            super(context);
        }

        public Builder setEventBusFlag(String str) {
            this.eventBusFlag = str;
            return this;
        }

        public Builder setChoiceCache(ContactSelection contactSelection) {
            this.choiceCache = contactSelection;
            return this;
        }

        public Builder setShowViewerWithSearch(boolean z) {
            this.showViewerWithSearch = z;
            return this;
        }

        public Builder setAutoSearch(boolean z) {
            this.autoSearch = z;
            return this;
        }

        public Builder setShowOkMenuCount(boolean z) {
            this.showOkMenuCount = z;
            return this;
        }

        public Builder setRestrictionClassName(String str) {
            this.restrictionClassName = str;
            return this;
        }

        public Builder setViewerShowPrior(boolean z) {
            this.viewerShowPrior = z;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66737);
            super.fillIntent(intent);
            intent.putExtra("contact_event_bus_flag", this.eventBusFlag);
            intent.putExtra("contact_show_viewer_with_search", this.showViewerWithSearch);
            intent.putExtra("contact_auto_search", this.autoSearch);
            intent.putExtra("contact_show_ok_menu_count", this.showOkMenuCount);
            intent.putExtra("contact_choice_restriction_class_name", this.restrictionClassName);
            intent.putExtra("contact_viewer_show_prior", this.viewerShowPrior);
            if (this.choiceCache != null) {
                // The selection is handed over in memory and only when set. The opened activity
                // takes it in parseIntent.
                InstanceCache.getInstance().put(this.choiceCache);
            }
            MethodBeat.o(66737);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
