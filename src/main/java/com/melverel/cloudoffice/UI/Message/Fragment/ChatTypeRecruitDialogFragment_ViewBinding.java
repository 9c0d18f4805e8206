package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the recruit dialog's views and routes clicks on the two mode rows, cancel and ok to
 * target.onClick.
 */
public class ChatTypeRecruitDialogFragment_ViewBinding implements Unbinder {
    private ChatTypeRecruitDialogFragment target;

    /**
     * References to the clickable views are kept so unbind can detach their listeners.
     */
    private View viewChatViewTypeList;
    private View viewChatViewTypeGrid;
    private View viewChatTypeCancel;
    private View viewChatTypeOk;

    @UiThread
    public ChatTypeRecruitDialogFragment_ViewBinding(final ChatTypeRecruitDialogFragment target, View source) {
        MethodBeat.i(60394);
        this.target = target;

        View view;
        // findRequiredView then castView splits lookup from type check so the same view can be
        // saved for listener removal.
        view = Utils.findRequiredView(source, R.id.rl_chat_view_type1, "field 'mRlChatViewTypeList' and method 'onClick'");
        target.mRlChatViewTypeList = Utils.castView(view, R.id.rl_chat_view_type1, "field 'mRlChatViewTypeList'", RelativeLayout.class);
        viewChatViewTypeList = view;
        // DebouncingOnClickListener drops a second click arriving in the same frame, which keeps a
        // double tap on ok from calling onOk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(58744);
                target.onClick(clicked);
                MethodBeat.o(58744);
            }
        });
        // Views that only display state are bound without listeners.
        target.iv_chat_view_type1 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type1, "field 'iv_chat_view_type1'", ImageView.class);
        target.chatViewTypeTxt1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_view_type1, "field 'chatViewTypeTxt1'", TextView.class);
        target.iv_chat_view_type_select1 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type_select1, "field 'iv_chat_view_type_select1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_chat_view_type2, "field 'mRlChatViewTypeGrid' and method 'onClick'");
        target.mRlChatViewTypeGrid = Utils.castView(view, R.id.rl_chat_view_type2, "field 'mRlChatViewTypeGrid'", RelativeLayout.class);
        viewChatViewTypeGrid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(59584);
                target.onClick(clicked);
                MethodBeat.o(59584);
            }
        });
        target.iv_chat_view_type2 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type2, "field 'iv_chat_view_type2'", ImageView.class);
        target.chatViewTypeTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_view_type2, "field 'chatViewTypeTxt2'", TextView.class);
        target.iv_chat_view_type_select2 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type_select2, "field 'iv_chat_view_type_select2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_chat_type_cancel, "field 'tv_chat_type_cancel' and method 'onClick'");
        target.tv_chat_type_cancel = Utils.castView(view, R.id.tv_chat_type_cancel, "field 'tv_chat_type_cancel'", TextView.class);
        viewChatTypeCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(58983);
                target.onClick(clicked);
                MethodBeat.o(58983);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_type_ok, "field 'tv_chat_type_ok' and method 'onClick'");
        target.tv_chat_type_ok = Utils.castView(view, R.id.tv_chat_type_ok, "field 'tv_chat_type_ok'", TextView.class);
        viewChatTypeOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(60040);
                target.onClick(clicked);
                MethodBeat.o(60040);
            }
        });
        target.iv_chat_view_text_image = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_text_image, "field 'iv_chat_view_text_image'", ImageView.class);
        MethodBeat.o(60394);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(60395);
        ChatTypeRecruitDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60395);
            throw illegalStateException;
        }
        this.target = null;

        // Fields are nulled first and the listeners removed next; the saved view references stay
        // valid until this point because they are separate from target.
        target.mRlChatViewTypeList = null;
        target.iv_chat_view_type1 = null;
        target.chatViewTypeTxt1 = null;
        target.iv_chat_view_type_select1 = null;
        target.mRlChatViewTypeGrid = null;
        target.iv_chat_view_type2 = null;
        target.chatViewTypeTxt2 = null;
        target.iv_chat_view_type_select2 = null;
        target.tv_chat_type_cancel = null;
        target.tv_chat_type_ok = null;
        target.iv_chat_view_text_image = null;

        // Removing the listeners stops late clicks from calling onClick on a fragment whose views
        // are already null.
        viewChatViewTypeList.setOnClickListener(null);
        viewChatViewTypeList = null;
        viewChatViewTypeGrid.setOnClickListener(null);
        viewChatViewTypeGrid = null;
        viewChatTypeCancel.setOnClickListener(null);
        viewChatTypeCancel = null;
        viewChatTypeOk.setOnClickListener(null);
        viewChatTypeOk = null;
        MethodBeat.o(60395);
    }
}
