package com.melverel.cloudoffice.UI.News.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.NewsDraft;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

/**
 * Presenter contract of the news screens: the requests NewsPresenter sends, under its names, and
 * the names the screens call them by.
 */
public interface NewsView extends ActionListener<NewsBaseView> {

    void showMessage(String msg);

    void showStatus(String param1, int param2);

    void showProgress(String param1, int param2, int param3);

    void showCounts(String param1, int param2, int param3, int param4);

    void shareNewsWith(String param1, int param2, String param3, String param4, int param5);

    void showPair(String param1, String param2);

    void addNewsName(String param1, String param2, int param3);

    void fetchNewsDetail(String param1, String param2, int param3, int param4);

    void fetchNewsGroupPage(String param1, String param2, int param3, int param4, int param5);

    void updateNewsDetail(String param1, String param2, int param3, int param4, String param5, int param6, int param7, String param8, String param9, String param10);

    void deleteNews(String param1, String param2, int param3, boolean param4);

    void saveNews(String param1, String param2, NewsDraft param3, int param4);

    /**
     * Saves the attachment pickcodes of a news already posted.
     */
    void saveNews(String gid, String newsId, String pickcodes, boolean silent);

    void saveToc(String param1, String param2, TopicTagList param3);

    void markNewsReadAll(String param1, String param2, String param3);

    void setNewsCollect(String param1, String param2, String param3, int param4);

    void fetchNewsList(String param1, String param2, String param3, int param4, int param5, int param6, boolean param7);

    void uploadNewsImages(String param1, String param2, String param3, AlbumGroup param4);

    void saveNewsTags(String param1, String param2, String param3, String param4);

    void searchNews(String param1, String param2, String param3, String param4, int param5, int param6, int param7, String param8, String param9, String param10, int param11);

    void searchAdvanced(String param1, String param2, String param3, String param4, String param5, String param6, String param7, int param8, String param9);

    void markNewsRead(String param1, String param2, String param3, boolean param4);

    void commentNews(String param1, String param2, String param3, List<String> param4);

    void addNews(String param1, String param2, String param3, String param4, String param5, List<String> param6, List<String> param7, List<String> param8, int param9, String param10, int param11);

    void setNewsFavorite(String param1, String param2, boolean param3);

    void fetchNewsPage(String param1, boolean param2, int param3, int param4, int param5);

    void fetchTocNews(String param1, boolean param2, String param3, int param4, int param5, int param6);

    void addNewsTags(String param1, String[] param2);

    void tagNews(List<String> param1, String param2);

    void loadNoteTopics();

    void loadDiaryTopics();

    void fetchTopics(String param1);

    void likeNews(String param1, int param2);

    void fetchAllTopics(String param1, int param2, int param3);

    void fetchNewsComments(String param1, int param2, int param3, int param4);

    void loadNewsData(String param1, String param2);

    void submitHash(String param1, String param2, String param3);

    void searchNewsByCid(String param1, String param2, String param3, int param4);

    void shareNews(String param1, String param2, String param3, String param4);

    void reportNews(String param1, String param2, boolean param3);

    void fetchNewsGroup(String param1, boolean param2, int param3, int param4, int param5);

    void deleteNewsTags(String param1, String[] param2);

    void uploadNewsFileIds(List<String> param1, String param2);

    void fetchNewsById(String param1);

    void loadNewsByFolder(String param1, int param2, int param3);

    void fetchNewsReplies(String param1, int param2, int param3, int param4);

    void searchNewsTags(String param1, String param2);

    void favoriteNews(String param1, String param2, String param3, String param4);

    void addDiaryTags(String param1, String[] param2);

    void loadDiaryTopicPage(String param1, int param2, int param3);

    void notifyNews(String param1, String param2);

    void saveCombine(String param1, String param2, String param3, String param4);

    void loadList(String param1, int param2, int param3);

    void setView(NewsBaseView view);

    void detach(NewsBaseView view);

    /**
     * Loads the news types (categories) of the group.
     */
    void loadNewsTypes(String gid);

    void refreshNewsTypes(String gid, int start, int limit, int type);

    /**
     * Loads the group's management info (the screens' group data).
     */
    void loadGroupData(String gid);

    void loadManageInfo(String gid);

    void loadNews(String gid, String categoryId, String topicId, int start, int limit, int sortMode, boolean insertTop);

    void searchNews(String gid, String keyword, int start, int limit, String tocNames, int type, int sort, String searchUserId, String t1, String t2);

    void replyNews(String gid, String newsId, String content, AlbumGroup albumGroup);

    void replyComment(String gid, String newsId, String content, String commentId);

    void setFileIds(List<String> fileIds, String gid);

}
