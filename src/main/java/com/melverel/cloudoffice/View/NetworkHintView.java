package com.melverel.cloudoffice.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.event.BoolEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import de.greenrobot.event.EventBus;

/**
 * Banner that stays visible while the device has no connection and hides itself once connected;
 * each visibility change posts a BoolEvent, true when shown and false when hidden.
 */
public class NetworkHintView extends FrameLayout {
    private Context context;
    private NetworkStateReceiver networkReceiver;

    public NetworkHintView(@NonNull Context context) {
        this(context, null);
    }

    public NetworkHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94280);
        // The layout editor has no real context for receivers or connectivity checks, so setup is
        // skipped there and the view stays empty.
        if (isInEditMode()) {
            // skip setup in the layout editor preview
            MethodBeat.o(94280);
            return;
        }

        initView(context);
        MethodBeat.o(94280);
    }

    private void initView(Context context) {
        MethodBeat.i(94281);
        this.context = context;
        // The handler is created before checkNetworkConnected below and before the receiver is
        // registered on attach, because a connectivity broadcast can lead to stopCheck, which calls the handler.
        handler = new NetworkCheckHandler(this);

        Resources r = context.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        int paddingH = (int) (DisplayUtil.getDensity(this.context) * 16);
        setPadding(paddingH, 0, 0, 0);

        setBackgroundColor(0xffffeeee);

        TextView tv = new TextView(context);
        tv.setText(R.string.bpp);
        tv.setTextColor(Color.parseColor("#EF5341"));
        tv.setTextSize(13);
        tv.setGravity(Gravity.LEFT);
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        tv.setPadding(0, verticalPadding, 0, verticalPadding);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.yy);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        int paddingTv = (int) (DisplayUtil.getDensity(this.context) * 12);
        tv.setCompoundDrawablePadding(paddingTv);
        tv.setCompoundDrawables(drawable, null, null, null);
        // This 8dp value replaces the 12dp compound padding set just above, so only this one takes
        // effect.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        tv.setCompoundDrawablePadding(padding);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        addView(tv, layoutParams);
        setOnClickListener(v -> onHintClicked(v));
        // Sets the initial visibility right away instead of waiting for the first broadcast.
        checkNetworkConnected();

        // The receiver is registered on the stored context in onAttachedToWindow and unregistered
        // in onDetachedFromWindow, so each attach is matched by a detach.
        networkReceiver = new NetworkHintView.NetworkStateReceiver();
        MethodBeat.o(94281);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (networkReceiver != null) {
            networkReceiver.register();
        }
    }

    /**
     * Opens system settings and then restarts the 5s polling, so a connection made there is picked
     * up even if no connectivity broadcast arrives.
     */
    private void onHintClicked(View v) {
        MethodBeat.i(94291);
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // NEW_TASK lets the view's context start the activity even when it is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);

            // ask the receiver to restart the periodic network check
            context.sendBroadcast(new Intent(CHECK_NETWORK_ACTION));
        } catch (Exception e) {
            // do nothing
        }
        MethodBeat.o(94291);
    }

    private static final String CHECK_NETWORK_ACTION = "com.melverel.cloudoffice.reset_network_check";

    /**
     * 检查当前网络状态变化
     * <p/>
     * 监听 CONNECTIVITY_ACTION 和重置检查的广播；未连接时另以 5s 为间隔定时检查
     */
    private class NetworkStateReceiver extends BroadcastReceiver {

        private boolean registered = false;

        /**
         * The registered flag keeps repeated calls from registering the same receiver twice;
         * unregister relies on it to avoid unregistering a receiver that was never registered.
         */
        public void register() {
            MethodBeat.i(93960);
            if (!registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(CHECK_NETWORK_ACTION);
                NetworkHintView.this.context.registerReceiver(this, intentFilter);
                registered = true;
            }
            MethodBeat.o(93960);
        }

        public void unregister() {
            MethodBeat.i(93961);
            if (registered) {
                NetworkHintView.this.context.unregisterReceiver(this);
                registered = false;
            }
            MethodBeat.o(93961);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(93962);
            try {
                // The system sends CONNECTIVITY_ACTION on network changes; CHECK_NETWORK_ACTION
                // comes from onHintClicked.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    Logger.d("NetworkHintView", "onReceive -> 是否连接上？" + NetworkUtils.isConnected(context));
                    onConnectivityChanged();
                } else if (CHECK_NETWORK_ACTION.equals(intent.getAction())) {
                    onResetRequested();
                }
            } catch (Exception e) {
                // do nothing
            }
            MethodBeat.o(93962);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(94282);
        super.onDetachedFromWindow();
        if (networkReceiver != null) {
            networkReceiver.unregister();
        }
        // Removing pending check messages here stops polling after the view leaves the window.
        stopCheck();
        MethodBeat.o(94282);
    }

    private void restartCheck() {
        MethodBeat.i(94283);
        stopCheck();
        startCheck();
        MethodBeat.o(94283);
    }

    private long checkDelay;
    private Handler handler;

    /**
     * Resets checkDelay to 0 so the next startCheck always begins a fresh 5s wait.
     */
    private void stopCheck() {
        MethodBeat.i(94284);
        if (handler.hasMessages(NETWORK_CHECK_DELAY)) {
            handler.removeMessages(NETWORK_CHECK_DELAY);
        }
        checkDelay = 0;
        MethodBeat.o(94284);
    }

    private void startCheck() {
        MethodBeat.i(94285);
        checkDelay = 5000;
        // Only one message is queued per cycle; callers run stopCheck first, or reach this from
        // the timeout that just used up the previous message.
        handler.sendEmptyMessageDelayed(NETWORK_CHECK_DELAY, checkDelay);
        MethodBeat.o(94285);
    }

    private boolean checkNetworkConnected() {
        MethodBeat.i(94286);
        boolean connected = NetworkUtils.isConnected(getContext());
        updateVisibility(connected);
        MethodBeat.o(94286);
        return connected;
    }

    /**
     * The parameter is the connected state: true hides the banner, false shows it. The event is
     * posted only on an actual change, so repeated checks do not post duplicates.
     */
    private void updateVisibility(boolean hidden) {
        MethodBeat.i(94287);
        if (hidden) {
            if (getVisibility() != View.GONE) {
                setVisibility(GONE);
                BoolEvent event = new BoolEvent(false);
                EventBus.getDefault().post(event);
            }
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(VISIBLE);
                BoolEvent event = new BoolEvent(true);
                EventBus.getDefault().post(event);
            }
        }
        MethodBeat.o(94287);
    }

    /**
     * The message id is checked in handleCheckMessage; other ids are ignored.
     */
    static final int NETWORK_CHECK_DELAY = 890;

    /**
     * Holds the view through WeakHandler, so a pending delayed message does not by itself keep the
     * view alive.
     */
    static class NetworkCheckHandler extends WeakHandler<NetworkHintView> {

        public NetworkCheckHandler(NetworkHintView t) {
            super(t);
        }

        @Override
        public void handleRef(Message msg, NetworkHintView object) {
            MethodBeat.i(94279);
            handleCheckMessage(msg, object);
            MethodBeat.o(94279);
        }

        public void handleCheckMessage(Message msg, NetworkHintView object) {
            MethodBeat.i(94278);
            if (msg.what != NETWORK_CHECK_DELAY) {
                MethodBeat.o(94278);
                return;
            }

            object.onCheckTimeout();
            MethodBeat.o(94278);
        }
    }

    /**
     * Keeps polling every 5s while disconnected and stops as soon as a check finds a connection.
     */
    private void onCheckTimeout() {
        MethodBeat.i(94290);
        if (checkNetworkConnected()) {
            stopCheck();
        } else {
            startCheck();
        }
        MethodBeat.o(94290);
    }

    private void onResetRequested() {
        MethodBeat.i(94289);
        restartCheck();
        MethodBeat.o(94289);
    }

    /**
     * When disconnected the poll is restarted rather than simply started, so a burst of broadcasts
     * leaves only one pending check.
     */
    private void onConnectivityChanged() {
        MethodBeat.i(94288);
        if (checkNetworkConnected()) {
            stopCheck();
        } else {
            restartCheck();
        }
        MethodBeat.o(94288);
    }
}
