package com.melverel.cloudoffice.UI.File.event;

import java.util.ArrayList;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * 文件model的event类
 */

public class FileModels {
    public static class EmptyFileEvent {
    }


    public static class FileListParams {

        /**
         * Starts as an empty string so getDescription never returns null when the three-argument
         * constructor is used; the four-argument one can still set null.
         */
        private String description = "";

        public int position;
        public FileDetailResult source;
        public ArrayList<FileModel2> files;

        public FileListParams(int position, FileDetailResult source, ArrayList<FileModel2> files) {
            this.position = position;
            this.source = source;
            this.files = files;
        }

        public FileListParams(int position, FileDetailResult source, ArrayList<FileModel2> files, String description) {
            this.position = position;
            this.source = source;
            this.files = files;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class FileItemParams {

        public int position;
        public FileModel2 file;
        public FileDetailResult source;

        public String name;

        /**
         * Default -1 is left in place when the four-argument constructor is used, so readers can
         * treat a negative index as "not given".
         */
        public int index = -1;

        public FileItemParams(int position, FileModel2 file, FileDetailResult source, String name) {
            this.position = position;
            this.file = file;
            this.source = source;
            this.name = name;
        }

        public FileItemParams(int position, FileModel2 file, FileDetailResult source, String name, int index) {
            this.position = position;
            this.file = file;
            this.source = source;
            this.name = name;
            this.index = index;
        }
    }

    public static class FileSelectParams {
        public int position;
        public FileModel2 file;
        /**
         * This is the callback package's FileListParams, not the nested FileListParams class
         * above; the two share a name and are not interchangeable.
         */
        public com.melverel.cloudoffice.UI.File.callback.FileListParams params;

        public FileSelectParams(int position, FileModel2 file, com.melverel.cloudoffice.UI.File.callback.FileListParams params) {
            this.position = position;
            this.file = file;
            this.params = params;
        }
    }
    /**
     * Files deleted by a request: models are the deleted files, result the server's answer.
     */
    public static class DeleteEvent {
        public java.util.List<FileModel2> models;
        public FileDetailResult result;

        public DeleteEvent(java.util.List<FileModel2> models, FileDetailResult result) {
            this.models = models;
            this.result = result;
        }
    }
}
