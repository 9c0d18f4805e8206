package com.melverel.cloudoffice.View;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.Arrays;
import java.util.List;

/**
 * Wrapper around a Dialog that explains a permission request. It is created only through Builder.
 */
public class PermissionDialog {

    private Dialog dialog;

    /**
     * 权限弹窗 图片 与 背景文件的数组
     */
    private static int permissionIcons[] = {R.mipmap.rf, R.mipmap.re, R.mipmap.rg, R.mipmap.rd, R.mipmap.rd, R.mipmap.ri, R.mipmap.rc, R.mipmap.rb,};
    /**
     * The entries line up by index with the R.array.az resource array. Indexing at i in build
     * needs this array to be at least as long as that array.
     */
    private static int permissionBackgrounds[] = {R.drawable.gb, R.drawable.gb, R.drawable.gb, R.drawable.gb, R.drawable.gb, R.drawable.gb, R.drawable.gb, R.drawable.gb};

    private PermissionDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        MethodBeat.i(93825);
        // This check prevents showing a second time while the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        MethodBeat.o(93825);
    }

    public interface PermissionListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {

        private Context context;
        private String description;
        private boolean canceledOnTouchOutside = true;
        /**
         * Unlike canceledOnTouchOutside, this flag defaults to false. So back-press cancel is off
         * unless it is set.
         */
        private boolean cancelable;
        private PermissionListener listener;
        private Dialog dialog;
        private String[] permissions;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionDialog build() {
            MethodBeat.i(94258);
            View view = LayoutInflater.from(context).inflate(R.layout.aeo, null);

            ImageView big_permissionImage = (ImageView) view.findViewById(R.id.iv_permission_img_big);

            ImageView iv_exclamation_mark = (ImageView) view.findViewById(R.id.iv_exclamation_mark);

            ImageView imageClose = (ImageView) view.findViewById(R.id.image_close);

            ImageView permissionImage = (ImageView) view.findViewById(R.id.permisson_imagee);
            TextView permissionTitle = (TextView) view.findViewById(R.id.permisson_txt);

            TextView permissionDesc = (TextView) view.findViewById(R.id.permisson_desc);

            TextView bntPositive = (TextView) view.findViewById(R.id.positive_click);
            permissionDesc.setText(description);

            final String[] permissionsArray = context.getResources().getStringArray(R.array.az);
            String[] permission_Descipution = context.getResources().getStringArray(R.array.br);

            // When permissions is null, the icon layout and the title keep the layout's defaults,
            // and only the description is set.
            if (permissions != null) {
                iv_exclamation_mark.setVisibility(View.INVISIBLE);
                permissionImage.setVisibility(View.INVISIBLE);
                big_permissionImage.setVisibility(View.VISIBLE);

                if (permissions.length == 1) {
                    for (int i = 0; i < permissionsArray.length; i++) {
                        // This is a substring match, so the first array entry contained in the
                        // permission string decides the title and the button background. With no
                        // match, both stay unchanged.
                        if (permissions[0].contains(permissionsArray[i])) {
                            permissionTitle.setText(permission_Descipution[i]);
                            bntPositive.setBackgroundResource(permissionBackgrounds[i]);
                            break;
                        }
                    }

                } else {
                    // This is the default title for several permissions. It is replaced only by
                    // the contacts read plus write pair, or by storage (read or write) together
                    // with phone state.
                    int resStringId = R.string.c4z;
                    List<String> list = Arrays.asList(permissions);
                    if (list.contains(Manifest.permission.READ_CONTACTS) && list.contains(Manifest.permission.WRITE_CONTACTS)) {
                        resStringId = R.string.c50;
                    } else if ((list.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                            list.contains(Manifest.permission.READ_PHONE_STATE)) {
                        resStringId = R.string.c54;
                    }
                    bntPositive.setBackgroundResource(R.drawable.gb);
                    permissionTitle.setText(resStringId);
                }
            }

            bntPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(92769);
                    // The listener is called only when the dialog is showing, and only after it is
                    // dismissed. A null listener throws here.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                    MethodBeat.o(92769);
                }
            });

            imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(93702);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                    MethodBeat.o(93702);
                }
            });

            // The builder's dialog field is assigned here, after the click handlers are created.
            // The handlers read this field when clicked, so they see this dialog.
            dialog = new Dialog(context, R.style.su);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The width is the display width minus a margin of 80 from the library helper. The
            // context must be an Activity or the cast fails.
            layoutParams.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth()
                    - androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 80);
            dialog.getWindow().setAttributes(layoutParams);

            PermissionDialog permissionDialog = new PermissionDialog(dialog);
            MethodBeat.o(94258);
            return permissionDialog;
        }
    }


}
