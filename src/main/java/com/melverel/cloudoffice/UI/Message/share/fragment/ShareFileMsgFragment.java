package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation dialog for sharing one or more FileModel2 entries to the chats in "share_chat"; the
 * Bundle keys must match what the factory writes.
 */
public class ShareFileMsgFragment extends ShareDialogFragement {
    private List<FileModel2> shareContents = null;

    @Override
    public void onResume() {
        MethodBeat.i(62082);

        super.onResume();
        if (getDialog() == null) {
            MethodBeat.o(62082);
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Only the width is forced; passing the current height keeps whatever height the dialog
        // already had. This runs on every resume, so the width is reapplied after configuration
        // changes.
        window.setLayout(getActivity().getResources().getDimensionPixelSize(R.dimen.lk), p.height);

        MethodBeat.o(62082);
    }

    public static ShareFileMsgFragment newInstance(int shareId, BaseItem item, ArrayList<ShareItem> shares) {
        MethodBeat.i(62083);

        ShareFileMsgFragment fragment = new ShareFileMsgFragment();
        Bundle bundle = new Bundle();
        // Tags that are neither a FileModel2 nor a List leave "share_content" absent from the
        // bundle.
        if (item.getTag() instanceof FileModel2) {
            bundle.putSerializable("share_content", (FileModel2) item.getTag());
        } else if (item.getTag() instanceof List) {
            bundle.putSerializable("share_content", (ArrayList<FileModel2>) item.getTag());
        }
        bundle.putSerializable("share_chat", shares);
        bundle.putInt("share_id", shareId);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());
        fragment.setArguments(bundle);

        MethodBeat.o(62083);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62084);

        // The List form assigns shareContents directly; a single FileModel2 argument is wrapped
        // in a one-entry list.
        Serializable str = getArguments().getSerializable("share_content");
        if (str instanceof List) {
            shareContents = (List<FileModel2>) str;
            // An empty list closes the host activity and returns no dialog, so nothing is shown.
            if (shareContents.isEmpty()) {
                getActivity().finish();

                MethodBeat.o(62084);
                return null;
            }
        } else if (str instanceof FileModel2) {
            shareContents = new ArrayList<>();
            shareContents.add((FileModel2) str);
        }
        ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.n8, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView shareTitle = (TextView) view.findViewById(R.id.share_title);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        bindReplyEditText(view, R.id.edt);

        if (shares.size() > 0) {
            title.setText(getString(R.string.cuf, shares.get(0).getDisplayName()));
        }

        // Several files show as the first name plus the total count, e.g. three files give the
        // first file's name and 3.
        shareTitle.setText(shareContents.size() == 1 ? shareContents.get(0).getName() : getString(R.string.b6l, shareContents.get(0).getName(), shareContents.size()));
        // The extension icon is only used for a single non-folder entry; getIcon is prefixed with
        // a dot before the lookup.
        img.setImageResource((shareContents.size() == 1 && !shareContents.get(0).isFolder()) ? FileUtils.getIconByExtension("." + shareContents.get(0).getIcon()) : R.drawable.a27);
        // The size line is hidden for several files and for a size of exactly 0.
        content.setVisibility((shareContents.size() == 1 && shareContents.get(0).getSize() != 0L) ? View.VISIBLE : View.GONE);

        if (shareContents.size() == 1) {
            content.setText(shareContents.get(0).getSizeString());
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt)
                .setView(view)
                .create();

        view.findViewById(R.id.dialog_cancel).setOnClickListener((v) -> onCancelClick(v));
        // Submitting leaves the dialog open; only the listener call and keyboard hiding happen
        // here.
        view.findViewById(R.id.dialog_submit).setOnClickListener((v1) -> onSubmitClick(shares, imm, view, v1));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        MethodBeat.o(62084);
        return dialog;
    }

    private void onSubmitClick(ArrayList<ShareItem> shares, InputMethodManager imm, View view, View v1) {
        MethodBeat.i(62085);

        // With no listener, submit does nothing at all, not even hiding the keyboard.
        if (listener != null) {
            listener.forwardMessages(shares, shareContents, getReplyMsg());
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        MethodBeat.o(62085);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(62086);

        hideInputAndFinish(v);

        MethodBeat.o(62086);
    }
}
