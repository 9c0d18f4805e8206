package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.BaseDialog;

/**
 * 合并文件操作，输入新生成的文件名称对话框
 */
public class CombineEditNameDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.btn_diagree)
    TextView btnDisagree;
    @BindView(R.id.btn_agree)
    TextView btnAgree;
    String initialName;
    ResultListener listener;




    /**
     * Constructing the dialog also builds and shows it; callers must not call show() again.
     */
    public CombineEditNameDialog(Context context, String name, ResultListener listener) {
        super(context);
        MethodBeat.i(50417);
        initialName = name;
        this.listener = listener;
        setupViews();
        MethodBeat.o(50417);
    }
    private void setupViews(){
        MethodBeat.i(50418);
        View container = View.inflate(getContext(), R.layout.n1, null);
        ButterKnife.bind(this, container);
        editName.setText(initialName);
        // Puts the cursor after the prefilled name; initialName must be non-null or this throws.
        editName.setSelection(initialName.length());
        KeyboardUtils.showSoftInput(editName, 100L);
        bindListeners();
        // Content view is set after binding and listeners, so every bound field is ready before it
        // is shown.
        setContentView(container);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        show();
        MethodBeat.o(50418);
    }
    private void bindListeners(){
        MethodBeat.i(50419);
        ivDelete.setOnClickListener(this::clearInput);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(50543);
                // Empty input hides the delete button and disables confirm, with a dimmed style,
                // so a blank name cannot normally be confirmed.
                if (s.length() > 0){
                    ivDelete.setVisibility(View.VISIBLE);
                    btnAgree.setEnabled(true);
                    btnAgree.setBackgroundResource(R.drawable.c6);
                    btnAgree.setTextColor(ContextCompat.getColor(getContext(), R.color.ug));
                }else{
                    ivDelete.setVisibility(View.INVISIBLE);
                    btnAgree.setEnabled(false);
                    btnAgree.setBackgroundResource(R.drawable.ok);
                    btnAgree.setTextColor(ContextCompat.getColor(getContext(), R.color.d0));
                }
                MethodBeat.o(50543);
            }
        });
        MethodBeat.o(50419);
    }
    private void clearInput(View v){
        MethodBeat.i(50421);
        editName.setText("");
        MethodBeat.o(50421);
    }

    @OnClick({R.id.btn_diagree, R.id.btn_agree})
    public void onViewClicked(View view) {
        MethodBeat.i(50420);
        switch (view.getId()) {
            case R.id.btn_diagree:
                if (listener != null){
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_agree:
                // Catches whitespace-only names, which the text watcher lets through. The name
                // passed on is untrimmed.
                if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                    ToastUtils.showResString(context, R.string.ap0, new Object[0]);
                    // Early return needs its own trace exit to keep the i/o calls paired.
                    MethodBeat.o(50420);
                    return;
                }
                if (listener != null){
                    listener.onConfirm(editName.getText().toString());
                }
                dismiss();
                break;
        }
        MethodBeat.o(50420);
    }

    public interface ResultListener {
        public void onConfirm(String inputName);
        public void onCancel();
    }
}
