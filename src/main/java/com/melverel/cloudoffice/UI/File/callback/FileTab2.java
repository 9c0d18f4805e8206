package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;

/**
 * A tab with an id, a title and the fragment that shows it.
 */
public class FileTab2 implements Parcelable, com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot.TabItem {

    private int tabId;
    private String title;
    /**
     * The fragment is not written to the parcel, so a tab rebuilt from a parcel has a null
     * fragment until setFragment is called.
     */
    private FileListFragment fragment;


    public static final Creator<FileTab2> CREATOR;

    static {
        MethodBeat.i(50315);
        CREATOR = new Creator<FileTab2>() {
            public FileTab2 parseParcel(Parcel source) {
                MethodBeat.i(50263);
                FileTab2 result = new FileTab2(source);
                MethodBeat.o(50263);
                return result;
            }

            public FileTab2[] newArrayOf(int size) {
                return new FileTab2[size];
            }

            @Override
            public FileTab2 createFromParcel(Parcel parcel) {
                MethodBeat.i(50265);
                FileTab2 tab2 = parseParcel(parcel);
                MethodBeat.o(50265);
                return tab2;
            }

            @Override
            public FileTab2[] newArray(int i) {
                MethodBeat.i(50264);
                FileTab2[] tab2s = newArrayOf(i);
                MethodBeat.o(50264);
                return tab2s;
            }
        };
        MethodBeat.o(50315);
    }

    public FileTab2(int tabId, String title, FileListFragment fragment) {
        this.tabId = tabId;
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: tab id, then title.
     */
    protected FileTab2(Parcel in) {
        MethodBeat.i(50313);
        this.tabId = in.readInt();
        this.title = in.readString();
        MethodBeat.o(50313);
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public FileListFragment getFragment() {
        return fragment;
    }

    public void setFragment(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor; changing one side alone breaks
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(50314);
        dest.writeInt(this.tabId);
        dest.writeString(this.title);
        MethodBeat.o(50314);
    }
}
