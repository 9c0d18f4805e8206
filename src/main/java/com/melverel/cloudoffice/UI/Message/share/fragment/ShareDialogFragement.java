package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.event.FileModels;
import com.melverel.cloudoffice.UI.Message.activity.TgroupMembersReplyActivity;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.share.forward.ForwardListener;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * 描述：转发弹窗
 */
public class ShareDialogFragement extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(62034);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, @ notifications stay off.
            canAtNotify = getArguments().getBoolean("share_can_at_notify", false);
        }
        EventBusUtil.register(this);
        MethodBeat.o(62034);
    }

    protected boolean canAtNotify;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(62035);
        super.onActivityCreated(savedInstanceState);
        // A subclass may return no dialog (an empty share list), so there is no key listener to set.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this::onDialogKey);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 延时设置留言输入框并弹出键盘
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                MethodBeat.i(62087);
                if (replyEditText != null) {
                    // The box is put in preview mode when @ notifications are off.
                    replyEditText.setPreview(!canAtNotify);
                    replyEditText.setAtListener(this::openAtMembers);
                    replyEditText.requestFocus();
                    inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                MethodBeat.o(62087);
            }

            /**
             * 打开@群成员界面
             */
            private void openAtMembers() {
                MethodBeat.i(62088);
                // The @ picker opens for the first chat only; with no chats it gets an empty id.
                TgroupMembersReplyActivity.launch(getActivity(), getFirstChatId());
                MethodBeat.o(62088);
            }
        }, 200);
        MethodBeat.o(62035);
    }

    private boolean onDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        MethodBeat.i(62046);
        // Back closes the whole activity, not just the dialog, and the key is consumed.
        if (i == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            MethodBeat.o(62046);
            return true;
        }
        MethodBeat.o(62046);
        return false;
    }

    private InputMethodManager inputMethodManager;

    protected MsgReplyEditText replyEditText;

    protected void bindReplyEditText(View v, int id) {
        MethodBeat.i(62036);
        if (v != null) {
            replyEditText = (MsgReplyEditText) v.findViewById(id);
        }
        MethodBeat.o(62036);
    }

    private String getFirstChatId() {
        MethodBeat.i(62037);
        if (getArguments() != null && getArguments().getSerializable("share_chat") != null) {
            ArrayList<ShareItem> shareChats = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
            if (shareChats != null && shareChats.size() > 0) {
                String chatId = shareChats.get(0).getId();
                MethodBeat.o(62037);
                return chatId;
            }
        }
        MethodBeat.o(62037);
        return "";
    }

    protected ForwardListener listener;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(62038);
        super.onAttach(activity);
        try {
            // The host activity must implement ForwardListener. Otherwise listener stays null and
            // the submit buttons do nothing.
            listener = (ForwardListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        MethodBeat.o(62038);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(62039);
        super.onDismiss(dialog);
        MethodBeat.o(62039);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(62040);
        super.onDestroy();
        Logger.debug("ShareDialogFragement onDestroy");
        // Hides the keyboard and clears the reply box on destroy so neither lingers after the
        // dialog goes; getActivity must still be non-null here.
        hideSoftInput(getActivity().getCurrentFocus());
        if (replyEditText != null) {
            replyEditText.clearContent();
        }
        EventBusUtil.unregister(this);
        MethodBeat.o(62040);
    }

    public class HideInputAndFinishListener implements DialogInterface.OnClickListener {

        private View view;

        public HideInputAndFinishListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            MethodBeat.i(62007);
            hideSoftInput(view);
            if (getActivity() != null) {
                getActivity().finish();
            }
            MethodBeat.o(62007);
        }
    }

    public class HideInputListener implements DialogInterface.OnClickListener {

        private View view;

        public HideInputListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            MethodBeat.i(62089);
            hideSoftInput(view);
            MethodBeat.o(62089);
        }
    }

    public void hideSoftInput(View v) {
        MethodBeat.i(62041);
        if (inputMethodManager != null && inputMethodManager.isActive() && v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        MethodBeat.o(62041);
    }

    /**
     * 延时弹出键盘
     */
    public void showSoftInputDelayed() {
        MethodBeat.i(62042);
        new Handler().postDelayed(this::showSoftInput, 100);
        MethodBeat.o(62042);
    }

    /**
     * 弹出键盘
     */
    private void showSoftInput() {
        MethodBeat.i(62045);
        if (replyEditText != null && inputMethodManager != null) {
            // Shows the keyboard only when the input method is active.
            boolean isOpen = inputMethodManager.isActive();
            if (isOpen) {
                inputMethodManager.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        MethodBeat.o(62045);
    }

    public MsgReplyEditText getReplyEditText() {
        return replyEditText;
    }

    /**
     * Returns null when no reply box was bound, so callers must accept a null reply.
     */
    public TaggedText getReplyMsg() {
        MethodBeat.i(62043);
        if (null != replyEditText) {
            TaggedText taggedText = replyEditText.getIDandTextMsg();
            MethodBeat.o(62043);
            return taggedText;
        } else {
            MethodBeat.o(62043);
            return null;
        }
    }

    public void hideInputAndFinish(View v) {
        MethodBeat.i(62044);
        hideSoftInput(v);
        if (getActivity() != null) {
            getActivity().finish();
        }
        MethodBeat.o(62044);
    }

    public void onEventMainThread(FileModels.EmptyFileEvent emptyFileEvent) {

    }
}
