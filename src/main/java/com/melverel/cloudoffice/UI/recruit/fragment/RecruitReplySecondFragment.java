package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitReplyActivity;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 仅支持输入框 带@符号
 */
public class RecruitReplySecondFragment extends RecruitBaseReplyFragment {

    @BindView(R.id.edit_text)
    MsgReplyEditText mMsgReplyEditText;

    private int textCount;

    @Override
    public int getLayoutResource() {
        return R.layout.v0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(41011);
        super.onActivityCreated(savedInstanceState);
        // Both the id and the name must be present before an @ mention is prefilled. If either is
        // empty, no mention is added.
        String member_id = getArguments().getString("user_id_key");
        String member_name = getArguments().getString("user_name_key");
        if (!TextUtils.isEmpty(member_name) && !TextUtils.isEmpty(member_id)) {
            MemberInfo.MemberInfoBuilder builder = new MemberInfo.MemberInfoBuilder();
            builder.withName(member_name).withId(member_id);
            mMsgReplyEditText.addEntity(builder.build());
        }
        // The saved draft for this resume and pid is appended after the mention, so the mention
        // stays first in the box.
        String draft = SettingManager.getInstance().getRecruitSettings().getReplyContent(resumeId, postId);
        if (!TextUtils.isEmpty(draft)) {
            mMsgReplyEditText.append(draft);
            // Moves the cursor to the end so the user keeps typing after the restored text.
            mMsgReplyEditText.setSelection(mMsgReplyEditText.getText().length());
        }
        // The starting count comes from getIDandText, which may differ from the plain text length
        // that the watcher reports later.
        textCount = mMsgReplyEditText.getIDandText().length();
        setTextCount(textCount);
        KeyboardUtils.showSoftInput(mMsgReplyEditText, 200L);
        // The watcher is added after the prefill, so filling the box does not fire
        // afterTextChanged.
        addTextWatcher();
        MethodBeat.o(41011);
    }

    @Override
    public void onStop() {
        MethodBeat.i(41012);
        super.onStop();
        saveDraft();
        MethodBeat.o(41012);
    }

    /**
     * Saved on every stop, so leaving the screen keeps the reply for this resume and pid.
     */
    private void saveDraft() {
        MethodBeat.i(41013);
        String text = mMsgReplyEditText.getMessageText();
        // Drops the span from the first "@" up to the last tab and keeps the tab and what follows.
        // For example, "hi @Ann\tok" is saved as "hi \tok". Text with only one of the two marks is
        // saved whole.
        if (text.contains("@") && text.contains("\t")) {
            text = text.substring(0, text.indexOf("@")) + text.substring(text.lastIndexOf("\t"));
        }
        SettingManager.getInstance().getRecruitSettings().saveReplyContent(resumeId, postId, text);
        MethodBeat.o(41013);
    }

    private void addTextWatcher() {
        MethodBeat.i(41014);
        mMsgReplyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(39853);
                String text = s.toString();
                // Input that is only whitespace counts as zero. Otherwise the full untrimmed
                // length is shown.
                if (!TextUtils.isEmpty(text.trim())) {
                    setTextCount(text.length());
                } else {
                    setTextCount(0);
                }
                MethodBeat.o(39853);
            }
        });
        MethodBeat.o(41014);
    }

    public void setTextCount(int count) {
        MethodBeat.i(41015);
        // Only a RecruitReplyActivity host shows the count. In any other host this does nothing.
        if (getActivity() instanceof RecruitReplyActivity) {
            ((RecruitReplyActivity) getActivity()).setSelectedCount(count);
        }
        MethodBeat.o(41015);
    }
}
