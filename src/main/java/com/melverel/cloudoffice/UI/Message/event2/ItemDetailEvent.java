package com.melverel.cloudoffice.UI.Message.event2;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;

import de.greenrobot.event.EventBus;

/**
 * Event carrying a file or folder message together with a title and subtitle.
 */
public class ItemDetailEvent {

    private String title;
    private String subtitle;
    private FileFolderMessage item;

    public ItemDetailEvent(String title, String subtitle, FileFolderMessage item) {
        this.title = title;
        this.subtitle = subtitle;
        this.item = item;
    }


    /**
     * 传递item详情事件
     */
    public static void post(String title, String subtitle, FileFolderMessage item) {
        MethodBeat.i(61952);

        EventBus.getDefault().post(new ItemDetailEvent(title, subtitle, item));

        MethodBeat.o(61952);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public FileFolderMessage getItem() {
        return item;
    }


    @Nullable
    public String getItemText() {
        MethodBeat.i(61953);

        // Returns the quoted parent message id, null when there is no item.
        if (item != null) {
            String text = item.getQuoteParentMsgId();
            MethodBeat.o(61953);
            return text;
        }

        MethodBeat.o(61953);

        return null;
    }


    @Nullable
    public String getFirstName() {
        MethodBeat.i(61954);

        // Every link is checked, so a missing item, an empty list or a null first entry all give
        // null.
        if (item != null && item.getFileModels() != null && item.getFileModels().size() > 0 && item.getFileModels().get(0) != null) {
            // The first entry is cast to MsgFileModel, which throws if the list holds another
            // type.
            String name = item.getFileModels().get(0).getName();
            MethodBeat.o(61954);
            return name;
        }

        MethodBeat.o(61954);

        return null;
    }

    @Nullable
    public String getFirstPinyin() {
        MethodBeat.i(61955);

        if (item != null && item.getFileModels() != null && item.getFileModels().size() > 0 && item.getFileModels().get(0) != null) {
            // Despite the method name this returns the first file's rec pick code.
            String pinyin = item.getFileModels().get(0).getRecPickCode();
            MethodBeat.o(61955);
            return pinyin;
        }

        MethodBeat.o(61955);

        return null;
    }
}
