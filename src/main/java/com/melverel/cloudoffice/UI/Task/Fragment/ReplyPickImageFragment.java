package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;

/**
 * The root layout is hidden as soon as the activity is created.
 */
public class ReplyPickImageFragment extends BaseFragment {
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;

    @BindView(R.id.iv_image_picker)
    ImageView mPickerImage;

    @Override
    public int getLayoutResId() {
        return R.layout.ui;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82067);
        super.onActivityCreated(savedInstanceState);
        mRootLayout.setVisibility(View.GONE);
        MethodBeat.o(82067);
    }

    /**
     * Clicks reach this method through the debouncing listener set in
     * ReplyPickImageFragment_ViewBinding.
     */
    @OnClick({R.id.iv_image_picker})
    public void onClick(View view) {

    }
}
