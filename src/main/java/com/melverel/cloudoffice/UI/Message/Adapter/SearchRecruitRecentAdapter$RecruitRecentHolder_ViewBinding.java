package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills all seven holder fields from the item view. Each lookup is required, so a missing id fails
 * when the holder is built.
 */
public class SearchRecruitRecentAdapter$RecruitRecentHolder_ViewBinding implements Unbinder {
  private SearchRecruitRecentAdapter.RecruitRecentHolder target;

  /**
   * Runs on the UI thread as the holder is built; every id must exist in the row layout.
   */
  @UiThread
  public SearchRecruitRecentAdapter$RecruitRecentHolder_ViewBinding(SearchRecruitRecentAdapter.RecruitRecentHolder target,
      View source) {
    MethodBeat.i(57998);
    this.target = target;

    target.message_item_face = Utils.findRequiredViewAsType(source, R.id.message_item_face, "field 'message_item_face'", ImageView.class);
    target.message_item_name = Utils.findRequiredViewAsType(source, R.id.message_item_name, "field 'message_item_name'", TextView.class);
    target.message_item_content = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'message_item_content'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.ll_job_layout = Utils.findRequiredViewAsType(source, R.id.ll_job_layout, "field 'll_job_layout'", RelativeLayout.class);
    target.chat_icon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chat_icon'", ImageView.class);
    target.phone_image = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phone_image'", ImageView.class);
    MethodBeat.o(57998);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(57999);
    SearchRecruitRecentAdapter.RecruitRecentHolder target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) {
      IllegalStateException e =  new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(57999);
      throw e;
    }
    // The target is dropped first, then each view field is nulled, so the holder keeps no views
    // after unbinding.
    this.target = null;

    target.message_item_face = null;
    target.message_item_name = null;
    target.message_item_content = null;
    target.txt_status = null;
    target.ll_job_layout = null;
    target.chat_icon = null;
    target.phone_image = null;
    MethodBeat.o(57999);
  }
}
