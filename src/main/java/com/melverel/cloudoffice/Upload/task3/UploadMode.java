/*
 * The three ways a file can be uploaded: a plain upload, a resumable upload, or an upload in
 * blocks.
 */
package com.melverel.cloudoffice.Upload.task3;

/**
 * 上传方式：普通上传、断点续传、分块上传
 */
public enum UploadMode {
    Normable,
    Resumable,
    BlkUpload
}
