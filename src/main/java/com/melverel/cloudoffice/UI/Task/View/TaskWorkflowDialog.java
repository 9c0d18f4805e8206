package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskWorkflowDialog extends BaseDialogFragment {

    public void setTaskInfo(TaskDetail paramTaskInfo) {
        taskInfo = paramTaskInfo;
    }

    /**
     * May stay null; onMemberClick then treats the task as not cross-group.
     */
    protected TaskDetail taskInfo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    //内容区的View
    View contentView;

    private CloseListener closeListener;

    /**
     * Must be set through setModelCallback before the dialog is shown, because setupRecyclerView
     * dereferences it without a null check.
     */
    private TaskDetail.TaskWorkflowNode modelCallback;

    private TaskWorkflowRecyclerAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.w9;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83601);
        super.onCreate(savedInstanceState);
        MethodBeat.o(83601);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(83602);
        super.onActivityCreated(savedInstanceState);
        // The model is not kept across recreation; close the dialog when it is missing.
        if (modelCallback == null) {
            dismissAllowingStateLoss();
            MethodBeat.o(83602);
            return;
        }
        // The recycler and adapter must exist before bindEvents, which attaches the item click
        // listener to the adapter.
        setupRecyclerView();
        bindEvents();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        MethodBeat.o(83602);
    }

    @Override
    public void onResume() {
        MethodBeat.i(83603);
        super.onResume();
        // A 300 ms delay gives layout time to finish so the logged heights are final. The log is
        // skipped if the dialog is no longer showing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> logDialogSize(), 300);
        MethodBeat.o(83603);
    }

    /**
     * 打印Dialog的height
     */
    private void logDialogSize() {
        MethodBeat.i(83614);
        if (contentView != null && getDialog().isShowing()) {
            Logger.error("TaskWorkflowDialog", "height = " + contentView.getHeight() + ", getMeasuredHeight = " + contentView.getMeasuredHeight()
                    + ", window height = " + getDialog().getWindow().getAttributes().height);
        }
        MethodBeat.o(83614);
    }

    private void setupRecyclerView() {
        MethodBeat.i(83604);
        tvTitle.setText(getText(titleResForMode(modelCallback.approve_mode)));

        // Members are laid out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TaskWorkflowRecyclerAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.replaceItems(modelCallback.approve_users);
        // displayMode 1 shows real names and avatars and makes items clickable. Any other value
        // shows the same placeholder name and avatar for every item.
        adapter.setDisplayMode(modelCallback.privacy);
        MethodBeat.o(83604);
    }

    private void bindEvents() {
        MethodBeat.i(83605);
        com.jakewharton.rxbinding.view.RxView.clicks(tvOk).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> onOkClick(aVoid));

        adapter.setItemClickListener((view, position, model) -> onMemberClick(view, position, model));
        MethodBeat.o(83605);
    }

    private void onOkClick(Void aVoid) {
        MethodBeat.i(83613);
        dismissAllowingStateLoss();
        MethodBeat.o(83613);
    }

    private void onMemberClick(View view, int position, GroupMemberModel groupMemberModel) {
        MethodBeat.i(83612);
        // Members without an avatar URL are not opened; the same check stands in for "has a
        // visible profile".
        if (!TextUtils.isEmpty(groupMemberModel.getUserFace())) {
            //区分是否是跨圈子任务
            if (taskInfo != null && taskInfo.is_cross == 1) {
                // Cross-group tasks open the contact within the task's group; when the task has no
                // gid, the session uid is used instead.
                CloudContactHelper.openContactPage(getActivity(), TextUtils.isEmpty(taskInfo.gid) ? AccountUtil.getSessionUid() : taskInfo.gid, groupMemberModel.getGid(), groupMemberModel.getUid(), true);
            } else {
                CloudContactHelper.openContactDetail(getActivity(), groupMemberModel.getGid(), groupMemberModel.getUid(), null);
            }

            dismissAllowingStateLoss();
        }
        MethodBeat.o(83612);
    }

    @Override
    public void dismissAllowingStateLoss() {
        MethodBeat.i(83606);
        // All three dismiss paths notify closeListener, and the framework also calls onDismiss
        // after a dismiss, so onClose can fire more than once for one close. Listeners must
        // tolerate repeated calls.
        super.dismissAllowingStateLoss();
        Optional.ofNullable(closeListener).ifPresent((consumer) -> {
            MethodBeat.i(83611);
            consumer.onClose();
            MethodBeat.o(83611);
        });
        MethodBeat.o(83606);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(83607);
        super.dismiss();
        Optional.ofNullable(closeListener).ifPresent((listener -> {
            MethodBeat.i(83610);
            listener.onClose();
            MethodBeat.o(83610);
        }));
        MethodBeat.o(83607);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(83608);
        super.onDismiss(dialog);
        Optional.ofNullable(closeListener).ifPresent((consumer) -> {
            MethodBeat.i(83609);
            consumer.onClose();
            MethodBeat.o(83609);
        });
        MethodBeat.o(83608);
    }

    public void setModelCallback(TaskDetail.TaskWorkflowNode modelCallback) {
        this.modelCallback = modelCallback;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Mode 2 and mode 3 each have their own title; every other approve_mode value falls back to
     * the default title.
     */
    private int titleResForMode(int mode) {
        switch (mode) {
            case 2:
                return R.string.d13;
            case 3:
                return R.string.d1_;
            default:
                return R.string.d19;
        }
    }

    public interface CloseListener {
        void onClose();
    }

    public static class TaskWorkflowRecyclerAdapter extends RecyclerView.Adapter {

        private int displayMode;
        private List<GroupMemberModel> items = new ArrayList<>();
        private Context context;
        private ItemClickListener itemClickListener;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            MethodBeat.i(83640);
            ViewHolder holder = (ViewHolder) viewHolder;
            bindItem(holder, i);
            MethodBeat.o(83640);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            MethodBeat.i(83641);
            ViewHolder holder = createItemHolder(viewGroup, i);
            MethodBeat.o(83641);
            return holder;
        }

        public void setDisplayMode(int paramDisplayMode) {
            this.displayMode = paramDisplayMode;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public TaskWorkflowRecyclerAdapter(Context context) {
            MethodBeat.i(83633);
            this.context = context;
            MethodBeat.o(83633);
        }

        public void clearItems(boolean notify) {
            MethodBeat.i(83634);
            items.clear();
            if (notify) {
                notifyDataSetChanged();
            }
            MethodBeat.o(83634);
        }

        public void appendItems(List<GroupMemberModel> items) {
            MethodBeat.i(83635);
            // A null list is skipped, but the adapter is still notified, so replaceItems(null)
            // empties the list visibly.
            if (items != null)
                this.items.addAll(items);
            notifyDataSetChanged();
            MethodBeat.o(83635);
        }

        public void replaceItems(List<GroupMemberModel> items) {
            MethodBeat.i(83636);
            // clearItems(false) skips the first notification; appendItems sends a single notify
            // for the combined clear and add.
            clearItems(false);
            appendItems(items);
            MethodBeat.o(83636);
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            MethodBeat.i(83637);
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ajw, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            MethodBeat.o(83637);
            return viewHolder;
        }

        public void bindItem(ViewHolder holder, int i) {
            MethodBeat.i(83638);
            GroupMemberModel data = items.get(i);
            if (displayMode == 1) {
                holder.nameText.setText(data.getUserName());
                GlideImageBuilder builder = new GlideImageBuilder(context);
                builder.setUrl(UrlUtils.resolveUrl(data.getUserFace()))
                        .setHighlight(true)
                        .setSkipTransform(false)
                        .load(holder.avatar);
                // The click subscription is bound only in mode 1, so placeholder items are not
                // clickable. Because holders are recycled, a view rebound in mode 1 gets a new
                // subscription on each bind.
                com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> onItemTapped(holder, i, data, aVoid));
            } else {
                holder.nameText.setText(holder.itemView.getContext().getString(R.string.d1a));
                holder.avatar.setImageResource(R.drawable.a08);
            }
            // Approve status 0 hides the badge, 1 shows the approved style, and any other value
            // shows the second style.
            if (data.getApproveStatus() == 0) {
                holder.approvalText.setVisibility(View.GONE);
            } else {
                holder.approvalText.setVisibility(View.VISIBLE);
                boolean result = data.getApproveStatus() == 1;
                if (result) {
                    holder.approvalText.setBackgroundResource(R.drawable.mj);
                    holder.approvalText.setText(R.string.cht);
                } else {
                    holder.approvalText.setBackgroundResource(R.drawable.ma);
                    holder.approvalText.setText(R.string.er);
                }
            }
            MethodBeat.o(83638);
        }

        private void onItemTapped(ViewHolder holder, int i, GroupMemberModel data, Void aVoid) {
            MethodBeat.i(83642);
            // Taps are ignored when no item click listener is set.
            Optional.ofNullable(itemClickListener).ifPresent((listener -> {
                dispatchItemClick(holder, i, data, listener);
            }));
            MethodBeat.o(83642);
        }

        private static void dispatchItemClick(ViewHolder holder, int i, GroupMemberModel data, ItemClickListener listener) {
            MethodBeat.i(83643);
            listener.onItemClick(holder.itemView, i, data);
            MethodBeat.o(83643);
        }

        @Override
        public int getItemCount() {
            MethodBeat.i(83639);
            int size = items.size();
            MethodBeat.o(83639);
            return size;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView approvalText;
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(83535);
            avatar = (ImageView) itemView.findViewById(R.id.iv_face);
            approvalText = (TextView) itemView.findViewById(R.id.tv_approval);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            MethodBeat.o(83535);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, GroupMemberModel task);
    }

}
