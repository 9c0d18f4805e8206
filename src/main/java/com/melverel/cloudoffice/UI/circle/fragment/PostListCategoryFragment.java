package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.SolidRVBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.AutofitTextView;

import java.util.List;

/**
 * 帖子列表 - 版块 列表
 */
public class PostListCategoryFragment extends BaseFragment {

    /**
     * Set only through newInstance or restored from the saved state; when null, onActivityCreated
     * leaves the grid with no adapter.
     */
    CategoryList categoryList;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    CategoryAdapter adapter;

    private CategoryClickListener categoryClickListener;
    /**
     * 0 shows getCategories() with the first item preselected; any other value shows
     * getRecommends() with nothing preselected and the divider line hidden.
     */
    int recommend = 0;
    String categoryId;

    public interface CategoryClickListener {
        /**
         * 帖子版块点击回调
         */
        void onCategoryClick(Category category, int position);
    }

    /**
     * Arguments are set as plain fields, not as a Bundle, so they survive recreation only through
     * onSaveInstanceState and the matching keys read in onActivityCreated.
     */
    public static PostListCategoryFragment newInstance(CategoryList model, int recommend, String categoryId) {
        MethodBeat.i(86780);
        PostListCategoryFragment fragment = new PostListCategoryFragment();
        fragment.categoryList = model;
        fragment.recommend = recommend;
        fragment.categoryId = categoryId;
        MethodBeat.o(86780);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86781);
        super.onActivityCreated(savedInstanceState);
        // Keys must match onSaveInstanceState exactly; a mismatch returns null or 0 and silently
        // drops the list or switches to the categories mode.
        if (savedInstanceState != null) {
            categoryList = (CategoryList) savedInstanceState.getSerializable("categorylist");
            recommend = savedInstanceState.getInt("recommend");
            categoryId = savedInstanceState.getString("categoryId");
        }
        // Four columns per row; the decoration's spanCount field is not read by getItemOffsets.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        if (categoryList == null) {
            MethodBeat.o(86781);
            return;
        }
        adapter = new CategoryAdapter(getActivity(),
                recommend == 0 ? categoryList.getCategories() : categoryList.getRecommends());
        adapter.setCategoryClickListener((category, position) -> {
            handleCategoryClick(category, position);
        });

        mRecyclerView.setAdapter(adapter);
        // The default selection is applied before selectCategoryById so a matching id overrides
        // it; with no match, or an empty id, the default stays.
        if (recommend == 0) {
            adapter.setSelectedPosition(0);
        } else {
            adapter.setSelectedPosition(-1);
            lineView.setVisibility(View.GONE);
        }
        adapter.selectCategoryById(categoryId);
        MethodBeat.o(86781);
    }

    /**
     * The listener is told first, then the highlight moves; handleCategoryClick is only reached
     * once an adapter exists.
     */
    private void handleCategoryClick(Category category, int position) {
        MethodBeat.i(86785);
        if (categoryClickListener != null) {
            categoryClickListener.onCategoryClick(category, position);
        }
        adapter.setSelectedPosition(position);
        MethodBeat.o(86785);
    }

    public void setCategoryClickListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        MethodBeat.i(86782);
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(86782);
        return view;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(86783);
        super.onDestroyView();
        // unbind clears the bound views and throws if called twice, so onDestroyView must run at
        // most once per onCreateView.
        unbinder.unbind();
        MethodBeat.o(86783);
    }

    @Override
    public void onSaveInstanceState(Bundle args) {
        MethodBeat.i(86784);
        // categoryList is written even when null; it reads back as null, which skips adapter
        // setup.
        args.putSerializable("categorylist", categoryList);
        args.putInt("recommend", recommend);
        args.putString("categoryId", categoryId);
        super.onSaveInstanceState(args);
        MethodBeat.o(86784);
    }

    public static class CategoryAdapter extends SolidRVBaseAdapter {

        private CategoryClickListener categoryClickListener;
        /**
         * -1 matches no row, so no item is drawn highlighted; 0 highlights the first row.
         */
        int selectedPosition = 0;

        @Override
        protected void bindData(SolidCommonViewHolder holder, Object item, int position) {
            MethodBeat.i(87253);
            bindCategory(holder, (Category) item, position);
            MethodBeat.o(87253);
        }

        public CategoryAdapter(@NonNull Context context, @NonNull List mValues) {
            super(context, mValues);
        }

        /**
         * Size and background are set on every bind because recycled views keep the state of the
         * row they last showed.
         */
        protected void bindCategory(SolidCommonViewHolder holder, Category category, int position) {
            MethodBeat.i(87249);
            AutofitTextView textView = (AutofitTextView) holder.findView(R.id.autofit_tv);
            textView.setText(category.getName());
            int paddingH = context.getResources().getDimensionPixelSize(R.dimen.h8);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.getAutofitHelper().setMinTextSizeWithUnit(TypedValue.COMPLEX_UNIT_DIP, 2);
            // Both branches set colour and background, otherwise a recycled row could keep the
            // selected look.
            if (selectedPosition == position) {
                textView.setTextColor(Color.WHITE);
                ThemeDrawableUtils.setViewBackground(textView, ThemeDrawableUtils.createRoundedDrawable(context, Color.parseColor("#4F74AA"), 4, 0, 0));
            } else {
                textView.setTextColor(Color.parseColor("#446399"));
                ThemeDrawableUtils.setViewBackground(textView, ThemeDrawableUtils.createRoundedDrawable(context, Color.parseColor("#FBFCFF"), 4, 1, Color.parseColor("#DEE6FB")));
            }
            MethodBeat.o(87249);
        }

        /**
         * Only forwards the click; the highlight moves when the listener calls
         * setSelectedPosition.
         */
        @Override
        protected void onItemClick(int position) {
            MethodBeat.i(87250);
            Category category = (Category) getItem(position);
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(category, position);
            }
            MethodBeat.o(87250);
        }

        public void setCategoryClickListener(CategoryClickListener categoryClickListener) {
            this.categoryClickListener = categoryClickListener;
        }

        /**
         * Redraws every row because both the old and the new selected row must change look.
         */
        public void setSelectedPosition(int selectedPosition) {
            MethodBeat.i(87251);
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            MethodBeat.o(87251);
        }

        /**
         * Ids are compared as text, so category.getId() is turned into a string first; only the
         * first match is selected.
         */
        public void selectCategoryById(String categoryId) {
            MethodBeat.i(87252);
            // Null or empty id keeps the current selection.
            if (TextUtils.isEmpty(categoryId)) {
                MethodBeat.o(87252);
                return;
            }
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                Category category = (Category) getItem(i);
                if (categoryId.equals(String.valueOf(category.getId()))) {
                    this.setSelectedPosition(i);
                    break;
                }
            }
            MethodBeat.o(87252);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.a3z;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ul;
    }

    /**
     * Gives every item the same left, right, top and bottom margins from dimension resources; the
     * int fields are not used.
     */
    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        int firstOffset = 0;
        int secondOffset = 0;
        int spanCount = 2;
        int edgeOffset = 1;

        public ItemSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            MethodBeat.i(86779);
            super.getItemOffsets(outRect, view, parent, state);
            // gap is read but not applied to the rect.
            int gap = parent.getContext().getResources().getDimensionPixelSize(R.dimen.h8);
            outRect.left = parent.getContext().getResources().getDimensionPixelSize(R.dimen.h7);
            outRect.right = parent.getContext().getResources().getDimensionPixelSize(R.dimen.cv);
            int top = parent.getContext().getResources().getDimensionPixelSize(R.dimen.h9);
            outRect.top = top;
            outRect.bottom = top;
            MethodBeat.o(86779);
        }
    }
}
