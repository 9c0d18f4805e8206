package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.presenter.PresenterView;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Filter screen; its getters give the sort, owner, status and label criteria.
 */
public interface TaskFilterView extends PresenterView, ActivityProvider {

    String getFilterName();

    /**
     * The flag comes with the attachment result; this interface does not say what it means.
     */
    void setFilterItem(AttachListResult entity, boolean result);

    void setFilter(FileListResponse2 entity);

    void applyFilter();

    void resetFilter();

    int getFilterType();

    void showTask(TaskResult result);

    void setTaskModel(EmptyResult result);

    String getSortKey();

    /**
     * Count value used with the filter criteria.
     */
    int getCount();

    String getOwner();

    String getStatus();

    String getLabel();
}
