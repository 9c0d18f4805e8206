package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;

/**
 * A sliding overlay that holds a category list; a tap outside removes it.
 */
public class SlideCategoryFragment extends BaseFragment {
    String categoryId;
    /**
     * The listener is neither saved nor restored, so after recreation it is null unless set again.
     */
    PostListCategoryFragment.CategoryClickListener categoryListener;
    CategoryList categories;
    @BindView(R.id.fragment_category_content)
    FrameLayout mCategoryContent;
    int recommendFlag;

    public static SlideCategoryFragment newInstance(CategoryList categoryList, int i, String str) {
        MethodBeat.i(87036);
        SlideCategoryFragment slideCategoryFragment = new SlideCategoryFragment();
        slideCategoryFragment.recommendFlag = i;
        slideCategoryFragment.categories = categoryList;
        slideCategoryFragment.categoryId = str;
        MethodBeat.o(87036);
        return slideCategoryFragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.vk;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87037);
        super.onActivityCreated(savedInstanceState);
        // Restored state replaces the values from newInstance; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            this.categoryId = savedInstanceState.getString("categoryId");
            this.categories = (CategoryList) savedInstanceState.getSerializable("categorylist");
            this.recommendFlag = savedInstanceState.getInt("recommend");
        }
        showCategoryList();
        MethodBeat.o(87037);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(87038);
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            // Tapping the root view, outside the child list, removes this fragment.
            view.setOnClickListener(view1 -> dismissSelf(view1));
        }
        MethodBeat.o(87038);
    }

    private void dismissSelf(View view) {
        MethodBeat.i(87041);
        // Uses commitAllowingStateLoss, so removal does not throw after the state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(87041);
    }

    private void showCategoryList() {
        MethodBeat.i(87039);
        PostListCategoryFragment newInstance = PostListCategoryFragment.newInstance(this.categories, this.recommendFlag, this.categoryId);
        newInstance.setCategoryClickListener(this.categoryListener);
        // Replaces the content under a fixed tag, so each call swaps the child rather than
        // stacking copies.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.ay, R.anim.an).replace(R.id.fragment_category_content, newInstance, "category_fragment").commitAllowingStateLoss();
        MethodBeat.o(87039);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87040);
        outState.putString("categoryId", this.categoryId);
        outState.putSerializable("categorylist", this.categories);
        outState.putInt("recommend", this.recommendFlag);
        super.onSaveInstanceState(outState);
        MethodBeat.o(87040);
    }

    public void setCategoryClickListener(PostListCategoryFragment.CategoryClickListener categoryClickListener) {
        this.categoryListener = categoryClickListener;
    }
}
