package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the editor views and attaches debounced click handlers; each clickable view is kept so its
 * listener can be removed on unbind.
 */
public class DiaryEditorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiaryEditorFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View selectTagClickListenerTarget;

  private View selectImageClickListenerTarget;

  private View selectLocationClickListenerTarget;

  private View selectEditorClickListenerTarget;

  private View pickImageClickListenerTarget;

  @UiThread
  public DiaryEditorFragment_ViewBinding(final DiaryEditorFragment target, View source) {
    super(target, source);
    MethodBeat.i(88683);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // The root layout is bound to mKeyboardLayout, so its id does not match the field name.
    target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
    // Optional view: plain findViewById gives null when the layout has no loading_layout, and the
    // fragment must allow for that.
    target.mLoading = source.findViewById(R.id.loading_layout);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.diary_editor_view = Utils.findRequiredViewAsType(source, R.id.diary_editor_view, "field 'diary_editor_view'", CustomWebView.class);
    target.bottom_menu_layout = Utils.findRequiredView(source, R.id.bottom_menu_layout, "field 'bottom_menu_layout'");
    target.location_view = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'location_view'", LocationView.class);
    target.layout_post_menus = Utils.findRequiredView(source, R.id.layout_post_menus, "field 'layout_post_menus'");
    target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_tag, "field 'select_tag' and method 'onTopicClick'");
    // castView checks the type of the view found above, so one lookup serves both the field and
    // the listener.
    target.select_tag = Utils.castView(view, R.id.select_tag, "field 'select_tag'", FrameLayout.class);
    selectTagClickListenerTarget = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(88441);
        target.onTopicClick();
        MethodBeat.o(88441);
      }
    });
    target.tv_select_tag_count = Utils.findRequiredViewAsType(source, R.id.tv_select_tag_count, "field 'tv_select_tag_count'", RedCircleView.class);
    // select_image and ib_pick_image both call onImageClick, so both entry points open the same
    // image flow.
    view = Utils.findRequiredView(source, R.id.select_image, "field 'select_image' and method 'onImageClick'");
    target.select_image = Utils.castView(view, R.id.select_image, "field 'select_image'", FrameLayout.class);
    selectImageClickListenerTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(88483);
        target.onImageClick();
        MethodBeat.o(88483);
      }
    });
    target.tv_pick_image_count = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'tv_pick_image_count'", RedCircleView.class);
    view = Utils.findRequiredView(source, R.id.select_location, "field 'select_location' and method 'onClickPickLocation'");
    target.select_location = Utils.castView(view, R.id.select_location, "field 'select_location'", TextView.class);
    selectLocationClickListenerTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(88442);
        target.onClickPickLocation();
        MethodBeat.o(88442);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_editor, "field 'select_editor' and method 'onClickEditorBtn'");
    target.select_editor = Utils.castView(view, R.id.select_editor, "field 'select_editor'", TextView.class);
    selectEditorClickListenerTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(88541);
        target.onClickEditorBtn();
        MethodBeat.o(88541);
      }
    });
    target.h5_editor_menu_view = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'h5_editor_menu_view'", H5EditorMenuViewReplce.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.news_bar_fragment_container, "field 'mBottomLayout'");
    target.mPickImageLayout = Utils.findRequiredView(source, R.id.pick_image_layout, "field 'mPickImageLayout'");
    target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
    // Bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onImageClick'");
    pickImageClickListenerTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(88481);
        target.onImageClick();
        MethodBeat.o(88481);
      }
    });

    MethodBeat.o(88683);
  }

  @Override
  public void unbind() {
    MethodBeat.i(88684);

    DiaryEditorFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(88684);
      throw e;
    }
    this.target = null;

    // Nulls all bound fields so the fragment keeps no references to the destroyed views.
    target.mKeyboardLayout = null;
    target.mLoading = null;
    target.refreshLayout = null;
    target.diary_editor_view = null;
    target.bottom_menu_layout = null;
    target.location_view = null;
    target.layout_post_menus = null;
    target.bottom_bar = null;
    target.select_tag = null;
    target.tv_select_tag_count = null;
    target.select_image = null;
    target.tv_pick_image_count = null;
    target.select_location = null;
    target.select_editor = null;
    target.h5_editor_menu_view = null;
    target.mBottomLayout = null;
    target.mPickImageLayout = null;
    target.mPickListView = null;

    // Listeners are removed before the stored views are released; each anonymous listener holds
    // the fragment, so leaving them attached would keep it alive through the view.
    selectTagClickListenerTarget.setOnClickListener(null);
    selectTagClickListenerTarget = null;
    selectImageClickListenerTarget.setOnClickListener(null);
    selectImageClickListenerTarget = null;
    selectLocationClickListenerTarget.setOnClickListener(null);
    selectLocationClickListenerTarget = null;
    selectEditorClickListenerTarget.setOnClickListener(null);
    selectEditorClickListenerTarget = null;
    pickImageClickListenerTarget.setOnClickListener(null);
    pickImageClickListenerTarget = null;

    // The base unbind runs after this class has released its own fields and listeners.
    super.unbind();

    MethodBeat.o(88684);
  }
}
