package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * <br>Description: {@link VotePublishFragment}的视图注解设置
 */
public class VotePublishFragment_ViewBinding extends BaseFragment_ViewBinding {


    /**
     * Set once by the constructor. It becomes null in unbind, which is how a second unbind is
     * detected.
     */
    private VotePublishFragment target;

    /**
     * These keep the clickable views so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View viewAddItem;
    private View viewResult;
    private View viewMaxChoices;
    private View viewDeadline;
    private View viewParticipant;

    @UiThread
    public VotePublishFragment_ViewBinding(final VotePublishFragment target, View source) {
        super(target, source);
        // Profiling entry marker. Every exit path below must call the matching MethodBeat.o with
        // the same id.
        MethodBeat.i(81693);

        this.target = target;

        target.mLineItemView = Utils.findRequiredViewAsType(source, R.id.line_vote_item, "field 'mLineItemView'", LinearLayout.class);
        target.mLineItem1 = Utils.findRequiredView(source, R.id.line_vote_item1, "field 'mLineItem1'");
        target.mLineItem2 = Utils.findRequiredView(source, R.id.line_vote_item2, "field 'mLineItem2'");
        // The same view is both a bound field and a click target. It is looked up once, then cast,
        // and the raw view is kept for unbind.
        View _mAddItemView = Utils.findRequiredView(source, R.id.line_add_vote_item, "field 'mAddItemView' and method 'addItemInLayout'");
        target.mAddItemView = Utils.castView(_mAddItemView, R.id.line_add_vote_item, "field 'mAddItemView'", TextView.class);
        viewAddItem = _mAddItemView;
        // The debouncing listener drops repeated taps that arrive within the same frame.
        _mAddItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83083);
                target.addItemInLayout();
                MethodBeat.o(83083);
            }
        });

        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.tv_vote_deadline, "field 'mDeadlineTv'", TextView.class);
        target.mMultiChooseBtn = Utils.findRequiredViewAsType(source, R.id.switch_choose, "field 'mMultiChooseBtn'", SwitchButton.class);
        target.mPrivacyBtn = Utils.findRequiredViewAsType(source, R.id.switch_privacy, "field 'mPrivacyBtn'", SwitchButton.class);
        target.mVoteMemberTv = Utils.findRequiredViewAsType(source, R.id.tv_vote_participant, "field 'mVoteMemberTv'", TextView.class);
        View _mVisibilityTv = Utils.findRequiredView(source, R.id.tv_vote_result, "field 'mVisibilityTv' and method 'onClickResult'");
        target.mVisibilityTv = Utils.castView(_mVisibilityTv, R.id.tv_vote_result, "field 'mVisibilityTv'", TextView.class);
        viewResult = _mVisibilityTv;
        _mVisibilityTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82386);
                target.onClickResult();
                MethodBeat.o(82386);
            }
        });

        View _mLineMaxChoicesView = Utils.findRequiredView(source, R.id.line_max_choices, "field 'mLineMaxChoicesView' and method 'onClickMaxChoices'");
        target.mLineMaxChoicesView = _mLineMaxChoicesView;
        viewMaxChoices = _mLineMaxChoicesView;
        _mLineMaxChoicesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82907);
                target.onClickMaxChoices();
                MethodBeat.o(82907);
            }
        });

        target.mMaxChoicesTv = Utils.findRequiredViewAsType(source, R.id.tv_max_choices, "field 'mMaxChoicesTv'", TextView.class);
        // This row and the participant row have click handlers only, with no field on the
        // fragment, so they are held only here.
        View view = Utils.findRequiredView(source, R.id.line_deadline, "method 'onClickDeadline'");
        viewDeadline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82647);
                target.onClickDeadline();
                MethodBeat.o(82647);
            }
        });

        View participantView = Utils.findRequiredView(source, R.id.line_vote_participant, "method 'onClickParticipant'");
        viewParticipant = participantView;
        participantView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(83152);
                target.onClickParticipant();
                MethodBeat.o(83152);
            }
        });
        MethodBeat.o(81693);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81694);
        VotePublishFragment target = this.target;
        // A second unbind throws. The exit marker is recorded before the throw so profiling stays
        // balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81694);
            throw illegalStateException;
        }
        this.target = null;
        // Clears the fragment's view references so the destroyed view hierarchy can be released.
        target.mLineItemView = null;
        target.mLineItem1 = null;
        target.mLineItem2 = null;
        target.mAddItemView = null;
        target.mDeadlineTv = null;
        target.mMultiChooseBtn = null;
        target.mPrivacyBtn = null;
        target.mVoteMemberTv = null;
        target.mVisibilityTv = null;
        target.mLineMaxChoicesView = null;
        target.mMaxChoicesTv = null;

        // Listeners are detached before the references are dropped, because each listener holds
        // the target.
        viewAddItem.setOnClickListener(null);
        viewAddItem = null;

        viewResult.setOnClickListener(null);
        viewResult = null;

        viewMaxChoices.setOnClickListener(null);
        viewMaxChoices = null;

        viewDeadline.setOnClickListener(null);
        viewDeadline = null;

        viewParticipant.setOnClickListener(null);
        viewParticipant = null;

        // The parent's unbind runs last, after this class's own bindings have been cleared.
        super.unbind();
        MethodBeat.o(81694);
    }
}
