package com.melverel.cloudoffice.UI.File.video.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.monitor.DisplayUtils;
import com.melverel.cloudoffice.UI.File.video.VideoVitamioPlayActivity;
import com.melverel.cloudoffice.UI.File.video.adapter.CheckableListAdapter;
import com.melverel.cloudoffice.UI.File.video.event.VideoStateEvent;
import com.melverel.cloudoffice.UI.File.video.model.ApiResult;
import com.melverel.cloudoffice.UI.File.video.model.FeedbackExtra;
import com.melverel.cloudoffice.UI.File.video.model.VideoFeedbackInfo;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitlePresenter;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitlePresenterImpl;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitleView;
import com.melverel.cloudoffice.UI.File.video.view.LoadDialogFragment;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import android.widget.MediaController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Feedback panel with a checklist of preset reasons read from a string array. Submit is enabled
 * only while at least one reason is checked. It sends the checked reasons with device, network and
 * playback details through the presenter.
 */
public class VideoMoreFeedbackFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, SubtitleView {

    private Button submitButton;
    private ListView listView;
    private CheckableListAdapter adapter;
    private SubtitlePresenter presenter;

    private List<View> checkBoxes;

    private LoadDialogFragment loadingDialog;

    public static VideoMoreFeedbackFragment newInstance() {
        MethodBeat.i(47180);
        VideoMoreFeedbackFragment fragment = new VideoMoreFeedbackFragment();
        MethodBeat.o(47180);
        return fragment;
    }

    /**
     * Only adds to the given transaction. The caller must commit it.
     */
    public void attachTo(FragmentTransaction fragmentTransaction,
                         @IdRes int containerViewId) {
        MethodBeat.i(47181);
        fragmentTransaction.add(containerViewId, this);
        MethodBeat.o(47181);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47182);
        super.onCreate(savedInstanceState);
        checkBoxes = new ArrayList<>();

        // Registered here and unregistered in onDestroy, so the presenter lives as long as the
        // fragment, not its view.
        presenter = new SubtitlePresenterImpl(this);
        presenter.register();
        MethodBeat.o(47182);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47183);
        View view = inflater.inflate(R.layout.agj, container, false);

        submitButton = (Button) view.findViewById(R.id.video_feedback_btn);

        listView = (ListView) view.findViewById(android.R.id.list);

        // 调整宽度
        int width = (int) DisplayUtils.getScreenWidth(getContext());
        int height = (int) DisplayUtils.getScreenHeight(getContext());
        // Uses the shorter screen side, so the panel has the same width in portrait and landscape.
        // For example, 1080x1920 with a 48px dimen gives 1032px. Inflating with a null container
        // leaves the layout params null, so a container is required.
        view.getLayoutParams().width = Math.min(width, height) - (int) getResources().getDimension(R.dimen.mv);

        MethodBeat.o(47183);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47184);
        String[] contents = getResources().getStringArray(R.array.c5);
        List<FeedbackExtra> extras = new ArrayList<>();
        // Each array entry becomes one checkable row, in array order.
        for (String content : contents) {
            FeedbackExtra extra = new FeedbackExtra();
            extra.content = content;
            extras.add(extra);
        }
        adapter = new CheckableListAdapter(getActivity(), extras);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        submitButton.setOnClickListener(this);

        // Starts disabled because nothing is checked yet.
        updateSubmitState();

        // Lifting a finger over empty list space, where no row is under the point, sends the same
        // VideoStateEvent as a successful submit. Returning false leaves the touch to the
        // ListView, so row clicks still fire.
        listView.setOnTouchListener((v, event) -> {
            MethodBeat.i(47195);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {

                int position = listView.pointToPosition((int) event.getX(), (int) event.getY());

                if (position == AdapterView.INVALID_POSITION) {
                    EventBus.getDefault().post(new VideoStateEvent());
                }
            }
            MethodBeat.o(47195);
            return false;
        });

        MethodBeat.o(47184);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(47185);
        // The adapter toggles first, and its state is then copied to the visible row's box so the
        // row updates without a rebind.
        adapter.toggle(position);

        // Assumes each row view is tagged with a BaseListAdapter.ViewHolder that holds a check_box
        // view.
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) view.getTag();
        CheckBox checkBox = (CheckBox) holder.findView(R.id.check_box);
        checkBox.setChecked(adapter.isChecked(position));

        updateSubmitState();
        MethodBeat.o(47185);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47186);
        switch (v.getId()) {
            case R.id.video_feedback_btn:
                submitFeedback();
                break;
        }
        MethodBeat.o(47186);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(47187);
        super.onDestroy();
        if (null != presenter) {
            presenter.unregister();
            presenter = null;
        }
        MethodBeat.o(47187);
    }

    private void clearChecked() {
        MethodBeat.i(47188);
        for (View checkBox : checkBoxes) {
            CheckBox box = (CheckBox) checkBox.getTag();
            box.setChecked(false);
        }
        MethodBeat.o(47188);
    }

    private void showLoading() {
        MethodBeat.i(47189);
        // Built once and reused for later submissions.
        if (null == loadingDialog) {
            loadingDialog = new LoadDialogFragment.Builder(this).build();
        }
        loadingDialog.showInFragment(this);
        MethodBeat.o(47189);
    }

    private void hideLoading() {
        MethodBeat.i(47190);
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        MethodBeat.o(47190);
    }

    /**
     * The null checks allow this to be called before the view or adapter exist.
     */
    private void updateSubmitState() {
        MethodBeat.i(47191);
        if (null != submitButton) {
            submitButton.setEnabled(null != adapter && adapter.getCheckedCount() > 0);
        }
        MethodBeat.o(47191);
    }

    private void submitFeedback() {
        MethodBeat.i(47192);
        // When offline, the default error is shown and nothing is sent.
        if (!NetworkChecker.isNetworkConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(47192);
            return;
        }

        String description = adapter.getCheckedNames();
        // With nothing checked the description is empty and the submission is skipped.
        if (TextUtils.isEmpty(description)) {
            MethodBeat.o(47192);
            return;
        }

        NetworkChecker.refreshNetworkType(getActivity());

        VideoFeedbackInfo info = new VideoFeedbackInfo();
        info.model = Build.MODEL;
        info.os = Build.VERSION.RELEASE;
        info.version = YYWCloudOfficeApplication.getInstance().getVersionName();
        info.network = NetworkChecker.getNetworkTypeName();
        info.carrier = NetworkUtil.getCarrierName(getActivity());

        // Playback fields are filled only when the host is the player activity. Elsewhere
        // pickCode, time, status and description stay unset.
        if (getActivity() instanceof VideoVitamioPlayActivity) {
            VideoVitamioPlayActivity activity = (VideoVitamioPlayActivity) getActivity();
            info.pickCode = activity.getCurrentFileId();

            MediaController.MediaPlayerControl player = activity.getPlayer();
            if (null != player) {
                // Millisecond positions are sent as whole seconds, "current/total", with the
                // remainder truncated. For example, 83500 and 5400000 give "83/5400". Status is
                // set only when a player exists.
                info.time = player.getCurrentPosition() / 1000L + "/" + player.getDuration() / 1000L;
                info.status = "5";
            }

            info.description = "";
        }

        // 用户描述
        info.userDescription = description;

        presenter.loadSubtitle(info);
        // The dialog is dismissed in showEvent whatever the result.
        showLoading();
        MethodBeat.o(47192);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        MethodBeat.i(47193);
        {
            FragmentActivity activity = getActivity();
            MethodBeat.o(47193);
            return activity;
        }
    }

    @Override
    public void showEvent(ApiResult result) {
        MethodBeat.i(47194);
        hideLoading();
        // On failure the checks are kept so the user can retry. The server error is shown if
        // present, otherwise a generic message.
        if (null == result || !result.state) {
            if (null != result && !TextUtils.isEmpty(result.error)) {
                ToastUtils.show(getActivity(), result.error);
                MethodBeat.o(47194);
                return;
            }

            // 显示提示语
            ToastUtils.showResString(getActivity(), R.string.dc8);
            MethodBeat.o(47194);
            return;
        }

        ToastUtils.showResString(getActivity(), R.string.dc9);
        // The adapter is cleared before updateSubmitState, so the button sees zero checked and
        // disables.
        adapter.clearChecked();
        clearChecked();
        updateSubmitState();

        // 返回
        EventBus.getDefault().post(new VideoStateEvent());
        MethodBeat.o(47194);
    }
}
