package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.activity.WorkOutsideActivity;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Dialog shown after a clock-in succeeds. It shows time, place or WiFi, and type, counts down, and
 * dismisses itself after 3 seconds.
 */
public class ClockInSuccessDialogFragment extends BaseDialogFragment {
    @BindView(R.id.clock_time)
    TextView clockTime;

    @BindView(R.id.clock_local)
    TextView clockLocal;

    @BindView(R.id.switch_button)
    RoundedButton switchButton;

    @BindView(R.id.iv_button_cancel)
    ImageView ivButtonCancel;

    @BindView(R.id.time_down)
    TextView timeDown;

    @BindView(R.id.clock_replace_icon)
    ImageView clockReplaceIcon;

    @BindView(R.id.clock_local_message)
    TextView clockLocalMessage;

    @BindView(R.id.clock_type_title)
    TextView clockTypeTitle;

    @BindView(R.id.clock_type_message)
    TextView clockTypeMessage;

    private String replaceText, wifiName;
    private long timeMillis;
    private long firstTimestamp, secondTimestamp;
    private CountDownTimer countDownTimer;
    private ClockSuccessListener clockSuccessListener;
    private CountdownFinishListener countdownFinishListener;
    private OutSuccessListener outSuccessListener;

    private int clockId, clockType;
    private int clockStatus;
    private String abnormalMessage;

    private ClockInFragment.OnRemarkClickListener remarkListener;
    private WorkOutsideActivity.RemarkClickListener workOutsideListener;

    /**
     * Must be called before the dialog is shown, since onActivityCreated reads these fields
     * straight into the views.
     */
    public void setClockInfo(long timeStamp, String replaceLocal, String wifiName, int clockId, int clockType, int clockStatus, String abnormalMessage,
                             long firstTimestamp, long secondTimestamp) {
        this.clockId = clockId;
        this.timeMillis = timeStamp;
        this.replaceText = replaceLocal;
        this.wifiName = wifiName;
        this.clockType = clockType;
        this.clockStatus = clockStatus;
        this.abnormalMessage = abnormalMessage;

        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jt;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        MethodBeat.i(84421);
        super.onSaveInstanceState(outState);
        // firstTimestamp and secondTimestamp are not saved, so after recreation they are back to
        // 0. All other fields survive through the keys below.
        outState.putLong("time", timeMillis);
        outState.putInt("clock_id", clockId);
        outState.putString("replace", replaceText);
        outState.putString("wifi", wifiName);
        outState.putInt("clock_type", clockType);
        outState.putInt("clock_status", clockStatus);
        outState.putString("abnormal", abnormalMessage);
        MethodBeat.o(84421);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84422);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(84422);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(84423);
        super.onActivityCreated(savedInstanceState);

        //get data from savedInstanceState
        if (savedInstanceState != null) {
            timeMillis = savedInstanceState.getLong("time");
            clockId = savedInstanceState.getInt("clock_id");
            replaceText = savedInstanceState.getString("replace");
            wifiName = savedInstanceState.getString("wifi");
            clockType = savedInstanceState.getInt("clock_type");
            clockStatus = savedInstanceState.getInt("clock_status");
            abnormalMessage = savedInstanceState.getString("abnormal");
        }

        //start countdown
        startCountDown();

        //delay dismiss
        Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(o -> this.onDelayedDismiss(o), (Action1<Throwable>) Throwable::printStackTrace);

        //set ui
        if (!TextUtils.isEmpty(replaceText)) {
            clockLocalMessage.setText(replaceText);
            clockLocal.setText(getResources().getString(R.string.aet));
            clockReplaceIcon.setBackgroundResource(R.drawable.acs);
        } else {
            clockLocal.setText("WiFi");
            clockLocalMessage.setText(wifiName);
            clockReplaceIcon.setBackgroundResource(R.drawable.acu);
        }

        clockTime.setText(DateFormatUtil.getInstance().formatTimestampTime(timeMillis));
        // Type 1 and 2 get their own titles. Any other value, including 0 after a restore with no
        // key, gets the third title.
        if (clockType == 1) {
            clockTypeTitle.setText(getResources().getString(R.string.aeu));
        } else if (clockType == 2) {
            clockTypeTitle.setText(getResources().getString(R.string.aes));
        } else {
            clockTypeTitle.setText(getResources().getString(R.string.aer));
        }

        // The abnormal line is hidden unless there is text, so a normal clock-in shows only the
        // title.
        if (!TextUtils.isEmpty(abnormalMessage)) {
            clockTypeMessage.setText(abnormalMessage);
            clockTypeMessage.setVisibility(View.VISIBLE);
        } else {
            clockTypeMessage.setVisibility(View.GONE);
        }
        MethodBeat.o(84423);
    }

    /**
     * 延迟3秒消失
     */
    private void onDelayedDismiss(Long aLong) {
        MethodBeat.i(84427);
        dismiss();
        if (outSuccessListener != null) {
            outSuccessListener.onOutSucdess();
        }
        MethodBeat.o(84427);
    }


    public void startCountDown() {
        MethodBeat.i(84424);
        // A 4000 ms run with 1000 ms ticks. Ticks arrive with about 4000, 3000, 2000 and 1000 ms
        // left, and integer division shows 4, 3, 2, 1. The 0 is never shown, since onFinish sets
        // no text.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                MethodBeat.i(84561);
                // Ticks can arrive after the dialog is detached. getResources would throw then, so
                // such ticks are skipped.
                if (isAdded()) {
                    int second = (int) (millisUntilFinished / 1000);
                    timeDown.setText(second + getResources().getString(R.string.aeq));
                }
                MethodBeat.o(84561);
            }

            @Override
            public void onFinish() {
                MethodBeat.i(84562);
                if (countdownFinishListener != null) {
                    countdownFinishListener.onCountdownFinished();
                }
                MethodBeat.o(84562);
            }
        };
        countDownTimer.start();
        MethodBeat.o(84424);
    }

    public void setCountdownFinishListener(CountdownFinishListener listener) {
        countdownFinishListener = listener;
    }

    @OnClick(R.id.switch_button)
    public void remarkClick() {
        MethodBeat.i(84425);
        if (remarkListener != null) {
            remarkListener.onRemarkClick();
        }
        if (workOutsideListener != null) {
            workOutsideListener.onRemarkClick();
        }
        dismiss();
        MethodBeat.o(84425);
    }

    public void setOutSuccessListener(OutSuccessListener outSuccessListener) {
        this.outSuccessListener = outSuccessListener;
    }

    public interface OutSuccessListener {
        void onOutSucdess();
    }

    /**
     * 设置备注的回调
     */
    public void setRemarkListener(ClockInFragment.OnRemarkClickListener listener) {
        remarkListener = listener;
    }

    /**
     * 设置外勤备注的回调
     */
    public void setWorkOutsideListener(WorkOutsideActivity.RemarkClickListener listener) {
        workOutsideListener = listener;
    }

    @OnClick(R.id.iv_button_cancel)
    public void cancel() {
        MethodBeat.i(84426);
        dismiss();
        if (clockSuccessListener != null) {
            clockSuccessListener.onClockSuccess();
        }
        MethodBeat.o(84426);
    }

    public void setClockSuccessListener(ClockSuccessListener listener) {
        clockSuccessListener = listener;
    }

    public interface ClockSuccessListener {
        void onClockSuccess();
    }

    public interface CountdownFinishListener {
        void onCountdownFinished();
    }
}
