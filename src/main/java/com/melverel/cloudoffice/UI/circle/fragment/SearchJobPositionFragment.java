package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.event.TopicTitleEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.UI.circle.model.CategoryList2;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 搜索职位类别
 */
public class SearchJobPositionFragment extends BaseFragment {

    /**
     * Takes no arguments; the keyword and the position list are filled in later by search and
     * loadPositions.
     */
    public static SearchJobPositionFragment newInstance() {
        MethodBeat.i(86830);
        SearchJobPositionFragment searchJobPositionFragment = new SearchJobPositionFragment();
        MethodBeat.o(86830);
        return searchJobPositionFragment;
    }

    protected String keyword;

    protected CategoryList2 positionResult;

    protected ArrayList<JobPosition> positions;

    SearchAdapter adapter;

    @BindView(R.id.absFindJobSearchListView)
    ListView mListView;
    @BindView(R.id.empty)
    TextView empty;

    @Override
    public int getLayoutResource() {
        return R.layout.vb;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86831);
        super.onActivityCreated(savedInstanceState);
        // The adapter has to exist before loadPositions runs, since that method writes its items
        // into it.
        adapter = new SearchAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setEmptyView(empty);
        loadPositions();
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        MethodBeat.o(86831);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(86838);
        openPosition(position);
        MethodBeat.o(86838);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(86832);
        super.onDestroy();

        MethodBeat.o(86832);
    }

    public void search(String str) {
        MethodBeat.i(86833);
        // A null keyword becomes "", so the adapter, the empty text and the filter never see null.
        this.keyword = TextUtils.isEmpty(str) ? "" : str;
        adapter.setKeyword(keyword);
        empty.setText(getResources().getString(R.string.cqk, keyword));
        // Retries the cache when the first load found nothing, for example when search is called
        // before the cache is filled.
        if (positionResult == null) {
            loadPositions();
        }
        // With no positions loaded the list is left unchanged; the filter below never runs on an
        // empty set.
        if (positions == null || positions.size() == 0) {
            MethodBeat.o(86833);
            return;
        }
        // The keyword is copied into a local so the filter lambda reads one fixed value.
        String query = keyword;
        Observable.from(positions)
                .filter(jobPosition -> containsKeyword(query, jobPosition))
                .toList()
                .subscribe(jobPositions -> showResults(jobPositions));
        MethodBeat.o(86833);
    }

    /**
     * Matching ignores case and checks the full name; an empty keyword matches every position.
     */
    private static Boolean containsKeyword(String str, JobPosition jobPosition) {
        MethodBeat.i(86837);
        Boolean valueOf = Boolean.valueOf(jobPosition.name.toLowerCase().contains(str.toLowerCase()));
        MethodBeat.o(86837);
        return valueOf;
    }

    private void showResults(List jobPositions) {
        MethodBeat.i(86836);
        adapter.replaceItems(jobPositions);
        MethodBeat.o(86836);
    }

    protected void loadPositions() {
        MethodBeat.i(86834);
        // Reads the cache twice; positionResult stays as it was when the entry is missing.
        if (JobCache.getJobInfo("job_pram_model") != null) {
            positionResult = JobCache.getJobInfo("job_pram_model").positionResult;
        }
        if (positionResult == null) {
            MethodBeat.o(86834);
            return;
        }
        // Flattens every category's items into one list, so the search ignores category
        // boundaries.
        positions = new ArrayList<>();
        for (CategoryItem categoryItem : positionResult.getCategories()) {
            positions.addAll(categoryItem.getItems());
        }
        adapter.replaceItems(positions);
        MethodBeat.o(86834);
    }

    protected void openPosition(int position) {
        MethodBeat.i(86835);
        // The selected position goes out as an event tagged "ResumePositionFragment"; nothing is
        // returned to this fragment directly.
        TopicTitleEvent.post(adapter.getItem(position), "ResumePositionFragment");
        MethodBeat.o(86835);
    }

    public static class SearchAdapter extends BaseListAdapter<JobPosition> {
        String keyword;

        public SearchAdapter(Context context) {
            super(context);
        }

        public void setKeyword(String str) {
            this.keyword = str;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a2n;
        }

        @Override
        public View getItemView(int i, View view, BaseListAdapter.ViewHolder viewHolder) {
            MethodBeat.i(87553);
            JobPosition item = getItem(i);
            TextView textView = (TextView) viewHolder.findView(R.id.tv_name);
            TextView textView2 = (TextView) viewHolder.findView(R.id.tv_info);
            String displayName;
            // Names of 12 characters or more are shortened to the first 11 plus "...": a
            // 15-character name shows 11 characters and the ellipsis.
            if (item.getName().length() < 12) {
                displayName = item.getName();
            } else {
                displayName = item.getName().substring(0, 11) + "...";
            }
            // The highlight runs on the shortened text, so a match past character 11 is not
            // marked.
            textView.setText(KeywordHighlighter.getInstance().highlight(this.keyword, displayName));
            textView2.setText(KeywordHighlighter.getInstance().highlight(this.keyword, item.getGroupName()));
            MethodBeat.o(87553);
            return view;
        }
    }
}
