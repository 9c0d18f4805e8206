package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;

import java.util.ArrayList;

/**
 * Dialog listing the members who joined an activity, shown in a grid. Tapping a member with a face
 * image opens their contact detail.
 */
public class ActivityJoinDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.grid_manager)
    GridView mGridView;
    private TaskActionHistoryDialogFragment.ActionAdapter adapter;
    private TaskDetail activityInfo;
    private Unbinder unbinder;

    ArrayList<GroupMemberModel> items = new ArrayList<>();

    public ActivityJoinDialogFragment() {
        MethodBeat.i(82260);
        MethodBeat.o(82260);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(82261);

        View view = View.inflate(getActivity(), R.layout.vy, null);
        unbinder = ButterKnife.bind(this, view);

        mGridView.setOnItemClickListener(this);
        adapter = new TaskActionHistoryDialogFragment.ActionAdapter(getActivity());
        // activityInfo is never assigned in this class. It must be set before the dialog is
        // created, or this throws.
        items.addAll(activityInfo.activityJoinList);
        adapter.setItems(items);
        // With one or two members, the column count shrinks to match, so the cells fill the row.
        // With zero, or three or more, the layout's column count applies.
        if (adapter.getCount() > 0 && adapter.getCount() < 3)
            mGridView.setNumColumns(adapter.getCount());
        mGridView.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);

        builder.setTitle(R.string.dg);

        builder.setNegativeButton(R.string.a6l, null);

        AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        MethodBeat.o(82261);
        return alertDialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        MethodBeat.i(82262);
        GroupMemberModel model = adapter.getItem(pos);
        // Members without a face image are not clickable.
        if(!TextUtils.isEmpty(model.getUserFace())){
            CloudContactHelper.openContactDetailDefault(getActivity(), model.getGid(), model.getUid());
        }
        MethodBeat.o(82262);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82263);
        super.onDestroyView();
        // unbinder is set only in onCreateDialog. If the view is destroyed without a dialog having
        // been built, this throws.
        unbinder.unbind();
        MethodBeat.o(82263);
    }
}
