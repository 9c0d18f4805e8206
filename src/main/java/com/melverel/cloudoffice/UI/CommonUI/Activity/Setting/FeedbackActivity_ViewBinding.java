package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds the feedback views and wires one text watcher and two click listeners. unbind detaches the
 * same instances.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View contentView;
  private TextWatcher contentTextWatcher;
  private View selectImageView;
  private View chooseImageView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    MethodBeat.i(73738);
    this.target = target;

    View view;
    // One lookup feeds both the field and the watcher. contentView keeps the view so unbind can
    // remove this exact watcher.
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mContentEdt' and method 'onTextChanged'");
    target.mContentEdt = Utils.castView(view, R.id.edt_content, "field 'mContentEdt'", EditText.class);
    contentView = view;
    // Only onTextChanged forwards to the activity. The before and after callbacks are left empty.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        MethodBeat.i(73616);
        target.onTextChanged(p0);
        MethodBeat.o(73616);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImage' and method 'onSelectClick'");
    target.selectImage = Utils.castView(view, R.id.select_image, "field 'selectImage'", FrameLayout.class);
    selectImageView = view;
    // Debounced, so rapid repeat taps reach onSelectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(73651);
        target.onSelectClick(p0);
        MethodBeat.o(73651);
      }
    });
    target.mPickImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mPickImageCountTv'", ImageRedCircleView.class);
    // ib_pick_image has no field, only a click method, so chooseImageView is the sole reference
    // unbind can clear.
    view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onChooseClick'");
    chooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(73601);
        target.onChooseClick(p0);
        MethodBeat.o(73601);
      }
    });
    MethodBeat.o(73738);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73739);
    FeedbackActivity target = this.target;
    // A second unbind throws. Past this point the fields are nulled and listeners removed, so the
    // views no longer call into the activity.
    if (target == null) {
      MethodBeat.o(73739);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContentEdt = null;
    target.mPickListView = null;
    target.mBottomLayout = null;
    target.selectImage = null;
    target.mPickImageCountTv = null;

    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
    MethodBeat.o(73739);
  }
}
