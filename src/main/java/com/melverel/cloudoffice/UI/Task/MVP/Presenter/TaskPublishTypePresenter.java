/*
 * Declares choosing a type or a parent type by gid while publishing.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 发布任务时选择项目/类型的 presenter.
 */
public interface TaskPublishTypePresenter {

    void selectType(String gid);

    void selectParentType(String gid);
}
