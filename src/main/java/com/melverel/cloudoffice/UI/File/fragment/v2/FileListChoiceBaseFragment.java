package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileListBaseAdapter;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileListChoiceAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.callback2.Checkable2;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice-mode file list: taps select files instead of opening them, and locked group files go
 * through an access check and, if needed, a password dialog first.
 */
public class FileListChoiceBaseFragment extends FileListBaseFragment {
    protected FileChoiceParams choiceParams;
    private GroupFilePwdAlertDialog pwdDialog;

    protected void startDownload(FileModel2 fileModel2) {
        MethodBeat.i(49598);
        showLoading();
        // Asks for the file's access state; the answer comes back as a FilePasswordInfo event with
        // request type 5. Index 1 tags it as this list's request, matching the index checks in the
        // event handler.
        FileRequests.requestFileInfo(new FileActionParams.FileActionParamsBuilder().withFile(fileModel2).withPath(this.fileParams.getFolderPath()).withContext(getActivity()).withMultiSelect(true).withIndex(1).withCount(5).build());
        MethodBeat.o(49598);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(49599);
        super.onActivityCreated(bundle);
        // In the search screens pull-to-refresh is turned off.
        if (getActivity() != null && ((getActivity() instanceof YywFileListChoiceSearchActivity) || (getActivity() instanceof FileListChoiceSearchActivity))) {
            setRefreshEnabled(false);
        }
        MethodBeat.o(49599);
    }

    private boolean isNotEmpty(String str) {
        MethodBeat.i(49600);
        if (str == null || "".equals(str)) {
            MethodBeat.o(49600);
            return false;
        }
        MethodBeat.o(49600);
        return true;
    }

    protected void showPasswordDialog(final FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(49601);
        // The dialog is kept in a field so later password results can dismiss it or show their
        // error on it.
        this.pwdDialog = new GroupFilePwdAlertDialog(getActivity(), R.string.b4v, R.string.b52, str -> onPasswordEntered(filePasswordInfo, str));
        this.pwdDialog.setNoteText(filePasswordInfo.getPasswordNote());
        this.pwdDialog.show();
        MethodBeat.o(49601);
    }

    private void onPasswordEntered(FilePasswordInfo filePasswordInfo, String str) {
        MethodBeat.i(49618);
        // Entries within 1000 ms of the last one are dropped, so a double tap sends one request.
        if (DisplayUtil.isFastClick(this.pwdDialog, 1000L)) {
            MethodBeat.o(49618);
        } else if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            MessageUtils.showNoNetwork(getActivity());
            MethodBeat.o(49618);
        } else if (isNotEmpty(str)) {
            showLoading();
            FileActionParams actionParams = filePasswordInfo.getActionParams();
            // Type 4 marks this as a password check; the result event is handled under case 4.
            actionParams.setMode(4);
            actionParams.setPassword(str);
            FileRequests.requestRemovePassword(actionParams);
            MethodBeat.o(49618);
        } else if (str == null || "".equals(str)) {
            MessageUtils.build(getActivity(), null, getResources().getString(R.string.b51), null, 2).show();
            MethodBeat.o(49618);
        } else {
            this.pwdDialog.showError(getResources().getString(R.string.c8o));
            MethodBeat.o(49618);
        }
    }

    // Handles the results of the password check (type 4) and the access check (type 5).
    public void onEventMainThread(FilePasswordInfo filePasswordInfo) {
        MethodBeat.i(49602);
        // Events aimed at another activity are ignored. This dereferences filePasswordInfo before
        // its null check below, so a null event throws here.
        if (filePasswordInfo.isFlag() && !getActivity().equals(filePasswordInfo.getPayload())) {
            MethodBeat.o(49602);
        } else if ((getClass().isAssignableFrom(OfficeFileListChoiceSearchFragment.class) || getClass().isAssignableFrom(OfficeFileListChoiceFragment.class)) && filePasswordInfo != null) {
            boolean z = true;
            hideLoading();
            if (filePasswordInfo.getActionParams() == null) {
                MethodBeat.o(49602);
                return;
            }
            switch (filePasswordInfo.getRequestType()) {
                case 4:
                    // Index 1 marks requests sent by this list; other requests are ignored.
                    if (filePasswordInfo.getActionParams().getIndex() == 1) {
                        if (filePasswordInfo.getResult() == 1 && filePasswordInfo.getErrorCode() == 0) {
                            if (this.pwdDialog != null) {
                                this.pwdDialog.dismiss();
                            }
                            FileModel2 fileModel = filePasswordInfo.getActionParams().getFileParams();
                            if (fileModel != null) {
                                if (fileModel.isDirectory()) {
                                    super.openItem(fileModel);
                                } else {
                                    getChoiceAdapter().toggleItem(fileModel);
                                }
                            }
                        } else if (this.pwdDialog != null) {
                            GroupFilePwdAlertDialog groupFilePwdAlertDialog = this.pwdDialog;
                            String errorMessage = filePasswordInfo.getErrorMessage();
                            // Error code 60062 is passed as true to showErrorAndDismiss; every
                            // other error passes false.
                            if (60062 != filePasswordInfo.getErrorCode()) {
                                z = false;
                            }
                            groupFilePwdAlertDialog.showErrorAndDismiss(errorMessage, z);
                        }
                    }
                    MethodBeat.o(49602);
                    return;
                case 5:
                    if (filePasswordInfo.getActionParams().getIndex() == 1) {
                        // Lock state 0 means the file can be opened or toggled at once; any other
                        // state asks for a password, unless the dialog is already showing.
                        if (filePasswordInfo.getLockState() == 0) {
                            FileModel2 lockedFile = filePasswordInfo.getActionParams().getFileParams();
                            // Unlike case 4, there is no null check on the file here.
                            if (lockedFile.isDirectory()) {
                                super.openItem(lockedFile);
                            } else {
                                getChoiceAdapter().toggleItem(lockedFile);
                            }
                        } else if (this.pwdDialog == null || !this.pwdDialog.isShowing()) {
                            showPasswordDialog(filePasswordInfo);
                        }
                    }
                    MethodBeat.o(49602);
                    return;
                default:
                    MethodBeat.o(49602);
                    return;
            }
        } else {
            MethodBeat.o(49602);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(49603);
        super.onCreate(bundle);
        // Registered for the whole fragment life, from onCreate to onDestroy, so password results
        // arrive even while the view is rebuilt.
        EventBusUtil.register(this);
        MethodBeat.o(49603);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49604);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(49604);
    }

    /**
     * The group id, list params and choice params go into the arguments bundle; readArguments
     * reads the choice params back under the same key.
     */
    public static <T extends FileListBaseFragment> T newInstance(String str, FileListParams fileListParams, FileChoiceParams fileChoiceParams, Class<T> cls) {
        MethodBeat.i(49605);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putParcelable("key_file_params", fileListParams);
        bundle.putParcelable("key_file_choice_params", fileChoiceParams);
        T t = createFragment(bundle, cls);
        MethodBeat.o(49605);
        return t;
    }

    public static <T extends FileListBaseFragment> T newInstanceWithType(String str, FileListParams fileListParams, FileChoiceParams fileChoiceParams, Class<T> cls, int i) {
        MethodBeat.i(49606);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", str);
        bundle.putParcelable("key_file_params", fileListParams);
        bundle.putParcelable("key_file_choice_params", fileChoiceParams);
        // Same as newInstance, plus a file type stored under its own key.
        bundle.putInt("key_115_file_type", i);
        T t = createFragment(bundle, cls);
        MethodBeat.o(49606);
        return t;
    }

    @Override
    protected void restoreParams(Bundle bundle) {
        MethodBeat.i(49607);
        super.restoreParams(bundle);
        this.choiceParams = (FileChoiceParams) bundle.getParcelable("key_file_choice_params");
        MethodBeat.o(49607);
    }

    @Override
    protected FileListBaseAdapter createAdapter() {
        MethodBeat.i(49608);
        FileListChoiceAdapter fileListChoiceAdapter = new FileListChoiceAdapter(getActivity(), this.choiceParams);
        MethodBeat.o(49608);
        return fileListChoiceAdapter;
    }

    @Override
    protected void openItem(FileModel2 fileModel2) {
        MethodBeat.i(49609);
        // A group file of type 1 that FileRequests.isAccessible rejects is checked with the server
        // first instead of being opened directly.
        if (!this.fileParams.hasGroup() || fileModel2.getFileType() != 1 || FileRequests.canAccessFile(fileModel2, this.fileParams)) {
            super.openItem(fileModel2);
        } else {
            startDownload(fileModel2);
        }
        MethodBeat.o(49609);
    }

    @Override
    protected void onItemSelected(FileModel2 fileModel2) {
        MethodBeat.i(49610);
        // Gives the file a parent name taken from the folder on top of the saved stack, but only
        // when it has none yet.
        if (this.pathStack != null && this.pathStack.size() > 0 && TextUtils.isEmpty(fileModel2.getParentName())) {
            fileModel2.setParentName(this.pathStack.get(this.pathStack.size() - 1).getListParams().getFolderName());
        }
        // Deselecting is always allowed, even when the activity reports it is at its limit.
        if (getChoiceAdapter().isSelected(fileModel2)) {
            getChoiceAdapter().toggleItem(fileModel2);
        } else if (!(getActivity() instanceof Checkable2) || !((Checkable2) getActivity()).isChecked()) {
            if (!this.fileParams.hasGroup() || fileModel2.getFileType() != 1 || FileRequests.canAccessFile(fileModel2, this.fileParams)) {
                getChoiceAdapter().toggleItem(fileModel2);
            } else {
                startDownload(fileModel2);
            }
        } else {
            MessageUtils.show(getActivity(), getString(R.string.b6i, Integer.valueOf(this.choiceParams.getSelectLimit())));
        }
        MethodBeat.o(49610);
    }

    public FileListChoiceAdapter getChoiceAdapter() {
        // Throws ClassCastException if a subclass replaces createAdapter with an adapter that is
        // not a FileListChoiceAdapter.
        return (FileListChoiceAdapter) this.adapter;
    }

    public void setSelectedItems(List<FileModel2> list) {
        MethodBeat.i(49611);
        if (getChoiceAdapter() != null) {
            getChoiceAdapter().setSelectedFiles(list);
        }
        MethodBeat.o(49611);
    }

    public void setChoiceMode(boolean z) {
        MethodBeat.i(49612);
        if (getChoiceAdapter() != null) {
            getChoiceAdapter().setMultiChoice(z);
        }
        MethodBeat.o(49612);
    }

    public void addSelectedItem(FileModel2 fileModel2) {
        MethodBeat.i(49613);
        if (getChoiceAdapter() != null && !getChoiceAdapter().isSelected(fileModel2)) {
            getChoiceAdapter().toggleItem(fileModel2);
        }
        MethodBeat.o(49613);
    }

    /**
     * Only deselects: a file that is not selected is left as it is.
     */
    public void toggleItem(FileModel2 fileModel2) {
        MethodBeat.i(49614);
        FileListChoiceAdapter choiceAdapter = getChoiceAdapter();
        if (choiceAdapter != null && choiceAdapter.isSelected(fileModel2)) {
            choiceAdapter.toggleItem(fileModel2);
        }
        MethodBeat.o(49614);
    }

    public void addSelectedItems(List<FileModel2> list) {
        FileListChoiceAdapter choiceAdapter;
        MethodBeat.i(49615);
        // A null list is ignored, and the given list replaces the current selection rather than
        // adding to it.
        if (!(list == null || (choiceAdapter = getChoiceAdapter()) == null)) {
            choiceAdapter.setSelectedFiles(list);
        }
        MethodBeat.o(49615);
    }

    public List<FileModel2> getSelectedItems() {
        MethodBeat.i(49616);
        if (getChoiceAdapter() != null) {
            ArrayList<FileModel2> selectedFiles = getChoiceAdapter().getSelectedFiles();
            MethodBeat.o(49616);
            return selectedFiles;
        }
        // Null means there is no adapter yet, not an empty selection.
        MethodBeat.o(49616);
        return null;
    }

    public boolean hasSelectedItems() {
        MethodBeat.i(49617);
        boolean z = getSelectedItems() != null && !getSelectedItems().isEmpty();
        MethodBeat.o(49617);
        return z;
    }

    // ---- the names the hosting screens call ----

    public boolean hasCheckedFiles() {
        return hasSelectedItems();
    }

    public List<FileModel2> getCheckedFiles() {
        List<FileModel2> list = getSelectedItems();
        return list == null ? new ArrayList<>() : list;
    }

    public void setCheckedFiles(List<FileModel2> list) {
        setSelectedItems(list);
    }

    public void syncCheckedFiles(List<FileModel2> list) {
        setSelectedItems(list);
    }

    public int getSelectedCount() {
        List<FileModel2> list = getSelectedItems();
        return list == null ? 0 : list.size();
    }

    /** Checks every file of the list, or clears the selection. */
    public void setAllChecked(boolean checked) {
        if (getChoiceAdapter() == null) {
            return;
        }
        if (checked) {
            ArrayList<FileModel2> files = new ArrayList<>();
            for (FileModel2 item : getChoiceAdapter().getItems()) {
                if (!item.isFolder()) {
                    files.add(item);
                }
            }
            getChoiceAdapter().setSelectedFiles(files);
        } else {
            getChoiceAdapter().clearSelection(false);
        }
    }

    /** A file checked on another page: its state here follows that page. */
    public void updateCheckedFile(FileModel2 fileModel2) {
        if (getChoiceAdapter() != null) {
            getChoiceAdapter().toggleItem(fileModel2);
        }
    }

    public void clearSelection() {
        if (getChoiceAdapter() != null) {
            getChoiceAdapter().clearSelection(false);
        }
    }

    public void exitChoiceMode() {
        clearSelection();
        setChoiceMode(false);
    }

    /** Back goes up one folder first; false when the root is shown. */
    public boolean handleBackPressed() {
        return goBack();
    }

    public void refreshList() {
        onRefresh();
    }

    public void onDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshEmptyState();
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /** Searches the current list for the key; an empty key reloads the folder. */
    public void search(String key) {
        fileParams.setSearchValue(key);
        fileParams.setOffset(0);
        if (TextUtils.isEmpty(key) || presenter == null) {
            onRefresh();
            return;
        }
        showLoading();
        ((FilePresenter) presenter).loadFileSearch(groupId, fileParams);
    }
}
