package com.melverel.cloudoffice.UI.File.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetail;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShareFileLoader extends FileRequestBase<FileDetail> {
    @Override
    protected Object createErrorResult(int retCode, String ret) {
        MethodBeat.i(48507);
        FileDetail detail = newItem(retCode, ret);
        MethodBeat.o(48507);
        return detail;
    }

    @Override
    protected Object createResult(int retCode, String ret) {
        MethodBeat.i(48508);
        FileDetail detail = buildItem(retCode, ret);
        MethodBeat.o(48508);
        return detail;
    }

    protected FileDetail buildItem(int retCode, String ret)

    {
        MethodBeat.i(48501);
        FileDetail detail = (FileDetail) new FileDetail().parse(ret);

        MethodBeat.o(48501);

        return detail;
    }

    protected FileDetail newItem(int retCode, String ret)

    {
        MethodBeat.i(48502);
        FileDetail detail = new FileDetail(false, retCode, ret);
        MethodBeat.o(48502);

        return detail;
    }

    @Override
    public String detach() {
        MethodBeat.i(48503);
        String str = buildApiUrl(R.string.m7);
        MethodBeat.o(48503);
        return str;
    }

    public ShareFileLoader(Context context, String ownerId) {
        super(context, ownerId);
    }

    public void submitShareFiles(List<FileModel2> fileModelList) {
        MethodBeat.i(48504);
        ArrayList<String> uFileIds = new ArrayList<>();
        ArrayList<String> oFileIds = new ArrayList<>();

        List<FileModel2> groupFiles = new ArrayList<>();

        for (FileModel2 fileModel : fileModelList) {
            if (fileModel.getFrom() == 0 || fileModel.getFrom() == 2) {
                uFileIds.add(fileModel.getFileId());
            } else if (fileModel.getFrom() == 1) {
                if (TextUtils.isEmpty(fileModel.getGridId())) {
                    oFileIds.add(fileModel.getFileId());
                } else {
                    groupFiles.add(fileModel);
                }
            }

        }

        params.put("u_file_id", joinIds(uFileIds));
        params.put("o_file_id", joinIds(oFileIds));

        if (groupFiles.size() > 0) {

            HashMap<String, ArrayList<String>> map = new HashMap<>();
            for (FileModel2 fileModel : groupFiles) {
                if (map.containsKey(fileModel.getGridId())) {
                    map.get(fileModel.getGridId()).add(fileModel.getFileId());
                } else {
                    ArrayList<String> fileIds = new ArrayList<>();
                    fileIds.add(fileModel.getFileId());
                    map.put(fileModel.getGridId(), fileIds);
                }
            }


            Set<Map.Entry<String, ArrayList<String>>> set = map.entrySet();
            Iterator<Map.Entry<String, ArrayList<String>>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, ArrayList<String>> entry = it.next();
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());

                params.put("group_file_id[" + entry.getKey() + "]", joinIds(entry.getValue()));
            }
        }


        super.execute(HttpMethod.Post);
        MethodBeat.o(48504);
    }

    public void dismissDialog() {
        MethodBeat.i(48505);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        MethodBeat.o(48505);

    }

    Dialog dialog;


    public void showDialog(FileDetail fileDetail) {
        MethodBeat.i(48506);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Activity activity = ((Activity) context);
            dialog = new Dialog(activity, R.style.uy);

            LayoutInflater inflater = activity.getLayoutInflater();

            View view = inflater.inflate(R.layout.m6, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_folder_name = (TextView) view.findViewById(R.id.tv_name);

            ImageView share_icon = (ImageView) view.findViewById(R.id.share_icon);

            TextView finish = (TextView) view.findViewById(R.id.finish);

            tv_title.setText(fileDetail.getMessage());
            share_icon.setImageResource(FileUtils.getIconByExtension(fileDetail.getFileName()));
            tv_folder_name.setText(fileDetail.getFileName());


            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(48440);
                    ShareFileLoader.this.dismissDialog();
                    MethodBeat.o(48440);
                }
            });
            dialog.setContentView(view);

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        MethodBeat.o(48506);
    }

    public boolean isErrorCode(int errCode) {
        return 60080 == errCode || 60081 == errCode;
    }
}
