package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Bottom bar of copy, download, move and delete options. Clicks on any option are forwarded to one
 * outside listener with the option view as argument.
 */
public class FileEditBottomView extends FrameLayout implements View.OnClickListener {


    private View copyOption;
    private View downloadOption;
    private View moveOption;
    private View deleteOption;
    private View divider1, divider2, divider3;


    private OnClickListener clickListener;

    public FileEditBottomView(Context context) {
        this(context, null);
    }

    public FileEditBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileEditBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50476);

        LayoutInflater.from(context).inflate(R.layout.ov, this);

        copyOption = findViewById(R.id.bottom_opt_copy);
        downloadOption = findViewById(R.id.bottom_opt_download);
        moveOption = findViewById(R.id.bottom_opt_move);
        deleteOption = findViewById(R.id.bottom_opt_delete);
        this.divider1 = findViewById(R.id.bottom_opt_line1);
        this.divider2 = findViewById(R.id.bottom_opt_line2);
        this.divider3 = findViewById(R.id.bottom_opt_line3);
        copyOption.setOnClickListener(this);
        downloadOption.setOnClickListener(this);
        moveOption.setOnClickListener(this);
        deleteOption.setOnClickListener(this);
        MethodBeat.o(50476);
    }

    /**
     * Hides only move and delete plus their dividers; copy, download and the first divider keep
     * their state.
     */
    public void hideEditOptions() {
        MethodBeat.i(50477);
        moveOption.setVisibility(GONE);
        deleteOption.setVisibility(GONE);
        divider2.setVisibility(GONE);
        divider3.setVisibility(GONE);
        MethodBeat.o(50477);
    }

    public void showEditOptions() {
        MethodBeat.i(50478);
        copyOption.setVisibility(VISIBLE);
        downloadOption.setVisibility(VISIBLE);
        moveOption.setVisibility(VISIBLE);
        deleteOption.setVisibility(VISIBLE);
        divider1.setVisibility(VISIBLE);
        divider2.setVisibility(VISIBLE);
        divider3.setVisibility(VISIBLE);
        MethodBeat.o(50478);
    }

    /**
     * Overridden to store the listener instead of making the bar itself clickable, so taps on the
     * bar background do nothing; only the option clicks forward to it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(50479);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        MethodBeat.o(50479);
    }
}
