package com.melverel.cloudoffice.UI.File.music.fragment;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * Common base for the music detail fragments; adds nothing of its own.
 */
public abstract class MusicBaseFragment extends BaseFragment {

}
