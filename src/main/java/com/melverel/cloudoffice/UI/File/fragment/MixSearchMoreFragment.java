package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.adapter.FileGroupAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult4;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Shows a single search result section, chosen by fileType, and pages through it with the
 * load-more footer.
 */
public class MixSearchMoreFragment extends MixSearchFragment {
    private String fileType;

    public static MixSearchMoreFragment newInstance(String cid, FileListParams fileListParams, String fileType) {
        MethodBeat.i(49775);
        Bundle args = new Bundle();
        args.putString("key_common_gid", cid);
        args.putParcelable("key_file_params", fileListParams);
        // key_type is read back in onCreate, so both sides must use the same key.
        args.putString("key_type", fileType);
        MixSearchMoreFragment fragment = new MixSearchMoreFragment();
        fragment.setArguments(args);
        MethodBeat.o(49775);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(49776);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments fileType stays null, and no section title will match it unless
            // that title is null too.
            fileType = getArguments().getString("key_type");
        }
        MethodBeat.o(49776);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(49777);
        super.initViews();
        // Load-more requests go through setupEmptyState, which checks the network first.
        uploadListView.setOnListViewLoadMoreListener(this::setupEmptyState);
        MethodBeat.o(49777);
    }

    @Override
    protected void startLoad() {
        MethodBeat.i(49778);
        // The loading view is shown before the load starts.
        showLoading();
        super.startLoad();
        MethodBeat.o(49778);
    }

    private void setupEmptyState() {
        MethodBeat.i(49779);
        // With no network only a toast appears. The footer keeps its current state and nothing is
        // requested.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49779);
            return;
        }

        uploadListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadMore();
        MethodBeat.o(49779);
    }

    @Override
    protected void createAdapter() {
        MethodBeat.i(49780);
        fileListAdapter = new FileGroupAdapter(getActivity(), sectionKeys, sectionItems, false);
        MethodBeat.o(49780);
    }

    @Override
    protected boolean isSameFragmentType() {
        MethodBeat.i(49781);
        // True only for exactly this class, because a subclass instance is not assignable from
        // MixSearchMoreFragment.
        boolean sameFragmentType = getClass().isAssignableFrom(MixSearchMoreFragment.class);
        MethodBeat.o(49781);
        return sameFragmentType;
    }

    @Override
    public void onAttachAdded(FileListResult4 fileListResult4) {
        MethodBeat.i(49782);
        // Results arriving after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(49782);
            return;
        }
        loaded = true;
        hideLoading();
        mRefreshLayout.refreshComplete();

        int total = 0;
        currentSectionTitle = fileType;
        // Offset 0 is the first page, so the sections are rebuilt. Only the section whose title
        // equals fileType is added, so sectionKeys holds at most one key.
        if (fileParams.getOffset() == 0) {
            sectionItems.clear();
            sectionKeys.clear();
            if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0 && TextUtils.equals(fileType, firstSectionTitle)) {
                sectionKeys.add(firstSectionTitle);
                // The result's list object is stored as is, and later pages append into it.
                sectionItems.put(firstSectionTitle, fileListResult4.getMakeFiles());
                total = fileListResult4.getMakeFileCount();
            }
            if (fileListResult4.getFiles() != null && fileListResult4.getFiles().size() > 0 && TextUtils.equals(fileType, secondSectionTitle)) {
                sectionKeys.add(secondSectionTitle);
                sectionItems.put(secondSectionTitle, fileListResult4.getFiles());
                total = fileListResult4.getFileCount();
            }
            if (fileListResult4.getGroupFiles() != null && fileListResult4.getGroupFiles().size() > 0 && TextUtils.equals(fileType, thirdSectionTitle)) {
                sectionKeys.add(thirdSectionTitle);
                sectionItems.put(thirdSectionTitle, fileListResult4.getGroupFiles());
                total = fileListResult4.getGroupFileCount();
            }

            fileListAdapter.addResult(fileListResult4);
            fileListAdapter.notifyDataSetChanged();
            uploadListView.setSelection(0);
        } else {
            // Later pages are appended only when the first page created the section. Otherwise the
            // page is dropped and total stays 0.
            if (fileListResult4.getMakeFiles() != null && fileListResult4.getMakeFiles().size() > 0 && TextUtils.equals(fileType, firstSectionTitle)
                    && sectionItems.get(firstSectionTitle) != null) {
                sectionItems.get(firstSectionTitle).addAll(fileListResult4.getMakeFiles());
                total = fileListResult4.getMakeFileCount();
            }
            if (fileListResult4.getFiles() != null && fileListResult4.getFiles().size() > 0 && TextUtils.equals(fileType, secondSectionTitle)
                    && sectionItems.get(secondSectionTitle) != null) {
                sectionItems.get(secondSectionTitle).addAll(fileListResult4.getFiles());
                total = fileListResult4.getFileCount();
            }
            if (fileListResult4.getGroupFiles() != null && fileListResult4.getGroupFiles().size() > 0 && TextUtils.equals(fileType, thirdSectionTitle)
                    && sectionItems.get(thirdSectionTitle) != null) {
                sectionItems.get(thirdSectionTitle).addAll(fileListResult4.getGroupFiles());
                total = fileListResult4.getGroupFileCount();
            }

            fileListAdapter.addResult(fileListResult4);
            fileListAdapter.notifyDataSetChanged();
        }

        // The empty view appears only when the first page had no matching section, since later
        // pages never change sectionKeys.
        if (sectionKeys.size() == 0) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }

        // The footer stays loadable while fewer items are loaded than the total, for example 20 of
        // 45. Once all items are loaded, or total is 0, it hides.
        if (sectionItems.get(currentSectionTitle) != null && sectionItems.get(currentSectionTitle).size() < total) {
            uploadListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            uploadListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        MethodBeat.o(49782);
    }

    @Override
    public void onAttachRemoved(FileListResult4 fileListResult4) {
        MethodBeat.i(49783);
        super.onAttachRemoved(fileListResult4);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        }
        // The failed view replaces the list only when nothing has loaded, so a failed load-more
        // keeps earlier pages visible.
        if (sectionKeys != null && sectionKeys.size() == 0) {
            updateEmptyView();
        }
        MethodBeat.o(49783);
    }

    @Override
    protected String getTagName() {
        return "MixSearchMoreFragment";
    }
}
