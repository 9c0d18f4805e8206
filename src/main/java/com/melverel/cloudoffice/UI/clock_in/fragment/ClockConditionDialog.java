package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockDetailContract;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockGroupForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockDetailModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInLocationPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Title, content and type must be set through the setters before the dialog is shown. Only the
 * group id is kept in arguments and saved state.
 */
public class ClockConditionDialog extends BaseDialogFragment {
    @BindView(R.id.clock_dialog_title)
    TextView clockDialogTitle;
    @BindView(R.id.clock_dialog_content)
    TextView clockDialogContent;
    @BindView(R.id.clock_dialog_manager)
    TextView clockDialogManager;
    @BindView(R.id.clock_dialog_continue)
    TextView clockDialogContinue;
    private String title;
    private String content;
    private int type;
    private ClockInLocationPresenter presenter;
    private String groupId;

    public ClockConditionDialog() {
        MethodBeat.i(84428);
        // Built in the constructor so it already exists when onActivityCreated passes it to the
        // presenter.
        callback = new ClockDetailContract.ClockDetailView() {
            @Override
            public void showDetail(PlaceholderModel response) {
                MethodBeat.i(84435);
                // A result may arrive after the dialog is detached, and getResources and dismiss
                // need it attached.
                if (isAdded()) {
                    ToastUtils.showWithType(getContext(), getResources().getString(R.string.ael), 1);
                    dismiss();
                }
                MethodBeat.o(84435);
            }

            @Override
            public void showError(int code, String response) {
                MethodBeat.i(84436);
                ToastUtils.showWithType(getActivity(), response, 2);
                MethodBeat.o(84436);
            }
        };
        MethodBeat.o(84428);
    }

    public static ClockConditionDialog newInstance(String groupId) {
        MethodBeat.i(84429);
        ClockConditionDialog clockConditionDialog = new ClockConditionDialog();
        Bundle b = new Bundle();
        b.putString("gid", groupId);
        clockConditionDialog.setArguments(b);
        MethodBeat.o(84429);
        return clockConditionDialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84430);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(84430);
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(84431);
        super.onActivityCreated(savedInstanceState);
        // Arguments from newInstance take precedence; saved state is read only when there are no
        // arguments.
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");

        } else if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("gid");
        }
        clockDialogTitle.setText(title);
        clockDialogContent.setText(content);
        // Type 1 hides the manager button and uses one continue label; any other value shows both
        // buttons with a different label.
        if (type == 1) {
            clockDialogManager.setVisibility(View.GONE);
            clockDialogContinue.setText(getResources().getString(R.string.cfg));
        } else {
            clockDialogManager.setVisibility(View.VISIBLE);
            clockDialogContinue.setText(getResources().getString(R.string.ap2));
        }


        // The presenter exists only from here on, and clockNoticeManager relies on it.
        ClockGroupForwarder source = new ClockGroupForwarder(new ClockDetailModelImpl());
        presenter = new ClockInLocationPresenter(callback, source);
        MethodBeat.o(84431);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        MethodBeat.i(84432);
        super.onSaveInstanceState(outState);
        outState.putString("gid", groupId);
        MethodBeat.o(84432);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jr;
    }


    @OnClick(R.id.clock_dialog_manager)
    public void clockNoticeManager() {
        MethodBeat.i(84433);
        // When offline, nothing is sent and the dialog stays open.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84433);
            return;
        }

        // The dialog stays open until the load succeeds; a failure only shows the returned
        // message.
        presenter.load(getContext(), groupId);

        MethodBeat.o(84433);
    }

    ClockDetailContract.ClockDetailView callback;

    @OnClick(R.id.clock_dialog_continue)
    public void clockContinue() {
        MethodBeat.i(84434);
        // Dismissed before the network check, so the dialog closes whether or not the device is
        // online.
        dismiss();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84434);
            return;
        }

        MethodBeat.o(84434);
    }
}
