package com.melverel.cloudoffice.UI.News.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.QuickClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for a 1-based target position and moves the attachment at position there, then reports the
 * new order.
 */
public class NewsAttachmentMoveItemFragment extends BaseFragment {
    public interface OnFinishListener {
        void onFinish(String operation, List<NewsAttachmentList.NewsAttachment> items);
    }
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancel_btn)
    ImageView ivCancelBtn;
    @BindView(R.id.edt_input_number)
    QuickClearEditText edtInputNumber;
    @BindView(R.id.btn_ok)
    Button btnOk;

    List<NewsAttachmentList.NewsAttachment> items;
    int position;
    OnFinishListener listener;

    public static NewsAttachmentMoveItemFragment newInstance(List<NewsAttachmentList.NewsAttachment> items, int position) {
        MethodBeat.i(72620);
        NewsAttachmentMoveItemFragment fragment = new NewsAttachmentMoveItemFragment();
        // The list is copied, so reordering here does not touch the caller's list; a null list
        // becomes empty.
        fragment.items = new ArrayList<>();
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                fragment.items.add(items.get(i));
            }
        }
        fragment.position = position;
        MethodBeat.o(72620);
        return fragment;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72621);
        super.onActivityCreated(savedInstanceState);
        KeyboardUtils.showSoftInput(edtInputNumber.getEditText(),200L);
        MethodBeat.o(72621);
    }

    @OnClick(R.id.btn_ok)
    public void onOkBtnClick() {
        MethodBeat.i(72622);
        if (listener == null) {
            MethodBeat.o(72622);
            return;
        }
        String input = edtInputNumber.getText().toString();
        int num = IntParser.parseIntOrZero(input);
        // Empty, non-numeric, zero, negative or above-115 input only shows a toast and keeps the
        // dialog open.
        if (TextUtils.isEmpty(input) || num > 115 || num <= 0) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.b0n), 2);
        }
        else if (TextUtils.isEmpty(input) || items == null || items.isEmpty()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            int targetPosition = IntParser.parseIntOrZero(input) - 1;
            if (targetPosition < 0) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                MethodBeat.o(72622);
                return;
            }
            // A target past the end appends the item, e.g. input 9 with 3 items puts it last.
            boolean isAppend = targetPosition >= items.size();
            // The item is removed before inserting so the target index refers to the list without
            // it.
            NewsAttachmentList.NewsAttachment removeItem = items.remove(position);
            if (isAppend) {
                items.add(removeItem);
            } else {
                items.add(targetPosition, removeItem);
            }
            // The id string is joined in reverse order, while the listener receives the list back
            // in display order.
            Collections.reverse(items);
            // TextUtils.join uses each attachment's toString for the joined value.
            String fileids = TextUtils.join(",", items);
            Collections.reverse(items);
            listener.onFinish(fileids,items);
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        MethodBeat.o(72622);
    }

    @OnClick(R.id.iv_cancel_btn)
    public void onDismissClick() {
        MethodBeat.i(72623);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(72623);
    }
    @Override
    public int getLayoutId() {
        return R.layout.mn;
    }
    @Override
    public void onDestroyView() {
        MethodBeat.i(72624);
        // The keyboard is hidden before the views are torn down, while the edit text still exists.
        KeyboardUtils.hideSoftInput(edtInputNumber.getEditText());
        super.onDestroyView();
        MethodBeat.o(72624);
    }
}
