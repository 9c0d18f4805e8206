package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.View.MaterialRippleButton;

/**
 * Binds the approve fragment's views and routes every clickable row and button to the fragment's
 * single onClick, which must tell them apart by view id.
 */
public class ApproveFragment_ViewBinding extends BaseFragment_ViewBinding {
   /**
    * Cleared in unbind; a null here is what marks the binding as already released.
    */
   private ApproveFragment target;
   /**
    * Each clickable view is also held here so unbind can detach its listener even after the
    * fragment's own fields are nulled.
    */
   private View agreeView;
   private View approvalView;
   private View finishView;
   private View rejectView;
   private View applyFromLayoutView;
   private View applyToLayoutView;
   private View applyUsedTimeLayoutView;
   private View selectManagerLayoutView;

   @UiThread
   public ApproveFragment_ViewBinding(ApproveFragment target, View view) {
      super(target, view);
      // MethodBeat.i and MethodBeat.o bracket each method for tracing, so every exit path,
      // including a throw, must call the matching o with the same number.
      MethodBeat.i(83150);
      this.target = target;
      // Required lookups throw if the id is absent from the inflated layout, so this layout must
      // contain both stubs and all four buttons.
      target.mAgreeViewStub = Utils.findRequiredView(view, R.id.stub_default_view, "field 'mAgreeViewStub'");
      target.mFinishViewStub = Utils.findRequiredView(view, R.id.stub_approve_view, "field 'mFinishViewStub'");
      View clickView = Utils.findRequiredView(view, R.id.tv_agree, "method 'onClick'");
      target.mAgreeBtn = Utils.castView(clickView, R.id.tv_agree, "field 'mAgreeBtn'", CheckedTextView.class);
      this.agreeView = clickView;
      // Debouncing listeners drop rapid repeat taps, so a double tap on agree or reject reaches
      // onClick once.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(82476);
            target.onClick(clicked);
            MethodBeat.o(82476);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.tv_approval, "method 'onClick'");
      target.mApproveBtn = Utils.castView(clickView, R.id.tv_approval, "field 'mApproveBtn'", CheckedTextView.class);
      this.approvalView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(83179);
            target.onClick(clicked);
            MethodBeat.o(83179);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.tv_finish, "method 'onClick'");
      target.mFinishBtn = Utils.castView(clickView, R.id.tv_finish, "field 'mFinishBtn'", CheckedTextView.class);
      this.finishView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(82639);
            target.onClick(clicked);
            MethodBeat.o(82639);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.tv_reject, "method 'onClick'");
      target.mRejectBtn = Utils.castView(clickView, R.id.tv_reject, "field 'mRejectBtn'", CheckedTextView.class);
      this.rejectView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(82766);
            target.onClick(clicked);
            MethodBeat.o(82766);
         }
      });
      target.mRemarkEdt = Utils.findRequiredViewAsType(view, R.id.edt_remark, "field 'mRemarkEdt'", MsgReplyEditText.class);
      // Plain findViewById, so mApplyTimeView is null when the layout has no apply_time_layout;
      // the fragment must check it before use.
      target.mApplyTimeView = view.findViewById(R.id.apply_time_layout);
      // Optional lookups give null instead of throwing, while the three wrapping layouts below are
      // required, so a layout may omit the text views but not their rows.
      target.mApplyFromTv = Utils.findOptionalViewAsType(view, R.id.apply_time_from, "field 'mApplyFromTv'", TextView.class);
      target.mApplyToTv = Utils.findOptionalViewAsType(view, R.id.apply_time_to, "field 'mApplyToTv'", TextView.class);
      target.mApplyUsedTimeTv = Utils.findOptionalViewAsType(view, R.id.apply_use_time, "field 'mApplyUsedTimeTv'", TextView.class);
      clickView = Utils.findRequiredView(view, R.id.apply_time_from_layout, "method 'onClick'");
      target.mApplyFromLayout = clickView;
      this.applyFromLayoutView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(82453);
            target.onClick(clicked);
            MethodBeat.o(82453);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.apply_time_to_layout, "method 'onClick'");
      target.mApplyToLayout = clickView;
      this.applyToLayoutView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(83085);
            target.onClick(clicked);
            MethodBeat.o(83085);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.apply_use_time_layout, "method 'onClick'");
      target.mApplyUsedTimeLayout = clickView;
      this.applyUsedTimeLayoutView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(82259);
            target.onClick(clicked);
            MethodBeat.o(82259);
         }
      });
      clickView = Utils.findRequiredView(view, R.id.layout_select_manager, "method 'onClick'");
      target.mSelectManagerView = clickView;
      this.selectManagerLayoutView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            MethodBeat.i(81761);
            target.onClick(clicked);
            MethodBeat.o(81761);
         }
      });
      target.mLabelTv = Utils.findOptionalViewAsType(view, R.id.tv_approval_label, "field 'mLabelTv'", TextView.class);
      target.mNextMemberTv = Utils.findOptionalViewAsType(view, R.id.tv_next_member, "field 'mNextMemberTv'", TextView.class);
      target.mOkBtn = Utils.findRequiredViewAsType(view, R.id.btn_ok, "field 'mOkBtn'", MaterialRippleButton.class);
      MethodBeat.o(83150);
   }

   /**
    * Order matters: the fragment's fields are nulled first, then listeners detached, then the base
    * binding released; calling twice throws.
    */
   @Override
   public void unbind() {
      MethodBeat.i(83151);
      ApproveFragment target = this.target;
      if(target == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
         // Closes the trace before throwing so the begin and end marks stay paired.
         MethodBeat.o(83151);
         throw exception;
      } else {
         this.target = null;
         target.mAgreeViewStub = null;
         target.mFinishViewStub = null;
         target.mAgreeBtn = null;
         target.mApproveBtn = null;
         target.mFinishBtn = null;
         target.mRejectBtn = null;
         target.mRemarkEdt = null;
         target.mApplyTimeView = null;
         target.mApplyFromTv = null;
         target.mApplyToTv = null;
         target.mApplyUsedTimeTv = null;
         target.mApplyFromLayout = null;
         target.mApplyToLayout = null;
         target.mApplyUsedTimeLayout = null;
         target.mSelectManagerView = null;
         target.mLabelTv = null;
         target.mNextMemberTv = null;
         target.mOkBtn = null;
         // Detaching the listeners drops the anonymous classes that capture the fragment, so a
         // retained view cannot keep it alive.
         this.agreeView.setOnClickListener(null);
         this.agreeView = null;
         this.approvalView.setOnClickListener(null);
         this.approvalView = null;
         this.finishView.setOnClickListener(null);
         this.finishView = null;
         this.rejectView.setOnClickListener(null);
         this.rejectView = null;
         this.applyFromLayoutView.setOnClickListener(null);
         this.applyFromLayoutView = null;
         this.applyToLayoutView.setOnClickListener(null);
         this.applyToLayoutView = null;
         this.applyUsedTimeLayoutView.setOnClickListener(null);
         this.applyUsedTimeLayoutView = null;
         this.selectManagerLayoutView.setOnClickListener(null);
         this.selectManagerLayoutView = null;
         super.unbind();
         MethodBeat.o(83151);
      }
   }
}
