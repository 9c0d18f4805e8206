package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the two header buttons and the list into CreateTalkGroupRecordFragment and routes the
 * button clicks to its handlers.
 */
public class CreateTalkGroupRecordFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CreateTalkGroupRecordFragment target;
    private View createTalkGroupView;
    private View joinTalkGroupView;

    @UiThread
    public CreateTalkGroupRecordFragment_ViewBinding(CreateTalkGroupRecordFragment target, View source) {
        super(target, source);
        MethodBeat.i(58813);
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.create_talk_group_btn, "field 'createTalkGroupBtn' and method 'onCreateTalkGroupClick'");
        target.createTalkGroupBtn = Utils.castView(view, R.id.create_talk_group_btn, "field 'createTalkGroupBtn'", RelativeLayout.class);
        // Kept only so unbind can remove the listener.
        createTalkGroupView = view;
        // DebouncingOnClickListener collapses taps that arrive before the main thread's next pass
        // into one, so a double tap does not start the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(61044);
                target.onCreateTalkGroupClick();
                MethodBeat.o(61044);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_talk_group_btn, "field 'joinTalkGroupBtn' and method 'onJoinTalkGroupClick'");
        target.joinTalkGroupBtn = Utils.castView(view, R.id.join_talk_group_btn, "field 'joinTalkGroupBtn'", RelativeLayout.class);
        joinTalkGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(60588);
                target.onJoinTalkGroupClick();
                MethodBeat.o(60588);
            }
        });
        target.cross_group_member_list = Utils.findRequiredViewAsType(source, R.id.recycler_cross_group, "field 'cross_group_member_list'",
                RecyclerView.class);
        MethodBeat.o(58813);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58814);
        CreateTalkGroupRecordFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58814);
            throw exception;
        }
        this.target = null;
        target.createTalkGroupBtn = null;
        target.joinTalkGroupBtn = null;
        target.cross_group_member_list = null;
        // Listeners are removed so the views stop referencing the fragment through the anonymous
        // listener classes.
        createTalkGroupView.setOnClickListener(null);
        createTalkGroupView = null;
        joinTalkGroupView.setOnClickListener(null);
        joinTalkGroupView = null;
        super.unbind();
        MethodBeat.o(58814);
    }
}
