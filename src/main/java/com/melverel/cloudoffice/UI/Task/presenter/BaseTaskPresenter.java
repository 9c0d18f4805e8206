package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskLoadView;

/**
 * 描述: 所有关于任务的基础P
 */
public abstract class BaseTaskPresenter extends RxWeakPresenter<TaskLoadView> {

}
