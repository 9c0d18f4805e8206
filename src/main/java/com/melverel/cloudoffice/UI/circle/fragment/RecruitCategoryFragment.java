package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.CategoryTabAdapter;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.View.CircleCategoryGridView;

public class RecruitCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    CategorySelectListener listener;

    @BindView(R.id.list_categor_recommend)
    CircleCategoryGridView mGridView_recommend;

    @BindView(R.id.list_categor_topic)
    CircleCategoryGridView mGridView_topic;

    @BindView(R.id.line_gridview)
    View mLine;

    CategoryList categoryData;
    Category selectedCategory;

    CategoryTabAdapter topicAdapter;
    CategoryTabAdapter recommendAdapter;

    /**
     * The data is placed in fields, not in the argument bundle; categoryData must be set before
     * onActivityCreated, because initAdapters reads it.
     */
    public static RecruitCategoryFragment newInstance(Category selectCategory, CategoryList categoryData) {
        MethodBeat.i(87142);
        RecruitCategoryFragment fragment = new RecruitCategoryFragment();
        fragment.selectedCategory = selectCategory;
        fragment.categoryData = categoryData;
        MethodBeat.o(87142);
        return fragment;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ana;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(87143);
        super.onAttach(context);
        // A host that does not implement CategorySelectListener still shows the grids, but
        // selections are not reported.
        if (context instanceof CategorySelectListener){
            listener = (CategorySelectListener) context;
        }
        MethodBeat.o(87143);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(87144);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(87144);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87145);
        super.onActivityCreated(savedInstanceState);
        initAdapters();
        bindListeners();
        MethodBeat.o(87145);
    }

    void initAdapters(){
        MethodBeat.i(87146);
        // Each grid receives an adapter only when its section is enabled; otherwise that adapter
        // field stays null.
        if (categoryData == null) {
            MethodBeat.o(87146);
            return;
        }
        if (categoryData.isCommended()) {
            recommendAdapter = new CategoryTabAdapter(getActivity(), selectedCategory);
            mGridView_recommend.setAdapter(recommendAdapter);
            recommendAdapter.replaceItems(categoryData.getRecommends());
        }

        if (categoryData.isTopicEnabled()) {
            topicAdapter = new CategoryTabAdapter(getActivity(), selectedCategory);
            mGridView_topic.setAdapter(topicAdapter);
            topicAdapter.replaceItems(categoryData.getCategories());
        }

        MethodBeat.o(87146);
    }

    void bindListeners() {
        MethodBeat.i(87147);
        // Listeners are set on both grids even when a grid has no adapter; onItemClick checks the
        // adapter type.
        mGridView_recommend.setOnItemClickListener(this);
        mGridView_topic.setOnItemClickListener(this);
        MethodBeat.o(87147);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(87148);
        // Position 0 in either grid is ignored and never becomes the selection.
        if (position == 0){
            MethodBeat.o(87148);
            return;
        }
        if (parent.getAdapter() instanceof CategoryTabAdapter){
            selectedCategory = ((CategoryTabAdapter) parent.getAdapter()).getItem(position);
            // Either adapter may be null here; both are given the same selection so the highlight
            // moves across the two grids.
            Optional.ofNullable(recommendAdapter).ifPresent((CategoryTabAdapter adapter) -> {
                updateRecommendSelection(adapter);
            });

            Optional.ofNullable(topicAdapter).ifPresent((CategoryTabAdapter adapter) -> {
                updateTopicSelection(adapter);
            });

            // The host is notified only after both grids show the new selection.
            if (listener != null){
                listener.onCategorySelected(selectedCategory);
            }
        }
        MethodBeat.o(87148);
    }

    private void updateRecommendSelection(CategoryTabAdapter adapter) {
        MethodBeat.i(87150);
        adapter.setSelectedItem(selectedCategory);
        MethodBeat.o(87150);
    }

    private void updateTopicSelection(CategoryTabAdapter adapter) {
        MethodBeat.i(87149);
        adapter.setSelectedItem(selectedCategory);
        MethodBeat.o(87149);
    }

    public interface CategorySelectListener{
        void onCategorySelected(Category categoryTab);
    }

}
