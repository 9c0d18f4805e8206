/*
 * Binds the views of OperateRecordActivity's layout into its fields, and clears them again. The
 * constructor first lets the MVPBaseActivity_ViewBinding parent bind its own views. It then looks
 * up fourteen views by id and casts each one to its field's type. unbind clears the same fields
 * and then hands off to the parent. The target field is the only state: it is set in the
 * constructor and nulled on the first unbind, so a second unbind throws.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

public class OperateRecordActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    /**
     * Holds the activity so unbind can reach it; null means the bindings have already been
     * cleared.
     */
    private OperateRecordActivity target;

    @UiThread
    public OperateRecordActivity_ViewBinding(OperateRecordActivity operateRecordActivity, View view) {
        // The parent binding runs first, so base-class views are bound before this class fills its
        // own fields.
        super(operateRecordActivity, view);
        // MethodBeat.i and MethodBeat.o take the same id and bracket the method body, so every
        // exit path must call o before leaving.
        MethodBeat.i(75676);
        this.target = operateRecordActivity;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another type. The layout must therefore contain every id used
        // below.
        operateRecordActivity.mFaceIv = Utils.findRequiredViewAsType(view, R.id.face, "field 'mFaceIv'", ImageView.class);
        operateRecordActivity.mNickName = Utils.findRequiredViewAsType(view, R.id.nickName, "field 'mNickName'", TextView.class);
        operateRecordActivity.mAccountId = Utils.findRequiredViewAsType(view, R.id.account, "field 'mAccountId'", TextView.class);
        operateRecordActivity.mCateNames = Utils.findRequiredViewAsType(view, R.id.cate_names, "field 'mCateNames'", TextView.class);
        operateRecordActivity.mOperateTime = Utils.findRequiredViewAsType(view, R.id.operate_time, "field 'mOperateTime'", TextView.class);
        operateRecordActivity.mOperateDevice = Utils.findRequiredViewAsType(view, R.id.operate_device, "field 'mOperateDevice'", TextView.class);
        // mLayoutDevice and mLayoutIp are bound as plain View with no cast, so any view type at
        // those ids is accepted.
        operateRecordActivity.mLayoutDevice = Utils.findRequiredView(view, R.id.layout_device, "field 'mLayoutDevice'");
        operateRecordActivity.mOperateIp = Utils.findRequiredViewAsType(view, R.id.operate_ip, "field 'mOperateIp'", TextView.class);
        operateRecordActivity.mLayoutIp = Utils.findRequiredView(view, R.id.layout_ip, "field 'mLayoutIp'");
        operateRecordActivity.mDetailTv = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'mDetailTv'", TextView.class);
        operateRecordActivity.mcreateUser = Utils.findRequiredViewAsType(view, R.id.create_user, "field 'mcreateUser'", TextView.class);
        operateRecordActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        operateRecordActivity.btnRevert = Utils.findRequiredViewAsType(view, R.id.btn_revert, "field 'btnRevert'", RoundedButton.class);
        operateRecordActivity.btnDelete = Utils.findRequiredViewAsType(view, R.id.btn_delete, "field 'btnDelete'", RoundedButton.class);
        MethodBeat.o(75676);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75677);
        OperateRecordActivity operateRecordActivity = this.target;
        if (operateRecordActivity != null) {
            // Clearing target first is what makes the null check above reject a second unbind.
            this.target = null;
            operateRecordActivity.mFaceIv = null;
            operateRecordActivity.mNickName = null;
            operateRecordActivity.mAccountId = null;
            operateRecordActivity.mCateNames = null;
            operateRecordActivity.mOperateTime = null;
            operateRecordActivity.mOperateDevice = null;
            operateRecordActivity.mLayoutDevice = null;
            operateRecordActivity.mOperateIp = null;
            operateRecordActivity.mLayoutIp = null;
            operateRecordActivity.mDetailTv = null;
            operateRecordActivity.mcreateUser = null;
            operateRecordActivity.mTvTitle = null;
            operateRecordActivity.btnRevert = null;
            operateRecordActivity.btnDelete = null;
            // The parent is unbound only after this class's fields, the reverse of the constructor
            // order.
            super.unbind();
            MethodBeat.o(75677);
            return;
        }
        // Reached only when target is already null. o is called before the throw so the MethodBeat
        // pair stays balanced.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(75677);
        throw illegalStateException;
    }
}
