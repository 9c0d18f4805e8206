package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategory;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 任务/汇报/周志/日志 执行人、跟进人、管理员
 */

public class TaskActionHistoryDialogFragmentV2 extends DialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Exactly one of taskModel and newsModel drives the dialog; newsModel is read only when the
     * task argument is absent.
     */
    protected TaskDetail taskModel;
    private NewsCateResult newsModel;
    @BindView(R.id.grid_manager) GridView mGridView;
    private Unbinder unbinder;
    private ActionHistoryAdapter adapter;
    private DialogClickListener dialogListener;
    private ActionClickListener actionListener;
    /**
     * Grid rows in display order: optional add button, optional delete entry, categories, then
     * users.
     */
    ArrayList<GroupMemberModel> items = new ArrayList<>();
    /**
     * Set when the host is in snap mode, the task is deleted or the news item is read-only; it
     * hides the add button and the subtitle.
     */
    boolean readOnly = false;
    boolean canDelete = false;

    public TaskActionHistoryDialogFragmentV2() {
        MethodBeat.i(82186);
        MethodBeat.o(82186);
    }

    /**
     * Only the task key is written here, so newsModel stays null for instances built this way.
     */
    public static TaskActionHistoryDialogFragmentV2 newInstance(TaskDetail taskModel) {
        MethodBeat.i(82187);
        TaskActionHistoryDialogFragmentV2 fragment = new TaskActionHistoryDialogFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable("TaskDetailModel", taskModel);
        fragment.setArguments(args);
        MethodBeat.o(82187);
        return fragment;
    }

    /**
     * Clears before reloading, otherwise the rows from the previous model would be appended to
     * again; needs onCreateDialog to have run so adapter exists.
     */
    public void refreshTaskModel(TaskDetail taskModel) {
        MethodBeat.i(82188);
        items.clear();
        this.taskModel = taskModel;
        loadItems();
        adapter.replaceItems(items);
        MethodBeat.o(82188);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82189);
        taskModel = getArguments().getParcelable("TaskDetailModel");
        if (taskModel == null) {
            newsModel = getArguments().getParcelable("NewsDetailModel");
        }
        // Snap mode is read first; the later checks can only turn readOnly on, never off.
        if (getActivity() instanceof TaskDetailsActivity) {
            readOnly = ((TaskDetailsActivity) getActivity()).isSnapMode();
        }
        // Delete needs both the delete permission and a writable news item.
        if (newsModel != null && newsModel.getPermission().delete && !newsModel.isReadOnly()) {
            canDelete = true;
        }
        if (taskModel != null && taskModel.isDelete) {
            readOnly = true;
        }
        if (newsModel != null && newsModel.isReadOnly()) {
            readOnly = true;
        }
        // The inflated view is bound before the grid is used; mGridView is null until
        // ButterKnife.bind returns.
        View rootView = View.inflate(getActivity(), R.layout.vy, null);
        unbinder = ButterKnife.bind(this, rootView);
        mGridView.setOnItemClickListener(this);
        adapter = new ActionHistoryAdapter(getActivity());
        // Items are loaded after readOnly and canDelete are settled, since loadItems reads both.
        loadItems();
        adapter.replaceItems(items);
        mGridView.setNumColumns(4);
        mGridView.setAdapter(adapter);
        // Posted so it runs after layout, when the adapter has measured rows and getMaxItemHeight
        // can be non-zero.
        mGridView.post(() -> TaskActionHistoryDialogFragmentV2.this.adjustGridHeight());
        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()), 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(rootView);
        View customTitle = View.inflate(getActivity(), R.layout.vt, null);
        TextView title = (TextView) customTitle.findViewById(R.id.title);
        TextView subTitile = (TextView) customTitle.findViewById(R.id.sub_title);
        // The subtitle is hidden for read-only dialogs and cross-group tasks (is_cross == 1).
        subTitile.setVisibility(readOnly || (taskModel != null && taskModel.is_cross == 1) ? View.GONE : View.VISIBLE);
        subTitile.setTextColor(Color.parseColor("#4F74AA"));
        builder.setCustomTitle(customTitle);
        setTitle(getTitleText(), title);
        builder.setPositiveButton(R.string.a6l, null);
        AlertDialog dialog = builder.create();
        // The dialog is shown before its window and button are changed; getButton returns null
        // until the dialog has been created.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; //可以指定具体位置
        lp.windowAnimations = R.style.uu;  //添加动画
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button bt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int black = Color.parseColor("#1A2535");
        bt.setTextColor(black);
        // Subtitle clicks are throttled by 200 microseconds (not milliseconds) before reporting
        // the selection.
        com.jakewharton.rxbinding.view.RxView.clicks(subTitile)
                .throttleFirst(200, TimeUnit.MICROSECONDS)
                .subscribe(aVoid -> onSubTitleClicked(dialog, aVoid));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
        MethodBeat.o(82189);
        return dialog;
    }

    /**
     * Caps the grid at four rows only when there are more than 16 items (4 columns by 4 rows);
     * e.g. 20 items with 60 px rows give a 240 px grid that scrolls.
     */
    private void adjustGridHeight() {
        MethodBeat.i(82201);
        if (adapter.getCount() > 4 * 4 && adapter.getMaxItemHeight() != 0) {
            ViewGroup.LayoutParams params = mGridView.getLayoutParams();
            params.height = adapter.getMaxItemHeight() * 4;
            mGridView.setLayoutParams(params);
        }
        MethodBeat.o(82201);
    }

    private void onSubTitleClicked(AlertDialog dialog, Void aVoid) {
        MethodBeat.i(82200);
        notifyDialogResult();
        // The dialog is passed to onDismiss directly rather than calling dismiss.
        onDismiss(dialog);
        MethodBeat.o(82200);
    }

    @Override
    public void onStart() {
        MethodBeat.i(82190);
        super.onStart();
        MethodBeat.o(82190);
    }

    /**
     * Sends comma-joined ids, e.g. users "a","b" give "a,b"; with no entries an empty string is
     * sent. Nothing happens without a listener.
     */
    private void notifyDialogResult() {
        MethodBeat.i(82191);
        ArrayList<GroupMemberModel> actionIdList = new ArrayList<>();
        ArrayList<TaskCategory> actionCateList = new ArrayList<>();
        collectItems(actionIdList, actionCateList);
        if (dialogListener != null) {
            StringBuilder actionIdSb = new StringBuilder();
            StringBuilder actionCateSb = new StringBuilder();
            Observable.from(actionIdList).subscribe(model -> {
                actionIdSb.append(model.getUid());
                actionIdSb.append(",");
            }, Throwable::printStackTrace);
            // Removes the trailing comma; skipped when empty so deleteCharAt is not called at
            // index -1.
            if (actionIdSb.toString().length() != 0) {
                actionIdSb.deleteCharAt(actionIdSb.length() - 1);
            }
            Observable.from(actionCateList).subscribe(model -> {
                actionCateSb.append(model.cateId);
                actionCateSb.append(",");
            }, Throwable::printStackTrace);
            if (actionCateSb.toString().length() != 0) {
                actionCateSb.deleteCharAt(actionCateSb.length() - 1);
            }
            dialogListener.onDialogClick(actionCateSb.toString(), actionIdSb.toString());
        }
        MethodBeat.o(82191);
    }

    protected String getTitleText() {
        MethodBeat.i(82192);
        String textDesc = getActivity().getString(R.string.czf);
        if (taskModel != null) {
            if (taskModel.scheduleType == 2) {
                textDesc = getActivity().getString(taskModel.reportName != null && taskModel.reportName.contains("汇报") ? R.string.blf : R.string.a9p);
            } else if (taskModel.scheduleType == 5 || taskModel.scheduleType == 6) {
                textDesc = getActivity().getString(R.string.dg);
            }
        } else {
            textDesc = getActivity().getString(R.string.dfv);
        }

        // The suffix counts only the task's own lists, not the creator and manager added by
        // collectItems, e.g. 3 users and 2 categories use buv with (3, 2).
        if (taskModel != null && (taskModel.actionIdList.size() > 0 || taskModel.actionCateList.size() > 0)) {
            if (taskModel.actionIdList.size() == 0) {
                textDesc += "(" + getString(R.string.buz, taskModel.actionCateList.size()) + ")";
            } else if (taskModel.actionCateList.size() == 0) {
                textDesc += "(" + getString(R.string.bux, taskModel.actionIdList.size()) + ")";
            } else if (taskModel.actionIdList.size() > 0 && taskModel.actionCateList.size() > 0) {
                textDesc += "(" + getString(R.string.buv, taskModel.actionIdList.size(), taskModel.actionCateList.size()) + ")";
            }
        }

        // Same suffix for news items; note the user count is passed before the category count.
        if (newsModel != null && (newsModel.getActionCategories().size() > 0 || newsModel.getActionUsers().size() > 0)) {
            if (newsModel.getActionUsers().size() == 0) {
                textDesc += "(" + getString(R.string.buz, newsModel.getActionCategories().size()) + ")";
            } else if (newsModel.getActionCategories().size() == 0) {
                textDesc += "(" + getString(R.string.bux, newsModel.getActionUsers().size()) + ")";
            } else if (newsModel.getActionCategories().size() > 0 && newsModel.getActionUsers().size() > 0) {
                textDesc += "(" + getString(R.string.buv, newsModel.getActionUsers().size(), newsModel.getActionCategories().size()) + ")";
            }
        }
        MethodBeat.o(82192);
        return textDesc;
    }

    private void setTitle(String title, TextView textView) {
        MethodBeat.i(82193);
        SpannableString ss = new SpannableString(title);
        // Everything from the first "(" to the end, i.e. the count suffix, is coloured.
        if (!TextUtils.isEmpty(title) && title.contains("(")) {
            int start = title.indexOf("(");
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ni)), start, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        MethodBeat.o(82193);
    }

    /**
     * For tasks the result also holds the creator and, when set, the manager, so uids can repeat
     * if they are also in actionIdList.
     */
    void collectItems(List<GroupMemberModel> actionIdList, List<TaskCategory> actionCateList) {
        MethodBeat.i(82194);
        if (taskModel != null) {
            actionIdList.addAll(taskModel.actionIdList);
            // The creator's own group id is preferred; without it the creator falls back to the
            // task's gid.
            if (!TextUtils.isEmpty(taskModel.create_uid_gid) && !TextUtils.isEmpty(taskModel.create_uid)) {
                actionIdList.add(new GroupMemberModel(taskModel.create_uid_gid, taskModel.create_uid, taskModel.create_username, taskModel.create_userface));
            } else {
                if (taskModel.createUser != null) {
                    actionIdList.add(new GroupMemberModel(taskModel.gid, taskModel.createUser.userId, taskModel.createUser.userName, taskModel.createUser.faceM));
                }
            }
            if (!TextUtils.isEmpty(taskModel.manage_uid_gid) && !TextUtils.isEmpty(taskModel.manage_uid)) {
                actionIdList.add(new GroupMemberModel(taskModel.manage_uid_gid, taskModel.manage_uid, taskModel.manage_username, taskModel.manage_userface));
            }
        } else if (newsModel != null) {
            actionIdList.addAll(newsModel.getActionUsers());
        }
        if (taskModel != null) {
            actionCateList.addAll(taskModel.actionCateList);
        } else if (newsModel != null) {
            actionCateList.addAll(newsModel.getActionCategories());
        }
        MethodBeat.o(82194);
    }

    void loadItems() {
        MethodBeat.i(82195);
        // Returns with no items when detached, leaving the list empty.
        if (getActivity() == null) {
            MethodBeat.o(82195);
            return;
        }
        // The add button needs a writable task and at least one of the action, follow or manager
        // permissions; news items never get it.
        if (!readOnly && taskModel != null && (taskModel.getPurviews().setActions || taskModel.getPurviews().setFollows || taskModel.getPurviews().changeManager)) {
            GroupMemberModel actionModel = new GroupMemberModel();
            String actionText  = getActivity().getString(R.string.d01);
            if (taskModel.scheduleType == 2) {
                actionText  = getActivity().getString(taskModel.reportName != null && taskModel.reportName.contains(getActivity().getString(R.string.cpz)) ? R.string.cms : R.string.bzo);
            } else if (taskModel.scheduleType == 5 || taskModel.scheduleType == 6) {
                actionText  = getActivity().getString(R.string.dg);
            }
            actionModel.setUserName(getActivity().getString(R.string.bq3) + actionText );
            actionModel.setAddButton(true);
            actionModel.setUser(false);
            items.add(actionModel);
        }
        if (canDelete) {
            GroupMemberModel actionModel = new GroupMemberModel();
            actionModel.setUserName(getActivity().getString(R.string.bu1));
            actionModel.setAddButton(true);
            actionModel.setUser(false);
            items.add(actionModel);
        }
        // If both models are null this throws a NullPointerException on taskModel.
        List<TaskCategory> cateList = newsModel != null ? newsModel.getActionCategories() : taskModel.actionCateList;
        for (TaskCategory model : cateList) {
            GroupMemberModel memberModel = new GroupMemberModel();
            memberModel.setUserName(model.cateName);
            // Category rows store cateId in the uid field and have no face, so they are not opened
            // as contacts on click.
            memberModel.setUid(model.cateId);
            memberModel.setUser(false);
            items.add(memberModel);
        }
        List<GroupMemberModel> userList = newsModel != null ? newsModel.getActionUsers() : taskModel.actionIdList;
        items.addAll(userList);
        MethodBeat.o(82195);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(82196);
        GroupMemberModel model = adapter.getItem(position);
        // Rows with a face image are treated as contacts; rows without one only react if they are
        // add buttons.
        if (!TextUtils.isEmpty(model.getUserFace())) {
            if (taskModel != null && taskModel.is_cross == 1) {
                // Cross-group tasks open the contact page within the task's group, or the session
                // uid's when gid is empty.
                CloudContactHelper.openContactPage(getActivity(), TextUtils.isEmpty(taskModel.gid) ? AccountUtil.getSessionUid() : taskModel.gid, model.getGid(), model.getUid(), true);
            } else {
                CloudContactHelper.openContactDetail((Context) getActivity(), model.getGid(), model.getUid(), (ContactEntity) null);
            }
            dismissAllowingStateLoss();
        } else if (model.isAddButton()) {
            // Both add and delete entries come here; news items report scheduleType 0.
            if (actionListener != null && taskModel != null) {
                actionListener.onActionClick(taskModel.scheduleType);
                dismissAllowingStateLoss();
            } else if (actionListener != null && newsModel != null) {
                actionListener.onActionClick(0);
                dismissAllowingStateLoss();
            }

        }
        MethodBeat.o(82196);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82197);
        super.onDestroyView();
        // Fails if onCreateDialog never bound views, since unbinder would be null.
        unbinder.unbind();
        MethodBeat.o(82197);
    }

    public void setActionListener(ActionClickListener listener) {
        actionListener = listener;
    }

    public void setDialogListener(DialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogClickListener {
        void onDialogClick(String cateIds, String uIds);
    }

    public interface ActionClickListener {
        void onActionClick(int scheduleType);
    }

    public static class ActionHistoryAdapter extends BaseListAdapter<GroupMemberModel> {

        private com.amulyakhare.textdrawable.util.ColorGenerator imageLoader;
        int maxItemHeight;
        private com.amulyakhare.textdrawable.TextDrawable.IBuilder displayOptions;

        public ActionHistoryAdapter(Context context) {
            super(context);
            MethodBeat.i(83134);
            // The loader and display options are held but never used; images go through
            // ImageLoader.displayImage below.
            imageLoader = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
            maxItemHeight = 0;
            displayOptions = com.amulyakhare.textdrawable.TextDrawable.builder()
                    .beginConfig()
                    .withBorder(0)
                    .endConfig()
                    .roundRect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            MethodBeat.o(83134);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3q;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            MethodBeat.i(83135);
            ImageView faceView = (ImageView) holder.findView(R.id.iv_face);
            TextView managerName = (TextView) holder.findView(R.id.tv_manager_name);
            TextView finishTime = (TextView) holder.findView(R.id.tv_finish_time);
            View extra = holder.findView(R.id.iv_extra);
            GroupMemberModel model = getItem(position);
            managerName.setMaxLines(1);
            if (TextUtils.isEmpty(model.getUserFace())) {
                // A face-less row gets a placeholder only when it has a uid; add buttons then
                // override it with the themed icon and may wrap to two lines.
                if (model.getUid() != null)
                    faceView.setImageResource(model.isUser() ? R.drawable.a08 : R.mipmap.b0);
                if (model.isAddButton()) {
                    faceView.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.bt));
                    managerName.setMaxLines(2);
                }
            } else {
                ImageLoader.displayImage(faceView, UrlUtils.resolveUrl(model.getUserFace()), ImageLoader.ImageRoundType.mRoundRadius_50, (model.isUser() ? R.drawable.a08 : R.mipmap.b0));
            }
            managerName.setText(model.getUserName());
            setManagerNameColor(managerName, model);
            if (model.getUpdateTime() > 0) {
                finishTime.setVisibility(View.VISIBLE);
                finishTime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(model.getUpdateTime()));
            } else {
                finishTime.setVisibility(View.GONE);
            }
            extra.setVisibility(View.GONE);
            // Keeps the tallest measured row seen so far; it stays 0 until rows have been laid out
            // at least once.
            maxItemHeight = maxItemHeight > convertView.getMeasuredHeight() ? maxItemHeight : convertView.getMeasuredHeight();
            MethodBeat.o(83135);
            return convertView;
        }

        public int getMaxItemHeight() {
            return maxItemHeight;
        }

        private void setManagerNameColor(TextView managerName, GroupMemberModel model) {
            MethodBeat.i(83136);
            // Skips colouring when the owning activity is finishing.
            if (managerName != null && (!(managerName.getContext() instanceof Activity) || !((Activity) managerName.getContext()).isFinishing())) {
                managerName.setTextColor(managerName.getResources().getColor(R.color.ni));
            }
            MethodBeat.o(83136);
        }

    }


}
