package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of ChatTypeDialogFragment by id and clears them again in unbind; every lookup is
 * required, so a missing or mistyped view fails here instead of later as a null field.
 */
public class ChatTypeDialogFragment_ViewBinding implements Unbinder {
    private ChatTypeDialogFragment target;

    @UiThread
    public ChatTypeDialogFragment_ViewBinding(ChatTypeDialogFragment target, View source) {
        // MethodBeat.i and MethodBeat.o are paired by the same number; every exit path calls o
        // before leaving, including the throw in unbind.
        MethodBeat.i(60044);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // given class; the quoted field name only feeds that error message.
        target.mRlChatTypeDefault = Utils.findRequiredViewAsType(source, R.id.rl_chat_type1, "field 'mRlChatTypeDefault'", RelativeLayout.class);
        target.mRlChatTypeFocus = Utils.findRequiredViewAsType(source, R.id.rl_chat_type2, "field 'mRlChatTypeFocus'", RelativeLayout.class);
        target.mRlChatTypeSecret = Utils.findRequiredViewAsType(source, R.id.rl_chat_type3, "field 'mRlChatTypeSecret'", RelativeLayout.class);
        target.mChatTypeButton = Utils.findRequiredViewAsType(source, R.id.ll_chat_type_button, "field 'mChatTypeButton'", LinearLayout.class);
        target.mRlChatViewTypeList = Utils.findRequiredViewAsType(source, R.id.rl_chat_view_type1, "field 'mRlChatViewTypeList'", RelativeLayout.class);
        target.mRlChatViewTypeGrid = Utils.findRequiredViewAsType(source, R.id.rl_chat_view_type2, "field 'mRlChatViewTypeGrid'", RelativeLayout.class);
        target.mChatTypeDefault = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_default, "field 'mChatTypeDefault'", ImageView.class);
        target.mChatTypeDefault1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_1, "field 'mChatTypeDefault1'", TextView.class);
        target.mChatTypeDefault2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_2, "field 'mChatTypeDefault2'", TextView.class);
        target.mChatTypeConcentration = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_concentration, "field 'mChatTypeConcentration'", ImageView.class);
        target.mChatTypeConcentration1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_concentration1, "field 'mChatTypeConcentration1'", TextView.class);
        target.mChatTypeConcentration2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_concentration2, "field 'mChatTypeConcentration2'", TextView.class);
        target.mChatTypeSecret = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_secret, "field 'mChatTypeSecret'", ImageView.class);
        target.mChatTypeSecret1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_secret1, "field 'mChatTypeSecret1'", TextView.class);
        target.mChatTypeSecret2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_secret2, "field 'mChatTypeSecret2'", TextView.class);
        target.mChatViewType1 = Utils.findRequiredViewAsType(source, R.id.tv_chat_view_type1, "field 'mChatViewType1'", TextView.class);
        target.mChatViewType2 = Utils.findRequiredViewAsType(source, R.id.tv_chat_view_type2, "field 'mChatViewType2'", TextView.class);
        target.mChatTypeView1 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type1, "field 'mChatTypeView1'", ImageView.class);
        target.mChatTypeView2 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type2, "field 'mChatTypeView2'", ImageView.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_cancel, "field 'mCancel'", TextView.class);
        target.mOk = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_ok, "field 'mOk'", TextView.class);

        // The selection markers and the two titles are bound like the rest, so the layout must
        // contain all of these ids or construction fails.
        target.mChatTypeSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_select1, "field 'mChatTypeSelect1'", ImageView.class);
        target.mChatTypeSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_select2, "field 'mChatTypeSelect2'", ImageView.class);
        target.mChatTypeSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_chat_type_select3, "field 'mChatTypeSelect3'", ImageView.class);
        target.mChatTypeViewSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type_select1, "field 'mChatTypeViewSelect1'", ImageView.class);
        target.mChatTypeViewSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_chat_view_type_select2, "field 'mChatTypeViewSelect2'", ImageView.class);
        target.tv_chat_type_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_type_title,
                "field 'tv_chat_type_title'", TextView.class);
        target.tv_chat_view_type_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_view_type_title,
                "field 'tv_chat_view_type_title'", TextView.class);
        MethodBeat.o(60044);
    }

    /**
     * Callers should call super when overriding; calling unbind twice throws because target is
     * cleared on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(60045);
        ChatTypeDialogFragment target = this.target;
        // MethodBeat.o is called before throwing so the trace pairing still closes on this exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60045);
            throw illegalStateException;
        }
        // Clearing target first makes a second unbind hit the guard above rather than nulling
        // fields again.
        this.target = null;

        // Fields are nulled so the fragment holds no views after its view is gone; touching any of
        // them after unbind gives a NullPointerException.
        target.mRlChatTypeDefault = null;
        target.mRlChatTypeFocus = null;
        target.mRlChatTypeSecret = null;
        target.mChatTypeButton = null;
        target.mRlChatViewTypeList = null;
        target.mRlChatViewTypeGrid = null;
        target.mChatTypeDefault = null;
        target.mChatTypeDefault1 = null;
        target.mChatTypeDefault2 = null;
        target.mChatTypeConcentration = null;
        target.mChatTypeConcentration1 = null;
        target.mChatTypeConcentration2 = null;
        target.mChatTypeSecret = null;
        target.mChatTypeSecret1 = null;
        target.mChatTypeSecret2 = null;
        target.mChatViewType1 = null;
        target.mChatViewType2 = null;
        target.mChatTypeView1 = null;
        target.mChatTypeView2 = null;
        target.mCancel = null;
        target.mOk = null;

        target.mChatTypeSelect1 = null;
        target.mChatTypeSelect2 = null;
        target.mChatTypeSelect3 = null;
        target.mChatTypeViewSelect1 = null;
        target.mChatTypeViewSelect2 = null;
        target.tv_chat_type_title = null;
        target.tv_chat_view_type_title = null;
        MethodBeat.o(60045);
    }
}
