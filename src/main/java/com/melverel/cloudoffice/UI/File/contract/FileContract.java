package com.melverel.cloudoffice.UI.File.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.File.callback.EmptyFileResult;
import com.melverel.cloudoffice.UI.File.callback.EmptyResult;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.NoopJsonModel;
import com.melverel.cloudoffice.UI.File.callback.PlaceholderJsonModel;
import com.melverel.cloudoffice.UI.File.callback.ReqIdResult;
import com.melverel.cloudoffice.UI.File.callback.RuleListModel;

/**
 * Contract between the file screen and its presenter: the view gets one success and one error
 * callback per load.
 */
public interface FileContract {
    interface View2 extends Callback<Presenter> {

        void showFileSummary(NoopJsonModel fileSummary);

        void showFileDetail(EmptyFileResult fileDetail);

        void showFolderFiles(FileListResult folderFiles);

        void showFolderInfo(PlaceholderJsonModel folderInfo);

        void showFileAttributes(EmptyResult fileAttributes);

        void showRootFiles(RuleListModel rootFiles);

        void showFiles(ReqIdResult Files);

        void showLoadFilesError(String error);

        void showLoadFileDetailError(String error);

        void showLoadFolderInfoError(String error);

        void showLoadRootFilesError(String error);

        void showLoadFileSummaryError(String error);

        void showLoadFileAttributesError(String error);

        void showLoadFolderFilesError(String error);
    }

    /**
     * Only requires teardown through Destroyable; all load methods live on the concrete presenter.
     */
    interface Presenter extends Destroyable {
    }

    /**
     * No-op view that can stand in where a real view is absent, so callbacks land without null
     * checks.
     */
    class EmptyView implements FileContract.View2 {


        /**
         * Ignores the presenter, so nothing is kept alive past destroy.
         */
        @Override
        public void setPresenter(FileContract.Presenter presenter) {

        }

        @Override
        public void showFileDetail(EmptyFileResult fileDetail) {

        }
        @Override
        public void showFileSummary(NoopJsonModel fileSummary) {
        }

        @Override
        public void showFolderFiles(FileListResult folderFiles) {
        }

        @Override
        public void showFiles(ReqIdResult Files) {

        }

        @Override
        public void showRootFiles(RuleListModel rootFiles) {

        }

        @Override
        public void showFolderInfo(PlaceholderJsonModel folderInfo) {

        }

        @Override
        public void showFileAttributes(EmptyResult fileAttributes) {

        }

        @Override
        public void showLoadFilesError(String error) {

        }

        @Override
        public void showLoadFileDetailError(String error) {

        }

        @Override
        public void showLoadFolderInfoError(String error) {

        }

        @Override
        public void showLoadRootFilesError(String error) {

        }

        @Override
        public void showLoadFileSummaryError(String error) {

        }

        @Override
        public void showLoadFileAttributesError(String error) {

        }

        @Override
        public void showLoadFolderFilesError(String error) {

        }
    }

}
