package com.melverel.cloudoffice.UI.News.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsDraft;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

/**
 * View contract for news screens. The parameters carry only positional names, so the meaning of
 * each one comes from how the callers pass them.
 */
public interface NewsView extends ActionListener<NewsBaseView> {

    void showMessage(String msg);

    /**
     * The show and hide methods with the same parameter lists form pairs; an implementer should
     * treat each hide call as undoing its matching show.
     */
    void showStatus(String param1, int param2);

    void showProgress(String param1, int param2, int param3);

    void showCounts(String param1, int param2, int param3, int param4);

    void showItemDetail(String param1, int param2, String param3, String param4, int param5);

    void showPair(String param1, String param2);

    void showPairCount(String param1, String param2, int param3);

    void showPairRange(String param1, String param2, int param3, int param4);

    void showPairRangeTotal(String param1, String param2, int param3, int param4, int param5);

    void showFullItem(String param1, String param2, int param3, int param4, String param5, int param6, int param7, String param8, String param9, String param10);

    void showPairFlag(String param1, String param2, int param3, boolean param4);

    void showDraft(String param1, String param2, NewsDraft param3, int param4);

    void showTopicTags(String param1, String param2, TopicTagList param3);

    void showTriple(String param1, String param2, String param3);

    void showTripleCount(String param1, String param2, String param3, int param4);

    void showTripleRange(String param1, String param2, String param3, int param4, int param5, int param6, boolean param7);

    void showAlbumGroup(String param1, String param2, String param3, AlbumGroup param4);

    void showQuad(String param1, String param2, String param3, String param4);

    void showQuadFull(String param1, String param2, String param3, String param4, int param5, int param6, int param7, String param8, String param9, String param10, int param11);

    void showNamedItems(String param1, String param2, String param3, String param4, String param5, String param6, String param7, int param8, String param9);

    void showTripleFlag(String param1, String param2, String param3, boolean param4);

    void showStringList(String param1, String param2, String param3, List<String> param4);

    /**
     * Has eleven positional parameters, so the call sites need care to pass the lists and ints in
     * the right order.
     */
    void showSelectableLists(String param1, String param2, String param3, String param4, String param5, List<String> param6, List<String> param7, List<String> param8, int param9, String param10, int param11);

    void showPairToggle(String param1, String param2, boolean param3);

    void showToggleRange(String param1, boolean param2, int param3, int param4, int param5);

    void showToggleItem(String param1, boolean param2, String param3, int param4, int param5, int param6);

    void showArray(String param1, String[] param2);

    void showListItems(List<String> param1, String param2);

    /**
     * Takes no arguments, so the implementer decides how much to reload.
     */
    void refreshAll();

    void showEmpty();

    void showError(String param1);

    void hideStatus(String param1, int param2);

    void hideProgress(String param1, int param2, int param3);

    void hideCounts(String param1, int param2, int param3, int param4);

    void hidePair(String param1, String param2);

    void hideTriple(String param1, String param2, String param3);

    void hideTripleCount(String param1, String param2, String param3, int param4);

    void hideQuad(String param1, String param2, String param3, String param4);

    void hidePairToggle(String param1, String param2, boolean param3);

    void hideToggleRange(String param1, boolean param2, int param3, int param4, int param5);

    void hideArray(String param1, String[] param2);

    void hideListItems(List<String> param1, String param2);

    /**
     * Each warning method repeats the parameter list of a show method above, so it can report on
     * the same data.
     */
    void showWarning(String param1);

    void showTotal(String param1, int param2, int param3);

    void showCountsWarning(String param1, int param2, int param3, int param4);

    void showPairWarning(String param1, String param2);

    void showQuadWarning(String param1, String param2, String param3, String param4);

    void showArrayWarning(String param1, String[] param2);

    void showRangeProgress(String param1, int param2, int param3);

    void showShareInfo(String param1, String param2);

    void showShareDialog(String param1, String param2, String param3, String param4);

    void showRange(String param1, int param2, int param3);

}
