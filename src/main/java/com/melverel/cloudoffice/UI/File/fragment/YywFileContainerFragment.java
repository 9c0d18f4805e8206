package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.YywFileListChoiceAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the file-choice pages in a pager and spreads selection and edit-mode changes across every
 * page.
 */
public class YywFileContainerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;
    @BindView(R.id.view_page)
    NoScrollViewPager mViewPage;

    private YywFileListChoiceAdapter pagerAdapter;
    public FileChoiceParams choiceParams;
    protected FileListParams fileParams;
    private String commonGid;
    private boolean showHistory;
    private boolean fromPhoto;

    /**
     * The arguments are read back in onActivityCreated; parcelable params may be null.
     */
    public static YywFileContainerFragment newInstance(String commonGid, FileListParams fileParams, FileChoiceParams choiceParams, boolean showHistory, boolean fromPhoto) {
        MethodBeat.i(49314);
        YywFileContainerFragment fragment = new YywFileContainerFragment();
        Bundle args = new Bundle();
        args.putString("key_common_gid", commonGid);
        args.putParcelable("key_file_params", fileParams);
        args.putParcelable("key_file_choice_params", choiceParams);
        args.putBoolean("key_show_history", showHistory);
        args.putBoolean("key_from_photo", fromPhoto);
        fragment.setArguments(args);
        MethodBeat.o(49314);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.u8;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49315);
        super.onActivityCreated(savedInstanceState);

        // Without arguments the fields stay null or false and the adapter is still built with
        // them.
        if (getArguments() != null) {
            commonGid = getArguments().getString("key_common_gid");
            showHistory = getArguments().getBoolean("key_show_history", false);
            fileParams = getArguments().getParcelable("key_file_params");
            choiceParams = getArguments().getParcelable("key_file_choice_params");
            fromPhoto = getArguments().getBoolean("key_from_photo", false);
        }

        initViewPager();
        MethodBeat.o(49315);
    }

    private void initViewPager() {
        MethodBeat.i(49316);
        // The 2 passed here is an adapter argument; the page count comes from
        // pagerAdapter.getCount().
        pagerAdapter = new YywFileListChoiceAdapter(getActivity(), getChildFragmentManager(), 2, commonGid, fileParams, choiceParams, showHistory, fromPhoto);
        // Keeps up to four pages on each side alive, so the page fragments and their selections
        // last while the user swipes.
        mViewPage.setOffscreenPageLimit(4);
        mViewPage.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(mViewPage);
        mViewPage.addOnPageChangeListener(this);

        pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(getActivity(), R.attr.gz));
        MethodBeat.o(49316);
    }

    /**
     * Returns true when the current page used the back press: first by closing its more panel,
     * then by going back a level.
     */
    public boolean handleBackPressed() {
        MethodBeat.i(49317);
        if (mViewPage != null && pagerAdapter != null) {
            if (pagerAdapter.getItem(mViewPage.getCurrentItem()) != null) {
                // The cast assumes the current page is a YywFileListChoiceFragment; any other page
                // type throws ClassCastException.
                YywFileListChoiceFragment fragment = (YywFileListChoiceFragment) pagerAdapter.getItem(mViewPage.getCurrentItem());
                if (fragment != null) {
                    if (fragment.isMoreFragmentShowing()) {
                        fragment.hideMoreFragment();
                        MethodBeat.o(49317);
                        return true;
                    }
                    boolean backPressed = fragment.navigateBack();
                    MethodBeat.o(49317);
                    return backPressed;
                }
            }
            MethodBeat.o(49317);
            return false;
        } else {
            MethodBeat.o(49317);
            return false;
        }
    }
    

    @Override
    public void onDestroy() {
        MethodBeat.i(49318);
        super.onDestroy();
        MethodBeat.o(49318);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * True as soon as any page reports a selection; pages that are not created are skipped.
     */
    public boolean hasSelection() {
        MethodBeat.i(49319);
        if (mViewPage != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) != null &&
                        ((FileListChoiceBaseFragment) pagerAdapter.getItem(i)).hasSelectedItems()) {
                    MethodBeat.o(49319);
                    return true;
                }
            }
        }
        MethodBeat.o(49319);
        return false;
    }

    public void setEditMode(boolean editMode) {
        MethodBeat.i(49320);
        if (mViewPage != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) != null) {
                    ((FileListChoiceBaseFragment) pagerAdapter.getItem(i)).setChoiceMode(editMode);
                }
            }
        }
        MethodBeat.o(49320);
    }

    /**
     * Every page toggles the same item, so each page must hold the same selection or they drift
     * apart.
     */
    public void updateSelectedItem(FileModel2 selectedItem) {
        MethodBeat.i(49321);
        if (mViewPage != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) != null) {
                    ((FileListChoiceBaseFragment) pagerAdapter.getItem(i)).toggleItem(selectedItem);
                }
            }
        }
        MethodBeat.o(49321);
    }

    /**
     * Only pages 0 and 3 are collected; the index checks keep this safe with fewer pages, but a
     * file picked on both pages appears twice.
     */
    public List<FileModel2> getSelectedItems() {
        MethodBeat.i(49322);
        List<FileModel2> selectedItems = new ArrayList<>();
        if (mViewPage != null && pagerAdapter != null) {
            if (pagerAdapter.getCount() > 0 && pagerAdapter.getItem(0) != null) {
                selectedItems.addAll(((FileListChoiceBaseFragment) pagerAdapter.getItem(0)).getSelectedItems());
            }
            if (pagerAdapter.getCount() > 3 && pagerAdapter.getItem(3) != null) {
                selectedItems.addAll(((FileListChoiceBaseFragment) pagerAdapter.getItem(3)).getSelectedItems());
            }
        }
        MethodBeat.o(49322);
        return selectedItems;
    }

    /**
     * Returns null before the view is built; the page itself may also be null.
     */
    public FileListChoiceBaseFragment getCurrentFragment() {
        MethodBeat.i(49323);
        if (mViewPage != null && pagerAdapter != null) {
            FileListChoiceBaseFragment fragment = (FileListChoiceBaseFragment) pagerAdapter.getItem(mViewPage.getCurrentItem());
            MethodBeat.o(49323);
            return fragment;
        }
        MethodBeat.o(49323);
        return null;
    }

    public void setSelectedItems(List<FileModel2> selectedItems) {
        MethodBeat.i(49324);
        if (mViewPage != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) != null) {
                    ((FileListChoiceBaseFragment) pagerAdapter.getItem(i)).addSelectedItems(selectedItems);
                }
            }
        }
        MethodBeat.o(49324);
    }

    /**
     * The current page is skipped because it is taken as the source of the selection being copied.
     */
    public void syncOtherPages(List<FileModel2> selectedItems) {
        MethodBeat.i(49325);
        if (mViewPage != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) != null && i != mViewPage.getCurrentItem()) {
                    ((FileListChoiceBaseFragment) pagerAdapter.getItem(i)).setSelectedItems(selectedItems);
                }
            }
        }
        MethodBeat.o(49325);
    }

}
