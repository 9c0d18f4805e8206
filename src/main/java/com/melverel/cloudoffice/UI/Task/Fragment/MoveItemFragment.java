package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.QuickClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置项目排序的移动距离
 */
public class MoveItemFragment extends BaseFragment {

    /**
     * The title view is bound here but never changed in this class.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancel_btn)
    ImageView ivCancelBtn;
    @BindView(R.id.edt_input_number)
    protected QuickClearEditText edtInputNumber;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * This is a private copy filled by newInstance, so reordering never touches the caller's list.
     */
    List<AttachFile> items;
    /**
     * This is the index in items of the entry being moved. It is passed to remove() as given.
     */
    int position;
    OnFinishListener finishListener;

    /**
     * Copies the list entries into a new ArrayList. The AttachFile objects themselves are shared.
     * A null list gives an empty list.
     */
    public static MoveItemFragment newInstance(final List<AttachFile> items, int position) {
        MethodBeat.i(83090);
        MoveItemFragment f = new MoveItemFragment();
        f.items = new ArrayList<>();

        if (items != null) {
            for (int i = 0, j = items.size(); i < j; i++) {
                f.items.add(items.get(i));
            }
        }

        f.position = position;

        MethodBeat.o(83090);
        return f;
    }

    public void setFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mn;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83091);

        super.onActivityCreated(savedInstanceState);

        KeyboardUtils.showSoftInput(edtInputNumber.getEditText(), 200);

        edtInputNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(82050);

                // A leading zero clears the field, so values like 0 or 05 can never stay typed in.
                if (s.toString().startsWith("0")) {
                    edtInputNumber.setText("");
                }

                MethodBeat.o(82050);
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(82051);

                if (TextUtils.isEmpty(s)) {
                    // This is posted instead of called directly, so the clear icon is hidden after
                    // the current edit has finished.
                    edtInputNumber.postDelayed(() -> hideKeyboardAfterClear(), 10);
                }

                MethodBeat.o(82051);
            }

            private void hideKeyboardAfterClear() {
                MethodBeat.i(82052);

                edtInputNumber.setClearIconVisible(false);

                MethodBeat.o(82052);
            }
        });

        edtInputNumber.setHideKeyboard(false);

        MethodBeat.o(83091);
    }

    @OnClick(R.id.btn_ok)
    public void onOkBtnClick() {
        MethodBeat.i(83092);

        // Without a listener, OK does nothing and the fragment stays open. Every early return
        // closes the MethodBeat trace first.
        if (finishListener == null) {
            MethodBeat.o(83092);
            return;
        }

        String distance = edtInputNumber.getText().toString();

        int parseIntOrZero = IntParser.parseIntOrZero(distance);
        // Only values from 1 to 115 are accepted. Empty text, or text that parses to zero or less,
        // shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(distance) || parseIntOrZero > 115 || parseIntOrZero <= 0) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.b0n), 2);

            MethodBeat.o(83092);
            return;
        }

        // With nothing to reorder, the dialog closes and the listener is not called.
        if (items == null || items.isEmpty()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(MoveItemFragment.this).commitAllowingStateLoss();

            MethodBeat.o(83092);
            return;
        }

        int index = IntParser.parseIntOrZero(distance);
        // The typed distance is 1-based. For example, typing 3 gives index 2.
        index -= 1;
        if (index < 0) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(MoveItemFragment.this).commitAllowingStateLoss();

            MethodBeat.o(83092);
            return;
        }

        // This is checked against the size before removal. With 5 items, typing 9 gives index 8,
        // so the item goes to the end.
        boolean moveToTail = (index >= items.size()) ? true : false;

        // The item is removed before it is inserted, so index counts positions in the list without
        // it.
        AttachFile item = items.remove(position);

        if (moveToTail) {
            items.add(item);
        } else {
            items.add(index, item);
        }

        // the ids are joined in reverse list order
        Collections.reverse(items);

        // Each AttachFile is joined through its toString().
        String sortIds = TextUtils.join(",", items);

        // The list is reversed back, so the listener gets the list in display order.
        Collections.reverse(items);

        finishListener.onFinish(sortIds, items);

        // commitAllowingStateLoss lets the dialog close even after the activity state has been
        // saved.
        getActivity().getSupportFragmentManager().beginTransaction().remove(MoveItemFragment.this).commitAllowingStateLoss();

        MethodBeat.o(83092);
    }

    @OnClick(R.id.iv_cancel_btn)
    public void onDismissClick() {
        MethodBeat.i(83093);

        getActivity().getSupportFragmentManager().beginTransaction().remove(MoveItemFragment.this).commitAllowingStateLoss();

        MethodBeat.o(83093);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(83094);

        // Hides the keyboard that was shown in onActivityCreated.
        KeyboardUtils.hideSoftInput(edtInputNumber.getEditText());

        super.onDestroyView();

        MethodBeat.o(83094);
    }

    public interface OnFinishListener {
        void onFinish(String sortids, List<AttachFile> items);
    }

}
