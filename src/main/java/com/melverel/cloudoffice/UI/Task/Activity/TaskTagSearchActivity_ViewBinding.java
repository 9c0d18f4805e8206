/*
 * Attaches the view fields of a TaskTagSearchActivity to views found under a source view, and
 * routes clicks on the member-choose layout to onChooseMemberClick. The constructor does every
 * lookup at once, so the activity's fields are usable as soon as it returns. Each lookup is
 * required: a missing id fails right away, with the quoted description naming the field or method.
 * unbind reverses the work by nulling the target, every field and the click listener. It may run
 * only once, because a second call finds the target cleared and throws.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the views and click handlers that TaskTagSearchActivity declares with @BindView and @OnClick.
 */
public class TaskTagSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private TaskTagSearchActivity target;
    /**
     * The view that received the click listener, kept so unbind can detach that listener.
     */
    private View view0;

    /**
     * Must run on the main thread because it reads views and sets listeners on them.
     */
    @UiThread
    public TaskTagSearchActivity_ViewBinding(TaskTagSearchActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the id under source and checks the view's class, so a
        // layout change that renames an id or changes a widget type fails here rather than later.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.tv_all_or_cancel = Utils.findRequiredViewAsType(source, R.id.tv_all_or_cancel, "field 'tv_all_or_cancel'", TextView.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", RoundedButton.class);
        target.tv_apply_todo = Utils.findRequiredViewAsType(source, R.id.tv_apply_todo, "field 'tv_apply_todo'", TextView.class);
        target.tv_task_todo = Utils.findRequiredViewAsType(source, R.id.tv_task_todo, "field 'tv_task_todo'", TextView.class);
        target.tv_report_todo = Utils.findRequiredViewAsType(source, R.id.tv_report_todo, "field 'tv_report_todo'", TextView.class);
        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.tv_finished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tv_finished'", TextView.class);
        target.layout_filter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layout_filter'", LinearLayout.class);
        target.layout_select_bottom = Utils.findRequiredViewAsType(source, R.id.layout_select_bottom, "field 'layout_select_bottom'", RelativeLayout.class);
        // This lookup has no type argument, so no class check is made and the field receives a
        // plain View.
        target.mLayoutCategoryBtn = Utils.findRequiredView(source, R.id.layout_category_btn, "field 'mLayoutCategoryBtn'");
        target.mTaskCountTv = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'mTaskCountTv'", TextView.class);
        target.category_time = Utils.findRequiredViewAsType(source, R.id.category_time, "field 'category_time'", TextView.class);
        target.category_type = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'category_type'", TextView.class);
        target.ll_task_count = Utils.findRequiredView(source, R.id.ll_task_count, "field 'll_task_count'");
        target.category_time_layout = Utils.findRequiredViewAsType(source, R.id.category_time_layout, "field 'category_time_layout'", LinearLayout.class);
        target.category_type_layout = Utils.findRequiredViewAsType(source, R.id.category_type_layout, "field 'category_type_layout'", LinearLayout.class);
        target.layout_bg_time = Utils.findRequiredViewAsType(source, R.id.layout_bg_time, "field 'layout_bg_time'", SearchTabUILinearLayout.class);
        target.layout_bg_type = Utils.findRequiredViewAsType(source, R.id.layout_bg_type, "field 'layout_bg_type'", SearchTabUILinearLayout.class);
        target.type_view_show = Utils.findRequiredView(source, R.id.type_view_show, "field 'type_view_show'");
        target.type_view_hide = Utils.findRequiredView(source, R.id.type_view_hide, "field 'type_view_hide'");
        target.time_view_show = Utils.findRequiredView(source, R.id.time_view_show, "field 'time_view_show'");
        target.time_view_hide = Utils.findRequiredView(source, R.id.time_view_hide, "field 'time_view_hide'");
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.mTagGroupLayout = Utils.findRequiredView(source, R.id.tag_group_view, "field 'mTagGroupLayout'");
        target.tag_content = Utils.findRequiredView(source, R.id.tag_content, "field 'tag_content'");
        // The same view is looked up again below as the click target for onChooseMemberClick.
        target.category_choose_layout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'category_choose_layout'", LinearLayout.class);
        target.layout_bg_choose = Utils.findRequiredViewAsType(source, R.id.layout_bg_choose, "field 'layout_bg_choose'", SearchTabUILinearLayout.class);
        target.mMemberChooseTv = Utils.findRequiredViewAsType(source, R.id.category_choose, "field 'mMemberChooseTv'", TextView.class);
        target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
        target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
        View view;
        // The description names the handler method instead of a field, so a failed lookup reports
        // which click binding broke.
        view = Utils.findRequiredView(source, R.id.category_choose_layout, "method 'onChooseMemberClick'");
        view0 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so a quick double tap calls onChooseMemberClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseMemberClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has already been nulled.
        TaskTagSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind call throw instead of
        // running twice.
        this.target = null;
        target.mSearchView = null;
        target.tv_all_or_cancel = null;
        target.btn_add = null;
        target.tv_apply_todo = null;
        target.tv_task_todo = null;
        target.tv_report_todo = null;
        target.tv_dynamic = null;
        target.tv_done = null;
        target.tv_post = null;
        target.tv_finished = null;
        target.layout_filter = null;
        target.layout_select_bottom = null;
        target.mLayoutCategoryBtn = null;
        target.mTaskCountTv = null;
        target.category_time = null;
        target.category_type = null;
        target.ll_task_count = null;
        target.category_time_layout = null;
        target.category_type_layout = null;
        target.layout_bg_time = null;
        target.layout_bg_type = null;
        target.type_view_show = null;
        target.type_view_hide = null;
        target.time_view_show = null;
        target.time_view_hide = null;
        target.iv_time = null;
        target.iv_type = null;
        target.mTagGroupLayout = null;
        target.tag_content = null;
        target.category_choose_layout = null;
        target.layout_bg_choose = null;
        target.mMemberChooseTv = null;
        target.iv_choose = null;
        target.tv_favorite = null;
        // Removing the listener drops the anonymous listener's hold on the activity, so the view
        // no longer keeps it reachable.
        view0.setOnClickListener(null);
        view0 = null;
    }
}
