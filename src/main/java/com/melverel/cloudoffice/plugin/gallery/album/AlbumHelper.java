package com.melverel.cloudoffice.plugin.gallery.album;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import de.greenrobot.event.EventBus;

/**
 * 无界面 Fragment，把媒体选择事件转交给监听者
 */
public class AlbumHelper extends Fragment {
    private Callback listener;

    /**
     * Adds a new helper under the given tag. The commit is asynchronous, so find() with the same
     * tag may return null until the transaction runs.
     */
    public static AlbumHelper attach(FragmentManager fm, String tag) {
        MethodBeat.i(90902);

        AlbumHelper helper = new AlbumHelper();
        fm.beginTransaction().add(helper, tag).commit();

        MethodBeat.o(90902);
        return helper;
    }

    public static AlbumHelper find(FragmentManager fm, String tag) {
        MethodBeat.i(90903);
        // Returns null when no fragment has that tag; throws ClassCastException if the tag belongs
        // to a different fragment type.
        AlbumHelper tmp = (AlbumHelper) fm.findFragmentByTag(tag);
        MethodBeat.o(90903);
        return tmp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(90904);
        super.onCreate(savedInstanceState);
        // Registers on create and unregisters in onDestroy, so events are only delivered between
        // those two calls.
        EventBus.getDefault().register(this);
        MethodBeat.o(90904);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(90905);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(90905);
    }

    public void setListener(Callback l) {
        listener = l;
    }

    public static AlbumHelper create(FragmentManager fm, String tag) {
        return attach(fm, tag);
    }

    public static AlbumHelper restore(FragmentManager fm, String tag) {
        return find(fm, tag);
    }

    public void setCallback(Callback l) {
        setListener(l);
    }

    /** The sign that the picker's selection events carry back to this helper. */
    public String getHelperKey() {
        return getDisplayName();
    }

    public String getSign() {
        return getDisplayName();
    }

    public String getDisplayName() {
        MethodBeat.i(90906);
        String str = IdentityUtils.identityString(this);
        MethodBeat.o(90906);
        return str;
    }

    /**
     * Called reflectively by the event bus on the main thread, which is why it looks unused.
     */
    @SuppressWarnings("unused")
    public final void onEventMainThread(MediaSelectEvent event) {
        MethodBeat.i(90907);

        // Without a listener the event is dropped silently, even an invalid one, so no error is
        // reported.
        if (listener == null) {
            MethodBeat.o(90907);
            return;
        }

        if (event == null) {
            MethodBeat.o(90907);
            return;
        }

        AlbumGroup group = event.getItem();
        // A missing group is reported as an error, unlike a null event, which is ignored.
        if (group == null) {
            listener.onError(getString(R.string.bjx));
            MethodBeat.o(90907);
            return;
        }

        // Events for a path this helper has no identity for are ignored, so several helpers can
        // share the bus.
        if (!IdentityUtils.hasIdentity(this, event.getItemPath())) {
            MethodBeat.o(90907);
            return;
        }

        String albumTag = group.getAlbumTag();
        // Modes 0 to 2 hand over the whole group; mode 3 needs a first local item and reports an
        // error without one. Any other mode does nothing.
        switch (group.getChoiceMode()) {
            case 0:
            case 1:
            case 2:
                listener.onReady(albumTag, group);
                break;
            case 3:
                LocalPhoto albumItem = group.getFirstLocalAlbum();
                if (albumItem != null) {
                    listener.showTaskList(albumItem);
                } else {
                    listener.onError(getString(R.string.bjx));
                }
                break;
        }

        MethodBeat.o(90907);
    }

    public interface Callback {
        void onReady(String outputPath, AlbumGroup group);

        void onError(String msg);

        void showTaskList(LocalPhoto item);
    }
}
