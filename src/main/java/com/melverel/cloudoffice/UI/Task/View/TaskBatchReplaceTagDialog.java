package com.melverel.cloudoffice.UI.Task.View;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 批量替换标签
 */
public class TaskBatchReplaceTagDialog extends DialogFragment {

    @BindView(R.id.layout_select_click)
    RelativeLayout layout_select_click;

    @BindView(R.id.tv_select_search)
    TextView tv_select_search;

    @BindView(R.id.layout_replace_click)
    RelativeLayout layout_replace_click;

    @BindView(R.id.tv_select_replace)
    TextView tv_select_replace;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_replace_all)
    TextView tv_replace_all;

    private TopicTag searchTag;
    private TopicTag replaceTag;

    /**
     * Records which row opened the picker, so the picker's single result goes to the matching
     * field. Any value other than the replace row, including the initial 0, routes the result to
     * the search tag.
     */
    private int selectedId;

    private ReplaceListener listener;

    private Unbinder unbinder;


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroy, so the picker result is received
        // while the dialog exists even though the picker runs as a separate activity.
        MethodBeat.i(83644);
        //注册
        EventBusUtil.register(this);
        View rootView = LayoutInflater.from(YYWCloudOfficeApplication.getInstance()).inflate(R.layout.vq, null);
        unbinder = ButterKnife.bind(this, rootView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(rootView);
        bindClicks();
        AlertDialog alertDialog = builder.create();
        MethodBeat.o(83644);
        return alertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(83645);
        // requestFeature must run before the window content is set, so this is done in
        // onCreateView, ahead of super.onCreateView; once content exists, the call throws.
        configureWindow();
        View result = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(83645);
        return result;
    }

    private void configureWindow() {
        MethodBeat.i(83646);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Rect outRect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(outRect);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The transparent background lets the layout's own shape show through and removes the
        // default dialog inset frame, so the bottom sheet spans the full width.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.ux);
        MethodBeat.o(83646);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(83647);
        // Views are unbound only on destroy, so the bound fields stay usable while a picker result
        // can still arrive; the handler checks tv_replace_all for null in case of late events.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodBeat.o(83647);
    }


    private void bindClicks() {
        MethodBeat.i(83648);
        tv_replace_all.setEnabled(false);

        // Each click source is throttled to one event per 800 ms, so a double tap cannot open the
        // picker twice or fire the replace callback twice.
        com.jakewharton.rxbinding.view.RxView.clicks(layout_select_click).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSelectTagClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(layout_replace_click).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onReplaceTagClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(tv_cancel).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onCancelClick(aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(tv_replace_all).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onReplaceAllClick(aVoid));


        MethodBeat.o(83648);
    }

    private void onSelectTagClick(Void aVoid) {
        MethodBeat.i(83656);
        selectedId = R.id.layout_select_click;
        launchTagPicker();
        MethodBeat.o(83656);
    }

    private void onReplaceTagClick(Void aVoid) {
        MethodBeat.i(83655);
        selectedId = R.id.layout_replace_click;
        launchTagPicker();
        MethodBeat.o(83655);
    }

    private void onCancelClick(Void aVoid) {
        MethodBeat.i(83654);
        dismissAllowingStateLoss();
        MethodBeat.o(83654);
    }

    private void onReplaceAllClick(Void aVoid) {
        MethodBeat.i(83652);
        // Both tags are non-null here because the button is only enabled once both are set. The
        // replacement is refused if the tags share a non-empty id, or a non-empty name.
        if ((!TextUtils.isEmpty(searchTag.getId()) && !TextUtils.isEmpty(replaceTag.getId()) && searchTag.getId().equals(replaceTag.getId()))
                || (!TextUtils.isEmpty(searchTag.getName()) && !TextUtils.isEmpty(replaceTag.getName()) && searchTag.getName().equals(replaceTag.getName()))) {
            ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.xo), 3);
            MethodBeat.o(83652);
            return;
        }
        // The listener receives a two-element array, search name first and replacement name
        // second; receivers depend on this order.
        JSONArray tags = new JSONArray();
        tags.put(searchTag.getName());
        tags.put(replaceTag.getName());
        // The listener may be unset; the callback runs only when one was supplied through
        // setListener.
        Optional.ofNullable(listener).ifPresent((consumer -> {
            MethodBeat.i(83653);
            consumer.onReplaceClick(tags);
            MethodBeat.o(83653);
        }));
        dismissAllowingStateLoss();
        MethodBeat.o(83652);
    }

    private void launchTagPicker() {
        MethodBeat.i(83649);
        NewsTopicListWithSearchActivity.startTagPicker(getActivity(), null, AccountUtil.getSessionUid(),
                "TaskBatchReplaceTagDialog", R.string.cze, true);
        MethodBeat.o(83649);
    }

    //标签选择返回的标签
    public void onEventMainThread(ShareParams event) {
        MethodBeat.i(83650);
        // Results are ignored if they belong to another picker or arrive after the dialog was
        // detached or unbound. Only the first tag of the result list is used.
        if (event.getTitle().equals("TaskBatchReplaceTagDialog") && isAdded() && tv_replace_all != null) {
            if (selectedId != R.id.layout_replace_click) {
                searchTag = event.getNewsList().get(0);
                //设置搜索标签view
                bindTagView(tv_select_search, searchTag);
            } else {
                replaceTag = event.getNewsList().get(0);
                //设置替换标签view
                bindTagView(tv_select_replace, replaceTag);
            }
            // The button's enabled state and colour are recomputed after every pick, so it turns
            // active exactly when both tags are present.
            if (searchTag == null || replaceTag == null) {
                tv_replace_all.setEnabled(false);
                tv_replace_all.setTextColor(getActivity().getResources().getColor(R.color.e1));
            } else {
                tv_replace_all.setEnabled(true);
                tv_replace_all.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
            }
        }
        MethodBeat.o(83650);
    }


    private void bindTagView(TextView view, TopicTag tag) {
        MethodBeat.i(83651);
        if (view != null) {
            if (tag != null) {
                // getTrimmedColor must yield a string Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                view.setTextColor(android.graphics.Color.parseColor(tag.getTrimmedColor()));
                view.setText(tag.getName());
                //set background
                view.setBackgroundResource(R.drawable.se);
                // The cast assumes the background drawable is a shape drawable. The stroke and
                // fill are then changed in code on top of that shape.
                GradientDrawable drawable = (GradientDrawable) view.getBackground();
                drawable.setStroke(DensityUtil.dp2px(getActivity(), 0.5f), getActivity().getResources().getColor(R.color.gz));
                drawable.setColor(getActivity().getResources().getColor(2131099987));
                view.setBackground(drawable);
            } else {
                // A null tag resets the view to the placeholder text and clears its background.
                view.setBackgroundResource(0);
                view.setTextColor(getActivity().getResources().getColor(R.color.e1));
                view.setText(getActivity().getResources().getString(R.string.xn));
            }
        }
        MethodBeat.o(83651);
    }

    public void setListener(ReplaceListener listener) {
        this.listener = listener;
    }

    public interface ReplaceListener {
        void onReplaceClick(JSONArray tags);
    }
}
