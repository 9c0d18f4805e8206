package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5Activity;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitStarAdapter;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of starred resumes; tapping a star opens a one-item dialog that toggles the star on the
 * server.
 */
public class RecruitStarListFragment extends BaseRecruitListFragment<ResumeModel> {
    ResumeModel selectedItem;

    @Override
    protected void setupList() {
        MethodBeat.i(86989);
        super.setupList();
        list_layout.setFtvButtonVisible(false);
        if (adapter instanceof RecruitStarAdapter) {
            ((RecruitStarAdapter) adapter).setClickListener(this::openResume);
            ((RecruitStarAdapter) adapter).setLongClickListener(this::selectItem);
        }
        MethodBeat.o(86989);
    }

    private void openResume(ResumeModel item) {
        MethodBeat.i(86996);
        RecruitResumeH5Activity.start(getActivity(), item.getViewUrl(), groupId, item.getJianliSnap(), "");
        MethodBeat.o(86996);
    }

    /**
     * The item is kept so the result toast can say whether it was starred or unstarred.
     */
    private void selectItem(ResumeModel item) {
        MethodBeat.i(86995);
        selectedItem = item;
        showStarDialog(item);
        MethodBeat.o(86995);
    }

    @Override
    public void showCircleDetail(ListResponse response) {
        MethodBeat.i(86990);
        if (TextUtils.isEmpty(response.getMessage())) {
            if (null != selectedItem) {
                ToastUtils.show(getActivity(), selectedItem.isStar()
                        ? getActivity().getResources().getString(R.string.cwj)
                        : getActivity().getResources().getString(R.string.cwl));
            }
        } else {
            ToastUtils.show(getActivity(), response.getMessage());
        }
        // Broadcast on every response, whether it succeeded or not.
        ToastEvent.show(IdentityUtils.identityString(getActivity()));
        MethodBeat.o(86990);
    }

    private void showStarDialog(final ResumeModel item) {
        MethodBeat.i(86991);
        MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(getActivity());
        List<String> items = new ArrayList<>();
        // The dialog holds one entry whose text depends on the current star state, so index 0 is
        // the only choice.
        items.add(item.isStar() ? getActivity().getResources().getString(R.string.bhi)
                : getActivity().getResources().getString(R.string.bhh));
        builder.setItems(items.toArray(new String[0]), (dialog, which) -> onStarDialogClick(item, dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(86991);
    }

    private void onStarDialogClick(final ResumeModel item, DialogInterface dialog, int which) {
        MethodBeat.i(86994);
        // Sends the opposite of the current state; the local model is not changed here.
        if (which == 0) {
            presenter.loadJobs(groupId, item.getJianliId(), !item.isStar());
        }
        MethodBeat.o(86994);
    }

    @Override
    public void loadData(int offset) {
        MethodBeat.i(86992);
        loadedCount = offset;
        presenter.loadStarredTopics(groupId, offset);
        MethodBeat.o(86992);
    }

    @Override
    protected BaseRecyclerAdapter<ResumeModel> createAdapter() {
        MethodBeat.i(86993);
        RecruitStarAdapter adapter = new RecruitStarAdapter(getActivity());
        MethodBeat.o(86993);
        return adapter;
    }
}
