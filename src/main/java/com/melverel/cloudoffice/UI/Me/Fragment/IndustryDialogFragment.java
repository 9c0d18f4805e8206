package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;

/**
 * Dialog showing an industry title and description passed in through its arguments.
 */
public class IndustryDialogFragment extends BaseDialogFragment {

    @BindView(R.id.industry_title)
    TextView mIndustryTitle;

    @BindView(R.id.industry_info)
    TextView mIndustryInfo;

    @BindView(R.id.tv_upgrade_cancel)
    View mTvUpgradeCancel;

    public String imageUrl;

    public String title;

    public String info;


    /**
     * Values go into arguments rather than fields so they survive when the fragment is recreated.
     */
    public static IndustryDialogFragment newInstance(String imageUrl, String title, String info) {
        MethodBeat.i(77768);
        IndustryDialogFragment industryDialogFragment = new IndustryDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("INDUSTRY_IMG_URL", imageUrl);
        extras.putString("INDUSTRY_TITLE", title);
        extras.putString("INDUSTRY_INFO", info);
        industryDialogFragment.setArguments(extras);
        MethodBeat.o(77768);
        return industryDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(77769);
        super.onActivityCreated(savedInstanceState);
        // Styling the window is best effort; any failure here is logged and the dialog is still
        // filled in.
        try {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.t5);
            int windowTitleDividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View windowTitleDivider = getDialog().findViewById(windowTitleDividerId);
            if (windowTitleDivider != null) {
                // Hides the platform title divider when the current theme provides one.
                windowTitleDivider.setBackgroundColor(0x00000000);
            }

        } catch (Exception ex) {
            RxUtils.logMessage(ex.getMessage());
            ex.printStackTrace();
        }

        readArguments();
        RxUtils.subscribeClick(mTvUpgradeCancel, v->onCancelClick(v));
        MethodBeat.o(77769);
    }

    private void onCancelClick(Void v) {
        MethodBeat.i(77771);
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
        MethodBeat.o(77771);
    }

    private void readArguments() {
        MethodBeat.i(77770);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("INDUSTRY_IMG_URL");
            title = getArguments().getString("INDUSTRY_TITLE");
            info = getArguments().getString("INDUSTRY_INFO");

            // 去除str中的空格
            String replace = info.replace(" ","");
            info = replace;

        }

        // If there are no arguments, the fields keep whatever values they had, which may be null,
        // and are shown as they are.
        mIndustryTitle.setText(title);
        mIndustryInfo.setText(info);
        MethodBeat.o(77770);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac9;
    }

}
