package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategory;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class TaskActionHistoryDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    /**
     * 操作按钮点击回调
     */
    public interface ActionClickListener {
        void onActionClick(int scheduleType);
    }

    /**
     * 副标题点击回调
     */
    public interface DialogClickListener {
        void onDialogClick(String cateIds, String uids);
    }

    ArrayList<GroupMemberModel> items = new ArrayList<>();
    boolean hideActions = false;
    boolean canDelete = false;

    @BindView(R.id.grid_manager)
    GridView mGridView;

    private Unbinder unbinder;
    private ActionAdapter adapter;
    protected TaskDetail taskDetail;
    private NewsCateResult newsDetail;

    private ActionClickListener actionClickListener;
    private DialogClickListener dialogClickListener;

    public static TaskActionHistoryDialogFragment newInstance(NewsCateResult newsDetail) {
        MethodBeat.i(82142);
        TaskActionHistoryDialogFragment taskActionHistoryDialogFragment = new TaskActionHistoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsDetailModel", newsDetail);
        taskActionHistoryDialogFragment.setArguments(bundle);
        MethodBeat.o(82142);
        return taskActionHistoryDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82143);
        // Only the news form of newInstance is shown, so the task detail arrives under
        // "TaskDetailModel" only when a caller fills the arguments itself. The news detail is read
        // only when no task detail is present, so when both are given the task detail wins.
        taskDetail = getArguments().getParcelable("TaskDetailModel");
        if (taskDetail == null) {
            newsDetail = getArguments().getParcelable("NewsDetailModel");
        }
        // Snap mode in the hosting task details screen hides the action entries and the subtitle.
        // Any other host leaves hideActions false unless a later rule sets it.
        if (getActivity() instanceof TaskDetailsActivity) {
            hideActions = ((TaskDetailsActivity) getActivity()).isSnapMode();
        }

        // Delete is offered only for a news item the user may delete that is not read-only. A read-only
        // item also sets hideActions below, so it shows neither delete nor actions.
        if (newsDetail != null && newsDetail.getPurviews().delete && !newsDetail.isReadOnly()) {
            canDelete = true;
        }

        if (taskDetail != null && taskDetail.isDelete) {
            hideActions = true;
        }
        if (newsDetail != null && newsDetail.isReadOnly()) {
            hideActions = true;
        }

        View view = View.inflate(getActivity(), R.layout.vy, null);
        unbinder = ButterKnife.bind(this, view);

        mGridView.setOnItemClickListener(this);
        adapter = new ActionAdapter(getActivity());
        // Items must be built after hideActions, canDelete and the two details are settled,
        // because buildActionItems reads all of them.
        buildActionItems();
        adapter.replaceItems(items);
        mGridView.setNumColumns(4);
        mGridView.setAdapter(adapter);
        // Posted so it runs after the first layout pass, when getItemView has recorded measured
        // heights. If it ran now, maxItemHeight would still be 0 and no height would be set.
        mGridView.post(this::adjustGridHeight);
        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()), 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()), 0);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity()).setView(view);

        View titleView = View.inflate(getActivity(), R.layout.vs, null);
        TextView title = (TextView) titleView.findViewById(R.id.title);
        TextView subTitle = (TextView) titleView.findViewById(R.id.sub_title);
        // The subtitle is hidden in snap mode, for deleted or locked content, and for cross tasks
        // (is_cross == 1). Since && binds tighter than ||, the cross check applies only when a
        // task detail exists.
        subTitle.setVisibility(hideActions || taskDetail != null && taskDetail.is_cross == 1 ? View.GONE : View.VISIBLE);
        dialogBuilder.setCustomTitle(titleView);
        setHighlightedTitle(getTitleText(), title);

        dialogBuilder.setPositiveButton(R.string.a6l, null);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // Repeated subtitle taps are thinned with a 200 window. The unit is microseconds, so taps
        // closer than 0.2 ms are dropped.
        com.jakewharton.rxbinding.view.RxView.clicks(subTitle).throttleFirst(200, TimeUnit.MICROSECONDS).subscribe(v -> onSubTitleClicked(alertDialog, v));
        MethodBeat.o(82143);
        return alertDialog;
    }

    /**
     * With more than 16 entries in 4 columns (over four rows), the grid is capped at four rows of
     * the tallest measured cell. For example, 20 items with a tallest cell of 90 px gives a height
     * of 360 px and the rest scrolls. With 16 or fewer entries, or before any cell is measured,
     * the grid keeps its layout height.
     */
    private void adjustGridHeight() {
        MethodBeat.i(82156);
        if (adapter.getCount() > 16 && adapter.getMaxItemHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = mGridView.getLayoutParams();
            layoutParams.height = adapter.getMaxItemHeight() * 4;
            mGridView.setLayoutParams(layoutParams);
        }
        MethodBeat.o(82156);
    }

    /**
     * The listener is called before the dialog is dismissed, so it still sees this fragment's
     * state.
     */
    private void onSubTitleClicked(AlertDialog dialog, Void v) {
        MethodBeat.i(82155);
        notifyDialogClick();
        onDismiss(dialog);
        MethodBeat.o(82155);
    }

    @Override
    public void onStart() {
        MethodBeat.i(82144);
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is fixed at 344 dp, while the height keeps whatever the window attributes
        // already hold. This must run after super.onStart(), once the dialog window exists.
        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 344, getActivity().getResources().getDisplayMetrics());
        dialog.getWindow().setLayout(lp.width, lp.height);
        MethodBeat.o(82144);
    }

    /**
     * The listener gets two comma-joined lists, category ids first and member uids second, with
     * the trailing comma removed. For example, uids u1 and u2 become "u1,u2". When a list is empty
     * an empty string is passed, not null. Nothing is collected into strings when no listener is
     * set.
     */
    private void notifyDialogClick() {
        MethodBeat.i(82145);
        List<GroupMemberModel> actionIdList = new ArrayList<>();
        List<TaskCategory> actionCateList = new ArrayList<>();
        collectActions(actionIdList, actionCateList);

        if (dialogClickListener != null) {
            StringBuilder receiverId = new StringBuilder();
            StringBuilder receiverCid = new StringBuilder();
            Observable.from(actionIdList).subscribe(member -> appendItemName(receiverId, member), (Action1<Throwable>) Throwable::printStackTrace);
            if (receiverId.toString().length() != 0) {
                receiverId.deleteCharAt(receiverId.length() - 1);
            }
            Observable.from(actionCateList).subscribe(category -> appendCateId(receiverCid, category), (Action1<Throwable>) Throwable::printStackTrace);
            if (receiverCid.toString().length() != 0) {
                receiverCid.deleteCharAt(receiverCid.length() - 1);
            }
            dialogClickListener.onDialogClick(receiverCid.toString(), receiverId.toString());
        }
        MethodBeat.o(82145);
    }

    private static void appendItemName(StringBuilder stringBuilder, GroupMemberModel member) {
        MethodBeat.i(82154);
        stringBuilder.append(member.getUid()).append(",");
        MethodBeat.o(82154);
    }

    private static void appendCateId(StringBuilder stringBuilder, TaskCategory category) {
        MethodBeat.i(82153);
        stringBuilder.append(category.cateId).append(",");
        MethodBeat.o(82153);
    }

    /**
     * The label is chosen by schedule type (2, or 5/6, or other) for tasks, with a separate label
     * for news. A parenthesised count suffix follows when any members or categories exist.
     * setHighlightedTitle colours the text from the first "(" onward, so the base label itself
     * should not contain "(".
     */
    protected String getTitleText() {
        MethodBeat.i(82146);
        String taskType;
        if (taskDetail != null) {
            taskType = getActivity().getString(R.string.czf);
            if (taskDetail.scheduleType == 2) {
                taskType = getActivity().getString(taskDetail.reportName != null && taskDetail.reportName.contains("汇报") ? R.string.blf : R.string.a9p);
            } else if (taskDetail.scheduleType == 5 || taskDetail.scheduleType == 6) {
                taskType = getActivity().getString(R.string.dg);
            }
        } else {
            taskType = getActivity().getString(R.string.dfv);
        }

        if (taskDetail != null && (taskDetail.actionIdList.size() > 0 || taskDetail.actionCateList.size() > 0)) {
            if (taskDetail.actionIdList.size() == 0) {
                taskType += "(" + getString(R.string.buz, taskDetail.actionCateList.size()) + ")";
            } else if (taskDetail.actionCateList.size() == 0) {
                taskType += "(" + getString(R.string.bux, taskDetail.actionIdList.size()) + ")";
            } else if (taskDetail.actionIdList.size() > 0 && taskDetail.actionCateList.size() > 0) {
                taskType += "(" + getString(R.string.buv, taskDetail.actionIdList.size(), taskDetail.actionCateList.size()) + ")";
            }
        }

        // At most one of the task or news blocks adds a suffix, because newsDetail is set only
        // when taskDetail is null, or later through updateNewsDetail.
        if (newsDetail != null && (newsDetail.getActionCategories().size() > 0 || newsDetail.getActionUsers().size() > 0)) {
            if (newsDetail.getActionUsers().size() == 0) {
                taskType += "(" + getString(R.string.buz, newsDetail.getActionCategories().size()) + ")";
            } else if (newsDetail.getActionCategories().size() == 0) {
                taskType += "(" + getString(R.string.bux, newsDetail.getActionUsers().size()) + ")";
            } else if (newsDetail.getActionCategories().size() > 0 && newsDetail.getActionUsers().size() > 0) {
                taskType += "(" + getString(R.string.buv, newsDetail.getActionUsers().size(), newsDetail.getActionCategories().size()) + ")";
            }
        }
        MethodBeat.o(82146);
        return taskType;
    }

    /**
     * 将标题中从第一个括号起的文字高亮显示
     */
    private void setHighlightedTitle(String title, TextView titleText) {
        MethodBeat.i(82147);
        SpannableString ss = new SpannableString(title);
        if (!TextUtils.isEmpty(title) && title.contains("(")) {
            int index = title.indexOf("(");
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.ni));
            ss.setSpan(fcs, index, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        titleText.setText(ss);
        MethodBeat.o(82147);
    }

    /**
     * The task detail takes precedence over the news detail for both lists. If neither is set,
     * both lists stay empty.
     */
    void collectActions(List<GroupMemberModel> actionIdList, List<TaskCategory> actionCateList) {
        MethodBeat.i(82148);
        if (taskDetail != null) {
            actionIdList.addAll(taskDetail.actionIdList);
        } else if (newsDetail != null) {
            actionIdList.addAll(newsDetail.getActionUsers());
        }
        if (taskDetail != null) {
            actionCateList.addAll(taskDetail.actionCateList);
        } else if (newsDetail != null) {
            actionCateList.addAll(newsDetail.getActionCategories());
        }
        MethodBeat.o(82148);
    }

    /**
     * The order of entries is the action button, then delete, then categories, then members. The
     * first two are marked with setAddButton(true), and onItemClick relies on that flag to send
     * them to actionClickListener.
     */
    void buildActionItems() {

        MethodBeat.i(82149);
        // No activity is attached, so the items are left unchanged because no strings can be
        // resolved.
        if (getActivity() == null) {
            MethodBeat.o(82149);
            return;
        }
        // 有权限时在列表最前面加入操作按钮
        if (!hideActions && taskDetail != null &&
                (taskDetail.getPurviews().setActions || taskDetail.getPurviews().setFollows || taskDetail.getPurviews().changeManager)) {
            GroupMemberModel actionItem = new GroupMemberModel();

            String type = getActivity().getString(R.string.d01);
            if (taskDetail.scheduleType == 2)
                type = getActivity().getString(taskDetail.reportName != null && taskDetail.reportName.contains(getActivity().getString(R.string.cpz)) ? R.string.cms : R.string.bzo);
            else if (taskDetail.scheduleType == 5 || taskDetail.scheduleType == 6) {
                type = getActivity().getString(R.string.dg);
            }
            actionItem.setUserName(getActivity().getString(R.string.bq3) + type);
            actionItem.setAddButton(true);
            actionItem.setUser(false);
            items.add(actionItem);
        }

        if (canDelete) {
            GroupMemberModel deleteItem = new GroupMemberModel();
            deleteItem.setUserName(getActivity().getString(R.string.bu1));
            deleteItem.setAddButton(true);
            deleteItem.setUser(false);
            items.add(deleteItem);
        }

        // This assumes one of the two details is non-null. When both are null it throws a
        // NullPointerException. Categories are rendered as non-user entries whose uid carries the
        // category id.
        List<TaskCategory> cateList = newsDetail != null ? newsDetail.getActionCategories() : taskDetail.actionCateList;
        for (TaskCategory cate : cateList) {
            GroupMemberModel parent = new GroupMemberModel();
            parent.setUserName(cate.cateName);
            parent.setUid(cate.cateId);
            parent.setUser(false);
            items.add(parent);
        }

        List<GroupMemberModel> list = newsDetail != null ? newsDetail.getActionUsers() : taskDetail.actionIdList;
        items.addAll(list);

        MethodBeat.o(82149);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(82150);
        // Entries with a face URL are treated as real contacts. All other entries act only when
        // they are an add or delete button. Category entries do nothing on click.
        GroupMemberModel mManger = adapter.getItem(position);
        if (!TextUtils.isEmpty(mManger.getUserFace())) {
            // A cross task opens the cross-group contact view, falling back to the current
            // account's gid when the task has none.
            if (taskDetail != null && taskDetail.is_cross == 1) {
                CloudContactHelper.openContactPage(
                        getActivity(),
                        TextUtils.isEmpty(taskDetail.gid) ? AccountUtil.getCurrentGid() : taskDetail.gid,
                        mManger.getGid(),
                        mManger.getUid(),
                        true);
            } else {
                CloudContactHelper.openContactDetail(getActivity(), mManger.getGid(), mManger.getUid(), null);
            }
            dismissAllowingStateLoss();
        } else {
            if (mManger.isAddButton()) {
                if (actionClickListener != null && taskDetail != null) {
                    actionClickListener.onActionClick(taskDetail.scheduleType);
                    dismissAllowingStateLoss();
                } else if (actionClickListener != null && newsDetail != null) {
                    // News actions always report schedule type 0. Delete and other add-button
                    // entries cannot be told apart here.
                    actionClickListener.onActionClick(0);
                    dismissAllowingStateLoss();
                }
            }
        }
        MethodBeat.o(82150);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82151);
        super.onDestroyView();
        unbinder.unbind();
        MethodBeat.o(82151);
    }

    public static class ActionAdapter extends BaseListAdapter<GroupMemberModel> {
        private com.amulyakhare.textdrawable.TextDrawable.IBuilder displayOptions;
        private com.amulyakhare.textdrawable.util.ColorGenerator imageLoader;
        int maxItemHeight;

        public int getMaxItemHeight() {
            return maxItemHeight;
        }

        public ActionAdapter(Context context) {
            super(context);
            MethodBeat.i(82163);
            this.imageLoader = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
            this.maxItemHeight = 0;
            displayOptions = com.amulyakhare.textdrawable.TextDrawable
                    .builder()
                    .beginConfig()
                    .withBorder(0)
                    .endConfig()
                    .roundRect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            MethodBeat.o(82163);
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {

            MethodBeat.i(82164);
            ImageView ivUserFace = (ImageView) holder.findView(R.id.iv_face);
            TextView tvUserName = (TextView) holder.findView(R.id.tv_manager_name);
            TextView tvFinishTime = (TextView) holder.findView(R.id.tv_finish_time);
            View ivExtra = holder.findView(R.id.iv_extra);
            GroupMemberModel item = getItem(position);
            tvUserName.setMaxLines(1);
            // An entry with no face gets the default avatar only when a uid is present. Add
            // buttons then overwrite that image with the themed icon and allow two-line names.
            if (TextUtils.isEmpty(item.getUserFace())) {
                if (item.getUid() != null) {
                    ivUserFace.setImageResource(!item.isUser() ? R.drawable.a08 : R.mipmap.b0);
                }
                if (item.isAddButton()) {
                    ivUserFace.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.bt));
                    tvUserName.setMaxLines(2);
                }
            } else {
                ImageLoader.loadImage(ivUserFace, UrlUtils.resolveUrl(item.getUserFace()), ImageLoader.CornerType.mRoundRadius_50, !item.isUser() ? R.drawable.a08 : R.mipmap.b0);
            }
            tvUserName.setText(item.getUserName());
            setNameColor(tvUserName, item);
            if (item.getUpdateTime() > 0) {
                tvFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.getUpdateTime()));
            } else {
                tvFinishTime.setVisibility(View.GONE);
            }
            ivExtra.setVisibility(View.GONE);
            // This keeps the largest measured cell height seen so far for adjustGridHeight. Cells
            // that have not been measured yet report 0 and do not change the maximum.
            maxItemHeight = maxItemHeight > convertView.getMeasuredHeight() ? maxItemHeight : convertView.getMeasuredHeight();
            MethodBeat.o(82164);
            return convertView;
        }

        private void setNameColor(TextView textView, GroupMemberModel model) {
            MethodBeat.i(82165);
            // The colour is skipped while the owning activity is finishing.
            if (textView != null && !(textView.getContext() instanceof Activity && ((Activity) textView.getContext()).isFinishing())) {
                textView.setTextColor(textView.getResources().getColor(R.color.ni));
            }
            MethodBeat.o(82165);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3p;
        }
    }

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * The list is rebuilt from scratch for the new news detail, but the canDelete and hideActions
     * values computed in onCreateDialog are kept. This must only be called after onCreateDialog,
     * because adapter is created there.
     */
    public void updateNewsDetail(NewsCateResult newsDetailModel) {
        MethodBeat.i(82152);
        newsDetail = newsDetailModel;
        items.clear();
        buildActionItems();
        adapter.replaceItems(items);
        MethodBeat.o(82152);
    }

}
