package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the typesetting fragment's views; all are required, so a layout without any of these ids
 * fails at bind time.
 */
public class TypeSettingFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private TypeSettingFragment target;

    @UiThread
    public TypeSettingFragment_ViewBinding(TypeSettingFragment target, View source) {
        super(target, source);
        MethodBeat.i(59619);
        this.target = target;
        // Each lookup also checks the view type, failing with the quoted field name when it
        // differs.
        target.recycler_view_type_setting = Utils.findRequiredViewAsType(source, R.id.recycler_view_type_setting, "field 'recycler_view_type_setting'", RecyclerView.class);
        target.mAddMoreLayout = Utils.findRequiredViewAsType(source, R.id.reply_more_detail_layout, "field 'mAddMoreLayout'", RelativeLayout.class);
        target.chkChatAuto = Utils.findRequiredViewAsType(source, R.id.chk_chat_auto, "field 'chkChatAuto'", ThemeCheckView.class);
        target.tvChatAuto = Utils.findRequiredViewAsType(source, R.id.tv_chat_auto, "field 'tvChatAuto'", TextView.class);
        target.ivCurrency = Utils.findRequiredViewAsType(source, R.id.iv_currency, "field 'ivCurrency'", TextView.class);
        MethodBeat.o(59619);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59620);
        TypeSettingFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59620);
            throw illegalStateException;
        }
        // Cleared before the fields so a repeated unbind is caught by the guard.
        this.target = null;
        target.recycler_view_type_setting = null;
        target.mAddMoreLayout = null;
        target.chkChatAuto = null;
        target.tvChatAuto = null;
        target.ivCurrency = null;
        super.unbind();
        MethodBeat.o(59620);
    }
}
