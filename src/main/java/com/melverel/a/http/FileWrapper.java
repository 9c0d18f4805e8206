package com.melverel.a.http;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

/**
 * HTTP文件包装
 */
public class FileWrapper implements Serializable {

    /**
     * May be null. In that case getFileName falls back to null.
     */
    private File file;
    private String contentType;
    private String customFileName;

    public FileWrapper(File file, String contentType, String customFileName) {
        this.file = file;
        this.contentType = contentType;
        this.customFileName = customFileName;
    }

    public File getFile() {
        return file;
    }

    public String getContentType() {
        // Null or empty falls back to a generic binary type.
        if (TextUtils.isEmpty(contentType)) {
            return "application/octet-stream";
        }
        return contentType;
    }

    public String getFileName() {
        // A custom name wins. Otherwise the file's own name is used.
        if (TextUtils.isEmpty(customFileName)) {
            return file != null ? file.getName() : null;
        }
        return customFileName;
    }

    @Override
    public String toString() {
        return "FileWrapper{" +
                "file=" + file +
                ", contentType='" + contentType + '\'' +
                ", customFileName='" + customFileName + '\'' +
                '}';
    }
}
