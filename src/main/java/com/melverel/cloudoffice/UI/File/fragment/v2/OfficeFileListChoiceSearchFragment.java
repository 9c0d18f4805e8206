package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.text.TextUtils;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

import java.util.List;

/**
 * Search-capable choice list: a non-empty search value runs a search, anything else loads the
 * folder.
 */
public class OfficeFileListChoiceSearchFragment extends FileListChoiceBaseFragment {

    @Override
    protected void loadFolder(FileListParams params) {
        MethodBeat.i(49485);
        if (!TextUtils.isEmpty(params.getSearchValue())) {
            searchData(params);
        } else {
            super.loadFolder(params);
        }
        MethodBeat.o(49485);
    }

    @Override
    protected boolean prepareTitle(FileListResult3 result, boolean isNoRefresh) {
        MethodBeat.i(49486);
        titleName = getString(R.string.file_all_title);
        // The path bar is kept only when the path has more than one entry; otherwise false is
        // returned.
        if (getPathCount() > 1) {
            if (pathAdapter == null) {
                initPathBar();
            } else {
                common_path_bar.setVisibility(View.VISIBLE);
            }
            MethodBeat.o(49486);
            return true;
        }
        MethodBeat.o(49486);
        return false;
    }

    @Override
    protected void navigateToPath(int position) {
        MethodBeat.i(49487);
        // Cuts the path back to the tapped entry before opening it, so the tapped entry becomes
        // the last one.
        trimPathTo(position + 1);
        FilePathModel pathModel = items.get(position);
        FileModel2 model2 = new FileModel2(0);
        model2.setCid(pathModel.getCid());
        model2.setName(pathModel.getName());
        model2.setGroupId(pathModel.getGrid());
        // A sysdir of -1 is not copied onto the model.
        if (pathModel.getSysdir() != -1) {
            model2.setSystemDir(pathModel.getSysdir());
        }
        openItem(model2);
        MethodBeat.o(49487);
    }

    protected void initExtraView() {
    }

    @Override
    protected void onListLoadedHook(List<FilePathModel> models, boolean isNoRefresh, FileListResult3 result) {
        MethodBeat.i(49488);
        super.onListLoadedHook(models, isNoRefresh, result);
        if (models != null && result != null) {
            // size() is never negative, so only isNoRefresh decides; the root entry is always put
            // at index 0.
            if (models.size() >= 0 && isNoRefresh) {
                FilePathModel pathModel = new FilePathModel();
                pathModel.setCid("");
                pathModel.setName(getString(R.string.file_root_title));
                pathModel.setSysdir(3);
                models.add(0, pathModel);
                if (result.hasGroup() && result.getGroupId() != null) {
                    FilePathModel pathModel2 = new FilePathModel();
                    pathModel2.setCid("");
                    String gid = result.getGroupId();
                    // Group ids are looked up with a leading "T"; for example "42" becomes "T42".
                    // The stored group id keeps its raw form.
                    if (!gid.startsWith("T")) {
                        gid = "T" + gid;
                    }
                    String groupName = "";
                    if (TgroupManager.getInstance().getTgroupByTid(gid) != null) {
                        groupName = TgroupManager.getInstance().getTgroupByTid(gid).mName;
                    }
                    pathModel2.setGrid(result.getGroupId());
                    pathModel2.setName(groupName);
                    models.add(1, pathModel2);
                }
            }
        }
        MethodBeat.o(49488);
    }

    @Override
    protected void onEmptyList(FileListResult3 passed, List<FilePathModel> pathes) {
        MethodBeat.i(49489);
        // A folder with sysdir 3 replaces the whole path with that one entry.
        if (passed != null && passed.getFolder() != null && passed.getFolder().getSysdir() == 3 && items != null) {
            FilePathModel pathModel = new FilePathModel();
            pathModel.setCid(passed.getFolder().getCid());
            pathModel.setName(passed.getFolder().getName());
            pathModel.setSysdir(3);
            items.clear();
            items.add(pathModel);
            refreshPathBar();
        } else if (pathes == null || pathes.size() == 0) {
            if (items != null) {
                items.clear();
                refreshPathBar();
            }
        }
        MethodBeat.o(49489);
    }

    @Override
    public void navigateToRoot() {
        MethodBeat.i(49490);
        openFolderAt(currentFolder, 0);
        MethodBeat.o(49490);
    }

    protected void searchData(FileListParams params) {
        MethodBeat.i(49491);
        if (presenter != null) {
            // A search over everything drops the folder id so it is not limited to one folder.
            if (params.isSearchAll()) {
                params.setSearchAll(true);
                params.setCid(null);
            } else {
                params.setSearchAll(false);
            }
            FilePresenter presenter = (FilePresenter) this.presenter;
            presenter.loadMovedFile(groupId, params.getSearchValue(), params);
        }
        MethodBeat.o(49491);
    }
}
