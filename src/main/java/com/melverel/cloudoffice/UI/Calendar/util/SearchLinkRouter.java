package com.melverel.cloudoffice.UI.Calendar.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicsSearchActivity;
import com.melverel.cloudoffice.UI.recruit.activity.PositionSearchActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.RecruitFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 拦截任务搜索页面
 */
public class SearchLinkRouter {

    private static String timeValue;
    private static String conditionCateCount;
    private static int searchStatus;

    private static boolean matchesSearchLink(String url) {
        MethodBeat.i(42381);
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(42381);
            return false;
        } else {
            // The URL must match this whole pattern: an optional http or https scheme (any case),
            // the cloud or cloud-staging host, a numeric first path segment, and a query that
            // starts with "m=l&url=".
            boolean bResult = url.matches("((?i)(https?)://)?cloud(-staging)?\\.example/(\\d+)\\?m=l&url=(.+)");
            MethodBeat.o(42381);
            return bResult;
        }
    }

    /**
     * Returns false only for the calendar, news, dynamic/feed and resume-list routes, which the
     * app handles itself. Every other link, including position search, returns true.
     */
    public static boolean shouldOpenInBrowser(String fullUrl) {
        MethodBeat.i(42382);
        if (matchesSearchLink(fullUrl)) {
            Pattern pattern = Pattern.compile("((?i)(https?)://)?cloud(-staging)?\\.example/(\\d+)\\?m=l&url=(.+)");
            Matcher matcher = pattern.matcher(fullUrl);
            if (matcher.find()) {
                // getQueryParameter decodes the value, so the nested link encoded by the build
                // methods below comes back as plain text here.
                String url = Uri.parse(fullUrl).getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    if (url.matches(".*?/(\\d+)/calendar/search.*")) {
                        MethodBeat.o(42382);
                        return false;
                    } else if (url.matches(".*?/(\\d+)/news/main.*")) {
                        MethodBeat.o(42382);
                        return false;
                    } else if (url.matches(".*?/(\\d+)/dynamic/search.*") || url.matches(".*?/(\\d+)/feed/search.*")) {
                        MethodBeat.o(42382);
                        return false;
                    } else if (url.matches(".*?/(\\d+)/resume/rlist.*")) {
                        MethodBeat.o(42382);
                        return false;
                    }
                }
                MethodBeat.o(42382);
                return true;
            }
        }
        MethodBeat.o(42382);
        return true;
    }

    /**
     * 打开互动平台搜索、投递箱简历列表搜索
     *
     * @param context Activity
     * @param fullUrl url
     * @return 如果拦截返回true，否则返回false
     */
    public static boolean openSearchLink(Context context, String fullUrl) {
        // The branch order matters because each test uses a loose ".*" match. A link whose nested
        // URL fits none of the routes returns false, so the caller can deal with it.
        MethodBeat.i(42383);
        if (matchesSearchLink(fullUrl)) {
            Pattern pattern = Pattern.compile("((?i)(https?)://)?cloud(-staging)?\\.example/(\\d+)\\?m=l&url=(.+)");
            Matcher matcher = pattern.matcher(fullUrl);
            if (matcher.find()) {
                String url = Uri.parse(fullUrl).getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    // The number passed to openSearchPage selects the screen: 1 opens calendar, 2
                    // opens news and 3 opens dynamic.
                    if (url.matches(".*?/(\\d+)/calendar/search.*")) {// 打开日历日程搜索
                        boolean bResult = openSearchPage(context, url, 1);
                        MethodBeat.o(42383);
                        return bResult;
                    } else if (url.matches(".*?/(\\d+)/news/main.*")) {// 打开我的动态搜索
                        boolean bResult = openSearchPage(context, url, 2);
                        MethodBeat.o(42383);
                        return bResult;
                    } else if (url.matches(".*?/(\\d+)/dynamic/search.*") || url.matches(".*?/(\\d+)/feed/search.*")) {// 打开互动平台搜索
                        boolean bResult = openSearchPage(context, url, 3);
                        MethodBeat.o(42383);
                        return bResult;
                    } else if (url.matches(".*?/(\\d+)/resume/rlist.*")) {// 投递箱简历列表搜索
                        boolean bResult = openRecruitSearch(context, url);
                        MethodBeat.o(42383);
                        return bResult;
                    } else if (url.matches(".*?/(\\d+)/position/search.*") || url.matches(".*?/(\\d+)/position/jlist.*")) {// 招聘列表搜索
                        boolean bResult = openPositionSearch(context, url);
                        MethodBeat.o(42383);
                        return bResult;
                    }
                }

            }
        }
        MethodBeat.o(42383);
        return false;
    }

    /**
     * Always returns true, even when only a toast is shown, so the link counts as handled.
     */
    private static boolean openPositionSearch(Context context, String url) {
        MethodBeat.i(42384);
        String theUrl = url;
        // A link without a scheme, such as "//careers.example/123/position/jlist", gets "http:" on
        // staging and "https:" otherwise. Uri then sees a host, and the path segments start at the
        // user code.
        if (!theUrl.startsWith("http://") && !theUrl.startsWith("https://")) {
            theUrl = (SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http:" : "https:")
                    + theUrl;
        }
        Uri uri = Uri.parse(theUrl);
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (uri.getPathSegments() != null && uri.getPathSegments().size() > 0) {
            userCode = uri.getPathSegments().get(0);
        }
        String tags = uri.getQueryParameter("keyword");
        String startTime = uri.getQueryParameter("start_time");
        String endTime = uri.getQueryParameter("to_time");
        String tType = uri.getQueryParameter("t_type");
        String limit = uri.getQueryParameter("status");
        String jobName = uri.getQueryParameter("search_value");
        String conditionCateIds = uri.getQueryParameter("condition_cates");
        String timeType = uri.getQueryParameter("time");


        RecruitFilter filter = new RecruitFilter();
        // An empty status resets searchStatus to 0. Because the field is static, an unparsable
        // status keeps the value from the previous call.
        if (!TextUtils.isEmpty(limit)) {
            try {
                searchStatus = Integer.parseInt(limit);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            searchStatus = 0;
        }

        // timeValue is static and is only overwritten when "time" is present. Without it, the
        // value from the last link carries over.
        if (timeType != null && !TextUtils.isEmpty(timeType)) {
            SearchLinkRouter.timeValue = timeType.trim();
        }
        if (!TextUtils.isEmpty(conditionCateIds)) {
            // This stores the count of comma-separated ids, so "3,5,9" becomes "3". With no ids it
            // is an empty string, not "0".
            SearchLinkRouter.conditionCateCount = "" + TextUtils.split(conditionCateIds, ",").length;
        } else {
            SearchLinkRouter.conditionCateCount = "";
        }
        // The keyword comes from "keyword", trimmed, if that is non-empty. Otherwise it is
        // search_value, untrimmed. If neither is present, it is whatever "keyword" held, which may
        // be null or empty.
        String keyword = "";
        if (tags != null && !TextUtils.isEmpty(tags)) {
            keyword = tags.trim();
        } else if (jobName != null) {
            keyword = jobName;
        } else {
            keyword = tags;
        }
        // If a user is signed in and the owner of userCode cannot be found or fetched, only a
        // toast is shown. True is still returned, so the link is not opened anywhere else.
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            String cid = currentUser.getAccountName();
            if (CloudContactHelper.getInstance().findOrFetchContact(userCode, cid) == null) {
                ToastUtils.showResString(context, R.string.bxq);
                MethodBeat.o(42384);
                return true;
            }
        }
        PositionSearchActivity.startWithFilters(context, userCode, keyword, startTime, endTime, tType, filter, true, limit, searchStatus, conditionCateCount, timeValue, conditionCateIds);
        MethodBeat.o(42384);
        return true;
    }

    /**
     * The url parameter decoded from a resume-list link is the careers host followed by the path
     * built in buildResumeUrl. The query names read here are the ones that method writes.
     */
    private static boolean openRecruitSearch(Context context, String url) {
        MethodBeat.i(42385);
        String theUrl = url;
        if (!theUrl.startsWith("http://") && !theUrl.startsWith("https://")) {
            theUrl = (SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http:" : "https:")
                    + theUrl;
        }
        Uri uri = Uri.parse(theUrl);
        String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (uri.getPathSegments() != null && uri.getPathSegments().size() > 0) {
            userCode = uri.getPathSegments().get(0);
        }
        String tags = uri.getQueryParameter("keyword");
        String conditionCates = uri.getQueryParameter("condition_cates");

        String jobId = uri.getQueryParameter("job_id");
        String limit = uri.getQueryParameter("status");
        String jobName = uri.getQueryParameter("job_name");
        String stateValue = uri.getQueryParameter("state_value");

        String onlyShowManage = uri.getQueryParameter("only_show_mange");
        String onlyShowAllowResume = uri.getQueryParameter("only_show_allow_resume");
        String onlyShowCollect = uri.getQueryParameter("only_show_collect");
        String workExp = uri.getQueryParameter("work_exp");
        String edu = uri.getQueryParameter("edu");
        String workPlace = uri.getQueryParameter("work_place");
        String workType = uri.getQueryParameter("work_type");
        String workStatus = uri.getQueryParameter("work_status");
        String marriage = uri.getQueryParameter("marriage");
        String gender = uri.getQueryParameter("gender");
        String birthplace = uri.getQueryParameter("birthplace");
        uri.getQueryParameter("expect_salary_month");
        String minPay = uri.getQueryParameter("work_pay_min");
        String maxPay = uri.getQueryParameter("work_pay_max");
        String onlyShowRecommend = uri.getQueryParameter("recruit_channel_id");
        String jobNameKeyword = uri.getQueryParameter("search_value");
        String ageRange = uri.getQueryParameter("age_range");


        ResumeFilter filter = new ResumeFilter();
        // A missing job_id sets jobId to -1, and buildResumeUrl leaves out negative values. An
        // unparsable id keeps the previous static value.
        if (!TextUtils.isEmpty(jobId)) {
            try {
                SearchLinkRouter.jobId = Integer.parseInt(jobId);
            } catch (Exception e) {
                Logger.error(e);
            }
        } else {
            SearchLinkRouter.jobId = -1;
        }

        int filterCount = 0;
        // The range is read as "min,max", for example "18,40". It counts as one active filter only
        // when it is narrower than the default 16 to 65 span. "16,65" adds nothing to the count.
        if (!TextUtils.isEmpty(ageRange)) {
            String[] split = TextUtils.split(ageRange, ",");
            String min = split[0];
            String max = split[1];
            try {
                int intMin = Integer.parseInt(min);
                int intMax = Integer.parseInt(max);
                filter.setBirthplace(intMin);
                filter.setStatus(intMax);
                if (intMin > 16 || intMax < 65) {
                    filterCount++;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(limit)) {
            SearchLinkRouter.jobStatus = Integer.parseInt(limit);
        } else {
            // Integer.MIN_VALUE marks that the link carried no status.
            SearchLinkRouter.jobStatus = Integer.MIN_VALUE;
        }
        /**
         * 筛选
         */
        if (!TextUtils.isEmpty(onlyShowManage)) {
            try {
                filter.setOnlyShowManage(Integer.parseInt(onlyShowManage));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(onlyShowAllowResume)) {
            try {
                filter.setOnlyShowCollect(Integer.parseInt(onlyShowAllowResume));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(onlyShowCollect)) {
            try {
                filter.setOnlyShowAdmin(Integer.parseInt(onlyShowCollect));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(workExp)) {
            try {
                filter.setEdu(Integer.parseInt(workExp));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(edu)) {
            try {
                filter.setWorkPlace(Integer.parseInt(edu));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(workPlace)) {
            try {
                filter.setWorkType(Integer.parseInt(workPlace));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(workType)) {
            try {
                filter.setProfessionLevel(Integer.parseInt(workType));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(workStatus)) {
            try {
                filter.setExpectSalaryMonth(Integer.parseInt(workStatus));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(marriage)) {
            try {
                filter.setWorkStatus(Integer.parseInt(marriage));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(gender)) {
            try {
                filter.setAgeRange(Integer.parseInt(gender));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (!TextUtils.isEmpty(birthplace)) {
            try {
                filter.setMarriage(Integer.parseInt(birthplace));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        // "0" for a pay bound means no bound. The pair counts as one filter if either side is set,
        // and both values are passed on as they are.
        if (!TextUtils.isEmpty(minPay) && !minPay.equals("0")) {
            filter.setMaxPay(maxPay);
            filter.setMinPay(minPay);
            filterCount++;
        } else if (!TextUtils.isEmpty(maxPay) && !maxPay.equals("0")) {
            filter.setMaxPay(maxPay);
            filter.setMinPay(minPay);
            filterCount++;
        }

        // A channel id of "-1" means no channel and is neither set nor counted.
        if (!TextUtils.isEmpty(onlyShowRecommend) && !TextUtils.equals(onlyShowRecommend, "-1")) {
            try {
                filter.setOnlyShowRecommend(Integer.parseInt(onlyShowRecommend));
                filterCount++;
            } catch (Exception e) {
                Logger.error(e);
            }
        }


        String keyword = "";
        if (tags != null && !TextUtils.isEmpty(tags)) {
            keyword = tags.trim();
        } else if (jobNameKeyword != null) {
            keyword = jobNameKeyword;
        } else {
            keyword = tags;
        }
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            String cid = currentUser.getAccountName();
            if (CloudContactHelper.getInstance().findOrFetchContact(userCode, cid) == null) {
                ToastUtils.showResString(context, R.string.bxq);
                MethodBeat.o(42385);
                return true;
            }
        }
        RecruitSearchActivity.launchFromResume(context, userCode, conditionCates, SearchLinkRouter.jobId, jobName, SearchLinkRouter.jobStatus, stateValue, filter, keyword, true, filterCount);
        MethodBeat.o(42385);
        return true;
    }

    /**
     * @param type 1：日历日程搜索，2：我的动态搜索，3：互动平台搜索
     */
    private static boolean openSearchPage(Context context, String url, int type) {
        MethodBeat.i(42386);
        Logger.debug("NewsTopicsSearchActivity url=" + url);
        // A relative link such as "/123/news/main?keyword=a" gets the cloud host prefixed, so the
        // first path segment is the user code "123". Unlike the recruit routes, this method does
        // not guard the case with no segments.
        Uri uri = Uri.parse(!url.startsWith("http://") && !url.startsWith("https://") ? "http://cloud.example" + url : url);
        String userCode = uri.getPathSegments().get(0);
        String tags = uri.getQueryParameter("tags_name");
        String keyword = uri.getQueryParameter("keyword");
        String searchUserId = uri.getQueryParameter("search_user_id");
        String startTime = uri.getQueryParameter("start_time");
        String endTime = uri.getQueryParameter("to_time");
        String tType = uri.getQueryParameter("t_type");
        String searchType = uri.getQueryParameter("type");
        String searchValue = uri.getQueryParameter("search_value");
        // search_value is trimmed first. A non-empty "keyword" then replaces it, and "keyword" is
        // used only when search_value is absent.
        if (searchValue != null) {
            searchValue = searchValue.trim();
        }
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            searchValue = keyword.trim();
        } else if (searchValue == null) {
            searchValue = keyword;
        }
        if (!TextUtils.isEmpty(searchUserId)) {
            searchUserId = searchUserId.trim();
        }
        if (!TextUtils.isEmpty(startTime)) {
            startTime = startTime.trim();
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTime = endTime.trim();
        }
        if (!TextUtils.isEmpty(tType)) {
            tType = tType.trim();
        }
        ArrayList<String> tagList = null;
        if (!TextUtils.isEmpty(tags)) {
            tagList = new ArrayList<>();
            // For "a, ,b", only "a" and "b" are kept, because blank pieces are dropped. A single
            // tag with no comma is added as it is, without trimming.
            if (tags.contains(",")) {
                for (String tag : tags.split(",")) {
                    if (tag != null && tag.trim().length() > 0) {
                        tagList.add(tag.trim());
                    }
                }
            } else {
                tagList.add(tags);
            }
        }
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser != null) {
            String cid = currentUser.getAccountName();
            if (CloudContactHelper.getInstance().findOrFetchContact(userCode, cid) == null) {
                ToastUtils.showResString(context, R.string.bxq);
                MethodBeat.o(42386);
                return true;
            }
        }
        // Type 1 passes the tag list to the calendar screen, and type 2 passes it to the news
        // screen. Type 3 passes the tags to the CRM screen joined as one comma string, or "" when
        // there are none.
        if (type == 1) {
            CalendarSearchWithTagActivity.startWithTopicsAndFilters(context, userCode, tagList, searchValue, searchUserId, startTime,
                    endTime, tType,
                    Integer.valueOf(searchType == null ? "-1" : searchType).intValue());
        } else if (type == 2) {
            NewsTopicsSearchActivity.launch(context, userCode, tagList, searchValue, 0, null, searchUserId, startTime,
                    endTime, tType, true, true);
        } else if (type == 3) {
            CRMSearchActivityV2.startWithFilters(context, userCode, tagList != null && tagList.size() > 0 ? TextUtils.join(",", tagList) : "",
                    searchValue, searchUserId, startTime, endTime, tType);
        }
        MethodBeat.o(42386);
        return true;
    }

    public static String buildDynamicSearchUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords) {
        MethodBeat.i(42389);
        String link = buildTagSearchUrl(userOrWorkGroupId, tags, keywords, "/dynamic/search");
        MethodBeat.o(42389);
        return link;
    }

    /**
     * The inner path is encoded as a whole, so its own "?" and "&" survive as one "url" value. For
     * example, id 12 with tags [a,b] and no keyword gives the inner
     * "/12/dynamic/search?tags_name=a%2Cb", which is then encoded again after "&url=".
     */
    private static String buildTagSearchUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String path) {
        MethodBeat.i(42395);
        String host = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://cloud-staging.example/" : "https://cloud.example/";
        StringBuilder headBuilder = new StringBuilder(host);
        headBuilder.append(userOrWorkGroupId);
        headBuilder.append("?m=l" + "&url=");
        StringBuilder url = new StringBuilder("/" + userOrWorkGroupId + path);
        try {
            // tags must not be null. An empty list simply leaves out tags_name.
            if (!tags.isEmpty()) {
                String t = URLEncoder.encode(TextUtils.join(",", tags), "UTF-8");
                url.append("?tags_name=").append(t);
            }

            if (!TextUtils.isEmpty(keywords)) {
                // The keyword opens the query with "?" when no tags came first; otherwise it joins
                // with "&".
                url.append(tags.isEmpty() ? "?" : "&");
                String t = URLEncoder.encode(keywords, "UTF-8");
                url.append("keyword=").append(t);
            }

            String t = URLEncoder.encode(url.toString(), "UTF-8");
            headBuilder.append(t);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String link = headBuilder.toString();
        MethodBeat.o(42395);
        return link;
    }

    public static String buildNewsSearchUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String searchUserId, String startTime, String endTime, String tType) {
        MethodBeat.i(42391);
        String link = buildNewsUrlDefault(userOrWorkGroupId, tags, keywords, "/news/main", searchUserId, startTime, endTime, tType);
        MethodBeat.o(42391);
        return link;
    }

    public static String buildDynamicFeedUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String searchUserId, String startTime, String endTime, String tType) {
        MethodBeat.i(42390);
        String link = buildNewsUrlDefault(userOrWorkGroupId, tags, keywords, "/dynamic/search", searchUserId, startTime, endTime, tType);
        MethodBeat.o(42390);
        return link;
    }

    public static String buildCalendarSearchUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String searchUserId, String startTime, String endTime, String tType, int type) {
        MethodBeat.i(42387);
        String link = buildNewsUrl(userOrWorkGroupId, tags, keywords, "/calendar/search", searchUserId, startTime, endTime, tType, type);
        MethodBeat.o(42387);
        return link;
    }

    public static String buildResumeListUrl(String userOrWorkGroupId, String conditionCates, int jobId, String jobName, int limit, String stateValue, ResumeFilter filter, String keyword) {
        MethodBeat.i(42392);
        String link = buildResumeUrl(userOrWorkGroupId, "/resume/rlist", conditionCates, jobId, jobName, limit, stateValue, filter, keyword);
        MethodBeat.o(42392);
        return link;
    }

    public static String buildPositionListUrl(String userOrWorkGroupId, RecruitFilter filter, String conditionCates, String startTime, String endTime, String tType, String keywords, String tags, String time) {
        MethodBeat.i(42393);
        String link = buildJobListUrl(userOrWorkGroupId, "/position/jlist", filter, conditionCates, startTime, endTime, tType, keywords, tags, time);
        MethodBeat.o(42393);
        return link;
    }

    public static String buildDynamicTitle(ArrayList<String> tags, String keywords) {
        MethodBeat.i(42388);
        String title = buildSearchTitle("查看动态：", tags, keywords);
        MethodBeat.o(42388);
        return title;
    }

    /**
     * Tags [a, b] with the keyword "x" give "查看动态：[a][b]-x". With no tags and no keyword, the
     * title ends in "全部". tags must not be null.
     */
    private static String buildSearchTitle(String prefix, ArrayList<String> tags, String keywords) {
        MethodBeat.i(42394);
        StringBuilder title = new StringBuilder(prefix);
        if (tags.isEmpty() && TextUtils.isEmpty(keywords)) {
            title.append("全部");
        } else {
            if (!tags.isEmpty()) {
                for (String tag : tags) {
                    title.append("[").append(tag).append("]");
                }
            }

            if (!tags.isEmpty() && !TextUtils.isEmpty(keywords)) {
                title.append("-");
            }
            if (!TextUtils.isEmpty(keywords)) {
                title.append(keywords);
            }
        }
        String str = title.toString();
        MethodBeat.o(42394);
        return str;
    }

    private static String buildResumeUrl(String userOrWorkGroupId, String path, String conditionCates, int jobId, String jobName, int limit, String stateValue, ResumeFilter filter, String keywords) {
        MethodBeat.i(42397);
        String host = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://cloud-staging.example/" : "https://cloud.example/";
        String jobHost = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://careers-staging.example" : "https://careers.example";
        StringBuilder headBuilder = new StringBuilder(host);
        try {
            headBuilder.append(userOrWorkGroupId);
            String source = "?m=l" + "&url=" + URLEncoder.encode(jobHost, "UTF-8");
            headBuilder.append(source);

            StringBuilder url = new StringBuilder("/" + userOrWorkGroupId + path);
            // keyword= is always written, even when empty, so every later parameter can start with
            // "&".
            url.append("?keyword=");
            if (!TextUtils.isEmpty(keywords)) {
                String t = URLEncoder.encode(keywords, "UTF-8");
                url.append(t);
            } else {
                url.append("");
            }
            if (!TextUtils.isEmpty(conditionCates)) {
                String t = URLEncoder.encode(conditionCates, "UTF-8");
                url.append("&condition_cates=");
                url.append(t);
            }

            // A negative jobId or 999 leaves out job_id, so the link carries no job.
            if (jobId >= 0 && jobId != 999) {
                url.append("&job_id=").append(jobId);
            }
            if (jobName != null && !TextUtils.isEmpty(jobName)) {
                url.append("&job_name=").append(jobName);
            }
            // When limit is 999, status is left out. A limit of 115 also adds
            // only_show_new_resume=1.
            if (limit != 999) {
                url.append("&status=").append(limit);
                if (limit == 115) {
                    url.append("&only_show_new_resume=").append(1);
                }
            }

            // "不限" means no state filter, so it is left out of the link, just like an empty value.
            if (!TextUtils.isEmpty(stateValue) && !"不限".equals(stateValue)) {
                url.append("&state_value=").append(stateValue);
            }

            if (filter != null) {
                int onlyShowManage = filter.getOnlyShowManage();
                int onlyShowAllowResume = filter.getOnlyShowCollect();
                int onlyShowCollect = filter.getOnlyShowAdmin();
                int workExp = filter.getEdu();
                int edu = filter.getWorkPlace();
                int workPlace = filter.getWorkType();
                int workType = filter.getProfessionLevel();
                int workStatus = filter.getExpectSalaryMonth();
                int marriage = filter.getWorkStatus();
                int gender = filter.getAgeRange();

                int minAge = filter.getBirthplace();
                int maxAge = filter.getStatus();
                int birthplace = filter.getMarriage();
                filter.getGender();

                String minPay = filter.getMinPay();
                String maxPay = filter.getMaxPay();
                int onlyShowRecommend = filter.getOnlyShowRecommend();

                /**
                 * key:age_range, value:16,18
                 */
                if (minAge >= 0 || maxAge > 0) {
                    StringBuilder ageBuilder = new StringBuilder();
                    if (minAge == 0) {
                        ageBuilder.append(16);
                    } else {
                        ageBuilder.append(minAge);
                    }
                    ageBuilder.append(",");
                    if (maxAge > 0) {
                        ageBuilder.append(maxAge);
                    } else {
                        ageBuilder.append(65);
                    }
                    if (!ageBuilder.toString().equals("16,65")) {
                        url.append("&age_range=").append(ageBuilder.toString());
                    }
                }

                // Negative filter values mean unset and are left out of the link.
                if (onlyShowManage >= 0) {
                    url.append("&only_show_mange=").append(onlyShowManage);
                }
                if (onlyShowAllowResume >= 0) {
                    url.append("&only_show_allow_resume=").append(onlyShowAllowResume);
                }
                if (onlyShowCollect >= 0) {
                    url.append("&only_show_collect=").append(onlyShowCollect);
                }

                if (workExp >= 0) {
                    url.append("&work_exp=").append(workExp);
                }
                if (edu >= 0) {
                    url.append("&edu=").append(edu);
                }
                if (workPlace >= 0) {
                    url.append("&work_place=").append(workPlace);
                }
                if (workType >= 0) {
                    url.append("&work_type=").append(workType);
                }
                if (workStatus >= 0) {
                    url.append("&work_status=").append(workStatus);
                }
                if (marriage >= 0) {
                    url.append("&marriage=").append(marriage);
                }
                if (gender >= 0) {
                    url.append("&gender=").append(gender);
                }
                if (birthplace >= 0) {
                    url.append("&birthplace=").append(birthplace);
                }
                // The pay bounds are strings and are written whenever they are non-empty,
                // including "0". openRecruitSearch treats "0" as unset.
                if (!TextUtils.isEmpty(minPay)) {
                    url.append("&work_pay_min=").append(minPay);
                }
                if (!TextUtils.isEmpty(maxPay)) {
                    url.append("&work_pay_max=").append(maxPay);
                }
                if (onlyShowRecommend >= 0) {
                    url.append("&recruit_channel_id=").append(onlyShowRecommend);
                }
            }

            String t = URLEncoder.encode(url.toString(), "UTF-8");
            headBuilder.append(t);
            Logger.debug("searchlink" + URLDecoder.decode(headBuilder.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String link = headBuilder.toString();
        MethodBeat.o(42397);
        return link;
    }

    private static String buildJobListUrl(String userOrWorkGroupId, String path, RecruitFilter filter, String conditionCates, String startTime, String endTime, String tType, String keywords, String tags, String time) {
        MethodBeat.i(42396);
        String host = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://cloud-staging.example/" : "https://cloud.example/";
        String jobHost = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://careers-staging.example" : "https://careers.example";
        StringBuilder headBuilder = new StringBuilder(host);
        try {
            headBuilder.append(userOrWorkGroupId);
            String source = "?m=l" + "&url=" + URLEncoder.encode(jobHost, "UTF-8");
            headBuilder.append(source);

            StringBuilder url = new StringBuilder("/" + userOrWorkGroupId + path);
            url.append("?keyword=");
            if (!TextUtils.isEmpty(keywords)) {
                String t = URLEncoder.encode(keywords, "UTF-8");
                url.append(t);
            } else {
                url.append("");
            }
            if (!TextUtil.isBlank(startTime)) {
                String t = URLEncoder.encode(startTime, "UTF-8");
                url.append("&start_time=");
                url.append(t);
            }
            if (!TextUtil.isBlank(endTime)) {
                String t = URLEncoder.encode(endTime, "UTF-8");
                url.append("&to_time=");
                url.append(t);
            }
            // time and t_type are appended without URL-encoding, unlike start_time and to_time.
            if (!TextUtils.isEmpty(time)) {
                url.append("&time=");
                url.append(time);
            }
            if (!TextUtil.isBlank(tType)) {
                url.append("&t_type=");
                url.append(tType);
            }
            // conditionCates is left out only when it is null. An empty string still writes
            // "&condition_cates=" with no value.
            if (conditionCates != null) {
                url.append("&condition_cates=");
                url.append(conditionCates);
            }
            if (filter != null) {
                // A limit of 999 or -1 means no status, so it is left out of the link.
                if (filter.getLimit() != 999 && filter.getLimit() != -1) {
                    url.append("&status=").append(filter.getLimit());
                }
            }
            String t = URLEncoder.encode(url.toString(), "UTF-8");
            headBuilder.append(t);
            Logger.debug("searchlink" + URLDecoder.decode(headBuilder.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String link = headBuilder.toString();
        MethodBeat.o(42396);
        return link;
    }

    /**
     * tags must not be null. keyword= is always the first parameter, so every other parameter
     * joins with "&".
     */
    private static String buildNewsUrl(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String path, String searchUserId, String startTime, String endTime, String tType, int type) {
        MethodBeat.i(42398);
        String host = SettingManager.getInstance().getConfigureSettings().isStagingServer() ? "http://cloud-staging.example/" : "https://cloud.example/";
        StringBuilder headBuilder = new StringBuilder(host);
        headBuilder.append(userOrWorkGroupId);
        headBuilder.append("?m=l" + "&url=");

        StringBuilder url = new StringBuilder("/" + userOrWorkGroupId + path);
        try {

            url.append("?keyword=");
            if (!TextUtils.isEmpty(keywords)) {
                String t = URLEncoder.encode(keywords, "UTF-8");
                url.append(t);
            } else {
                url.append("");
            }

            if (!tags.isEmpty()) {
                String t = URLEncoder.encode(TextUtils.join(",", tags), "UTF-8");
                url.append("&tags_name=").append(t);
            }

            if (!TextUtil.isBlank(searchUserId)) {
                String t = URLEncoder.encode(searchUserId, "UTF-8");
                url.append("&search_user_id=");
                url.append(t);
            }
            if (!TextUtil.isBlank(startTime)) {
                String t = URLEncoder.encode(startTime, "UTF-8");

                url.append("&start_time=");
                url.append(t);
            }
            if (!TextUtil.isBlank(endTime)) {
                String t = URLEncoder.encode(endTime, "UTF-8");
                url.append("&to_time=");
                url.append(t);
            }
            if (!TextUtil.isBlank(tType)) {
                String t = URLEncoder.encode(tType, "UTF-8");
                url.append("&t_type=");
                url.append(t);
            }

            // Only a type of 0 or more is written. buildNewsUrlDefault passes -1 to leave it out,
            // and openSearchPage reads a missing type back as -1.
            if (type > -1) {
                String t = URLEncoder.encode(String.valueOf(type), "UTF-8");
                url.append("&type=");
                url.append(t);
            }

            String t = URLEncoder.encode(url.toString(), "UTF-8");
            headBuilder.append(t);
            Logger.debug("searchlink" + URLDecoder.decode(headBuilder.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String link = headBuilder.toString();
        MethodBeat.o(42398);
        return link;
    }

    /**
     * This is the same as buildNewsUrl with type -1, so the link carries no "type" parameter.
     */
    private static String buildNewsUrlDefault(String userOrWorkGroupId, ArrayList<String> tags, String keywords, String path, String searchUserId, String startTime, String endTime, String tType) {
        MethodBeat.i(42399);
        String link = buildNewsUrl(userOrWorkGroupId, tags, keywords, path, searchUserId, startTime, endTime, tType, -1);
        MethodBeat.o(42399);
        return link;
    }

    private static int jobId;

    private static int jobStatus;
}
