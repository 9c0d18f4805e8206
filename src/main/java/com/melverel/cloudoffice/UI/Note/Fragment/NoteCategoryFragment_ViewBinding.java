package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * This class binds the view fields and the click handlers for close and new_category. The parent
 * binding handles the base fragment's fields.
 */
public class NoteCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NoteCategoryFragment target;

    private View closeView;
    private View newCategoryView;

    @UiThread
    public NoteCategoryFragment_ViewBinding(final NoteCategoryFragment target, View source) {
        // The parent binds first, and this constructor then fills in the subclass fields.
        super(target, source);
        MethodBeat.i(35452);
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleIv'", TextView.class);
        target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // iv_close is both a field and a click target, so the view is stored in closeView to clear
        // its listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being posted. This prevents double calls to close().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(35328);
                target.close();
                MethodBeat.o(35328);
            }
        });
        target.closeLayout = Utils.findRequiredViewAsType(source, R.id.type_close_layout, "field 'closeLayout'", RelativeLayout.class);
        target.ll_category_layout = Utils.findRequiredView(source, R.id.ll_category_layout, "field 'll_category_layout'");
        target.layout_tip_and_manager = Utils.findRequiredView(source, R.id.layout_tip_and_manager, "field 'layout_tip_and_manager'");
        view = Utils.findRequiredView(source, R.id.new_category, "method 'createNewCategory'");
        newCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(35319);
                target.createNewCategory(v);
                MethodBeat.o(35319);
            }
        });
        MethodBeat.o(35452);
    }

    @Override
    public void unbind() {
        MethodBeat.i(35453);
        NoteCategoryFragment target = this.target;
        // A second unbind throws. Setting target to null first is what makes that check work.
        if (target == null) {
            IllegalStateException isE = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35453);
            throw isE;
        }
        this.target = null;

        target.mRecyclerView = null;
        target.titleIv = null;
        target.mTvManage = null;
        target.mTvTip = null;
        target.iv_close = null;
        target.closeLayout = null;
        target.ll_category_layout = null;
        target.layout_tip_and_manager = null;

        // Removing the listeners stops the anonymous classes from keeping the fragment alive after
        // unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        newCategoryView.setOnClickListener(null);
        newCategoryView = null;

        // The parent is unbound last, after this class has cleared its own references.
        super.unbind();
        MethodBeat.o(35453);
    }
}
