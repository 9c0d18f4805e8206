package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

/**
 * Chip showing the active file type filter; tapping it hides the chip and reports that the filter
 * was cleared.
 */
public class FileTypeFilterView extends FrameLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public FileTypeFilterView(@NonNull Context context) {
        this(context, null);
    }
    public FileTypeFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FileTypeFilterView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50449);
        initViews();
        // initViews shows the chip through setFiterType, so it must be hidden again afterwards for
        // the chip to start hidden.
        setVisibility(GONE);
        setupClickListener();
        MethodBeat.o(50449);
    }



    private void initViews(){
        MethodBeat.i(50450);
        View root = inflate(getContext(), R.layout.a6a, this);
        ButterKnife.bind(root);
        setFiterType("");
        MethodBeat.o(50450);
    }
    private void setupClickListener(){
        MethodBeat.i(50451);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(50431);
                // Without a listener the tap does nothing and the chip stays visible.
                if (filterListener != null) {
                    setVisibility(GONE);
                    filterListener.onFilterCleared();
                }
                MethodBeat.o(50431);
            }
        });
        MethodBeat.o(50451);
    }

    public void setOnFilterClickListener(FilterClickListener listener){
        filterListener = listener;
    }
    /**
     * Always makes the chip visible. Empty input and unknown numbers show the same default title
     * and icon; "-1" has its own entry. A non-numeric type other than "-1" throws
     * NumberFormatException.
     */
    public void setFiterType(String type ){
        MethodBeat.i(50452);
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(type)){
            tvTitle.setText(getResString(R.string.b3x));
            ivIcon.setImageResource(R.drawable.a0k);
            MethodBeat.o(50452);
            return;
        }
        if (type.equals("-1")){
            tvTitle.setText(getResString(R.string.c1v));
            ivIcon.setImageResource(R.drawable.a0j);
            MethodBeat.o(50452);
            return;
        }
        switch (Integer.parseInt(type)){
            case 1 :{
                tvTitle.setText(getResString(R.string.b3z));
                ivIcon.setImageResource(R.drawable.a0n);
                break;
            }
            case 2 :{
                tvTitle.setText(getResString(R.string.b43));
                ivIcon.setImageResource(R.drawable.a0m);
                break;
            }
            case 3 :{
                tvTitle.setText(getResString(R.string.b42));
                ivIcon.setImageResource(R.drawable.a0q);
                break;
            }
            case 4 :{
                tvTitle.setText(getResString(R.string.b44));
                ivIcon.setImageResource(R.drawable.a0l);
                break;
            }
            case 5 :{
                tvTitle.setText(getResString(R.string.b45));
                ivIcon.setImageResource(R.drawable.a0o);
                break;
            }
            case 6 :{
                tvTitle.setText(getResString(R.string.b3y));
                ivIcon.setImageResource(R.drawable.a0p);
                break;
            }
            default:{
                tvTitle.setText(getResString(R.string.b3x));
                ivIcon.setImageResource(R.drawable.a0k);
                break;
            }
        }
        MethodBeat.o(50452);
    }

    @NonNull
    private String getResString(int title){
        MethodBeat.i(50453);
        // Strings come from the application context, not the view's context.
        YYWCloudOfficeApplication.getInstance();
        String result = YYWCloudOfficeApplication.getInstance().getString(title);
        MethodBeat.o(50453);
        return result;
    }
    FilterClickListener filterListener;
    //点击解除过滤器时回调
    public interface FilterClickListener {
        public void onFilterCleared();
    }
}
