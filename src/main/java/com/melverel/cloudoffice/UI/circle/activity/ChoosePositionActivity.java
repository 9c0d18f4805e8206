package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.ResumePositionSelectedAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.ResumePositionSelectedFragment;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.event.TopicListEvent;
import com.melverel.cloudoffice.UI.circle.event.TopicTitleEvent;
import com.melverel.cloudoffice.UI.circle.fragment.ResumePositionFragment;
import com.melverel.cloudoffice.UI.circle.fragment.SearchJobPositionFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;

/**
 * Lets the user pick a job position from a tree, a selected header or a search, and posts the
 * choice under the launch tag.
 */
public class ChoosePositionActivity extends BaseActivity implements View.OnClickListener, ResumePositionSelectedAdapter.OnPositionSelectedListener, ResumePositionFragment.PositionCallback {

    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.header_container)
    FrameLayout header_container;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.search_layout)
    FrameLayout search_layout;

    private ResumePositionSelectedFragment selectedFragment;

    private ResumePositionFragment resumeFragment;

    private SearchJobPositionFragment searchFragment;

    private String tag;

    private ArrayList<JobPosition> resumeDefault;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85503);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // On a fresh start the three fragments are created and added; after recreation the ones
        // the fragment manager restored are looked up instead, so none are added twice.
        if (savedInstanceState == null) {
            // Needs the extras put in by start; a launch without extras throws here.
            tag = getIntent().getExtras().getString("tag");
            resumeDefault = getIntent().getExtras().getParcelableArrayList("resume_default");
            resumeFragment = ResumePositionFragment.newInstance(true, resumeDefault, 5);
            selectedFragment = ResumePositionSelectedFragment.newInstance(resumeDefault);
            searchFragment = SearchJobPositionFragment.newInstance();
            // Each fragment goes in its own container, which setSearchMode later shows or hides.
            getSupportFragmentManager().beginTransaction().add(R.id.search_layout, searchFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.container, resumeFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.header_container, selectedFragment).commitAllowingStateLoss();
        } else {
            tag = savedInstanceState.getString("tag");
            resumeDefault = savedInstanceState.getParcelableArrayList("resume_default");
            resumeFragment = (ResumePositionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            selectedFragment = (ResumePositionSelectedFragment) getSupportFragmentManager().findFragmentById(R.id.header_container);
            searchFragment = (SearchJobPositionFragment) getSupportFragmentManager().findFragmentById(R.id.search_layout);
        }
        // Runs in both branches so the listener holds the current searchFragment.
        setupSearchView();
        MethodBeat.o(85503);
    }

    /**
     * 设置搜索栏
     */
    void setupSearchView() {
        MethodBeat.i(85505);
        searchView.setQueryHint(getResources().getString(R.string.acj));
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(85241);
                searchView.clearFocus();
                // An empty submit leaves search mode and shows the position list again.
                if (!TextUtils.isEmpty(query)) {
                    searchFragment.search(query);
                    setSearchMode(true);
                } else {
                    setSearchMode(false);
                }
                MethodBeat.o(85241);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(85242);
                // Every keystroke searches again; clearing the text returns to the list.
                if (!TextUtils.isEmpty(newText)) {
                    searchFragment.search(newText);
                    setSearchMode(true);
                } else {
                    setSearchMode(false);
                }
                boolean handled = super.onQueryTextChange(newText);
                MethodBeat.o(85242);
                return handled;
            }
        });
          searchView.getEditText().clearFocus();
        searchView.getEditText().setOnClickListener(view -> handleToolbarClick(view));

        MethodBeat.o(85505);
    }

    private static void handleToolbarClick(View v) {
    }

    /**
     * 设置搜索显示模式
     */
    private void setSearchMode(boolean byChecked) {
        MethodBeat.i(85506);
        // Shows either the search results or both the header and list, never both sets at once.
        search_layout.setVisibility(byChecked ? View.VISIBLE : View.GONE);
        header_container.setVisibility(byChecked ? View.GONE : View.VISIBLE);
        container.setVisibility(byChecked ? View.GONE : View.VISIBLE);
        MethodBeat.o(85506);
    }

    public static void start(Context context, String tag, ArrayList<JobPosition> resumeDefault) {
        MethodBeat.i(85507);
        Intent intent = new Intent(context, ChoosePositionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putParcelableArrayList("resume_default", resumeDefault);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(85507);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(85504);
        // Saved here so onCreate can restore tag and defaults when the intent extras are not read
        // again.
        outState.putString("tag", tag);
        outState.putParcelableArrayList("resume_default", resumeDefault);
        super.onSaveInstanceState(outState);
        MethodBeat.o(85504);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.b7f;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(85508);
        super.onDestroy();
        // Unregistered after super.onDestroy to match the register call in onCreate.
        EventBusUtil.unregister(this);
        MethodBeat.o(85508);
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(85509);
        // The header row only asks for a refresh and closes, without posting a position.
        TopicListEvent.postRefreshing(true);
        finish();
        MethodBeat.o(85509);
    }

    @Override
    public void onPositionSelected(JobPosition item) {
        MethodBeat.i(85510);
        ArrayList<JobPosition> list = new ArrayList<>();
        list.add(item);
        // Both callbacks post a single chosen position under the launch tag and close the screen.
        TopicListEvent.postTopics(tag, list);
        finish();
        MethodBeat.o(85510);
    }

    @Override
    public void onPositionChecked(boolean isParent, JobPosition item) {
        MethodBeat.i(85511);
        ArrayList<JobPosition> list = new ArrayList<>();
        list.add(item);
        TopicListEvent.postTopics(tag, list);
        finish();
        MethodBeat.o(85511);
    }

    @Override
    public void onListCreated(ListView listView) {
        MethodBeat.i(85512);
        // The view is inflated and given a click listener, but it is not added to listView here.
        View view = LayoutInflater.from(this).inflate(R.layout.a2k, null);
        TextView tv_name = (TextView) view.findViewById(R.id.group_name);
        tv_name.setText(R.string.cyl);
        view.setOnClickListener(this);
        MethodBeat.o(85512);
    }

    /**
     * 职位列表发来事件时退出搜索模式
     *
     * @param event
     */

    public void onEventMainThread(TopicTitleEvent event) {
        MethodBeat.i(85513);
        // Only the event titled "ResumePositionFragment" leaves search mode; titles are compared
        // exactly.
        if (event.getTitle().equals("ResumePositionFragment")) {
            setSearchMode(false);
        }
        MethodBeat.o(85513);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
