package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Hosts the organisation file pages in a tabbed pager and fans selection calls out to each page,
 * which must be a FileListChoiceBaseFragment.
 */
public class OrgFileContainerFragment extends com.melverel.cloudoffice.Base.BaseFragment implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public com.melverel.cloudoffice.UI.File.callback.FileChoiceParams choiceParams;

    private com.melverel.cloudoffice.UI.File.adapter.v2.OrgFileListContainerAdapter adapter;
    protected com.melverel.cloudoffice.UI.File.callback.FileListParams fileParams;

    private boolean fromPhoto;

    private java.lang.String gid;

    @butterknife.BindView(R.id.page_indicator)
    com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot pageIndicator;

    @butterknife.BindView(R.id.view_page)
    com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager mViewPage;

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; the same keys are
     * read back in onActivityCreated.
     */
    public static OrgFileContainerFragment newInstance(java.lang.String gid, com.melverel.cloudoffice.UI.File.callback.FileListParams fileListParams, com.melverel.cloudoffice.UI.File.callback.FileChoiceParams fileChoiceParams, boolean fromPhoto) {
        MethodBeat.i(49752);
        OrgFileContainerFragment orgFileContainerFragment = new OrgFileContainerFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putParcelable("key_file_params", fileListParams);
        bundle.putParcelable("key_file_choice_params", fileChoiceParams);
        bundle.putBoolean("key_from_photo", fromPhoto);
        orgFileContainerFragment.setArguments(bundle);
        MethodBeat.o(49752);
        return orgFileContainerFragment;
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        MethodBeat.i(49753);
        super.onActivityCreated(savedInstanceState);
        // With no arguments the fields stay null or false and the pager is still built from them.
        if (getArguments() != null) {
            this.gid = getArguments().getString("key_common_gid");
            this.fromPhoto = getArguments().getBoolean("key_from_photo", false);
            this.fileParams = (com.melverel.cloudoffice.UI.File.callback.FileListParams) getArguments().getParcelable("key_file_params");
            this.choiceParams = (com.melverel.cloudoffice.UI.File.callback.FileChoiceParams) getArguments().getParcelable("key_file_choice_params");
        }
        // The adapter is built here, after the arguments are read, because it takes them as
        // constructor values.
        initViewPager();
        MethodBeat.o(49753);
    }

    private void initViewPager() {
        MethodBeat.i(49754);
        this.adapter = new com.melverel.cloudoffice.UI.File.adapter.v2.OrgFileListContainerAdapter(getActivity(), getChildFragmentManager(), this.fileParams, true, this.gid, this.choiceParams, this.fromPhoto);
        // Keeps two pages on each side of the current one alive, so switching tabs nearby does not
        // rebuild them and their checked state.
        this.mViewPage.setOffscreenPageLimit(2);
        this.mViewPage.setAdapter(this.adapter);
        // The indicator must be given the pager after setAdapter, since it reads the page titles
        // from the adapter.
        this.pageIndicator.setViewPager(this.mViewPage);
        this.mViewPage.addOnPageChangeListener(this);
        this.pageIndicator.setIndicatorColor(com.melverel.cloudoffice.Util.ThemeDrawableUtils.themePrimaryColor(getActivity()));
        this.pageIndicator.setTitleSelectedColor(com.melverel.cloudoffice.Util.ThemeDrawableUtils.resolveThemeResourceId(getActivity(), com.melverel.cloudoffice.R.attr.gz));
        MethodBeat.o(49754);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Returns 0 before the views are bound, the same as the first tab.
     */
    public int getCurrentItem() {
        MethodBeat.i(49755);
        if (this.mViewPage != null) {
            int currentItem = this.mViewPage.getCurrentItem();
            MethodBeat.o(49755);
            return currentItem;
        }
        MethodBeat.o(49755);
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return com.melverel.cloudoffice.R.layout.u8;
    }

    /**
     * Only an OfficeFileListChoiceFragment on the current page can consume back; any other page or
     * a missing view means false.
     */
    public boolean handleBackPressed() {
        MethodBeat.i(49756);
        if (this.adapter != null && this.mViewPage != null) {
            androidx.fragment.app.Fragment item = this.adapter.getItem(this.mViewPage.getCurrentItem());
            if (item instanceof com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment) {
                boolean handled = ((com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment) item).handleBackPressed();
                MethodBeat.o(49756);
                return handled;
            }
        }
        MethodBeat.o(49756);
        return false;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49757);
        super.onDestroy();
        MethodBeat.o(49757);
    }

    /**
     * True if any page has a checked file; false before the views and adapter exist.
     */
    public boolean hasCheckedFiles() {
        MethodBeat.i(49758);
        if (this.mViewPage != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                // The cast assumes every page is a FileListChoiceBaseFragment; another page type
                // would throw ClassCastException.
                if (this.adapter.getItem(i) != null && ((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(i)).hasCheckedFiles()) {
                    MethodBeat.o(49758);
                    return true;
                }
            }
            MethodBeat.o(49758);
            return false;
        }
        MethodBeat.o(49758);
        return false;
    }

    public void setAllChecked(boolean checked) {
        MethodBeat.i(49759);
        if (this.mViewPage != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                if (this.adapter.getItem(i) != null) {
                    ((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(i)).setAllChecked(checked);
                }
            }
        }
        MethodBeat.o(49759);
    }

    public void updateCheckedFile(com.melverel.cloudoffice.UI.Me.entity.file.FileModel2 fileModel2) {
        MethodBeat.i(49760);
        if (this.mViewPage != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                if (this.adapter.getItem(i) != null) {
                    ((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(i)).updateCheckedFile(fileModel2);
                }
            }
        }
        MethodBeat.o(49760);
    }

    /**
     * Reads only the first page, so the pages are expected to share one checked set, kept aligned
     * by setCheckedFiles and syncCheckedFiles.
     */
    public java.util.List<com.melverel.cloudoffice.UI.Me.entity.file.FileModel2> getCheckedFiles() {
        MethodBeat.i(49761);
        java.util.ArrayList<com.melverel.cloudoffice.UI.Me.entity.file.FileModel2> arrayList = new java.util.ArrayList<>();
        // Always returns a new list, empty when the pager is not ready or has no first page, never
        // null.
        if (this.mViewPage == null || this.adapter == null || this.adapter.getCount() <= 0 || this.adapter.getItem(0) == null) {
            MethodBeat.o(49761);
            return arrayList;
        }
        arrayList.addAll(((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(0)).getCheckedFiles());
        MethodBeat.o(49761);
        return arrayList;
    }

    public void setCheckedFiles(java.util.List<com.melverel.cloudoffice.UI.Me.entity.file.FileModel2> list) {
        MethodBeat.i(49762);
        if (this.mViewPage != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                if (this.adapter.getItem(i) != null) {
                    ((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(i)).setCheckedFiles(list);
                }
            }
        }
        MethodBeat.o(49762);
    }

    /**
     * Returns null before the views and adapter exist, so callers must check.
     */
    public com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment getCurrentFragment() {
        MethodBeat.i(49763);
        if (this.mViewPage != null && this.adapter != null) {
            com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment fileListChoiceBaseFragment = (com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(this.mViewPage.getCurrentItem());
            MethodBeat.o(49763);
            return fileListChoiceBaseFragment;
        }
        MethodBeat.o(49763);
        return null;
    }

    // Passes the checked files to every page except the one being shown.
    public void syncCheckedFiles(java.util.List<com.melverel.cloudoffice.UI.Me.entity.file.FileModel2> list) {
        MethodBeat.i(49764);
        if (this.mViewPage != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getCount(); i++) {
                // The shown page is skipped because it is the source of the list being synced.
                if (this.adapter.getItem(i) != null && i != this.mViewPage.getCurrentItem()) {
                    ((com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment) this.adapter.getItem(i)).syncCheckedFiles(list);
                }
            }
        }
        MethodBeat.o(49764);
    }
}
