package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.ProjectAddBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.ProjectDeleteBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.ProjectUpdateBusiness;
import com.melverel.cloudoffice.UI.Task.Business.RequestTaskProjectListBusiness;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectModel;

/**
 * Only requestProjectList reports through the listener; add, update and delete build their own
 * business objects and never pass it on.
 */
public class ProjectManageController {
    private Context context;
    private TaskRequestListener listener;


    public ProjectManageController(Context mContext, TaskRequestListener listener) {
        this.context = mContext;
        this.listener = listener;
    }


    /**
     * The gid is read from the current account each time this is called, so switching groups
     * changes which list comes back. The account must already be loaded, or getAccount may return
     * null.
     */
    public void requestProjectList() {
        RequestParams params = new RequestParams();
        params.put("gid", YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGid());
        RequestTaskProjectListBusiness taskProjectListBusiness =
                new RequestTaskProjectListBusiness(params, context, listener);
        taskProjectListBusiness.request(BaseBusiness.HttpRequestType.Get);
    }

    /**
     * Unlike requestProjectList, the caller gives the gid here, so it can differ from the current
     * group.
     */
    public void addProject(String gid, TaskProjectModel projectModel) {
        ProjectAddBusiness add = new ProjectAddBusiness(context);
        add.addProject(gid, projectModel);
    }

    public void updateProject(String gid, TaskProjectModel projectModel) {
        ProjectUpdateBusiness update = new ProjectUpdateBusiness(context);
        update.updateProject(gid, projectModel);
    }

    /**
     * No gid is passed; the business object gets whatever it needs from projectModel.
     */
    public void deleteProject(TaskProjectModel projectModel) {
        ProjectDeleteBusiness delete = new ProjectDeleteBusiness(context);
        delete.deleteProject(projectModel);
    }
}
