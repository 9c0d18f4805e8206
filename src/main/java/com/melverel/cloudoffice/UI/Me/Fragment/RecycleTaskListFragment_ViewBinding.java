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
 * Same field set as the news list binding but with different ids for the list, refresh layout and
 * empty view; only autoScrollBackLayout is optional.
 */
public class RecycleTaskListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private RecycleTaskListFragment target;

  @UiThread
  public RecycleTaskListFragment_ViewBinding(RecycleTaskListFragment target, View source) {
    super(target, source);
    MethodBeat.i(77893);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_recycle_task_list, "field 'mListView'", ListViewExtensionFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // May be null when the layout has no scroll_back_layout.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_task_view, "field 'mEmptyView'", CommonEmptyView.class);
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

    MethodBeat.o(77893);
  }

  /**
   * Nulls every bound field; a second call throws because target is already cleared.
   */
  @Override
  public void unbind() {
    MethodBeat.i(77894);
    RecycleTaskListFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77894);
      throw exception;
    }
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

    // The base binding is released last, after this class's fields.
    super.unbind();
    MethodBeat.o(77894);
  }
}
