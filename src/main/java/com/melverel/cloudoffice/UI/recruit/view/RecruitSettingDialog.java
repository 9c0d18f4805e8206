package com.melverel.cloudoffice.UI.recruit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Dialog with a close and a settings button; it only reports clicks to listeners and never
 * dismisses itself.
 */
public class RecruitSettingDialog extends Dialog {

   private ImageButton closeButton;
   private TextView settingButton;

   private DismissListener dismissListener;
   private ButtonClickListener buttonClickListener;

   public void setDismissListener(DismissListener dismissListener) {
      this.dismissListener = dismissListener;
   }

   public void setButtonClickListener(ButtonClickListener buttonClickListener) {
      this.buttonClickListener = buttonClickListener;
   }

   public RecruitSettingDialog(Context context) {
      super(context, R.style.uy);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      MethodBeat.i(41121);

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.mx);
      // Outside taps do not cancel, but the back key does.
      setDialogCancelable(false, true);
      // Views must be bound before listeners are attached, or the buttons are null.
      bindViews();

      prepareData();
      bindListeners();

      MethodBeat.o(41121);
   }

   public void setDialogCancelable(boolean cancelTouchOutside, boolean cancellable) {

      MethodBeat.i(41122);

      setCanceledOnTouchOutside(cancelTouchOutside);
      setCancelable(cancellable);

      MethodBeat.o(41122);

   }

   private void bindViews() {

      MethodBeat.i(41124);

      closeButton = (ImageButton) findViewById(R.id.iv_image_dismiss);
      settingButton = (TextView) findViewById(R.id.tv_open_recruit_setting);

      MethodBeat.o(41124);
   }

   private void prepareData() {
   }

   private void bindListeners() {

      MethodBeat.i(41123);

      // 关闭
      closeButton.setOnClickListener(this::onDismissClick);
      // 去设置
      settingButton.setOnClickListener(this::onSettingClick);
      MethodBeat.o(41123);
   }

   /**
    * Does not call dismiss(); the listener must close the dialog, and with no listener the click
    * does nothing.
    */
   private void onDismissClick(View v) {

      MethodBeat.i(41126);

      if (dismissListener != null) {
         dismissListener.onDismiss();
      }

      MethodBeat.o(41126);
   }

   /**
    * With no listener set the click is ignored and the dialog stays open.
    */
   private void onSettingClick(View v) {

      MethodBeat.i(41125);

      if (buttonClickListener != null) {
         buttonClickListener.onButtonClick();
      }

      MethodBeat.o(41125);
   }

   public interface DismissListener {
      void onDismiss();
   }

   public interface ButtonClickListener {
      void onButtonClick();
   }
}
