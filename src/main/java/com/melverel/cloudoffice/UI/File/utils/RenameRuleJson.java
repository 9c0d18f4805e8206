package com.melverel.cloudoffice.UI.File.utils;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.AddSeparatorRule;
import com.melverel.cloudoffice.UI.File.callback.DeleteCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.FileAttributes;
import com.melverel.cloudoffice.UI.File.callback.FileQueryParams;
import com.melverel.cloudoffice.UI.File.callback.HalfWidthRule;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetA;
import com.melverel.cloudoffice.UI.File.callback.ItemChoiceSetB;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeA;
import com.melverel.cloudoffice.UI.File.callback.ModeCodeB;
import com.melverel.cloudoffice.UI.File.callback.MoveCharacterRule;
import com.melverel.cloudoffice.UI.File.callback.NamedFileBase;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;
import com.melverel.cloudoffice.UI.File.callback.SortOption;
import com.melverel.cloudoffice.UI.File.callback.SuffixRule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规则拼接JSON
 */

public class RenameRuleJson {
    //将重命名规则转换成json格式，出错时返回空字符串
    public static String buildRuleJson(List<RenameRule> ruleList) {
        MethodBeat.i(48636);
        try {
            JSONArray func = new JSONArray();
            for (int index = 0, len = ruleList.size(); index < len; index++) {
                RenameRule rule = ruleList.get(index);
                NamedFileBase action = rule.getAction();

                switch (rule.getRuleName()) {
                    // The config keys are taken from getters whose names do not match: resetFunc
                    // from getParentLevel, serialPosition from getLevel, startSerial from
                    // getViewMode, serialLen from getSortOrder and separator from getOwnerLevel.
                    // Keep this mapping when editing.
                    case "rename_and_add_serial_number":
                        if (action instanceof FileAttributes) {
                            FileAttributes fAction = ((FileAttributes) action);
                            JSONObject _func = new JSONObject();
                            _func.put("name", "resetAllFileName");
                            JSONObject config = new JSONObject();
                            config.put("fileName", fAction.getName3());
                            config.put("resetFunc", fAction.getParentLevel());
                            config.put("serialPosition", fAction.getLevel());
                            config.put("startSerial", fAction.getViewMode());
                            config.put("serialLen", fAction.getSortOrder());
                            config.put("separator", fAction.getOwnerLevel());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_find_replace":
                        if (action instanceof SortOption) {
                            SortOption fAction = ((SortOption) action);
                            JSONObject _func = new JSONObject();
                            _func.put("name", "findAndReplace");
                            JSONObject config = new JSONObject();
                            // The title is converted to an index by SortOption.typeIndex, while
                            // the subtitle and hint are sent as the find and replace text.
                            config.put("findFunc", SortOption.typeIndex(fAction.getTitle()));
                            config.put("findStr", fAction.getSubtitle());
                            config.put("replaceStr", fAction.getHint());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_add_separator":
                        if (action instanceof AddSeparatorRule) {
                            AddSeparatorRule fAction = (AddSeparatorRule) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "addSeparator");
                            JSONObject config = new JSONObject();
                            config.put("separator", fAction.getSeparatorType());
                            config.put("pos", fAction.getPosition());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_add_character":
                        // The added text comes from getFilterKey and its position from
                        // getSortType.
                        if (action instanceof FileQueryParams) {
                            FileQueryParams fAction = (FileQueryParams) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "addStr");
                            JSONObject config = new JSONObject();
                            config.put("str", fAction.getFilterKey());
                            config.put("pos", fAction.getSortType());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_modify_suffix":
                        if (action instanceof SuffixRule) {
                            SuffixRule fAction = (SuffixRule) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "resetExt");
                            JSONObject config = new JSONObject();
                            config.put("ext", fAction.getExtension());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_pic_arg":
                        if (action instanceof ItemChoiceSetB) {
                            ItemChoiceSetB fAction = (ItemChoiceSetB) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "image");
                            JSONObject config = new JSONObject();
                            config.put("rename_str", fAction.joinText());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_mus_arg":
                        if (action instanceof ItemChoiceSetA) {
                            ItemChoiceSetA fAction = (ItemChoiceSetA) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "music");
                            JSONObject config = new JSONObject();
                            config.put("rename_str", fAction.joinText());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_delete_character":
                        if (action instanceof DeleteCharacterRule) {
                            DeleteCharacterRule fAction = (DeleteCharacterRule) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "delStr");
                            JSONObject config = new JSONObject();
                            // delFunc is left out of the config entirely when empty, rather than
                            // sent as an empty value.
                            if (!TextUtils.isEmpty(fAction.toOptionString())) {
                                config.put("delFunc", fAction.toOptionString());
                            }
                            config.put("delStr", fAction.getDeleteText());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_move_character":
                        if (action instanceof MoveCharacterRule) {
                            MoveCharacterRule fAction = (MoveCharacterRule) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "moveStr");
                            JSONObject config = new JSONObject();
                            config.put("from", fAction.getFromPosition());
                            config.put("to", fAction.getToPosition());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_case_letter_replace":
                        if (action instanceof ModeCodeB) {
                            ModeCodeB fAction = (ModeCodeB) action;
                            JSONObject _func = new JSONObject();
                            // "capsLook" is the name sent as written; the receiving side matches
                            // on this exact string.
                            _func.put("name", "capsLook");
                            JSONObject config = new JSONObject();
                            config.put("func", fAction.getModeValue());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_full_to_half_corner":
                        if (action instanceof HalfWidthRule) {
                            HalfWidthRule fAction = (HalfWidthRule) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "changeHalfWidth");
                            JSONObject config = new JSONObject();
                            config.put("func", fAction.getCodeString());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                    case "rename_conversion_characters":
                        if (action instanceof ModeCodeA) {
                            ModeCodeA fAction = (ModeCodeA) action;
                            JSONObject _func = new JSONObject();
                            _func.put("name", "stChange");
                            JSONObject config = new JSONObject();
                            config.put("convert", fAction.getModeValue());
                            _func.put("config", config);
                            func.put(_func);
                        }
                        break;
                }
            }
            String json = func.toString();
            MethodBeat.o(48636);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; callers get "" rather than an empty array "[]".
        MethodBeat.o(48636);
        return "";
    }

    //将规则列表中各规则的名称用 + 拼接，跳过结果列表规则
    public static String joinRuleNames(List<RenameRule> rules) {
        MethodBeat.i(48637);
        StringBuilder text = new StringBuilder();
        for (RenameRule r : rules) {
            NamedFileBase action = r.getAction();
            if (action == null || TextUtils.isEmpty(action.getName()) || TextUtils.equals("rename_results_show_list", r.getRuleName())) {
                continue;
            }
            text.append(action.getName()).append("+");
        }
        if (text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
            String result = text.toString();
            MethodBeat.o(48637);
            return result;
        }
        MethodBeat.o(48637);
        return "";
    }

    /**
     * 从集合中找出传入的 group id 对应的分组，找不到时返回默认分组
     */
    public static RenameRuleSet findOrCreateGroup(List<RenameRuleSet> all, String targetId) {
        MethodBeat.i(48638);
        for (RenameRuleSet group : all) {
            if (targetId.equals(group.getRId())) {
                MethodBeat.o(48638);
                return group;
            }
        }
        RenameRuleSet rNameGroupData = new RenameRuleSet("", "", YYWCloudOfficeApplication.getInstance().getString(R.string.cks));
        ArrayList<RenameRule> rules = new ArrayList<>();
        rules.add(new RenameRule("rename_and_add_serial_number", false));
        rNameGroupData.setRuleList(rules);
        MethodBeat.o(48638);
        return rNameGroupData;
    }


}
