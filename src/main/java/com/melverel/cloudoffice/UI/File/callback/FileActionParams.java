package com.melverel.cloudoffice.UI.File.callback;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Bundles the inputs for a file action; built with FileActionParamsBuilder.
 */
public class FileActionParams {
    private String subtitle;
    private String text;
    private String title;
    private FileModel2 file;
    private String path;
    private Context context;
    private boolean multiSelect;
    private int index;
    private int count;
    private String tag;
    private String extra;
    private View anchor;
    private ChatMessage3 message;
    // The step that follows a passed password check (3 move, 4 download, 20 share to contacts).
    private int actionType;

    public String getFile() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public View getAnchor() {
        return anchor;
    }

    public FileModel2 getFileParams() {
        return this.file;
    }


    public String getPath() {
        return this.path;
    }


    public Context getContext() {
        return this.context;
    }


    public boolean isMultiSelect() {
        return this.multiSelect;
    }

    public int getIndex() {
        return this.index;
    }

    public String getExtra() {
        return extra;
    }

    public ChatMessage3 getMessage() {
        return message;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * The request mode that FileActionRequest reads from the count (4 password check, 5 access
     * check); the reply event carries it back as its mode.
     */
    public void setMode(int mode) {
        this.count = mode;
    }

    /**
     * The password goes with the request in the tag field (see FileRequests.requestRemovePassword).
     */
    public void setPassword(String password) {
        this.tag = password;
    }

    /**
     * Each with-method sets one field and returns the builder for chaining; unset fields stay
     * null, false or zero.
     */
    public static class FileActionParamsBuilder {
        FileActionParams params;

        public FileActionParamsBuilder() {
            MethodBeat.i(50268);
            this.params = null;
            this.params = new FileActionParams();
            MethodBeat.o(50268);
        }

        public FileActionParamsBuilder withTitle(String title) {
            MethodBeat.i(50269);
            params.title = title;
            MethodBeat.o(50269);
            return this;
        }

        public FileActionParamsBuilder withText(String text) {
            MethodBeat.i(50270);
            params.text = text;
            MethodBeat.o(50270);
            return this;
        }

        public FileActionParamsBuilder withFile(FileModel2 file) {
            MethodBeat.i(50271);
            params.file = file;
            MethodBeat.o(50271);
            return this;
        }

        public FileActionParamsBuilder withSubtitle(String subtitle) {
            MethodBeat.i(50272);
            params.subtitle = subtitle;
            MethodBeat.o(50272);
            return this;
        }

        public FileActionParamsBuilder withPath(String path) {
            MethodBeat.i(50273);
            params.path = path;
            MethodBeat.o(50273);
            return this;
        }

        public FileActionParamsBuilder withContext(Context context) {
            MethodBeat.i(50274);
            params.context = context;
            MethodBeat.o(50274);
            return this;
        }

        public FileActionParamsBuilder withMultiSelect(boolean multiSelect) {
            MethodBeat.i(50275);
            params.multiSelect = multiSelect;
            MethodBeat.o(50275);
            return this;
        }

        public FileActionParamsBuilder withIndex(int index) {
            MethodBeat.i(50276);
            params.index = index;
            MethodBeat.o(50276);
            return this;
        }

        public FileActionParamsBuilder withAnchor(View anchor) {
            MethodBeat.i(50277);
            params.anchor = anchor;
            MethodBeat.o(50277);
            return this;
        }

        public FileActionParamsBuilder withCount(int count) {
            MethodBeat.i(50278);
            params.count = count;
            MethodBeat.o(50278);
            return this;
        }

        public FileActionParamsBuilder withExtra(String extra) {
            MethodBeat.i(50279);
            params.extra = extra;
            MethodBeat.o(50279);
            return this;
        }

        public FileActionParamsBuilder withActionType(int actionType) {
            params.actionType = actionType;
            return this;
        }

        public FileActionParamsBuilder withMessage(ChatMessage3 message) {
            MethodBeat.i(50280);
            params.message = message;
            MethodBeat.o(50280);
            return this;
        }

        /**
         * Returns the same instance on every call, so later with-calls change an object already
         * handed out.
         */
        public FileActionParams build() {
            return this.params;
        }

    }
}
