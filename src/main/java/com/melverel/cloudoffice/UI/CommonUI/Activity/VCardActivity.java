package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.VCardFragment;

@Deprecated
public class VCardActivity extends BaseActivity {

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MethodBeat.i(73889);

        super.onCreate(savedInstanceState);
        // On recreation the group id comes from saved state; otherwise it comes from the launching
        // intent.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("gid");
        } else {
            groupId = getIntent().getStringExtra("gid");
        }

        // Color 0 is fully transparent, so the content shows through behind a white title.
        toolbar.setBackgroundColor(0);
        toolbarTitle.setTextColor(0xFFFFFFFF);

        // The fragment is added only on the first create. On recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    VCardFragment.newInstance(groupId)
            ).commitAllowingStateLoss();
        }
        MethodBeat.o(73889);

    }

    @Override
    protected void applyHomeIcon() {

        MethodBeat.i(73890);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }

        MethodBeat.o(73890);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {

        MethodBeat.i(73891);

        super.onPostCreate(savedInstanceState);
        // This runs after onCreate, so the toolbar already exists when its margin is changed.
        adjustTopMargin();

        MethodBeat.o(73891);
    }

    /**
     * Window.setStatusBarColor needs API 21. That call is reached only when
     * supportsTranslucentStatusBar() is true.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void adjustTopMargin() {

        MethodBeat.i(73892);

        // Tinting is turned off so the transparent status bar shows the toolbar beneath it.
        setStatusBarTintEnabled(false);
        setStatusBarTintColor(0);
        if (supportsTranslucentStatusBar()) {
             /* 透明状态栏 */
            applyTranslucentStatus(true);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        TypedArray a = obtainStyledAttributes(new int[]{R.attr.a9g, R.attr.ac});
        // Indices 0 and 1 follow the order of the attribute array. If the theme lacks an
        // attribute, its default is false or 0.
        boolean clipToPaddingHasBeenSet = a.getBoolean(0, false);
        int abHeight = a.getDimensionPixelSize(1, 0);
        // Both values are read before recycling, because the TypedArray must not be used
        // afterwards.
        a.recycle();

        int topMargin = 0;

        // For example, abHeight 168 plus a status bar of 72 gives a 240 px top margin. If neither
        // applies, the margin is 0.
        if (clipToPaddingHasBeenSet) {
            topMargin += abHeight;
        }

        // Leave room for the status bar drawn under the toolbar
        if (isTranslucentStatus() || supportsTranslucentStatusBar()) {
            topMargin += DisplayUtil.getStatusBarHeight(this);
        }

        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = topMargin;

        MethodBeat.o(73892);

    }

    @Override
    protected int getTitleResId() {
        return R.string.dba;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bm;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
