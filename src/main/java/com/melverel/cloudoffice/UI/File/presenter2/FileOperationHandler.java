package com.melverel.cloudoffice.UI.File.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FileItem;
import com.melverel.cloudoffice.UI.File.mvp.contract.FileContract;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * 文件操作处理类
 *
 */
public class FileOperationHandler implements FileContract.FileOperationListener {

    /**
     * Each call reads the context from this view, so the view must stay valid while the handler is
     * in use.
     */
    private FileContract.FileOperationView view;

    public FileOperationHandler(FileContract.FileOperationView view) {
        this.view = view;
    }

    @Override
    public void loadFileInfo(FileActionParams params) {
        MethodBeat.i(47332);
        FileRequests.requestFileInfo(params);
        MethodBeat.o(47332);
    }

    @Override
    public void downloadFile(String fileId, String gid, String path, boolean isAutoRename) {
        MethodBeat.i(47333);
        FileRequests.requestFileDownload(fileId, gid, path, view.getContext(), isAutoRename);
        MethodBeat.o(47333);
    }

    @Override
    public void setFilePassword(String fileId, String pickCode, String password, String passwordNote, int fileStatus, String gid) {
        MethodBeat.i(47334);
        // This builds and subscribes to an empty observable; it does not affect the validation
        // below.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
        }).subscribe();

        // Only after the local check passes does the request go to the server; failures show an
        // error with no network call.
        if (isValidPassword(password)) {
            view.showMessage("本地校验成功，继续网络校验");
            FileRequests.requestSetPassword(fileId, pickCode, password, passwordNote, fileStatus, view.getContext(), gid);
        } else {
            // An empty password gets its own message; too short, too long or invalid characters
            // get the other one.
            if (password == null || "".equals(password)) {
                view.showError(view.getContext().getResources().getString(R.string.b51));
            } else {
                view.showError(view.getContext().getResources().getString(R.string.b5x));
            }
        }
        MethodBeat.o(47334);
    }

    @Override
    public void moveFile(String fileId, String gid, String path) {
        MethodBeat.i(47335);
        FileRequests.requestMoveFile(fileId, gid, path, view.getContext());
        MethodBeat.o(47335);
    }

    @Override
    public void showFileActions(FileItem fileItem) {
        MethodBeat.i(47336);
        FileRequests.requestFileActions(fileItem, view.getContext());
        MethodBeat.o(47336);
    }

    @Override
    public void deleteFiles(String path, ArrayList<FileModel2> fileModels, String gid) {
        MethodBeat.i(47337);
        // The arguments are passed to requestCopyFiles in the order path, models, gid; that is,
        // path becomes the target gid and gid becomes the path.
        FileRequests.requestCopyFiles(path, fileModels, gid, view.getContext());
        MethodBeat.o(47337);
    }

    @Override
    public void shareFile(String gid, FileModel2 file, String newName) {
        MethodBeat.i(47338);
        // Calls the rename request; newName is used as the new title.
        FileRequests.requestRenameFile(gid, file, newName, view.getContext());
        MethodBeat.o(47338);
    }

    /**
     * Length 4 to 20 is checked first, so the six-character mask passes both checks.
     */
    private boolean isValidPassword(String filePwd) {
        MethodBeat.i(47339);
        if (filePwd == null || "".equals(filePwd) || filePwd.length() < 4 || filePwd.length() > 20) {
            MethodBeat.o(47339);
            return false;
        }
        // The mask is accepted before the pattern check, because its asterisks would fail the
        // regex.
        if (("******").equals(filePwd)) {
            MethodBeat.o(47339);
            return true;
        }
        //注意，此处正则匹配的是“英文字母、数字、下划线、横线”
        boolean result = Pattern.matches("[\\w\\-]{4,20}", filePwd);
        MethodBeat.o(47339);
        return result;
    }
}
