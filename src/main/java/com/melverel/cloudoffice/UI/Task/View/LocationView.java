package com.melverel.cloudoffice.UI.Task.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class LocationView extends LinearLayout {

    @BindView(R.id.tv_address)
    TextView mAddrTv;
    private ResetLocaleListener resetLocaleListener;
    private CancelListener cancelListener;

    public LocationView(Context context) {
        super(context);
        MethodBeat.i(83663);
        init();
        MethodBeat.o(83663);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(83664);
        init();
        MethodBeat.o(83664);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83665);
        init();
        MethodBeat.o(83665);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        MethodBeat.i(83666);
        init();
        MethodBeat.o(83666);
    }

    private void init() {
        MethodBeat.i(83667);
        // Inflating before bind is required; the bind fails if the layout lacks the tv_address,
        // iv_location_close or iv_location_check_pic views.
        inflate(getContext(), R.layout.y0, this);
        ButterKnife.bind(this);
        MethodBeat.o(83667);
    }

    public void setAddress(String address) {
        MethodBeat.i(83668);
        // Setting an address also makes the view visible again after onCancel hid it.
        mAddrTv.setText(address);
        this.setVisibility(VISIBLE);
        MethodBeat.o(83668);
    }

    @OnClick(R.id.iv_location_close)
    public void onCancel() {
        MethodBeat.i(83669);
        // The view is hidden before the listener runs, so the listener may show it again.
        this.setVisibility(GONE);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        MethodBeat.o(83669);
    }

    /**
     * Tapping either the address text or the check image requests a new location.
     */
    @OnClick({R.id.tv_address, R.id.iv_location_check_pic})
    public void onResetLocale(){
        MethodBeat.i(83670);
        if (resetLocaleListener != null){
            resetLocaleListener.ResetLocale();
        }
        MethodBeat.o(83670);
    }

    public void setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }
    public void setOnResetLocaleListener(ResetLocaleListener listener){
        this.resetLocaleListener=listener;
    }

    public interface CancelListener {
        void onCancel();
    }
    public interface ResetLocaleListener{
        void ResetLocale();
    }
}
