package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.fragment.FileBaseFragment;

/**
 * Only tabId and title go into the parcel. The fragment does not.
 */
public class FileTab implements Parcelable {

    private int tabId;
    private String title;
    private FileBaseFragment fragment;

    public FileTab(int tabId, String title, FileBaseFragment fragment) {
        this.tabId = tabId;
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: int first, then string.
     * After unparceling, fragment is null until setFragment is called.
     */
    protected FileTab(Parcel in) {
        MethodBeat.i(50243);
        tabId = in.readInt();
        title = in.readString();
        MethodBeat.o(50243);
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public FileBaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(FileBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The write order here is the contract for the Parcel constructor. Changing one without the
     * other corrupts both fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(50244);
        dest.writeInt(tabId);
        dest.writeString(title);
        MethodBeat.o(50244);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileTab> CREATOR;

    static {
        MethodBeat.i(50245);
        CREATOR = new Creator<FileTab>() {
            @Override
            public FileTab createFromParcel(Parcel in) {
                MethodBeat.i(50227);
                FileTab fileTab = new FileTab(in);
                MethodBeat.o(50227);
                return fileTab;
            }

            @Override
            public FileTab[] newArray(int size) {
                return new FileTab[size];
            }
        };
        MethodBeat.o(50245);
    }
}
