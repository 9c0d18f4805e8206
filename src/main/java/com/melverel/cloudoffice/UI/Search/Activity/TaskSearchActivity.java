package com.melverel.cloudoffice.UI.Search.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.MainSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * 任务搜索界面
 */
public class TaskSearchActivity extends AbsSearchActivity {

    @BindView(R.id.search_view)
    YYWSearchView yywSearchView;

    MainSearchFragment mainSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(70454);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Looked up by id after super.onCreate has set the layout; may be null.
        mainSearchFragment = (MainSearchFragment) getSupportFragmentManager().findFragmentById(R.id.ft_task_search);
        yywSearchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(70463);
                // An empty or all-space query clears the results and shows the search fragment
                // again.
                if (TextUtils.isEmpty(newText.trim())) {
                    mainSearchFragment.clearSearch();
                    showSearchFragment();
                }
                boolean onQueryTextChange = super.onQueryTextChange(newText);
                MethodBeat.o(70463);
                return onQueryTextChange;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(70464);
                // Only a non-blank query is searched, both in the history flow and in the main
                // fragment.
                if (!TextUtils.isEmpty(query.trim())) {
                    performSearch(query);
                    mainSearchFragment.search(query);
                }
                boolean onQueryTextSubmit = super.onQueryTextSubmit(query);
                MethodBeat.o(70464);
                return onQueryTextSubmit;
            }

        });
        yywSearchView.setCloseClickListener();
        MethodBeat.o(70454);
    }

    /**
     *
     * @return userId
     */
    @Override
    public String getSearchGid() {
        MethodBeat.i(70455);
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(70455);
        return currentUserCode;
    }

    @Override
    public void hideSearchFragment() {
        MethodBeat.i(70456);
        super.hideSearchFragment();
        MethodBeat.o(70456);
    }

    @Override
    public int getSearchType() {
        // Task search always uses module 0.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.apm;
    }

    /**
     * Puts the chosen keyword in the box and searches with it, skipping the search when the main
     * fragment is missing.
     */
    public void onEventMainThread(SearchKeyword query) {
        MethodBeat.i(70457);
        yywSearchView.setText(query.getQuery());
        if (null != mainSearchFragment) {
            performSearch(query.getQuery());
            mainSearchFragment.search(query.getQuery());
        }
        MethodBeat.o(70457);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(70458);
        super.onPause();
        // Clears focus so the search box does not keep it while paused.
        yywSearchView.clearFocus();
        MethodBeat.o(70458);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70459);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70459);
    }

    public static void start(Context context) {
        MethodBeat.i(70460);
        Intent intent = new Intent(context, TaskSearchActivity.class);
        context.startActivity(intent);
        MethodBeat.o(70460);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
