package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FilePublicChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback.SilentHintSettings;
import com.melverel.cloudoffice.UI.File.event.ControlStateEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileAllMoreFragment;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileBaseCallback;
import com.melverel.cloudoffice.UI.File.listener.FileUploadCallback;
import com.melverel.cloudoffice.UI.File.request.FileListLoader;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Choice list whose loading branches on fileType: 1 first fetches a root id in the background, 2
 * asks for starred items, and 3 and other values load directly.
 */
public class YywFileListChoiceFragment extends FilelistPathBarBaseFragment implements FileBaseCallback, FileUploadCallback {

    private final String moreFragmentTag = "file_all_more_fragment";
    private int filterType;
    private FileAllMoreFragment moreFragment;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49574);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);

        Optional.ofNullable(file_filter).ifPresent(view -> {
            view.setVisibility(isChoiceActivity() ? View.VISIBLE : View.GONE);
        });
        com.jakewharton.rxbinding.view.RxView.clicks(file_filter).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            toggleMoreFragment();
        }, t -> {
            handleError(t);
        });

        Optional.ofNullable(common_path_bar).ifPresent(main -> {
            main.setVisibility(fileType == 3 ? View.GONE : View.VISIBLE);
        });
        MethodBeat.o(49574);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(49575);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(49575);
    }

    @Override
    void initPathBar() {
        MethodBeat.i(49576);
        super.initPathBar();
        // Title follows fileType: 1 cloud, 2 starred, anything else all files.
        if (fileType == 1) {
            tvFile.setText(getString(R.string.file_cloud_title));
        } else if (fileType == 2) {
            tvFile.setText(getString(R.string.file_star_title));
        } else {
            tvFile.setText(getString(R.string.file_all_title));
        }
        MethodBeat.o(49576);
    }

    public void onEventMainThread(ControlStateEvent event) {
        MethodBeat.i(49577);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            //no network error
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49577);
            return;
        }

        // Only the visible page acts on the event, and only if its label matches the one given in
        // showMoreFragment.
        if (getUserVisibleHint() && event != null && file_filter != null) {
            if (TextUtils.equals(event.getLabel(), "YywFileListChoiceFragment")) {
                file_filter.setFiterType(event.getHint());
                try {
                    // A hint that is not a number falls back to filter 0.
                    filterType = Integer.parseInt(event.getHint());
                } catch (Exception e) {
                    filterType = 0;
                }

                // Filter -1 opens the create-folder dialog only when params exist; otherwise it
                // falls through to a reload of type -1.
                if (filterType == -1 && fileParams != null) {
                    showCreateFolderDialog();
                    MethodBeat.o(49577);
                    return;
                }
                showLoading();
                if (fileParams != null) {
                    // A new filter restarts paging from the first item and clears any earlier
                    // suffix.
                    fileParams.setOffset(0);
                    fileParams.setSuffix("");
                    loadFileList(fileParams, filterType);
                }
            }
        }
        MethodBeat.o(49577);
    }

    protected void onFilterInputResult(String pickCode, String optionName, boolean force) {
        MethodBeat.i(49578);
        if (filterType == -1 && fileParams != null) {
            showLoading();
            // The typed option becomes the suffix, and paging starts over from offset 0.
            fileParams.setOffset(0);
            fileParams.setSuffix(optionName);
            fileParams.setType(-1);
            loadFileList(fileParams, filterType);
        }
        MethodBeat.o(49578);
    }

    public boolean isMoreFragmentShowing() {
        MethodBeat.i(49579);
        boolean flag = findMoreFragment() != null && !findMoreFragment().isHidden();
        MethodBeat.o(49579);
        return flag;
    }

    public void toggleMoreFragment() {
        MethodBeat.i(49580);
        if (isMoreFragmentShowing()) {
            hideMoreFragment();
        } else {
            showMoreFragment();
        }
        MethodBeat.o(49580);
    }

    public void showMoreFragment() {
        MethodBeat.i(49581);
        if (moreFragment != null && moreFragment.isVisible()) {
            MethodBeat.o(49581);
            return;
        }
        if (getActivity() != null) {
            moreFragment = FileAllMoreFragment.newInstance(String.valueOf(filterType), "YywFileListChoiceFragment");
            // The tag carries fileType and must match the one findMoreFragment looks up.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_file_more, moreFragment, moreFragmentTag + fileType).commitAllowingStateLoss();
        }
        MethodBeat.o(49581);
    }

    public void hideMoreFragment() {
        MethodBeat.i(49582);
        FileAllMoreFragment fileAllMoreFragment = findMoreFragment();
        if (fileAllMoreFragment != null) {
            fileAllMoreFragment.dismiss();
        }
        MethodBeat.o(49582);
    }

    public FileAllMoreFragment findMoreFragment() {
        MethodBeat.i(49583);
        Fragment f = getChildFragmentManager().findFragmentByTag(moreFragmentTag + fileType);
        if (f != null) {
            FileAllMoreFragment moreFragment = (FileAllMoreFragment) f;
            MethodBeat.o(49583);
            return moreFragment;
        }
        MethodBeat.o(49583);
        return null;
    }

    @Override
    protected void onItemsLoaded(FileListResult3 result) {
        MethodBeat.i(49584);
        // For fileType 1, the first loaded item is dropped when the list is not empty.
        if (result != null && result.getFiles() != null && result.getFiles().size() > 0 && fileType == 1) {
            result.getFiles().remove(0);
        }
        MethodBeat.o(49584);
    }

    @Override
    public boolean navigateBack() {
        MethodBeat.i(49585);
        // Back first closes the popup and consumes the press.
        if (isMoreFragmentShowing()) {
            hideMoreFragment();
            MethodBeat.o(49585);
            return true;
        } else {
            boolean z = super.navigateBack();
            MethodBeat.o(49585);
            return z;
        }
    }

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49586);
        if (presenter != null) {
            // Filter 0 stands for no choice yet, so the type from params is used; once a filter is
            // set, it wins over params.
            if (filterType == 0) {
                filterType = params.getType();
            }
            loadFileList(params, filterType);
        }
        MethodBeat.o(49586);
    }

    private void loadFileList(final FileListParams params, int type) {
        MethodBeat.i(49587);
        if (1 == fileType) {
            // Fetches the root listing on the io scheduler and handles the result on the main
            // thread.
            Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                fetchFileList(subscriber);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        handleFetchResult(params, type, o);
                    }, Throwable::printStackTrace);
        } else if (2 == fileType) {
            // Only fileType 2 marks the request as starred.
            params.setStar(true);
            params.setFileType(fileType);
            params.setType(type);
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadTrashFiles(groupId, params);
            presenter.loadRootFolder();
        } else if (3 == fileType) {
            params.setFileType(fileType);
            params.setType(type);
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadRestoredFiles(groupId, params);
            presenter.loadRootFolder();
        } else {
            params.setFileType(fileType);
            params.setType(type);
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadTrashFiles(groupId, params);
            presenter.loadRootFolder();
        }
        MethodBeat.o(49587);
    }

    private void fetchFileList(Subscriber subscriber) {
        MethodBeat.i(49593);
        try {
            // The loader's result or its exception goes to the subscriber, so errors reach the
            // error callback rather than the io thread.
            subscriber.onNext(new FileListLoader(new RequestParams(), getActivity()).fetchFiles("0", 0, groupId));
        } catch (Exception e) {
            subscriber.onError(e);
        }
        MethodBeat.o(49593);
    }

    private void handleFetchResult(FileListParams params, int type, Object data) {
        MethodBeat.i(49592);
        if (data != null) {
            DownloadStatus status = (DownloadStatus) data;
            if (status.getData() != null && !TextUtils.isEmpty(status.getData().toString())) {
                params.setFileType(fileType);
                params.setType(type);
                // The fetched id becomes the folder id only at path index 0, when nothing was
                // opened yet or a reload is due, or when a root reload is forced; the flags are
                // cleared so this happens once.
                if ((!hasOpenedFolder && getPathCount() == 0) || (needReloadRoot && getPathCount() == 0) || forceReloadRoot) {
                    resetFlags();
                    params.setCid(status.getData().toString());
                }
                FilePresenter presenter = (FilePresenter) this.presenter;
                presenter.loadTrashFiles(groupId, params);
                presenter.loadRootFolder();
            }
        } else if (getActivity() != null && NetworkChecker.getNetworkType(getActivity().getApplicationContext()) == -1) {
            ToastUtils.showDefaultError(getActivity());
        }
        MethodBeat.o(49592);
    }

    /** A folder was opened since the root was last fetched. */
    private boolean hasOpenedFolder;
    /** The root is fetched again on the next load. */
    private boolean forceReloadRoot;
    private boolean needReloadRoot;

    private void resetFlags() {
        hasOpenedFolder = false;
        forceReloadRoot = false;
        needReloadRoot = false;
    }

    @Override
    protected void openItem(FileModel2 item) {
        MethodBeat.i(49588);
        super.openItem(item);
        // Set after opening so the next root fetch keeps the current folder.
        hasOpenedFolder = true;
        MethodBeat.o(49588);
    }

    @Override
    public void onUploadResult(SilentHintSettings settings) {
        MethodBeat.i(49589);
        // The header changes only inside these choice activities.
        if (settings != null && settings.isShow() && (getActivity() instanceof FileListChoicePagerActivity
                || getActivity() instanceof FilePublicChoicePagerActivity
                || getActivity() instanceof YywFileListChoiceActivity
                || getActivity() instanceof MediaChoiceActivity)) {
            headerLayout.setVisibility(settings.isShow() ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(49589);
    }

    @Override
    public void onUploadStart() {
        MethodBeat.i(49590);
        if (getActivity() instanceof FileListChoicePagerActivity
                || getActivity() instanceof FilePublicChoicePagerActivity
                || getActivity() instanceof YywFileListChoiceActivity
                || getActivity() instanceof MediaChoiceActivity) {
            headerLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(49590);
    }

    protected void onLoadStateChanged(final int newState, final FileListParams model) {
        MethodBeat.i(49591);
        MethodBeat.o(49591);
    }

    private static void handleError(Throwable e) {
    }

    protected void initHeaderView() {
    }
}
