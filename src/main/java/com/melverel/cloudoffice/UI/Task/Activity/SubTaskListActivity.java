package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.SubTaskListFragment;
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent2;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Hosts SubTaskListFragment under a search bar; the fragment is built in one of two ways depending
 * on return_type.
 */
public class SubTaskListActivity extends BaseActivity {

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;

    SubTaskListFragment listFragment;

    String groupId;
    String ownerId;
    String schId;
    String schSubject;
    String eventTag;
    int schType;
    int returnType;
    String calId;
    String calUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80703);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        initIntentParams();

        // return_type 1 builds the fragment from event_tag and the calendar ids; any other value
        // uses the schedule id, type and subject.
        if (returnType == 1) {
            listFragment = SubTaskListFragment.newInstanceWithArgs(groupId, ownerId, eventTag, returnType, calId, calUserId);
        } else {
            listFragment = SubTaskListFragment.newInstance(groupId, ownerId, schId, schType, schSubject);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commit();
        mSearchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(79634);
                if (TextUtils.isEmpty(newText)) {
                    // Only an emptied query is sent on each change, which clears the filter;
                    // non-empty text waits for submit.
                    listFragment.setKeywords(newText);
                }
                MethodBeat.o(79634);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(79633);
                listFragment.setKeywords(query);
                MethodBeat.o(79633);
                return true;
            }
        });
        MethodBeat.o(80703);
    }

    void initIntentParams() {
        MethodBeat.i(80704);
        groupId = getIntentExtra("gid");
        schId = getIntentExtra("sch_id");
        schSubject = getIntentExtra("sch_subject");
        // sch_type defaults to 1 and return_type to 0 when the extras are missing.
        schType = getIntent().getIntExtra("sch_type", 1);
        returnType = getIntent().getIntExtra("return_type", 0);
        eventTag = getIntentExtra("event_tag");
        calId = getIntentExtra("calId");
        calUserId = getIntentExtra("calUserId");
        MethodBeat.o(80704);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onResume() {
        MethodBeat.i(80705);
        super.onResume();
        // The 100 ms delay lets the focus change from resuming settle before focus is cleared, so
        // the search box does not keep focus.
        mSearchView.postDelayed(this::clearSearchFocus, 100);
        MethodBeat.o(80705);
    }

    /** Called by the list after it loaded or a delete was cancelled: the search box gives up focus and the menu is rebuilt. */
    public void refreshState() {
        clearSearchFocus();
        supportInvalidateOptionsMenu();
    }

    private void clearSearchFocus() {
        MethodBeat.i(80709);
        mSearchView.clearFocus();
        MethodBeat.o(80709);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(80706);
        super.onPause();
        MethodBeat.o(80706);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(80707);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(80707);
    }

    /**
     * Any reload event closes this screen.
     */
    public void onEventMainThread(ReloadEvent2 reload) {
        MethodBeat.i(80708);
        finish();
        MethodBeat.o(80708);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gg;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
