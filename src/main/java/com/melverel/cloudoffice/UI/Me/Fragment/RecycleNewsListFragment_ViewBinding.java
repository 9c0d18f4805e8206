package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the news list screen; only autoScrollBackLayout is optional and may stay null when the
 * layout lacks scroll_back_layout.
 */
public class RecycleNewsListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private RecycleNewsListFragment target;

  @UiThread
  public RecycleNewsListFragment_ViewBinding(RecycleNewsListFragment target, View source) {
    super(target, source);
    MethodBeat.i(77940);

    this.target = target;

    // Required lookups throw if the id is missing or the view is not of the stated class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mListView'", ListViewExtensionFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Optional lookup: the fragment must handle autoScrollBackLayout being null.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.recycle_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.tvListNumber = Utils.findRequiredViewAsType(source, R.id.tv_list_number, "field 'tvListNumber'", TextView.class);
    target.categoryTime = Utils.findRequiredViewAsType(source, R.id.category_time, "field 'categoryTime'", TextView.class);
    target.categoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryType'", TextView.class);
    target.categoryTypeLayout = Utils.findRequiredViewAsType(source, R.id.category_type_layout, "field 'categoryTypeLayout'", LinearLayout.class);
    target.categoryTimeLayout = Utils.findRequiredViewAsType(source, R.id.category_time_layout, "field 'categoryTimeLayout'", LinearLayout.class);
    target.categoryChooseLayout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'categoryChooseLayout'", LinearLayout.class);
    target.mMemberChooseTv = Utils.findRequiredViewAsType(source, R.id.category_choose, "field 'mMemberChooseTv'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.layoutBgChoose = Utils.findRequiredViewAsType(source, R.id.layout_bg_choose, "field 'layoutBgChoose'", SearchTabUILinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.layoutBgType = Utils.findRequiredViewAsType(source, R.id.layout_bg_type, "field 'layoutBgType'", SearchTabUILinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.layoutBgTime = Utils.findRequiredViewAsType(source, R.id.layout_bg_time, "field 'layoutBgTime'", SearchTabUILinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");

    MethodBeat.o(77940);
  }

  /**
   * Nulls every bound field so the fragment holds no views after its view is destroyed; calling it
   * twice throws.
   */
  @Override
  public void unbind() {
    MethodBeat.i(77941);
    RecycleNewsListFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77941);
      throw exception;
    }
    // Cleared first so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;
    target.autoScrollBackLayout = null;
    target.mEmptyView = null;
    target.tvListNumber = null;
    target.categoryTime = null;
    target.categoryType = null;
    target.categoryTypeLayout = null;
    target.categoryTimeLayout = null;
    target.categoryChooseLayout = null;
    target.mMemberChooseTv = null;
    target.ivChoose = null;
    target.layoutBgChoose = null;
    target.ivType = null;
    target.layoutBgType = null;
    target.ivTime = null;
    target.layoutBgTime = null;
    target.vLine = null;

    // The base class unbinds its own fields after this class clears its own.
    super.unbind();
    MethodBeat.o(77941);
  }
}
