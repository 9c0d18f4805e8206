package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidwheelview.dusunboy.github.com.library.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Base.WeakRunnable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.H5IntroduceActivity;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Header of the login screen. When a latest user was passed in, it shows that user's face, name
 * and company; otherwise it shows the system logo.
 */
public class LoginHeaderFragment extends BaseFragment {

    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_system_logo)
    View mIvSystemLogo;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_introduce_115)
    TextView mTvIntroduce115;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.ll_system_logo)
    LinearLayout mllSystemLogo;
    /**
     * True from a touch-down on the logo or face until the matching up or cancel, or until the
     * timeout task clears it.
     */
    private boolean touching;
    Handler touchHandler;
    private Runnable touchTimeoutTask;
    /**
     * Set only when the host Context implements OnFaceClickListener, and cleared in onDetach.
     */
    OnFaceClickListener callback;

    LatestUserInfo latestUser;

    @BindView(R.id.iv_login_user_bg)
    ImageView ivLoginUserBg;

    @BindView(R.id.iv_loginbg)
    ImageView ivLoginbg;

    @BindView(R.id.ll_login_user)
    RelativeLayout llLoginUser;

    public interface OnFaceClickListener {
        void onFaceClicked();
    }

    /**
     * WeakHandler holds the fragment weakly, so delayed posts do not keep a destroyed fragment
     * alive.
     */
    private static class TouchHandler extends WeakHandler {
        @Override
        public void handleRef(Message message, Object owner) {
            MethodBeat.i(68581);
            onMessage(message, (LoginHeaderFragment) owner);
            MethodBeat.o(68581);
        }

        public TouchHandler(LoginHeaderFragment loginHeaderFragment) {
            super(loginHeaderFragment);
        }

        public void onMessage(Message message, LoginHeaderFragment loginHeaderFragment) {
        }
    }

    // Tracks the pressed state of the logo and face; a press is cleared after 15 seconds.
    private class TouchListener implements View.OnTouchListener {
        private TouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            MethodBeat.i(68482);
            // Moves leave the state unchanged.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LoginHeaderFragment.this.touching = true;
                    // Any pending timeout is removed before reposting, so only the latest press
                    // runs out after 15 seconds.
                    LoginHeaderFragment.this.touchHandler.removeCallbacks(LoginHeaderFragment.this.touchTimeoutTask);
                    LoginHeaderFragment.this.touchHandler.postDelayed(LoginHeaderFragment.this.touchTimeoutTask, 15000L);
                    break;
                case MotionEvent.ACTION_UP:
                    LoginHeaderFragment.this.touching = false;
                    LoginHeaderFragment.this.touchHandler.removeCallbacks(LoginHeaderFragment.this.touchTimeoutTask);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LoginHeaderFragment.this.touching = false;
                    LoginHeaderFragment.this.touchHandler.removeCallbacks(LoginHeaderFragment.this.touchTimeoutTask);
                    break;
            }
            MethodBeat.o(68482);
            // Returning false leaves the event unconsumed, so the click handler on the same view
            // still fires.
            return false;
        }
    }

    /**
     * WeakRunnable holds the fragment weakly; the timeout has no effect once the fragment is gone.
     */
    private static class TouchTimeoutTask extends WeakRunnable {
        @Override
        public void runWithRef(Object owner) {
            MethodBeat.i(68678);
            onTimeout((LoginHeaderFragment) owner);
            MethodBeat.o(68678);
        }

        TouchTimeoutTask(LoginHeaderFragment loginHeaderFragment) {
            super(loginHeaderFragment);
        }

        public void onTimeout(LoginHeaderFragment loginHeaderFragment) {
            MethodBeat.i(68677);
            loginHeaderFragment.clearTouching();
            MethodBeat.o(68677);
        }
    }

    public LoginHeaderFragment() {
        MethodBeat.i(68597);
        // These are created in the constructor so they exist before any touch listener can use
        // them.
        this.touchHandler = new TouchHandler(this);
        this.touchTimeoutTask = new TouchTimeoutTask(this);
        MethodBeat.o(68597);
    }

    /**
     * The user travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static LoginHeaderFragment newInstance(LatestUserInfo latestUserInfo) {
        MethodBeat.i(68598);
        LoginHeaderFragment loginHeaderFragment = new LoginHeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("latest_user", latestUserInfo);
        loginHeaderFragment.setArguments(bundle);
        MethodBeat.o(68598);
        return loginHeaderFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a67;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68599);
        super.onAttach(context);
        if (context instanceof OnFaceClickListener) {
            this.callback = (OnFaceClickListener) context;
        }
        MethodBeat.o(68599);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(68600);
        super.onCreate(bundle);
        // With no arguments, latestUser stays null and the header only ever shows the system logo.
        if (getArguments() != null) {
            this.latestUser = getArguments().getParcelable("latest_user");
        }
        MethodBeat.o(68600);
    }

    @Override
    public void onResume() {
        MethodBeat.i(68601);
        super.onResume();
        MethodBeat.o(68601);
    }

    @OnClick({R.id.tv_introduce_115})
    @Nullable
    public void clickIntroduce() {
        MethodBeat.i(68602);
        // Without a network the intro page is not opened; only a toast is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(68602);
            return;
        }
        H5IntroduceActivity.startWithUrl(getActivity(), "https://intro.example/page/T226697.html");
        MethodBeat.o(68602);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MethodBeat.i(68603);
        super.onViewCreated(view, bundle);
        // Listeners go on after super.onViewCreated, which is where the bound views are expected
        // to be in place.
        setupTouchListeners();
        MethodBeat.o(68603);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68604);
        super.onDetach();
        this.callback = null;
        MethodBeat.o(68604);
    }

    @OnClick({2131298178, 2131298364})
    public void onFaceClick() {
        MethodBeat.i(68605);
        // A click does nothing without a latest user or without an attached listener.
        if (hasLatestUser() && this.callback != null) {
            this.callback.onFaceClicked();
        }
        MethodBeat.o(68605);
    }

    private void setupTouchListeners() {
        MethodBeat.i(68606);
        this.mIvSystemLogo.setOnTouchListener(new TouchListener());
        this.mIvFace.setOnTouchListener(new TouchListener());
        MethodBeat.o(68606);
    }

    private void clearTouching() {
        if (this.touching) {
            this.touching = false;
        }
    }

    private boolean hasLatestUser() {
        return this.latestUser != null;
    }

    private void loadFace(String url, ImageView imageView) {
        MethodBeat.i(68607);
        GlideApp.with(this).load(url).placeholder(R.drawable.a08).into(imageView);
        MethodBeat.o(68607);
    }

    /**
     * Both branches use a 28dp top margin. Only the logo size differs: a fixed 70dp square, or -2
     * (WRAP_CONTENT) in both dimensions.
     */
    public void adjustLogoSize(boolean bigLogo) {
        MethodBeat.i(68608);
        // The casts assume the logo container sits in a RelativeLayout and the logo in a
        // LinearLayout; another parent type would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mllSystemLogo.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mIvSystemLogo.getLayoutParams();
        if (bigLogo) {
            layoutParams2.topMargin = DensityUtil.dip2px(getActivity(), 28.0f);
            int logoSize = DensityUtil.dip2px(getActivity(), 70.0f);
            layoutParams.width = logoSize;
            layoutParams.height = logoSize;
        } else {
            layoutParams2.topMargin = DensityUtil.dip2px(getActivity(), 28.0f);
            layoutParams.width = -2;
            layoutParams.height = -2;
        }
        // Setting the params again makes the new sizes take effect.
        this.mllSystemLogo.setLayoutParams(layoutParams2);
        this.mIvSystemLogo.setLayoutParams(layoutParams);
        MethodBeat.o(68608);
    }

    /**
     * Exactly one of the user block and the system logo is shown.
     */
    public void updateHeader(boolean showUser) {
        MethodBeat.i(68609);
        // If showUser is requested but there is no latest user, the logo is shown instead.
        if (showUser && hasLatestUser()) {
            this.llLoginUser.setVisibility(View.VISIBLE);
            this.mllSystemLogo.setVisibility(View.GONE);
            this.mTvCompanyName.setText(this.latestUser.groupName);
            loadFace(this.latestUser.face, this.mIvFace);
            this.mTvUserName.setText(this.latestUser.account);
        } else {
            this.llLoginUser.setVisibility(View.GONE);
            this.mllSystemLogo.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(68609);
    }
}
