package com.melverel.cloudoffice.UI.Message.Fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 招聘会话 对话框
 */

public class ChatTypeRecruitDialogFragment extends DialogFragment {


    @BindView(R.id.rl_chat_view_type1)
    RelativeLayout mRlChatViewTypeList;
    @BindView(R.id.iv_chat_view_type1)
    ImageView iv_chat_view_type1;
    @BindView(R.id.tv_chat_view_type1)
    TextView chatViewTypeTxt1;
    @BindView(R.id.iv_chat_view_type_select1)
    ImageView iv_chat_view_type_select1;
    @BindView(R.id.rl_chat_view_type2)
    RelativeLayout mRlChatViewTypeGrid;
    @BindView(R.id.iv_chat_view_type2)
    ImageView iv_chat_view_type2;
    @BindView(R.id.tv_chat_view_type2)
    TextView chatViewTypeTxt2;
    @BindView(R.id.iv_chat_view_type_select2)
    ImageView iv_chat_view_type_select2;
    @BindView(R.id.tv_chat_type_cancel)
    TextView tv_chat_type_cancel;
    @BindView(R.id.tv_chat_type_ok)
    TextView tv_chat_type_ok;
    @BindView(R.id.iv_chat_view_text_image)
    ImageView iv_chat_view_text_image;


    private OnTypeSelectedListener listener;
    /**
     * 会话视图模式 0 列表 1 宫格
     */
    private int viewMode;

    /**
     * Stores the view mode in the arguments so it survives fragment recreation; readArguments
     * reads it back under the same key.
     */
    public static ChatTypeRecruitDialogFragment newInstance(int viewMode){
        MethodBeat.i(60261);
        ChatTypeRecruitDialogFragment chatTypeDialogFragment = new ChatTypeRecruitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chat_view_type_mode",viewMode);
        chatTypeDialogFragment.setArguments(bundle);
        MethodBeat.o(60261);
        return chatTypeDialogFragment;
    }

    /**
     * onOk gets the mode chosen at the time of the click, 0 for list or 1 for grid.
     */
    public interface OnTypeSelectedListener {
        void onOk(int viewMode);

        void onCancel();

    }


    /**
     * The listener is optional; ok and cancel still dismiss when it is null, and it is not
     * restored after recreation.
     */
    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60262);
        View view = inflater.inflate(R.layout.uq, container, false);
        ButterKnife.bind(this, view);
        // setupWindow runs inside onCreateView because requestFeature must come before the dialog
        // window's content is set.
        setupWindow();
        MethodBeat.o(60262);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60263);
        super.onCreate(savedInstanceState);
        MethodBeat.o(60263);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(60264);
        super.onActivityCreated(savedInstanceState);
        // Arguments are read only after the views are bound, so applyViewMode can style them at
        // once.
        readArguments();
        applyViewMode();
        MethodBeat.o(60264);
    }


    private void readArguments() {
        MethodBeat.i(60267);
        Bundle bundle = getArguments();
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance; a missing key yields 0, the list mode.
        viewMode = bundle.getInt("chat_view_type_mode");
        MethodBeat.o(60267);
    }


    /**
     * The booleans select the list and grid rows; icons follow viewMode, which only knows 0 and 1,
     * so any other value leaves the icons as laid out.
     */
    private void updateViewTypeUi(boolean gridMode1Rb, boolean gridMode2Rb) {
        MethodBeat.i(60269);
        switch (viewMode) {
            case 0:
                iv_chat_view_type1.setImageResource(R.mipmap.e2);
                iv_chat_view_type2.setImageResource(R.mipmap.c6);
                break;
            case 1:
                iv_chat_view_type1.setImageResource(R.mipmap.c7);
                iv_chat_view_type2.setImageResource(R.mipmap.e1);
                break;
        }

        // For each row, being selected sets the highlight text colour, the background drawable and
        // a visible check mark; being unselected clears the background and hides the mark.
        chatViewTypeTxt1.setTextColor(textColorFor(gridMode1Rb));
        chatViewTypeTxt2.setTextColor(textColorFor(gridMode2Rb));

        mRlChatViewTypeList.setBackground(backgroundFor(gridMode1Rb));
        mRlChatViewTypeGrid.setBackground(backgroundFor(gridMode2Rb));

        iv_chat_view_type_select1.setVisibility(gridMode1Rb ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the row width fixed when the mark toggles.
        iv_chat_view_type_select2.setVisibility(gridMode2Rb ? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(60269);
    }

    private int textColorFor(boolean selected) {
        MethodBeat.i(60270);
        int color = getResources().getColor(selected ? R.color.cg : R.color.cz);
        MethodBeat.o(60270);
        return color;
    }

    @Nullable
    private Drawable backgroundFor(boolean selected) {
        MethodBeat.i(60271);
        Drawable background = selected ? getResources().getDrawable(R.drawable.abr) : null;
        MethodBeat.o(60271);
        return background;
    }

    private void applyViewMode() {
        MethodBeat.i(60268);
        // With viewMode 0 this calls updateViewTypeUi(true, false); with 1, (false, true).
        boolean isViewModeList = isSameMode(viewMode,0);
        updateViewTypeUi(isViewModeList, isSameMode(viewMode,1));
        MethodBeat.o(60268);
    }

    private boolean isSameMode(int mode,int targetMode){
        if(mode == targetMode){
            return true;
        }
        return false;
    }


    @OnClick({R.id.rl_chat_view_type1, R.id.rl_chat_view_type2, R.id.tv_chat_type_cancel, R.id.tv_chat_type_ok})
    public void onClick(View view) {
        MethodBeat.i(60265);
        switch (view.getId()) {
            case R.id.rl_chat_view_type1:
                // Tapping the mode already shown returns early and skips the redraw.
                if (viewMode == 0){
                    MethodBeat.o(60265);
                    return;
                }
                viewMode = 0;
                updateViewTypeUi(true, false);

                break;
            case R.id.rl_chat_view_type2:
                if (viewMode == 1){
                    MethodBeat.o(60265);
                    return;
                }
                viewMode = 1;
                updateViewTypeUi(false, true);
                break;

            case R.id.tv_chat_type_ok:
                // dismiss comes before the callback, so the listener sees the dialog already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onOk(viewMode);
                }
                break;

            case R.id.tv_chat_type_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
        MethodBeat.o(60265);
    }


    private void setupWindow() {
        MethodBeat.i(60266);
        // getDialog is only non-null when shown as a dialog, so this fragment must not be embedded
        // as a plain fragment.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        Rect rect = new Rect();
        View view = window.getDecorView();
        // rect is filled but not read afterwards.
        view.getWindowVisibleDisplayFrame(rect);
        // The window fills the screen with a transparent background, so the layout itself draws
        // the centred panel and the dimmed area.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(60266);
    }


}
