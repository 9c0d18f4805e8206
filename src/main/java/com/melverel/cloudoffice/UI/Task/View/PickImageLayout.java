package com.melverel.cloudoffice.UI.Task.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.View.HorizontalListView;

/**
 * Frame layout holding a pick button and a horizontal list of photos; every constructor inflates
 * and binds the same way.
 */
public class PickImageLayout extends FrameLayout {
    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView listPickImage;
    @BindView(R.id.ib_pick_image)
    ImageView ibPickImage;

    public PickImageLayout(Context context) {
        super(context);
        MethodBeat.i(83563);
        initView();
        MethodBeat.o(83563);
    }

    public PickImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(83564);
        initView();
        MethodBeat.o(83564);
    }

    public PickImageLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(83565);
        initView();
        MethodBeat.o(83565);
    }

    @TargetApi(21)
    public PickImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        MethodBeat.i(83566);
        initView();
        MethodBeat.o(83566);
    }

    /**
     * Inflation must come before binding, because ButterKnife looks the bound views up among the
     * inflated children.
     */
    private void initView() {
        MethodBeat.i(83567);
        inflate(getContext(), R.layout.y5, this);
        ButterKnife.bind(this);
        MethodBeat.o(83567);
    }

    /**
     * A null adapter is ignored, so the list keeps whatever adapter it already had.
     */
    public void setListAdapter(PhotoAdapter photoAdapter) {
        MethodBeat.i(83568);
        if (photoAdapter == null) {
            MethodBeat.o(83568);
            return;
        }
        listPickImage.setAdapter(photoAdapter);
        MethodBeat.o(83568);
    }

    /**
     * The listener goes on the pick button only, not on the list items.
     */
    public void setOnPickListener(View.OnClickListener listener) {
        MethodBeat.i(83569);
        ibPickImage.setOnClickListener(listener);
        MethodBeat.o(83569);
    }

    /**
     * Item clicks come from the horizontal list of picked photos set by setListAdapter.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        MethodBeat.i(83570);
        listPickImage.setOnItemClickListener(listener);
        MethodBeat.o(83570);
    }
}
