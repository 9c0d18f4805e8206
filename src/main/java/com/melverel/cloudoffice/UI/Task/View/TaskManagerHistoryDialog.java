package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskMemberInfo;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;

/**
 * Lists a task's manager history in an ActionDialog. Tapping a member opens that member's contact
 * page.
 */
public class TaskManagerHistoryDialog implements ActionDialog.ItemClickInterceptor {


    private ActionDialog popupDialog;
    Context context;


    private TaskDetail taskModel;
    BaseListAdapter<TaskMemberInfo> adapter;

    /**
     * 为 true 时显示 getTaskCreateHistoryList 的数据
     */
    boolean useCurrentOnly = false;

    void setupDialog() {
        MethodBeat.i(83578);
        ActionDialog.Builder builder = new ActionDialog.Builder(context);
        builder.setTitle(context.getResources().getString(useCurrentOnly? R.string.cyr: R.string.czx));
        builder.setItemCount(3);

        builder.setBackgroundColor(R.color.nf);
        builder.setAdapterDelegate(new HistoryListConfigurator(3));

        // Fixes the height only when there are more than 6 entries, so short lists wrap their
        // content. The count always comes from taskMgrHistoryList, even when useCurrentOnly
        // selects the create-history list.
        if(taskModel.taskMgrHistoryList.size() > 6) {
            builder.setHeight(DisplayUtil.dpToPx(context, 270));
        }
        builder.setHeaderLayout(R.layout.afw);
        builder.setItemLayout(R.layout.afv);

        // The adapter is filled only on first setup. A later setupDialog call reuses the old items
        // and does not reload them from taskModel.
        if(adapter == null) {
            adapter = new ManagerHistoryAdapter(context);
            adapter.replaceItems(useCurrentOnly? taskModel.getTaskCreateHistoryList(): taskModel.taskMgrHistoryList);
        }

        builder.setAdapter(adapter);
        popupDialog = builder.build();

        popupDialog.setInterceptor(this);
        MethodBeat.o(83578);
    }

    private TaskManagerHistoryDialog(Builder b) {
        MethodBeat.i(83577);
        context = b.context;

        taskModel = b.taskModel;

        useCurrentOnly = b.useCurrentOnly;
        setupDialog();
        MethodBeat.o(83577);
    }

    /**
     * Shows the dialog when it is built and not already showing.
     */
    public void show() {
        MethodBeat.i(83579);
        if(popupDialog!=null && !popupDialog.isShowing()) {
            popupDialog.show();
        }
        MethodBeat.o(83579);
    }

    @Override
    public boolean intercept(com.orhanobut.dialogplus.DialogPlus item, Object userData, View contentView, int pos) {
        MethodBeat.i(83580);
        if(userData instanceof TaskMemberInfo) {
            TaskMemberInfo memberInfo = (TaskMemberInfo) userData;
            // Cross-group tasks (is_cross == 1) open the contact page with the task's group id.
            // Other tasks open the detail page in the member's own group.
            if (taskModel.is_cross == 1) {
                CloudContactHelper.openContactPage(context, taskModel.gid, memberInfo.gid, memberInfo.uid, true);
            } else {
                CloudContactHelper.openContactDetail(context, memberInfo.gid, memberInfo.uid, (ContactEntity) null);
            }
            popupDialog.dismiss();
        }
        MethodBeat.o(83580);
        return true;
    }

    class ManagerHistoryAdapter extends BaseListAdapter<TaskMemberInfo> {
        int maxItemHeight = 0;

        Context context;
        public ManagerHistoryAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View getItemView(int position, View contentView, ViewHolder holder) {
            MethodBeat.i(83749);
            ImageView faceView = (ImageView)holder.findView(R.id.iv_face);
            TextView nameView = (TextView)holder.findView(R.id.tv_manager_name);
            TextView timeView = (TextView)holder.findView(R.id.tv_finish_time);
            View arrow = holder.findView(R.id.iv_extra);

            TaskMemberInfo memberInfo = getItem(position);
            ImageLoader.load(faceView, UrlUtils.resolveUrl(memberInfo.userFace), ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);
            nameView.setText(memberInfo.userName);
            setNameColor(nameView, memberInfo);

            if(memberInfo.updateTime > 0) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateFormatUtil.getInstance().formatTimeAgoShort(memberInfo.updateTime));
            }
            else {
                timeView.setVisibility(View.GONE);
            }
            // The last row hides its arrow with INVISIBLE rather than GONE, so it keeps the same
            // width as the other rows.
            if(position == getCount()-1) {
                arrow.setVisibility(View.INVISIBLE);
            }
            else {
                arrow.setVisibility(View.VISIBLE);
            }

            // Keeps the tallest measured row height seen so far. A row that has not been measured
            // yet reports 0.
            maxItemHeight = maxItemHeight > contentView.getMeasuredHeight()? maxItemHeight: contentView.getMeasuredHeight();
            MethodBeat.o(83749);
            return contentView;
        }

        private void setNameColor(TextView nameView, TaskMemberInfo item) {
            MethodBeat.i(83750);
            if(context == null) {
                MethodBeat.o(83750);
                return;
            }

            // Resets to the default color first because rows are recycled. A member whose contact
            // cannot be found or fetched is then shown in the alternate color.
            nameView.setTextColor(context.getResources().getColor(R.color.nk));
            if (CloudContactHelper.getInstance().findOrFetchContact(item.getGid(), item.getUid()) == null) {
                nameView.setTextColor(context.getResources().getColor(R.color.ni));
            }
            MethodBeat.o(83750);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3p;
        }
    }

    /**
     * The context and task model must both be set before build(). The dialog is set up inside the
     * constructor and reads both immediately.
     */
    public static class Builder {

        Context context;

        TaskDetail taskModel;

        boolean useCurrentOnly = false;

        public Builder() {}

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTaskModel(TaskDetail taskModel) {
            this.taskModel = taskModel;
            return this;
        }

        /**
         * 只显示 getTaskCreateHistoryList 的数据
         * @return
         */
        public Builder setCurrentOnly() {
            this.useCurrentOnly = true;
            return this;
        }

        public TaskManagerHistoryDialog build() {
            MethodBeat.i(83571);
            TaskManagerHistoryDialog dialog = new TaskManagerHistoryDialog(this);
            MethodBeat.o(83571);
            return dialog;
        }
    }
}
