package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Guide panel with four fixed items. Their views are bound by ButterKnife after inflating
 * R.layout.a6d into this frame.
 */
public class ManagerGuideView extends FrameLayout{

    @BindView(R.id.rl_layout_01)
    RelativeLayout mRlLayout_01;

    @BindView(R.id.iv_image_01)
    ImageView mImageBg_01;

    @BindView(R.id.tv_text_number_01)
    TextView mTextNumber_01;

    @BindView(R.id.tv_text_content_01)
    TextView mTextContent_01;

    @BindView(R.id.rl_layout_02)
    RelativeLayout mRlLayout_02;

    @BindView(R.id.iv_image_02)
    ImageView mImageBg_02;

    @BindView(R.id.tv_text_number_02)
    TextView mTextNumber_02;

    @BindView(R.id.tv_text_content_02)
    TextView mTextContent_02;

    @BindView(R.id.rl_layout_03)
    RelativeLayout mRlLayout_03;

    @BindView(R.id.iv_image_03)
    ImageView mImageBg_03;

    @BindView(R.id.tv_text_number_03)
    TextView mTextNumber_03;

    @BindView(R.id.tv_text_content_03)
    TextView mTextContent_03;

    @BindView(R.id.rl_layout_04)
    RelativeLayout mRlLayout_04;

    @BindView(R.id.iv_image_04)
    ImageView mImageBg_04;

    @BindView(R.id.tv_text_number_04)
    TextView mTextNumber_04;

    @BindView(R.id.tv_text_content_04)
    TextView mTextContent_04;

    public ManagerGuideView(@NonNull Context context) {
        this(context, null);
    }

    public ManagerGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both come through here, so inflation and binding happen exactly
     * once whichever one is used.
     */
    public ManagerGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(72996);
        initViews();
        initEvents();
        initData();
        MethodBeat.o(72996);
    }

    private void initViews() {
        MethodBeat.i(72997);
        View inflate = inflate(getContext(), R.layout.a6d, this);
        // Binding must come after inflation, because the required views only exist once the layout
        // is attached to this view.
        ButterKnife.bind(inflate);
        MethodBeat.o(72997);
    }
    private void initEvents() {

    }

    private void initData() {

    }

    /**
     * The page argument is unused. Indexes outside 0 to 3 change nothing. Nothing is reset, so
     * items highlighted earlier stay highlighted. The fourth item uses a different image than the
     * first three.
     */
    public void highlightItem(int page, int curIndex) {
        MethodBeat.i(72998);
        switch (curIndex) {
            case 0:
                mImageBg_01.setImageResource(R.mipmap.wn);
                mTextContent_01.setTextColor(getResources().getColor(R.color.dm));
                mTextNumber_01.setTextColor(getResources().getColor(R.color.dg));
                break;
            case 1:
                mImageBg_02.setImageResource(R.mipmap.wn);
                mTextContent_02.setTextColor(getResources().getColor(R.color.dm));
                mTextNumber_02.setTextColor(getResources().getColor(R.color.dg));
                break;
            case 2:
                mImageBg_03.setImageResource(R.mipmap.wn);
                mTextContent_03.setTextColor(getResources().getColor(R.color.dm));
                mTextNumber_03.setTextColor(getResources().getColor(R.color.dg));
                break;
            case 3:
                mImageBg_04.setImageResource(R.mipmap.wp);
                mTextContent_04.setTextColor(getResources().getColor(R.color.dm));
                mTextNumber_04.setTextColor(getResources().getColor(R.color.dg));
                break;
            default:
                break;
        }
        MethodBeat.o(72998);
    }

    /**
     * With page 3 the third item is hidden and the fourth is relabelled "3", so the visible
     * numbers stay in sequence.
     */
    public void setShowPage(int page) {
        MethodBeat.i(72999);
        if (page == 3) {
            mRlLayout_03.setVisibility(GONE);
            mTextNumber_04.setText("3");
        } else {
            mRlLayout_03.setVisibility(VISIBLE);
            mTextNumber_04.setText("4");
        }
        MethodBeat.o(72999);
    }

    public void setPageAndHighlight(int currentPage, int index) {
        MethodBeat.i(73000);
        // Visibility is set before highlighting. With page 3, index 2 still highlights the hidden
        // third item.
        setShowPage(currentPage);
        highlightItem(currentPage, index);
        MethodBeat.o(73000);
    }
}
