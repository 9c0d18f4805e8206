package com.melverel.cloudoffice.UI.recruit.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * A two-button dialog. OK calls certificationListener and Cancel calls cancelListener, and both
 * then dismiss.
 */
public class CompanyCertificationDialogFragment
        extends BaseDialogFragment {

    @BindView(R.id.button_cancel)
    TextView button_cancel;
    @BindView(R.id.button_ok)
    TextView button_ok;

    private int type;
    private String time;
    private String groupId;
    private CertificationListener certificationListener;
    private CancelListener cancelListener;

    /**
     * The keys "gid", "time" and "type" must match those read in loadArguments.
     */
    public static CompanyCertificationDialogFragment newInstance(String time, String gid, int type) {
        MethodBeat.i(39897);
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("time", time);
        args.putInt("type", type);
        CompanyCertificationDialogFragment fragment = new CompanyCertificationDialogFragment();
        fragment.setArguments(args);
        MethodBeat.o(39897);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39898);
        Dialog result = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(39898);
        return result;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.rh;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(39899);
        super.onActivityCreated(savedInstanceState);
        // Arguments are loaded before the buttons get their listeners.
        loadArguments();
        setupEmptyState();
        bindClickListeners();
        MethodBeat.o(39899);
    }

    private void loadArguments() {
        MethodBeat.i(39900);
        // Without arguments the fields keep their defaults: null strings and type 0.
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
            time = getArguments().getString("time");
            type = getArguments().getInt("type");
        }
        MethodBeat.o(39900);
    }

    private void bindClickListeners() {
        MethodBeat.i(39901);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(39934);
                // When isFastDoubleClick(1000L) reports a repeat tap, the click is dropped without
                // calling the listener or dismissing.
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    MethodBeat.o(39934);
                    return;
                }
                if (cancelListener != null) {
                    cancelListener.onCompanyCertificationCancel();
                }
                // The dialog dismisses even when no listener is set.
                dismiss();
                MethodBeat.o(39934);
            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40194);
                if (DisplayUtil.isFastDoubleClick(1000L)) {
                    MethodBeat.o(40194);
                    return;
                }
                if (certificationListener != null) {
                    certificationListener.onCompanyCertification();
                }
                dismiss();
                MethodBeat.o(40194);
            }
        });
        MethodBeat.o(39901);
    }

    /**
     * Listeners live only in fields, not in arguments. A recreated dialog has none until they are
     * set again, and until then the buttons only dismiss.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCertificationListener(CertificationListener certificationListener) {
        this.certificationListener = certificationListener;
    }

    private void setupEmptyState() {
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(39902);
        super.onDestroyView();
        MethodBeat.o(39902);
    }

    public interface CertificationListener {
        void onCompanyCertification();
    }

    public interface CancelListener {
        void onCompanyCertificationCancel();
    }
}
