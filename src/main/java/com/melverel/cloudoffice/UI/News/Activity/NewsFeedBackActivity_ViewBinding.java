package com.melverel.cloudoffice.UI.News.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds the views and listeners of NewsFeedBackActivity; unbind() undoes every step done in the
 * constructor.
 */
public class NewsFeedBackActivity_ViewBinding implements Unbinder {
  private NewsFeedBackActivity target;

  private View contentEdtView;

  /**
   * Kept as a field so unbind can remove this exact watcher instance.
   */
  private TextWatcher contentEdtTextWatcher;

  private View selectImageView;

  private View pickImageView;

  @UiThread
  public NewsFeedBackActivity_ViewBinding(NewsFeedBackActivity target, View source) {
    MethodBeat.i(71479);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mContentEdt' and method 'onTextChanged'");
    target.mContentEdt = Utils.castView(view, R.id.edt_content, "field 'mContentEdt'", EditText.class);
    contentEdtView = view;
    // Only onTextChanged is forwarded, so the activity reacts on each change before it is applied
    // to the Editable.
    contentEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        MethodBeat.i(71062);
        target.onTextChanged(text);
        MethodBeat.o(71062);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEdtTextWatcher);
    target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImage' and method 'onSelectClick'");
    target.selectImage = Utils.castView(view, R.id.select_image, "field 'selectImage'", FrameLayout.class);
    selectImageView = view;
    // The debouncing listener drops rapid repeat clicks, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(70946);
        target.onSelectClick(clicked);
        MethodBeat.o(70946);
      }
    });
    target.mPickImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mPickImageCountTv'", ImageRedCircleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onChooseClick'");
    pickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(71065);
        target.onChooseClick(clicked);
        MethodBeat.o(71065);
      }
    });
    MethodBeat.o(71479);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(71480);
    NewsFeedBackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(71480);
      throw exception;
    }
    this.target = null;

    target.mContentEdt = null;
    target.mPickListView = null;
    target.mBottomLayout = null;
    target.selectImage = null;
    target.mPickImageCountTv = null;
    target.mRecyclerView = null;

    ((TextView) contentEdtView).removeTextChangedListener(contentEdtTextWatcher);
    contentEdtTextWatcher = null;
    contentEdtView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    pickImageView.setOnClickListener(null);
    pickImageView = null;

    MethodBeat.o(71480);
  }
}
