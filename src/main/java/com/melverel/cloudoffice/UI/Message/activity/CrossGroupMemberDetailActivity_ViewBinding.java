package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

/**
 * Binds the activity's view fields and click handlers. unbind reverses all of it and may run only
 * once.
 */
public class CrossGroupMemberDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private CrossGroupMemberDetailActivity target;

    private View ignoreBtnView;
    private View addBtnView;
    private View callView;

    @UiThread
    public CrossGroupMemberDetailActivity_ViewBinding(CrossGroupMemberDetailActivity target, View source) {
        super(target, source);

        MethodBeat.i(56265);

        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.memberFace = Utils.findRequiredViewAsType(source, R.id.member_face, "field 'memberFace'", ImageView.class);
        target.memberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'memberId'", TextView.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'memberName'", TextView.class);
        target.memberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'memberInfo'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ignore, "field 'ignoreBtn' and method 'onIgnoreButtonClick'");
        target.ignoreBtn = Utils.castView(view, R.id.btn_ignore, "field 'ignoreBtn'", TextView.class);
        // The raw view is kept so unbind can remove its listener.
        ignoreBtnView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55345);
                target.onIgnoreButtonClick();
                MethodBeat.o(55345);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'onAddButtonClick'");
        target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", MaterialRippleThemeButton.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(54851);
                target.onAddButtonClick();
                MethodBeat.o(54851);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_call, "field 'fl_Call' and method 'onCallButtonClick'");
        target.fl_Call = view;
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55284);
                target.onCallButtonClick();
                MethodBeat.o(55284);
            }
        });
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNum'", TextView.class);
        target.phone_layout = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout'");

        MethodBeat.o(56265);
    }

    @Override
    public void unbind() {
        MethodBeat.i(56266);

        CrossGroupMemberDetailActivity target = this.target;
        // A second unbind throws. MethodBeat.o runs first so the trace stays balanced on this
        // exit.
        if (target == null) {
            MethodBeat.o(56266);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.memberFace = null;
        target.memberId = null;
        target.memberName = null;
        target.memberInfo = null;
        target.message = null;
        target.ignoreBtn = null;
        target.addBtn = null;
        target.fl_Call = null;
        target.phoneNum = null;
        target.phone_layout = null;

        // Clearing the listeners removes the views' references to the anonymous handlers, which
        // hold the activity.
        this.ignoreBtnView.setOnClickListener(null);
        this.ignoreBtnView = null;
        this.addBtnView.setOnClickListener(null);
        this.addBtnView = null;
        this.callView.setOnClickListener(null);
        this.callView = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();

        MethodBeat.o(56266);
    }
}
