package com.melverel.cloudoffice.UI.Attend.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.Subscription;

/**
 * Shows the outcome of a punch with its time. When autoDismiss is set it closes itself two seconds
 * after being shown.
 */
public class AttendDialog
        extends AlertDialog
        implements DialogInterface.OnDismissListener
{

    /**
     * 两秒钟之后自动关闭提示
     * */
    public Subscription countdownSubscription;
    private TextView detailText;
    private ImageView stateIcon;
    private ImageView closeIcon;
    private String message;
    private int state;
    private Context hostContext;
    private boolean autoDismiss = true;

    public AttendDialog(Context context) {
        super(context);
    }
    /**
     * Call this constructor. The one-argument constructor leaves state 0 and message null, so the
     * dialog would show empty text.
     */
    public AttendDialog(Context hostContext, int state, boolean autoDismiss, long millis) {
        this(hostContext);
        MethodBeat.i(70210);
        this.state = state;
        this.hostContext = hostContext;
        this.autoDismiss = autoDismiss;
        buildMessage(state, millis);
        setCancelable(true);
        MethodBeat.o(70210);
    }
    private void buildMessage(int state, long millis) {
        MethodBeat.i(70211);
        String time = CalendarDateFormatter.formatTimeMillis(millis);
        // Only states 1 and 2 build a message; any other state leaves it null. For example, state
        // 1 gives the vr string, a space, then the formatted time.
        switch(state) {
            case 1:
                message = getContext().getString(R.string.vr) + " " + time;
                break;
            case 2:
                message = getContext().getString(R.string.vt) + " " + time;
                break;
            default:
                break;
        }
        MethodBeat.o(70211);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(70212);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4d);
        bindViews();
        setOnDismissListener(this);
        MethodBeat.o(70212);
    }
    private void bindViews() {
        MethodBeat.i(70213);
        detailText = findViewById(R.id.tv_detail);
        stateIcon = findViewById(R.id.iv_state);
        closeIcon = findViewById(R.id.iv_close);
        detailText.setText(message);
        // Every state other than 1 uses the same icon, nd.
        if (state != 1) {
            stateIcon.setImageResource(R.mipmap.nd);
        } else {
            stateIcon.setImageResource(R.mipmap.nc);
        }
        // A tap on close cancels the pending countdown first, so the timer cannot fire after the
        // dialog has closed.
        closeIcon.setOnClickListener(this::onCloseClicked);
        MethodBeat.o(70213);
    }

    private void onCloseClicked(View view) {
        MethodBeat.i(70215);
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        dismiss();
        MethodBeat.o(70215);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
    @Override
    public void show() {
        MethodBeat.i(70214);
        super.show();
        if (autoDismiss) {
            // Each show starts a new timer and replaces the previous subscription without
            // cancelling it. Closing only by the timer or by back leaves the subscription held.
            countdownSubscription = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            MethodBeat.i(70225);
                            dismissOnCountdown(aLong);
                            MethodBeat.o(70225);
                        }
                        public void dismissOnCountdown(Long aLong) {
                            MethodBeat.i(70224);
                            dismiss();
                            MethodBeat.o(70224);
                        }
                    });
        }
        MethodBeat.o(70214);
    }

}
