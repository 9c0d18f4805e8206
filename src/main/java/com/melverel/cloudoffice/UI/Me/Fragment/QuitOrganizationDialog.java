package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.fragment.OfficeManageFragment;
import com.melverel.cloudoffice.Util.NetworkUtils;

public class QuitOrganizationDialog extends DialogFragment {

    private EditText passwordInput;

    public static QuitOrganizationDialog newInstance() {
        MethodBeat.i(77777);
        QuitOrganizationDialog dialog = new QuitOrganizationDialog();
        MethodBeat.o(77777);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(77778);
        // Exceptions from showing the dialog are only printed, not rethrown. This usually covers
        // showing after the host state is saved.
        try {
            super.show(manager, tag);
            Log.d("input", "************ON show**************");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(77778);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(77779);
        View contentView = View.inflate(getActivity(), R.layout.an2, null);
        Log.d("input", "************ON onCreateDialog**************");
        passwordInput = contentView.findViewById(R.id.etPassword);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .setCancelable(true)
                .create();

        try {
            QuitOrganizationDialog fragment = this;
            // Buttons are wired in the show listener because the views in the custom layout are
            // set up only once the dialog is displayed.
            dialog.setOnShowListener(di -> fragment.setupDialogButtons(contentView, dialog, di));
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(77779);
        return dialog;
    }

    private void setupDialogButtons(View contentView, AlertDialog dialog, DialogInterface di) {
        MethodBeat.i(77786);
        Button dialogButton = contentView.findViewById(R.id.positive_button);
        Button dialogButton1 = contentView.findViewById(R.id.negative_button);
        ImageView etDelete = contentView.findViewById(R.id.active_bar_delete);
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(77579);
                dialog.dismiss();
                MethodBeat.o(77579);
            }
        });
        // The drawable is fetched and its result thrown away; this line has no visible effect.
        getResources().getDrawable(R.mipmap.l);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MethodBeat.i(77387);
                // An empty field disables and greys the confirm button and hides the clear icon.
                // Any text enables the button in red.
                if (passwordInput.getText().length() == 0) {
                    dialogButton.setTextColor(Color.parseColor("#FFD7DAE0"));
                    dialogButton.setEnabled(false);
                    passwordInput.setCompoundDrawables(null, null, null, null);
                    etDelete.setVisibility(View.INVISIBLE);
                }else{
                    dialogButton.setTextColor(Color.parseColor("#FFEA4F3F"));
                    dialogButton.setEnabled(true);
                    passwordInput.setTextColor(getResources().getColor(R.color.h9));
                    etDelete.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(77387);
            }


        });
        QuitOrganizationDialog fragment = this;
        etDelete.setOnClickListener((View v) -> {
            fragment.clearPassword(v);
        });
        dialogButton.setOnClickListener(v -> {
            fragment.onConfirmClicked(v);
        });
        // Confirm starts disabled; only typing enables it.
        dialogButton.setEnabled(false);

        MethodBeat.o(77786);
    }

    private void clearPassword(View etDelete) {
        MethodBeat.i(77788);
        passwordInput.setText("");
        MethodBeat.o(77788);
    }

    private void onConfirmClicked(View view) {
        MethodBeat.i(77787);
        confirmQuit();
        MethodBeat.o(77787);
    }

    private QuitListener listener;
    public void setListener(QuitListener listener) {
        this.listener = listener;
    }


    public void confirmQuit() {
        MethodBeat.i(77780);
        if (listener == null) {
            // With no listener set, this falls back to the shared callback on
            // OfficeManageFragment. If that is also null, the calls below throw.
            listener = OfficeManageFragment.quitCallback;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listener.onErrorMessage(getString(R.string.b1p));
            MethodBeat.o(77780);
            return;
        }
        String password = passwordInput.getText().toString();
        // a password is only required when the account has one set
        if (!((YYWCloudOfficeApplication) getActivity().getApplication()).getCurrentUser().isNeedSetPassword() && TextUtils.isEmpty(password)) {
            listener.onErrorMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.b1o));
            MethodBeat.o(77780);
            return;
        }
        // The listener is told before the keyboard is hidden and the dialog is dismissed.
        listener.onPasswordConfirmed(password);

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        dismiss();
        MethodBeat.o(77780);
    }


    @Override
    public void onDetach() {
        MethodBeat.i(77781);
        super.onDetach();
        Log.d("input", "************ON onDetach**************");
        // The listener is cleared on detach and view destruction, so a reopened dialog needs
        // setListener again or uses the fallback.
        listener = null;
        MethodBeat.o(77781);
    }

    @Override
    public void onResume() {
        MethodBeat.i(77782);
        super.onResume();
        requestFocusDelayed();
        MethodBeat.o(77782);
    }

    public void requestFocusDelayed() {
        MethodBeat.i(77783);
        if (passwordInput != null) {
            QuitOrganizationDialog fragment = this;
            // The keyboard opens 350 ms after resume, giving the dialog window time to gain focus.
            passwordInput.postDelayed(() -> fragment.showKeyboard(), 350L);
        }
        MethodBeat.o(77783);
    }

    private void showKeyboard() {
        MethodBeat.i(77785);
        if (passwordInput != null) {
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showInput(passwordInput);
            }
        }
        MethodBeat.o(77785);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77784);
        super.onDestroyView();
        listener = null;
        MethodBeat.o(77784);
    }

    public interface QuitListener {
        void onPasswordConfirmed(String password);

        void onErrorMessage(String msg);
    }
}
