/*
 * Unlike its sibling views, does not extend BaseView; it receives a FileListResponse2 result.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;

public interface TaskPickView {

    void onTaskResult(FileListResponse2 result);

}
