package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskMemberInfo;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;

/**
 * Dialog showing the task's manager history as a 4-column grid of avatars; tapping one opens that
 * contact.
 */
public class TaskManageHistoryDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    private TaskDetail task;

    @BindView(R.id.grid_manager)
    GridView mGridView;

    private ManagerAdapter adapter;
    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82454);
        AlertDialog.Builder builder;
        View view = View.inflate(getActivity(), R.layout.vy, null);
        unbinder = ButterKnife.bind(this, view);
        mGridView.setOnItemClickListener(this);
        adapter = new ManagerAdapter(getActivity());
        // task must be assigned before the dialog is built; it is not restored from saved state
        // here.
        adapter.replaceItems(task.taskMgrHistoryList);

        mGridView.setNumColumns(4);
        mGridView.setAdapter(adapter);
        // Posted so it runs after the first layout pass, once the adapter has recorded measured
        // item heights.
        mGridView.post(() -> adjustGridHeight());
        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setHorizontalSpacing((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getActivity().getResources().getDisplayMetrics()));
        mGridView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics()), 0);

        builder = new AlertDialog.Builder(getActivity()).setView(view);

        builder.setTitle(R.string.czz);
        // Schedule type 3 replaces the default title czz with ti.
        if (task.scheduleType == 3) {
            builder.setTitle(R.string.ti);
        }

        builder.setPositiveButton(R.string.a6l, null);

        AlertDialog d = builder.create();
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        MethodBeat.o(82454);

        return d;
    }

    /**
     * Caps the grid at four rows when there are more than 16 members. Example: items 120 px tall
     * give a 480 px high grid that scrolls. Skipped while no height is known yet.
     */
    private void adjustGridHeight() {
        MethodBeat.i(82458);
        if (adapter.getCount() <= 16 || adapter.getMaxItemHeight() == 0) {
            MethodBeat.o(82458);
            return;
        }
        ViewGroup.LayoutParams params = mGridView.getLayoutParams();
        params.height = adapter.getMaxItemHeight() * 4;
        mGridView.setLayoutParams(params);

        MethodBeat.o(82458);
    }

    @Override
    public void onStart() {
        MethodBeat.i(82455);
        super.onStart();

        AlertDialog dialog = (AlertDialog) getDialog();

        //调整dialog的大小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is fixed at 360 dp; e.g. at density 3 this is 1080 px. The height keeps its
        // current value.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360, getActivity().getResources().getDisplayMetrics());
        dialog.getWindow().setLayout(params.width, params.height);

        MethodBeat.o(82455);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(82456);
        TaskMemberInfo info = adapter.getItem(position);
        CloudContactHelper.openContactDetailDefault(getActivity(), info.gid, info.uid);
        MethodBeat.o(82456);
    }


    @Override
    public void onDestroyView() {
        MethodBeat.i(82457);
        super.onDestroyView();
        unbinder.unbind();
        MethodBeat.o(82457);
    }

    class ManagerAdapter extends BaseListAdapter<TaskMemberInfo> {
        int maxItemHeight = 0;
        public ManagerAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3p;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            MethodBeat.i(82633);
            ImageView iv_face = (ImageView) holder.findView(R.id.iv_face);
            TextView tv_manager_name = (TextView) holder.findView(R.id.tv_manager_name);
            TextView tv_finish_time = (TextView) holder.findView(R.id.tv_finish_time);
            View iv_extra =  holder.findView(R.id.iv_extra);

            TaskMemberInfo info = getItem(position);

            ImageLoader.loadRoundImage(iv_face, UrlUtils.resolveUrl(info.userFace), ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);

            tv_manager_name.setText(info.userName);
            updateNameColor(tv_manager_name, info);

            if (info.updateTime > 0) {
                tv_finish_time.setVisibility(View.VISIBLE);
                tv_finish_time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(info.updateTime));
            } else {
                tv_finish_time.setVisibility(View.GONE);
            }

            // The last item's extra view stays INVISIBLE instead of GONE, so every cell keeps the
            // same width.
            if (position == getCount() - 1) {//最后一个
                iv_extra.setVisibility(View.INVISIBLE);
            } else {
                iv_extra.setVisibility(View.VISIBLE);
            }

            // Keeps the tallest measured row seen so far; rows not yet measured report 0 and do
            // not lower it.
            maxItemHeight = maxItemHeight > convertView.getMeasuredHeight() ? maxItemHeight : convertView.getMeasuredHeight();

            MethodBeat.o(82633);

            return convertView;
        }

        public int getMaxItemHeight() {
            return maxItemHeight;
        }

        private void updateNameColor(TextView view, TaskMemberInfo memberInfo) {
            MethodBeat.i(82634);
            // Skipped while detached or finishing, because getResources needs an attached
            // fragment.
            if (TaskManageHistoryDialogFragment.this.getActivity() == null
                    || TaskManageHistoryDialogFragment.this.getActivity().isFinishing()) {
                MethodBeat.o(82634);
                return;
            }
            view.setTextColor(TaskManageHistoryDialogFragment.this.getResources().getColor(R.color.jh));

            // Members not found locally are drawn in color ni instead of jh.
            if (CloudContactHelper.getInstance().findOrFetchContact(memberInfo.getGid(), memberInfo.getUid()) == null) {
                view.setTextColor(TaskManageHistoryDialogFragment.this.getResources().getColor(R.color.ni));
            }

            MethodBeat.o(82634);
        }

    }
}
