package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.FilePairModel;
import com.melverel.cloudoffice.UI.File.callback.ReqIdResult;
import com.melverel.cloudoffice.UI.File.callback.RenameItem;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.List;

public class RenameResultsRequest extends RenameRequest {

    @Override
    protected Object onSuccess(int state, String string) {
        MethodBeat.i(50579);
        ReqIdResult model = parseModel(state, string);
        MethodBeat.o(50579);
        return model;
    }

    @Override
    protected Object onFailureResult(int state, String string) {
        MethodBeat.i(50578);
        ReqIdResult model = buildModel(state, string);
        MethodBeat.o(50578);
        return model;
    }

    public RenameResultsRequest(Context context, List<RenameRule> ruleList) {
        super(context);
        MethodBeat.i(50575);
        encrypted = false;
        int i = 0;
        for (RenameRule rule : ruleList) {
            if (TextUtils.equals("rename_results_show_list", rule.getRuleName()) && rule.getAction() instanceof FilePairModel) {
                FilePairModel pairModel = ((FilePairModel) rule.getAction());
                FileModel2 model = pairModel.getPrimary().getFileEntity();
                RenameItem newItem = pairModel.getSecondary();
                this.params.put("file_list[" + i + "][file_id]", model.getFileId());
                this.params.putInt("file_list[" + i + "][file_category]", model.getFolderCode());
                this.params.put("file_list[" + i + "][file_name]", model.getName());
                this.params.put("file_list[" + i + "][sha1]", model.getSha1());
                // 1 when either flag of the result item is set
                this.params.putInt("file_list[" + i + "][ignore]", newItem.isChecked() || newItem.isEnabled() ? 1 : 0);
                ++i;
            }
        }
        MethodBeat.o(50575);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected ReqIdResult parseModel(int state, String string) {
        MethodBeat.i(50576);
        ReqIdResult rxApsFileResult = (ReqIdResult) new ReqIdResult().parse(string);
        MethodBeat.o(50576);
        return rxApsFileResult;
    }

    protected ReqIdResult buildModel(int state, String string) {
        MethodBeat.i(50577);
        ReqIdResult rxApsFileResult = new ReqIdResult();
        rxApsFileResult.setCode(state);
        rxApsFileResult.setMessage(string);
        rxApsFileResult.setState(false);
        MethodBeat.o(50577);
        return rxApsFileResult;
    }

    @Override
    protected int getConfigHost() {
        return R.string.b6d;
    }
}
