package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Intent;
import android.net.Uri;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.CommonUI.Model.LabelItem;
import com.melverel.cloudoffice.Util.UriPathResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部 scheme 的图片查看 Activity
 */
public class SchemePictureActivity extends SchemeMainActivity {

    @Override
    protected void handleIncomingIntent() {
        MethodBeat.i(73899);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only image MIME types are forwarded to the picture browser; any other type falls through
        // to finish() with nothing shown.
        if (type != null && type.startsWith("image/")) {
            Uri data = intent.getData();
            String name = UriPathResolver.getPath(this, data);

            LabelItem item = new LabelItem(name, "", null);
            List<LabelItem> list = new ArrayList<>();
            list.add(item);

            // The group holds a single item, and 0 is passed as the first argument alongside that
            // one-element list.
            ItemGroup itemGroup = new ItemGroup(0, list);
            PictureBrowserActivity.start(this, itemGroup);
        }
        // The activity finishes whether or not a viewer was launched, so it never stays on screen
        // itself.
        finish();

        MethodBeat.o(73899);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
