package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;

/**
 * Single-row view whose delete text reports a tap through OnRuleDeleteListener.
 */
public class RenameRuleDeleteItemView extends LinearLayout {
    @BindView(R.id.deleteRule)
    TextView deleteRule;
    private View rootView;
    private OnRuleDeleteListener listener;
    public RenameRuleDeleteItemView(Context context) {
        this(context, null);
    }

    public RenameRuleDeleteItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenameRuleDeleteItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50413);
        initView();
        MethodBeat.o(50413);
    }

    private void initView() {
        MethodBeat.i(50414);
        // Inflates into this view with attach = true, so rootView is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ahn, this, true);
        // deleteRule stays null until this binding runs, and bindListeners relies on it.
        ButterKnife.bind(rootView);

        bindListeners();
        MethodBeat.o(50414);
    }

    private void bindListeners() {
        MethodBeat.i(50415);
        // Clicks go through RxUtils instead of a plain OnClickListener.
        RxUtils.subscribeClick(deleteRule, this::onDeleteClicked);
        MethodBeat.o(50415);
    }

    /**
     * A tap with no listener set does nothing.
     */
    private void onDeleteClicked(Void unused) {
        MethodBeat.i(50416);
        if(listener != null) {
            listener.onDelete();
        }
        MethodBeat.o(50416);
    }

    public void setOnRuleDeleteListener(OnRuleDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnRuleDeleteListener {
        void onDelete();
    }
}
