package com.melverel.cloudoffice.UI.Me.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Dialog offering to dissolve a group; type 1 shows both a time button and a company button, any
 * other type shows only the company button, filled.
 */
public class DissolutionOrganizationDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content_second)
    TextView tvContentSecond;
    @BindView(R.id.btn_dissolution_time)
    RoundedButton btnDissolutionTime;
    @BindView(R.id.btn_dissolution_company)
    RoundedButton btnDissolutionCompany;

    private String groupId;
    private String time;
    private int type;
    private DissolutionTimeListener timeListener;
    private DissolutionCompanyListener companyListener;

    /**
     * Arguments go through the Bundle so they survive fragment re-creation; readArguments reads
     * the same keys "gid", "time" and "type".
     */
    public static DissolutionOrganizationDialogFragment newInstance(String time, String groupId, int type) {
        MethodBeat.i(77031);
        Bundle bundle = new Bundle();
        bundle.putString("gid", groupId);
        bundle.putString("time", time);
        bundle.putInt("type", type);
        DissolutionOrganizationDialogFragment fragment = new DissolutionOrganizationDialogFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(77031);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77032);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(77032);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(77033);
        super.onActivityCreated(savedInstanceState);
        // Arguments must be read before updateViews, which branches on type and formats time into
        // the title.
        readArguments();
        updateViews();
        bindListeners();
        MethodBeat.o(77033);
    }

    private void updateViews() {
        MethodBeat.i(77034);
        // Any type other than 1, including the default 0 when arguments are missing, takes the
        // second layout.
        if (type == 1) {
            ivIcon.setImageResource(R.drawable.a03);
            // Time fills the title format; if arguments were absent it is null here.
            tvTitle.setText(getString(R.string.ahc, time));
            tvContent.setText(R.string.axe);
            tvContentSecond.setText(R.string.axc);
            btnDissolutionTime.setVisibility(View.VISIBLE);
            btnDissolutionCompany.setVisibility(View.VISIBLE);
            // With two buttons shown, the company button is drawn unfilled so the time button
            // reads as the primary choice.
            btnDissolutionCompany.setIsFill(false);

        } else {
            ivIcon.setImageResource(R.drawable.a02);
            tvTitle.setText(R.string.ahb);
            tvContent.setText(R.string.axd);
            tvContentSecond.setText(R.string.axc);
            btnDissolutionTime.setVisibility(View.GONE);
            btnDissolutionCompany.setVisibility(View.VISIBLE);
            btnDissolutionCompany.setIsFill(true);
        }
        MethodBeat.o(77034);
    }

    private void readArguments() {
        MethodBeat.i(77035);
        // Without arguments the fields keep their defaults: null strings and type 0.
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
            time = getArguments().getString("time");
            type = getArguments().getInt("type");
        }
        MethodBeat.o(77035);
    }

    private void bindListeners() {
        MethodBeat.i(77036);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(77028);
                dismiss();
                MethodBeat.o(77028);
            }
        });
        // Listeners may be unset; the dialog still dismisses on click.
        btnDissolutionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(77039);
                // ignore repeated clicks within one second
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    MethodBeat.o(77039);
                    return;
                }
                if (timeListener != null) {
                    timeListener.onDissolutionTime();
                }
                // Dismiss runs after the listener, so the callback sees the dialog still attached.
                dismiss();
                MethodBeat.o(77039);
            }
        });
        btnDissolutionCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(77038);
                // Same one-second window as the time button, so a double tap cannot fire the
                // callback twice.
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    MethodBeat.o(77038);
                    return;
                }
                if (companyListener != null) {
                    companyListener.onDissolutionCompany();
                }
                dismiss();
                MethodBeat.o(77038);
            }
        });
        MethodBeat.o(77036);
    }


    /**
     * Listeners are plain fields, not saved in the Bundle, so they are lost if the fragment is
     * re-created and must be set again.
     */
    public void setDissolutionTimeListener(DissolutionTimeListener listener) {
        timeListener = listener;
    }

    public void setDissolutionCompanyListener(DissolutionCompanyListener listener) {
        companyListener = listener;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77037);
        super.onDestroyView();

        MethodBeat.o(77037);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.s2;
    }


    public interface DissolutionTimeListener {
        void onDissolutionTime();
    }

    public interface DissolutionCompanyListener {
        void onDissolutionCompany();
    }
}
