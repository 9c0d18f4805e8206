/*
 * Shows an upgrade prompt as a dialog built from a group id, a title and a text, and closes the
 * host activity once that dialog goes away. newInstance stores the three strings in the argument
 * bundle under the keys gid, title and info. onCreateDialog reads them back under the same keys to
 * build the dialog, and onDismiss finishes the activity. onCreateDialog uses getArguments without
 * a check, so an instance created other than through newInstance fails there.
 */
package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.VIPUpgradeAlertDialog;

@Deprecated
public class VIPUpgradeDialogFragment extends DialogFragment {

    public static VIPUpgradeDialogFragment newInstance(String gid, String title, String info) {
        MethodBeat.i(74497);
        VIPUpgradeDialogFragment vipUpgradeDialogFragment = new VIPUpgradeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("title", title);
        bundle.putString("info", info);
        vipUpgradeDialogFragment.setArguments(bundle);
        MethodBeat.o(74497);
        return vipUpgradeDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        MethodBeat.i(74498);
        final String gid = getArguments().getString("gid");
        final String title = getArguments().getString("title");
        final String info = getArguments().getString("info");
        VIPUpgradeAlertDialog vipUpgradeAlertDialog = new VIPUpgradeAlertDialog(getActivity(), gid, title, info);
        MethodBeat.o(74498);
        return vipUpgradeAlertDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(74499);
        super.onDismiss(dialog);
        // getActivity is null once the fragment is detached, so finishing is skipped then instead
        // of throwing.
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodBeat.o(74499);
    }
}
