package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the two entry buttons on top of the MVPBaseFragment bindings and routes their clicks to
 * the fragment.
 */
public class CreateTalkGroupMainFragment_ViewBinding extends MVPBaseFragment_ViewBinding {

    private CreateTalkGroupMainFragment target;
    private View createTalkGroupView;
    private View joinTalkGroupView;

    @UiThread
    public CreateTalkGroupMainFragment_ViewBinding(final CreateTalkGroupMainFragment target, View source) {
        // Base bindings are made first, and unbind releases them last.
        super(target, source);

        MethodBeat.i(61007);

        this.target = target;

        View view;
        // Throws if the id is missing or is not a RelativeLayout. The raw view is kept so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.create_talk_group_btn, "field 'createTalkGroupBtn' and method 'onCreateTalkGroupClick'");
        target.createTalkGroupBtn = Utils.castView(view, R.id.create_talk_group_btn, "field 'createTalkGroupBtn'", RelativeLayout.class);
        createTalkGroupView = view;
        // Debouncing turns a quick double tap into a single call to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60198);
                target.onCreateTalkGroupClick();
                MethodBeat.o(60198);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_talk_group_btn, "field 'joinTalkGroupBtn' and method 'onJoinTalkGroupClick'");
        target.joinTalkGroupBtn = Utils.castView(view, R.id.join_talk_group_btn, "field 'joinTalkGroupBtn'", RelativeLayout.class);
        joinTalkGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(59274);
                target.onJoinTalkGroupClick();
                MethodBeat.o(59274);
            }
        });

        MethodBeat.o(61007);
    }

    @Override
    public void unbind() {
        MethodBeat.i(61008);

        CreateTalkGroupMainFragment target = this.target;
        // A second unbind throws. The trace is closed before the throw so the MethodBeat pair
        // stays balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(61008);
            throw illegalStateException;
        }
        this.target = null;

        target.createTalkGroupBtn = null;
        target.joinTalkGroupBtn = null;

        // The listeners hold the target. Detaching them keeps the buttons from retaining the
        // fragment.
        createTalkGroupView.setOnClickListener(null);
        createTalkGroupView = null;
        joinTalkGroupView.setOnClickListener(null);
        joinTalkGroupView = null;

        // Base bindings are released after this class's own.
        super.unbind();

        MethodBeat.o(61008);
    }
}
