package com.melverel.cloudoffice.UI.user.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Drives the resend countdown. The "has_send_message" extra lets a caller open this screen with
 * the timer already running.
 */
public abstract class AbsValidateCodeActivity extends BaseActivity {

    protected CountDownTimer countDownTimer;

    private boolean messageSent;

    protected abstract void onCountdownFinished();

    protected abstract void onCountdownTick(int seconds);

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.autoRotate = false;
        this.messageSent = getIntent().getBooleanExtra("has_send_message", false);
        setupCountDownTimer();
    }

    private void setupCountDownTimer() {
        // The total length comes from a resource, in milliseconds; ticks are one second apart.
        this.countDownTimer = new CountDownTimer(getResources().getInteger(R.integer.s), 1000L) {
            @Override
            public void onTick(long j) {
                MethodBeat.i(69245);
                // The first tick marks the message as sent
                if (!AbsValidateCodeActivity.this.messageSent) {
                    AbsValidateCodeActivity.this.messageSent = true;
                    AbsValidateCodeActivity.this.onCodeSent();
                }
                // Integer division floors, so 59,400 ms left shows as 59.
                AbsValidateCodeActivity.this.onCountdownTick((int) (j / 1000));
                MethodBeat.o(69245);
            }

            @Override
            public void onFinish() {
                MethodBeat.i(69246);
                AbsValidateCodeActivity.this.onCountdownFinished();
                MethodBeat.o(69246);
            }
        };
        // A message sent before this screen opened starts the countdown at once
        if (this.messageSent) {
            onCodeSent();
            this.countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from reaching a destroyed screen.
        this.countDownTimer.cancel();
    }

    protected void onCodeSent() {
    }

    protected void startCountDown() {
        this.countDownTimer.start();
    }

    /**
     * Ends a running countdown early, as if it had finished.
     */
    protected void stopCountDown() {
        this.countDownTimer.cancel();
        onCountdownFinished();
    }

    protected boolean isMessageSent() {
        return this.messageSent;
    }

    /**
     * The key must match the one read in onCreate. A null intent is ignored.
     */
    protected static void putMessageSent(Intent intent, boolean z) {
        if (intent != null) {
            intent.putExtra("has_send_message", z);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
