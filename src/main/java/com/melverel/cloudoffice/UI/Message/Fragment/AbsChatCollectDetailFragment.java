package com.melverel.cloudoffice.UI.Message.Fragment;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * Empty abstract base that detail screens of collected chat messages extend; it adds nothing
 * beyond BaseFragment.
 */
public abstract class AbsChatCollectDetailFragment extends BaseFragment{

}
