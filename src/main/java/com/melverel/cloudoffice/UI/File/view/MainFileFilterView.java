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
 * Banner that shows the active file-type filter. It starts hidden and only becomes visible through
 * setFiterType.
 */
public class MainFileFilterView extends FrameLayout {

    OnCloseListener filterListener;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public MainFileFilterView(@NonNull Context context) {
        this(context, null);
    }

    public MainFileFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFileFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50454);
        bindViews();
        // Hidden until a filter type is set.
        setVisibility(GONE);
        setupListeners();
        MethodBeat.o(50454);
    }

    private void bindViews() {
        MethodBeat.i(50455);
        View view = inflate(getContext(), R.layout.a6_, this);
        ButterKnife.bind(view);
        MethodBeat.o(50455);
    }

    private void setupListeners() {
        MethodBeat.i(50456);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(50497);
                // Without a listener, tapping close or the banner does nothing, and the banner
                // stays visible.
                if (null != filterListener) {
                    setVisibility(GONE);
                    filterListener.onClose();
                }
                MethodBeat.o(50497);
            }
        });

        // Tapping anywhere on the banner acts the same as the close icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(50550);
                if (null != filterListener) {
                    setVisibility(GONE);
                    filterListener.onClose();
                }
                MethodBeat.o(50550);
            }
        });
        MethodBeat.o(50456);
    }

    public void setOnFilterClickListener(OnCloseListener listener) {
        filterListener = listener;
    }

    /**
     * type is empty for no filter, "-1" for a special case, or "1" to "6". Unknown numbers fall
     * back to the default title and icon. Any other non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    public void setFiterType(String type) {
        MethodBeat.i(50457);
        setVisibility(VISIBLE);
        // Default icon, used for empty input and for unknown numbers.
        int imageRes = R.mipmap.ep;
        if (TextUtils.isEmpty(type)) {
            tvTitle.setText(getResString(R.string.b3x));
        } else if (type.equals("-1")) {
            tvTitle.setText(getResString(R.string.c1v));
            imageRes = R.mipmap.et;
        } else {
            switch (Integer.parseInt(type)) {
                case 1:
                    tvTitle.setText(getResString(R.string.b3z));
                    imageRes = R.mipmap.er;
                    break;
                case 2:
                    tvTitle.setText(getResString(R.string.b43));
                    imageRes = R.mipmap.ev;
                    break;
                case 3:
                    tvTitle.setText(getResString(R.string.b42));
                    imageRes = R.mipmap.es;
                    break;
                case 4:
                    tvTitle.setText(getResString(R.string.b44));
                    imageRes = R.mipmap.ew;
                    break;
                case 5:
                    tvTitle.setText(getResString(R.string.b45));
                    imageRes = R.mipmap.eu;
                    break;
                case 6:
                    tvTitle.setText(getResString(R.string.b3y));
                    imageRes = R.mipmap.eq;
                    break;
                default:
                    tvTitle.setText(getResString(R.string.b3x));
                    break;
            }
        }
        ivIcon.setImageResource(imageRes);
        MethodBeat.o(50457);
    }

    @NonNull
    private String getResString(int resId) {
        MethodBeat.i(50458);
        // This standalone call has no effect; the string is resolved through the application
        // context on the next line.
        YYWCloudOfficeApplication.getInstance();
        String result = YYWCloudOfficeApplication.getInstance().getString(resId);
        MethodBeat.o(50458);
        return result;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
