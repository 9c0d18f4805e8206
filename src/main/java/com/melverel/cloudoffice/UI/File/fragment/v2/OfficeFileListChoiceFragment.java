package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.event.ControlStateEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileAllMoreFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Choice list that adds a filter popup and a create-folder filter entry on top of the path bar
 * fragment.
 */
public class OfficeFileListChoiceFragment extends FilelistPathBarBaseFragment {

    private final String moreFragmentTag = "file_all_more_fragment";
    private int filterType;
    private FileAllMoreFragment moreFragment;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49492);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusUtil.register(this);

        Optional.ofNullable(file_filter).ifPresent(view -> {
            view.setVisibility(isChoiceActivity() ? View.VISIBLE : View.GONE);
        });
        // Clicks on the filter within 500 ms of the last one are dropped, so a double tap cannot
        // open and close the popup at once.
        com.jakewharton.rxbinding.view.RxView.clicks(file_filter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            toggleMoreFragment();
        }, t -> {
            handleError(t);
        });

        // The path bar is hidden when fileType is 3 and shown for every other type.
        Optional.ofNullable(common_path_bar).ifPresent(main -> {
            main.setVisibility(fileType == 3 ? View.GONE : View.VISIBLE);
        });
        MethodBeat.o(49492);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(49493);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(49493);
    }

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49494);
        // Stores the params so later filter events can change and reload the same request.
        this.fileParams = params;
        super.loadFolder(params);
        MethodBeat.o(49494);
    }

    @Override
    void initPathBar() {
        MethodBeat.i(49495);
        super.initPathBar();
        if (fileType == 2) {
            tvFile.setText(getString(R.string.file_star_title));
        } else {
            tvFile.setText(getString(R.string.file_all_title));
        }
        MethodBeat.o(49495);
    }

    public void onEventMainThread(ControlStateEvent event) {
        MethodBeat.i(49496);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            //no network error
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49496);
            return;
        }

        // Only the visible page reacts, because every page registered on the bus receives the same
        // event.
        if (getUserVisibleHint() && event != null && file_filter != null && fileParams != null) {
            // The label keeps events meant for other fragments out; it must match the label passed
            // in showMoreFragment.
            if (TextUtils.equals(event.getLabel(), "OfficeFileListChoiceFragment")) {
                file_filter.setFiterType(event.getHint());
                try {
                    // A hint that is not a number falls back to filter 0.
                    filterType = Integer.parseInt(event.getHint());
                } catch (Exception e) {
                    filterType = 0;
                }
                // Filter -1 opens the create-folder dialog instead of reloading; the reload then
                // happens in onFilterInputResult.
                if (filterType == -1) {
                    showCreateFolderDialog();
                    MethodBeat.o(49496);
                    return;
                }
                showLoading();
                fileParams.setType(filterType);
                loadFolder(fileParams);
            }
        }
        MethodBeat.o(49496);
    }

    protected void onFilterInputResult(String pickCode, String optionName, boolean force) {
        MethodBeat.i(49497);
        // Acts only after filter -1 was picked, and sends the typed option as the suffix.
        if (filterType == -1 && fileParams != null) {
            showLoading();
            fileParams.setSuffix(optionName);
            fileParams.setType(-1);
            loadFolder(fileParams);
        }
        MethodBeat.o(49497);
    }

    public boolean isMoreFragmentShowing() {
        MethodBeat.i(49498);
        // A fragment that exists but is hidden counts as not showing.
        boolean flag = findMoreFragment() != null && !findMoreFragment().isHidden();
        MethodBeat.o(49498);
        return flag;
    }

    public void toggleMoreFragment() {
        MethodBeat.i(49499);
        if (isMoreFragmentShowing()) {
            hideMoreFragment();
        } else {
            showMoreFragment();
        }
        MethodBeat.o(49499);
    }

    public void showMoreFragment() {
        MethodBeat.i(49500);
        // Skips building a second popup while the current one is visible.
        if (moreFragment != null && moreFragment.isVisible()) {
            MethodBeat.o(49500);
            return;
        }
        if (getActivity() != null) {
            moreFragment = FileAllMoreFragment.newInstance(String.valueOf(filterType), "OfficeFileListChoiceFragment");
            // The tag carries fileType, so each file type keeps its own popup; findMoreFragment
            // must build the same tag.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_file_more, moreFragment, moreFragmentTag + fileType).commitAllowingStateLoss();
        }
        MethodBeat.o(49500);
    }

    public void hideMoreFragment() {
        MethodBeat.i(49501);
        FileAllMoreFragment fragment = findMoreFragment();
        if (fragment != null) {
            fragment.dismiss();
        }
        MethodBeat.o(49501);
    }

    public FileAllMoreFragment findMoreFragment() {
        MethodBeat.i(49502);
        Fragment f = getChildFragmentManager().findFragmentByTag(moreFragmentTag + fileType);
        if (f != null) {
            FileAllMoreFragment moreFragment = (FileAllMoreFragment) f;
            MethodBeat.o(49502);
            return moreFragment;
        }
        MethodBeat.o(49502);
        return null;
    }

    @Override
    public boolean navigateBack() {
        MethodBeat.i(49503);
        // Back first closes the popup and consumes the press; only then does it move up the folder
        // path.
        if (isMoreFragmentShowing()) {
            hideMoreFragment();
            MethodBeat.o(49503);
            return true;
        } else {
            boolean z = super.navigateBack();
            MethodBeat.o(49503);
            return z;
        }
    }

    @Override
    protected void updateList(FileListParams params, FileListResult3 result, boolean fromCache) {
        MethodBeat.i(49504);
        super.updateList(params, result, fromCache);
        if (mRefreshLayout != null) {
            // Redraws the list one second after loading, and only if the adapter still exists by
            // then.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(49597);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    MethodBeat.o(49597);
                }
            }, 1000);
        }
        MethodBeat.o(49504);
    }

    private static void handleError(Throwable e) {
    }
}
