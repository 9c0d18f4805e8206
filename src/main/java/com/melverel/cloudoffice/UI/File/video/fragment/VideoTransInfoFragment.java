package com.melverel.cloudoffice.UI.File.video.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.VideoVitamioPlayActivity;
import com.melverel.cloudoffice.UI.File.video.helper.VideoPlayHelper;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitlePresenterImpl;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitlePresenter;
import com.melverel.cloudoffice.UI.File.video.presenter.SubtitleView;
import com.melverel.cloudoffice.UI.File.video.model.ApiResult;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;
import com.melverel.cloudoffice.UI.File.video.model.SelectableItem;
import com.melverel.cloudoffice.UI.File.video.model.VideoFeedbackInfo;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import android.widget.MediaController;

/**
 * Full-screen panel shown while a video is queued, transcoding or failed; it polls the queue state
 * every 5 seconds and reports each state change to a host activity that implements
 * TransStateListener.
 */
public class VideoTransInfoFragment extends BaseFragment implements SubtitleView {

    @BindView(R.id.video_trans_fail_layout)
    View transFailLayout;

    @BindView(R.id.video_trans_coding_layout)
    View transCodingLayout;

    @BindView(R.id.video_trans_queue_layout)
    View transQueueLayout;

    @BindView(R.id.video_trans_queue_info)
    TextView transQueueInfoTv;

    @BindView(R.id.video_trans_queue_time)
    TextView transQueueTimeTv;

    @BindView(R.id.video_trans_push_pay)
    Button pushPayBtn;

    @BindView(R.id.video_trans_coding_time)
    TextView transCodingTimeTv;

    @BindView(R.id.pay_dialog_layout)
    View payDialogLayout;

    @BindView(R.id.pay_tip_text)
    TextView payTipTv;

    private PlayResponse.QueueInfo transMode;

    private boolean paused;

    /**
     * -1 never matches a real state or value, so the first updateTransState call always counts as
     * a change and fills every view.
     */
    private int lastState = -1;
    private int lastPosition = -1;
    private int lastSize = -1;
    private int lastCodingTime = -1;

    private QueuePollTask queuePollTask;
    private TransStateListener listener = null;
    private SubtitlePresenter presenter;

    /**
     * The queue info travels through the arguments bundle so it survives the fragment being
     * recreated; onCreate reads it back under the same key.
     */
    public static VideoTransInfoFragment newInstance(PlayResponse.QueueInfo transMode) {
        MethodBeat.i(47049);
        Bundle args = new Bundle();
        args.putSerializable("trans_mode", transMode);
        VideoTransInfoFragment fragment = new VideoTransInfoFragment();
        fragment.setArguments(args);
        MethodBeat.o(47049);
        return fragment;
    }

    @OnClick(R.id.video_trans_push_vip)
    public void onVideoPushVip() {
        MethodBeat.i(47050);
        startTransRequest(false);
        MethodBeat.o(47050);
    }

    @OnClick(R.id.video_trans_push_pay)
    public void onVideoPushPay() {
        MethodBeat.i(47051);
        payDialogLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(47051);
    }

    @OnClick(R.id.pay_now)
    public void onPayNow() {
        MethodBeat.i(47052);
        startTransRequest(true);
        payDialogLayout.setVisibility(View.GONE);
        MethodBeat.o(47052);
    }

    @OnClick(R.id.pay_cancel)
    public void onPayCancel() {
        MethodBeat.i(47053);
        payDialogLayout.setVisibility(View.GONE);
        MethodBeat.o(47053);
    }

    /**
     * The listener is set only when the host activity implements TransStateListener; otherwise
     * state changes are not reported.
     */
    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(47054);
        super.onAttach(activity);
        if (activity instanceof TransStateListener) {
            listener = (TransStateListener) activity;
        }
        MethodBeat.o(47054);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(47055);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            transMode = (PlayResponse.QueueInfo) args.getSerializable("trans_mode");
        }
        presenter = new SubtitlePresenterImpl(this);
        MethodBeat.o(47055);
    }

    @Override
    public int getLayoutId() {
        return R.layout.agu;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47056);
        super.onViewCreated(view, savedInstanceState);
        // Reads transMode without a null check, so the fragment must be built through newInstance
        // with a non-null queue info.
        pushPayBtn.setText(getString(R.string.ddn, transMode.getMaxProgress()));
        payTipTv.setText(getString(R.string.ddq, transMode.getMaxProgress()));
        MethodBeat.o(47056);
    }

    /**
     * The first state update runs here, after views are bound, because it shows and hides the
     * bound layouts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(47057);
        super.onActivityCreated(savedInstanceState);
        updateTransState(transMode);
        MethodBeat.o(47057);
    }

    @Override
    public void onPause() {
        MethodBeat.i(47058);
        super.onPause();
        paused = true;
        stopQueuePolling();
        MethodBeat.o(47058);
    }

    /**
     * Polling restarts only after a real pause; the first resume does not start it, because
     * onActivityCreated has already started polling through updateTransState.
     */
    @Override
    public void onResume() {
        MethodBeat.i(47059);
        super.onResume();
        if (paused) {
            paused = false;
            startQueuePolling();
        }
        MethodBeat.o(47059);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(47060);
        super.onDestroy();
        MethodBeat.o(47060);
    }

    // Schedules the next queue state refresh in 5 seconds unless paused.
    void startQueuePolling() {
        MethodBeat.i(47061);
        if (paused) {
            MethodBeat.o(47061);
            return;
        }
        queuePollTask = new QueuePollTask();
        transQueueLayout.postDelayed(queuePollTask, 5000);
        MethodBeat.o(47061);
    }

    /**
     * Removing the pending runnable and clearing the field makes a later start the only one
     * queued.
     */
    void stopQueuePolling() {
        MethodBeat.i(47062);
        if (queuePollTask != null) {
            transQueueLayout.removeCallbacks(queuePollTask);
            queuePollTask = null;
        }
        MethodBeat.o(47062);
    }

    /**
     * Each run fetches fresh state off the main thread, then applies it on the UI thread.
     * updateTransState reschedules the next run while the state stays 0 or 1, so the poll chain
     * ends once that stops.
     */
    class QueuePollTask implements Runnable {

        @Override
        public void run() {
            MethodBeat.i(47124);
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                new Thread() {
                    @Override
                    public void run() {
                        MethodBeat.i(47112);
                        // A network call, which is why it runs on a worker thread rather than
                        // inside the posted runnable.
                        VideoPlayHelper.pushFid(transMode);
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(this::refreshState);
                        }
                        MethodBeat.o(47112);
                    }

                    private void refreshState() {
                        MethodBeat.i(47113);
                        updateTransState(transMode);
                        MethodBeat.o(47113);
                    }

                }.start();
            }
            MethodBeat.o(47124);
        }
    }

    /**
     * Layouts are reset only when the state changes; within the same state only changed values are
     * redrawn, so repeated polls do not flicker.
     */
    void updateTransState(PlayResponse.QueueInfo transMode) {
        MethodBeat.i(47063);
        Context context = getContext();
        if (context == null) {
            MethodBeat.o(47063);
            return;
        }
        boolean stateChanged = lastState != transMode.getState();
        lastState = transMode.getState();
        if (stateChanged) {
            transQueueLayout.setVisibility(View.GONE);
            transFailLayout.setVisibility(View.GONE);
            transCodingLayout.setVisibility(View.GONE);
        }
        switch (transMode.getState()) {
            case 0:
            case 1:
                if (stateChanged) {
                    transCodingLayout.setVisibility(View.VISIBLE);
                }
                // A negative wait time means none is known, so the text is cleared instead of
                // formatted.
                if (transMode.getWaitTime() < 0) {
                    transCodingTimeTv.setText("");
                } else {
                    // The wait time is cached so the span is rebuilt only when the server value
                    // changes.
                    if (lastCodingTime != transMode.getWaitTime()) {
                        lastCodingTime = transMode.getWaitTime();
                        transCodingTimeTv.setText(formatTimeText(lastCodingTime, 1));
                    }
                }
                // States 0 and 1 keep polling; states 2 and 3 end the chain because nothing
                // reschedules it.
                startQueuePolling();
                break;
            case 2:
                transCodingLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                transFailLayout.setVisibility(View.VISIBLE);
                reportTransInfo();
                break;
        }
        // Fires once per state change, including the first update after -1, not on every poll.
        if (stateChanged && listener != null) {
            listener.onTransStateChanged(transMode.getState(), transMode);
        }
        MethodBeat.o(47063);
    }

    /**
     * time is in seconds; mode 0 and any other value choose between two string sets. Whole hours
     * win over minutes, so 3725 gives 1 hour; 30 gives 0 minutes, which is raised to 1 so the text
     * never reads zero.
     */
    SpannableString formatTimeText(int time, int mode) {
        MethodBeat.i(47064);
        SpannableString spanText;
        int hour = time / 3600;
        int minutes = (time / 60) % 60;
        if (hour > 0) {
            String text = getString(mode == 0 ? R.string.ddt : R.string.ddk, hour);
            // The number is matched as text inside the formatted string and drawn in orange.
            spanText = HighlightUtil.highlightKeyword(text, "" + hour, 0xFFFF7400);
        } else {
            if (minutes <= 0) {
                minutes = 1;
            }
            String text = getString(mode == 0 ? R.string.ddu : R.string.ddl, minutes);
            spanText = HighlightUtil.highlightKeyword(text, "" + minutes, 0xFFFF7400);
        }
        MethodBeat.o(47064);
        return spanText;
    }

    /**
     * The fixed tag makes this idempotent: a second call while the fragment exists adds nothing.
     * State loss is allowed so it can run after onSaveInstanceState, and any exception is only
     * logged.
     */
    public static void addFragment(FragmentManager fragmentManager, @IdRes int container, PlayResponse.QueueInfo transMode) {
        MethodBeat.i(47065);
        try {
            Fragment fragment = fragmentManager.findFragmentByTag("my_fragment_tag");
            if (fragment == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(container, newInstance(transMode), "my_fragment_tag");
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47065);
    }

    public static void removeFragment(FragmentManager fragmentManager) {
        MethodBeat.i(47066);
        try {
            Fragment fragment = fragmentManager.findFragmentByTag("my_fragment_tag");
            if (fragment != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(47066);
    }

    /**
     * True as soon as the tag is registered, even before the add transaction has run.
     */
    public static boolean isFragmentAdded(FragmentManager fragmentManager) {
        MethodBeat.i(47067);
        boolean flag = fragmentManager.findFragmentByTag("my_fragment_tag") != null;
        MethodBeat.o(47067);
        return flag;
    }

    /**
     * is_pay is true when the user confirms in the pay dialog and false for the VIP path. The
     * request runs on a worker thread and its result is shown as a toast.
     */
    void startTransRequest(boolean is_pay) {
        MethodBeat.i(47068);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            MethodBeat.o(47068);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                MethodBeat.i(47211);
                SelectableItem result = VideoPlayHelper.pushVideo(transMode.getTitle(), transMode.getToken(), is_pay);
                // A selected result uses the fixed success text; otherwise the tag from the result
                // is shown.
                String message = result.isSelected() ? activity.getString(R.string.ddp) : result.getTag();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> showResult(result, message, activity));
                }

                MethodBeat.o(47211);
            }

            private void showResult(SelectableItem result, String message, Activity activity) {
                MethodBeat.i(47212);
                // Result index 320010 shows no toast, and an empty message is never shown either.
                if (result.getIndex() != 320010) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(activity, message);
                    }
                }
                MethodBeat.o(47212);
            }
        }.start();
        MethodBeat.o(47068);
    }

    /**
     * Builds a feedback report from device, app and network details, plus playback position when
     * the host is the player activity, and sends it through the presenter.
     */
    private void reportTransInfo() {
        MethodBeat.i(47069);
        VideoFeedbackInfo feedbackInfo = new VideoFeedbackInfo();
        feedbackInfo.model = Build.MODEL;
        feedbackInfo.os = Build.VERSION.RELEASE;
        feedbackInfo.version = YYWCloudOfficeApplication.getInstance().getVersionName();
        feedbackInfo.network = NetworkChecker.getNetworkTypeName();
        feedbackInfo.carrier = NetworkUtil.getCarrierName(getActivity());

        if (getActivity() instanceof VideoVitamioPlayActivity) {
            VideoVitamioPlayActivity activity = (VideoVitamioPlayActivity) getActivity();
            feedbackInfo.pickCode = activity.getCurrentFileId();
            MediaController.MediaPlayerControl player = activity.getPlayer();
            if (player != null) {
                // Position and duration are divided by 1000, giving seconds as "current/total",
                // for example 65000 and 120000 give "65/120".
                feedbackInfo.time = player.getCurrentPosition() / 1000L + "/" + player.getDuration() / 1000L;
                feedbackInfo.status = "5";
            }
            feedbackInfo.description = "";
        }
        feedbackInfo.userDescription = YYWCloudOfficeApplication.getInstance().getString(R.string.ddm);
        presenter.loadSubtitle(feedbackInfo);
        MethodBeat.o(47069);
    }


    @Override
    public void showEvent(ApiResult event) {

    }

    public interface TransStateListener {
        void onTransStateChanged(int state, PlayResponse.QueueInfo transMode);

    }

}
