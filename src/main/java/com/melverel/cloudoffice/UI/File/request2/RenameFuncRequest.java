package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.AddSeparatorRule;
import com.melverel.cloudoffice.UI.File.callback.DeleteCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.FileAttributes;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.FileQueryParams;
import com.melverel.cloudoffice.UI.File.callback.HalfWidthRule;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetA;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetB;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeA;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeB;
import com.melverel.cloudoffice.UI.File.callback.MoveCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.SortOption;
import com.melverel.cloudoffice.UI.File.callback.SuffixRule;

import java.util.List;

public class RenameFuncRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50584);
        FileListResult model = parseModel(state, string);
        MethodBeat.o(50584);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50583);
        FileListResult model = buildModel(state, string);
        MethodBeat.o(50583);
        return model;
    }

    public RenameFuncRequest(Context context, String id, List<RenameRule> ruleList) {
        super(context);
        MethodBeat.i(50580);
        encrypted = false;
        this.params.put("req_id", id);
        for (int i = 0; i < ruleList.size(); i++) {
            RenameRule rule = ruleList.get(i);
            switch (rule.getRuleName()) {
                case "rename_full_to_half_corner": {
                    this.params.put("func_list[" + i + "][name]", "changeHalfWidth");
                    if (rule.getAction() instanceof HalfWidthRule) {
                        HalfWidthRule halfWidthRule = ((HalfWidthRule) rule.getAction());
                        this.params.put("func_list[" + i + "][config][func]", halfWidthRule.getCodeString());
                    }
                    break;
                }
                case "rename_move_character": {
                    this.params.put("func_list[" + i + "][name]", "moveStr");
                    if (rule.getAction() instanceof MoveCharacterRule) {
                        MoveCharacterRule moveCharacterRule = ((MoveCharacterRule) rule.getAction());
                        this.params.put("func_list[" + i + "][config][from]", moveCharacterRule.getFromPosition());
                        this.params.put("func_list[" + i + "][config][to]", moveCharacterRule.getToPosition());
                    }
                    break;
                }
                case "rename_add_character": {
                    this.params.put("func_list[" + i + "][name]", "addStr");
                    if (rule.getAction() instanceof FileQueryParams) {
                        FileQueryParams fileQueryParams = ((FileQueryParams) rule.getAction());
                        this.params.put("func_list[" + i + "][config][str]", fileQueryParams.getFilterKey());
                        this.params.put("func_list[" + i + "][config][pos]", fileQueryParams.getSortType());
                    }
                    break;
                }
                case "rename_delete_character": {
                    this.params.put("func_list[" + i + "][name]", "delStr");
                    if (rule.getAction() instanceof DeleteCharacterRule) {
                        DeleteCharacterRule deleteCharacterRule = ((DeleteCharacterRule) rule.getAction());
                        if (!TextUtils.isEmpty(deleteCharacterRule.toOptionString())) {
                            this.params.put("func_list[" + i + "][config][delFunc]", deleteCharacterRule.toOptionString());
                        }
                        this.params.put("func_list[" + i + "][config][delStr]", deleteCharacterRule.getDeleteText());
                    }
                    break;
                }
                case "rename_modify_suffix": {
                    this.params.put("func_list[" + i + "][name]", "resetExt");
                    if (rule.getAction() instanceof SuffixRule) {
                        SuffixRule suffixRule = ((SuffixRule) rule.getAction());
                        this.params.put("func_list[" + i + "][config][ext]", suffixRule.getExtension());
                    }
                    break;
                }
                case "rename_add_separator": {
                    this.params.put("func_list[" + i + "][name]", "addSeparator");
                    if (rule.getAction() instanceof AddSeparatorRule) {
                        AddSeparatorRule addSeparatorRule = ((AddSeparatorRule) rule.getAction());
                        this.params.put("func_list[" + i + "][config][separator]", addSeparatorRule.getSeparatorType());
                        this.params.put("func_list[" + i + "][config][pos]", addSeparatorRule.getPosition());
                    }
                    break;
                }
                case "rename_conversion_characters": {
                    this.params.put("func_list[" + i + "][name]", "stChange");
                    if (rule.getAction() instanceof ModeCodeA) {
                        ModeCodeA modeCode = ((ModeCodeA) rule.getAction());
                        if (!TextUtils.isEmpty(modeCode.getModeValue())) {
                            this.params.put("func_list[" + i + "][config][convert]", modeCode.getModeValue());
                        }
                    }
                    break;
                }
                case "rename_find_replace": {
                    this.params.put("func_list[" + i + "][name]", "findAndReplace");
                    if (rule.getAction() instanceof SortOption) {
                        SortOption sortOption = ((SortOption) rule.getAction());
                        if (!TextUtils.isEmpty(sortOption.getSubtitle())) {
                            this.params.put("func_list[" + i + "][config][findFunc]", SortOption.typeIndex(sortOption.getTitle()));
                            this.params.put("func_list[" + i + "][config][findStr]", sortOption.getSubtitle());
                            this.params.put("func_list[" + i + "][config][replaceStr]", sortOption.getHint());
                        }
                    }
                    break;
                }
                case "rename_and_add_serial_number": {
                    this.params.put("func_list[" + i + "][name]", "resetAllFileName");
                    if (rule.getAction() instanceof FileAttributes) {
                        FileAttributes fileAttributes = ((FileAttributes) rule.getAction());
                        this.params.put("func_list[" + i + "][config][fileName]", fileAttributes.getName3());
                        if (!TextUtils.isEmpty(fileAttributes.getName3())) {
                            this.params.put("func_list[" + i + "][config][resetFunc]", fileAttributes.getParentLevel());
                        }
                        this.params.put("func_list[" + i + "][config][serialPosition]", fileAttributes.getLevel());
                        this.params.put("func_list[" + i + "][config][startSerial]", fileAttributes.getViewMode());
                        this.params.put("func_list[" + i + "][config][serialLen]", fileAttributes.getSortOrder());
                        this.params.put("func_list[" + i + "][config][separator]", fileAttributes.getOwnerLevel());
                    }
                    break;
                }
                case "rename_pic_arg": {
                    this.params.put("func_list[" + i + "][name]", "image");
                    if (rule.getAction() instanceof ItemChoiceSetB) {
                        ItemChoiceSetB itemChoiceSetB = ((ItemChoiceSetB) rule.getAction());
                        this.params.put("func_list[" + i + "][config][rename_str]", itemChoiceSetB.joinText());
                    }
                    break;
                }
                case "rename_mus_arg": {
                    this.params.put("func_list[" + i + "][name]", "music");
                    if (rule.getAction() instanceof ItemChoiceSetA) {
                        ItemChoiceSetA itemChoiceSetA = ((ItemChoiceSetA) rule.getAction());
                        this.params.put("func_list[" + i + "][config][rename_str]", itemChoiceSetA.joinText());
                    }
                    break;
                }
                case "rename_case_letter_replace": {
                    this.params.put("func_list[" + i + "][name]", "capsLook");
                    if (rule.getAction() instanceof ModeCodeB) {
                        ModeCodeB modeCode = ((ModeCodeB) rule.getAction());
                        this.params.put("func_list[" + i + "][config][func]", modeCode.getModeValue());
                    }
                    break;
                }
            }
        }
        MethodBeat.o(50580);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected FileListResult parseModel(int state, String string) {
        MethodBeat.i(50581);
        FileListResult rxApsFileResult = (FileListResult) new FileListResult().parse(string);
        MethodBeat.o(50581);
        return rxApsFileResult;
    }

    protected FileListResult buildModel(int state, String string) {
        MethodBeat.i(50582);
        FileListResult rxApsFileResult = new FileListResult();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50582);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6c;
    }
}
