package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;

/**
 * Bottom-anchored dialog that shows a task's action members in a 4-column grid; tapping a member
 * with a face opens their contact page, tapping the add button hands the task's schedule type to
 * the listener.
 */
public class TaskPersissionDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    protected TaskDetail taskDetail;
    @BindView(R.id.grid_manager)
    GridView mGridView;
    ArrayList<GroupMemberModel> actionItems = new ArrayList<GroupMemberModel>();
    /**
     * Set true in snap mode or when the task is deleted; it is computed here but nothing shown
     * reads it.
     */
    boolean readOnly = false;
    private Unbinder unbinder;
    private String title;
    private static final String ARG_OBJECT = "TaskDetailModel";
    private static final String ARG_TITLE = "title";

    public static TaskPersissionDialogFragment newInstance(TaskDetail model, String title) {
        MethodBeat.i(82916);
        TaskPersissionDialogFragment fragment = new TaskPersissionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OBJECT, model);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        MethodBeat.o(82916);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82917);
        // Arguments are read here rather than in onCreate, so getArguments() must be non-null;
        // only newInstance guarantees that.
        taskDetail = getArguments().getParcelable(ARG_OBJECT);
        title = getArguments().getString(ARG_TITLE);
        if (getActivity() instanceof TaskDetailsActivity) {
            readOnly = ((TaskDetailsActivity) getActivity()).isSnapMode();
        }
        // A deleted task is read-only regardless of the hosting activity.
        if (taskDetail != null && taskDetail.isDelete) {
            readOnly = true;
        }

        View view = View.inflate(getActivity(), R.layout.vy, null);
        unbinder = ButterKnife.bind(this, view);
        mGridView.setOnItemClickListener(this);
        adapter = new ActionAdapter(getActivity());
        // loadActions appends to actionItems, so calling it twice would duplicate every member in
        // the grid.
        loadActions();
        adapter.replaceItems(actionItems);
        mGridView.setNumColumns(4);
        mGridView.setAdapter(adapter);
        // Deferred with post because item heights are only known after the grid has laid out its
        // children once.
        mGridView.post(this::resizeGridView);
        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics())
                , 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics())
                , 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);
        View customTitle = View.inflate(getActivity(), R.layout.vt, null);
        TextView tvTitle = (TextView) customTitle.findViewById(R.id.title);
        TextView tvSellTitle = (TextView) customTitle.findViewById(R.id.sub_title);
        tvSellTitle.setVisibility(View.GONE);
        builder.setCustomTitle(customTitle);
        setTitleText(buildTitle(), tvTitle);
        builder.setPositiveButton(R.string.a6l, null);
        AlertDialog dialog = builder.create();
        // The dialog is shown before its window and buttons are adjusted, because getButton
        // returns null until show() has created the views.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.uu;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1A2535"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
        MethodBeat.o(82917);
        return dialog;
    }

    private void resizeGridView() {
        MethodBeat.i(82924);
        // Grows the grid only beyond 16 items (4 columns by 4 rows); the height is capped to four
        // rows, e.g. a 120px row gives 480px, and the rest scrolls. It is skipped while no row has
        // been measured yet.
        if (adapter.getCount() > 4 * 4 && adapter.getMaxHeight() != 0) {
            int maxHeight = adapter.getMaxHeight();
            android.view.ViewGroup.LayoutParams params = mGridView.getLayoutParams();
            params.height = maxHeight * 4;
            mGridView.setLayoutParams(params);
        }
        MethodBeat.o(82924);
    }

    @Override
    public void onStart() {
        MethodBeat.i(82918);
        super.onStart();
        MethodBeat.o(82918);
    }

    private ActionAdapter adapter;

    /**
     * Appends a count suffix to the title, e.g. "Title(2 users, 1 category)". An empty
     * actionIdList leaves the title bare. Since users+cates is at least 1, one of the three
     * branches always runs.
     */
    protected String buildTitle() {
        MethodBeat.i(82919);
        String str = title;
        // actionIdList is assumed non-null whenever taskDetail is set.
        if (taskDetail != null && taskDetail.actionIdList.size() > 0) {
            int users = 0;
            int cates = 0;
            for (GroupMemberModel member : taskDetail.actionIdList) {
                if (member.isUser())
                    users++;
                else
                    cates++;
            }
            if (users == 0) {
                str += ("(" + getString(R.string.buz, cates) + ")");
            } else if (cates == 0) {
                str += ("(" + getString(R.string.bux, users) + ")");
            } else if (users > 0 && cates > 0) {
                str += ("(" + getString(R.string.buv, users, cates) + ")");
            }
        }
        MethodBeat.o(82919);
        return str;
    }

    /**
     * Colours everything from the first "(" to the end, which is the count suffix added by
     * buildTitle; a title without "(" stays one colour.
     */
    private void setTitleText(String title, TextView tv) {
        MethodBeat.i(82920);
        SpannableString s = new SpannableString(title);
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("("))
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ni)), title.indexOf("("), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv.setText(s);
        MethodBeat.o(82920);
    }

    void loadActions() {
        MethodBeat.i(82921);
        if (getActivity() == null) {
            MethodBeat.o(82921);
            return;
        }

        // Members are listed only if the user may set actions, follows or the manager; otherwise
        // the grid is empty.
        if (taskDetail != null && (taskDetail.getPurviews().setActions
                || taskDetail.getPurviews().setFollows
                || taskDetail.getPurviews().changeManager)) {
            actionItems.addAll(taskDetail.actionIdList);
        }
        MethodBeat.o(82921);
    }


    /**
     * Grid adapter for members; it records the tallest row it has measured so the dialog can cap
     * the grid height.
     */
    public static class ActionAdapter extends BaseListAdapter<GroupMemberModel> {
        private com.amulyakhare.textdrawable.util.ColorGenerator displayOptions = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        private com.amulyakhare.textdrawable.TextDrawable.IBuilder imageConfig;
        int maxHeight = 0;

        public ActionAdapter(Context context) {
            super(context);
            MethodBeat.i(81573);
            imageConfig = com.amulyakhare.textdrawable.TextDrawable.builder()
                    .beginConfig().withBorder(0).endConfig().roundRect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
            MethodBeat.o(81573);
        }

        @Override
        public View getItemView(int pos, View convertView, ViewHolder holder) {
            MethodBeat.i(81574);
            ImageView face = (ImageView) holder.findView(R.id.iv_face);
            TextView name = (TextView) holder.findView(R.id.tv_manager_name);
            TextView tvFinishTime = (TextView) holder.findView(R.id.tv_finish_time);
            View imageExtra = holder.findView(R.id.iv_extra);
            GroupMemberModel model = getItem(pos);
            name.setMaxLines(1);
            // With no face URL, a placeholder is used: user or category icon when a uid exists,
            // the themed add icon for the add button. The add button gets two lines for its label.
            if (TextUtils.isEmpty(model.getUserFace())) {
                if (model.getUid() != null)
                    face.setImageResource(model.isUser() ? R.drawable.a08 : R.mipmap.b0);
                if (model.isAddButton()) {
                    face.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(context, R.mipmap.bt));
                    name.setMaxLines(2);
                }
            } else {
                ImageLoader.loadImage(face, UrlUtils.resolveUrl(model.getUserFace()), ImageLoader.ImageRoundType.mRoundRadius_50, model.isUser() ? R.drawable.a08 : R.mipmap.b0);
            }
            // Categories carry no user name, so the category name is shown instead.
            name.setText(TextUtils.isEmpty(model.getUserName()) ? model.getCateName() : model.getUserName());
            tintName(name, model);
            if (model.getUpdateTime() > 0) {
                tvFinishTime.setVisibility(View.VISIBLE);
                tvFinishTime.setText(DateFormatUtil.getInstance().formatTimeAgoShort(model.getUpdateTime()));
            } else
                tvFinishTime.setVisibility(View.GONE);
            imageExtra.setVisibility(View.GONE);
            // Measured height is 0 until the view has been laid out, so maxHeight can stay 0 on
            // the first pass; resizeGridView checks for that.
            maxHeight = maxHeight > convertView.getMeasuredHeight() ? maxHeight : convertView.getMeasuredHeight();
            MethodBeat.o(81574);
            return convertView;
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        private void tintName(TextView mText, GroupMemberModel model) {
            MethodBeat.i(81575);
            // skip when the hosting activity is already finishing
            if (mText != null && (!(mText.getContext() instanceof Activity)
                    || !((Activity) mText.getContext()).isFinishing())) {
                mText.setTextColor(mText.getResources().getColor(R.color.ni));
            }
            MethodBeat.o(81575);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3q;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(82922);
        GroupMemberModel model = adapter.getItem(position);
        if (!TextUtils.isEmpty(model.getUserFace())) {
            // Cross-group tasks open the contact page from the task's group, falling back to the
            // session uid when gid is empty.
            if (taskDetail != null && taskDetail.is_cross == 1) {
                String fromGid;
                fromGid = (TextUtils.isEmpty(taskDetail.gid) ? AccountUtil.getSessionUid() : taskDetail.gid);
                CloudContactHelper.openContactPage(getActivity(), fromGid, model.getGid(), model.getUid(), true);
            } else {
                CloudContactHelper.openContactDetail(getActivity(), model.getGid(), model.getUid(), (ContactEntity) null);
            }
            // AllowingStateLoss so a tap racing with onSaveInstanceState does not throw.
            dismissAllowingStateLoss();
        } else if (model.isAddButton() && listener != null && taskDetail != null) {
            listener.onScheduleSelected(taskDetail.scheduleType);
            dismissAllowingStateLoss();
        }
        MethodBeat.o(82922);
    }

    public interface ScheduleListener {
        void onScheduleSelected(int target);
    }

    /**
     * Never assigned in the shown code, so the add-button branch only runs if something else sets
     * it.
     */
    private ScheduleListener listener;

    @Override
    public void onDestroyView() {
        MethodBeat.i(82923);
        super.onDestroyView();
        // Throws if unbind runs twice, so onDestroyView must pair with exactly one bind in
        // onCreateDialog.
        unbinder.unbind();
        MethodBeat.o(82923);
    }
}
