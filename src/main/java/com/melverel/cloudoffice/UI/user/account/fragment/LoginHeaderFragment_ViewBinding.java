package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds LoginHeaderFragment's views. Both the face and the system logo route clicks to
 * onFaceClick.
 */
public class LoginHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LoginHeaderFragment target;
    private View faceView;
    private View systemLogoView;
    private View introduceView;

    @UiThread
    public LoginHeaderFragment_ViewBinding(final LoginHeaderFragment loginHeaderFragment, View view) {
        // The superclass binds first. MethodBeat.i and o must pair on every exit path.
        super(loginHeaderFragment, view);
        MethodBeat.i(68638);
        this.target = loginHeaderFragment;
        loginHeaderFragment.llLoginUser = Utils.findRequiredViewAsType(view, R.id.ll_login_user, "field 'llLoginUser'", RelativeLayout.class);
        loginHeaderFragment.mllSystemLogo = Utils.findRequiredViewAsType(view, R.id.ll_system_logo, "field 'mllSystemLogo'", LinearLayout.class);
        loginHeaderFragment.mTvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_face, "field 'mIvFace' and method 'onFaceClick'");
        // castView checks the type of the view already found, so one lookup serves both the field
        // and the click listener.
        loginHeaderFragment.mIvFace = Utils.castView(findRequiredView, R.id.iv_face, "field 'mIvFace'", ImageView.class);
        this.faceView = findRequiredView;
        // The debounce drops rapid repeat taps, so onFaceClicked fires once per burst.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68687);
                loginHeaderFragment.onFaceClick();
                MethodBeat.o(68687);
            }
        });
        loginHeaderFragment.mTvCompanyName = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        // The logo is bound as a plain View, so any view type may carry this id.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_system_logo, "field 'mIvSystemLogo' and method 'onFaceClick'");
        loginHeaderFragment.mIvSystemLogo = findRequiredView2;
        this.systemLogoView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68635);
                loginHeaderFragment.onFaceClick();
                MethodBeat.o(68635);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_introduce_115, "field 'mTvIntroduce115' and method 'clickIntroduce'");
        loginHeaderFragment.mTvIntroduce115 = Utils.castView(findRequiredView3, R.id.tv_introduce_115, "field 'mTvIntroduce115'", TextView.class);
        this.introduceView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68679);
                loginHeaderFragment.clickIntroduce();
                MethodBeat.o(68679);
            }
        });
        loginHeaderFragment.ivLoginbg = Utils.findRequiredViewAsType(view, R.id.iv_loginbg, "field 'ivLoginbg'", ImageView.class);
        loginHeaderFragment.ivLoginUserBg = Utils.findRequiredViewAsType(view, R.id.iv_login_user_bg, "field 'ivLoginUserBg'", ImageView.class);
        MethodBeat.o(68638);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68639);
        LoginHeaderFragment loginHeaderFragment = this.target;
        // A second unbind throws after recording the trace exit, keeping the MethodBeat pair
        // balanced.
        if (loginHeaderFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68639);
            throw illegalStateException;
        }
        this.target = null;
        loginHeaderFragment.llLoginUser = null;
        loginHeaderFragment.mllSystemLogo = null;
        loginHeaderFragment.mTvUserName = null;
        loginHeaderFragment.mIvFace = null;
        loginHeaderFragment.mTvCompanyName = null;
        loginHeaderFragment.mIvSystemLogo = null;
        loginHeaderFragment.mTvIntroduce115 = null;
        loginHeaderFragment.ivLoginbg = null;
        loginHeaderFragment.ivLoginUserBg = null;
        // Listeners are removed, since each one captures the fragment and would keep it reachable
        // from its view.
        this.faceView.setOnClickListener(null);
        this.faceView = null;
        this.systemLogoView.setOnClickListener(null);
        this.systemLogoView = null;
        this.introduceView.setOnClickListener(null);
        this.introduceView = null;
        super.unbind();
        MethodBeat.o(68639);
    }
}
