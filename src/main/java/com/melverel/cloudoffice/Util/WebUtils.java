/*
 * Configures WebViews and routes links either to native screens or to the in-app web screens.
 * Routing centres on handleSpecialUrl, which tries a fixed sequence of link forms and returns true
 * once one has claimed the link. handleOrOpenUrl falls back to openUrl, which sends
 * download-scheme links to the disk app scheme, foreign hosts to WebBrowserActivity, and own-site
 * links to the note, recruitment or ServiceWebActivity screens. The is...Url matchers decide the
 * form, the parse helpers pull group ids, type codes and ids out of paths and queries, and the
 * open... methods launch screens and report success so routing can continue on failure. Several
 * patterns pass through toRcYunPattern or toRcJobPattern, which read the server configuration at
 * call time.
 */
package com.melverel.cloudoffice.Util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMergeBirthdayWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSnapWebActivity;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Me.Activity.FolderActivity;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadViewerActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.utils.ResumeLinkHelper;
import com.melverel.cloudoffice.UI.recruit.activity.ExamtionDetailActivity;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewOfferDetailActivity;
import com.melverel.cloudoffice.UI.recruit.activity.TalentStartResumeDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; pathId is the one field written at run time, by parseDynamicFeed.
 */
public class WebUtils {
    /**
     * Group id taken from a feed link's path, set and then read inside parseDynamicFeed; being
     * static, it keeps the last value between calls.
     */
    private static String pathId;
    /**
     * Snapshot API link: optional scheme, the yun host with optional r and c, then
     * /api/<version>/<android|web|ios>/<version>/<digits>/calendar/detail and a snap_id query
     * value; group 6 holds the snap id. isSnapApiUrl uses it through toRcYunPattern.
     */
    public static String snapApiPattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/(android|web|ios)/([0-9\\.]+)/(\\d+)/calendar/detail\\?.*snap_id=(\\d+).*";
    /**
     * Snapshot web link: three numeric path segments, then C or c followed by digits, and a
     * snap_id value somewhere after the '?'.
     */
    public static String snapWebPattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/(\\d+)/(\\d+)/[Cc](\\d+)\\?.*snap_id=(\\d+).*";
    /**
     * Case-insensitive alternation of top-level suffixes; two-part suffixes such as com.cn come
     * first, so they are tried before their single-part tail. It ends in a group and is meant to
     * follow a host body.
     */
    public static String domainSuffixPattern = "(?i)((com\\.cn)|(net\\.cn)|(org\\.cn)|(gov\\.cn)" +
            "|(com)|(cn)|(net)|(org)|(edu)|(gov)|(museum)|(biz)|(int)|(mil)|(one)|(top)|(vip)|(xyz)|(wang)|(web)|(cat)|(post)|(xxx)|(blog)|(aero)|(coop)|(travel)|(asia)|(jobs)|(mobi)|(tel)|(info)|(name)" +
            "|(pro)|(xin)|(shop)|(site)|(club)|(fun)|(online)|(red)|(link)|(ltd)|(work)|(kim)|(group)|(tech)|(store)|(ren)|(ink)|(pub)|(live)|(wiki)|(design)" +
            "|(ac)|(ad)|(ae)|(af)|(ag)|(ai)|(al)|(am)|(an)|(ao)|(aq)|(ar)|(as)|(at)|(au)|(aw)|(ax)|(az)" +
            "|(ba)|(bb)|(bd)|(be)|(bf)|(bg)|(bh)|(bi)|(bj)|(bl)|(bm)|(bn)|(bo)|(bq)|(br)|(bs)|(bt)|(bv)|(bw)|(by)|(bz)" +
            "|(ca)|(cc)|(cd)|(cf)|(cg)|(ch)|(ci)|(ck)|(cl)|(cm)|(co)|(cr)|(cu)|(cv)|(cw)|(cx)|(cy)|(cz)" +
            "|(de)|(dj)|(dk)|(dm)|(do)|(dz)" +
            "|(ec)|(ee)|(eg)|(eh)|(er)|(es)|(et)|(eu)" +
            "|(fi)|(fj)|(fk)|(fm)|(fo)|(fr)" +
            "|(ga)|(gb)|(gd)|(ge)|(gf)|(gg)|(gh)|(gi)|(gl)|(gm)|(gn)|(gp)|(gq)|(gr)|(gs)|(gt)|(gu)|(gw)|(gy)" +
            "|(hk)|(hm)|(hn)|(hr)|(ht)|(hu)" +
            "|(id)|(ie)|(il)|(im)|(in)|(io)|(iq)|(ir)|(is)|(it)" +
            "|(je)|(jm)|(jo)|(jp)" +
            "|(ke)|(kg)|(kh)|(ki)|(km)|(kn)|(kp)|(kr)|(kw)|(ky)|(kz)" +
            "|(la)|(lb)|(lc)|(li)|(lk)|(lr)|(ls)|(lt)|(lu)|(lv)|(ly)" +
            "|(ma)|(mc)|(md)|(me)|(mf)|(mg)|(mh)|(ml)|(mm)|(mn)|(mo)|(mq)|(mr)|(ms)|(mt)|(mu)|(mv)|(mw)|(mx)|(my)|(mz)" +
            "|(na)|(nc)|(ne)|(nf)|(ng)|(ni)|(nl)|(no)|(np)|(nr)|(nu)|(nz)" +
            "|(om)" +
            "|(pa)|(pe)|(pf)|(pg)|(ph)|(pk)|(pl)|(pm)|(pn)|(pr)|(ps)|(pt)|(pw)|(py)" +
            "|(qa)" +
            "|(re)|(ro)|(rs)|(ru)|(rw)" +
            "|(sa)|(sb)|(sc)|(sd)|(se)|(sg)|(sh)|(si)|(sj)|(sk)|(sl)|(sm)|(sn)|(so)|(sr)|(ss)|(st)|(su)|(sv)|(sx)|(sy)|(sz)" +
            "|(tc)|(td)|(tf)|(tg)|(th)|(tj)|(tk)|(tl)|(tm)|(tn)|(to)|(tp)|(tr)|(tt)|(tv)|(tw)|(tz)" +
            "|(ua)|(ug)|(uk)|(um)|(us)|(uy)|(uz)" +
            "|(va)|(vc)|(ve)|(vg)|(vi)|(vn)|(vu)" +
            "|(wf)|(ws)" +
            "|(ye)|(yt)" +
            "|(za)|(zm)|(zw)" +
            ")";

    /**
     * Bare host with no scheme: one or more dotted labels, a suffix from domainSuffixPattern and
     * an optional path of the listed characters. For example, 'abc.com/x?a=1' matches as a whole,
     * while 'abc.zzz' has no known suffix and does not.
     */
    public final static String hostPattern = "([a-zA-Z0-9_-]+\\.)+" + domainSuffixPattern + "(/[a-zA-Z0-9_/.\\-?%&amp@;,=:#|!+]*)?";
    /**
     * Either a bare host or a scheme link. A scheme link has http, https or ftp in any case, an
     * optional 'user:password@' of up to 255 chars each, dotted labels, a last label of two or
     * more chars and an optional tail.
     */
    public final static String urlPattern = hostPattern + "|" + "((?i)(https?|ftp)://)([\\w\\d_-]{1,255}?:.{1,255}?@)?([a-zA-Z0-9_-]+\\.)+[a-zA-Z0-9_-]{2,}([a-zA-Z0-9_~/.\\*\\-?%&amp@;,=:#|!+]*)?";
    /**
     * Combined pattern for chat text: a platform email address, a web link, or one of the three
     * download schemes up to the next whitespace. Alternatives are tried left to right, so at a
     * given position an email wins over the host inside it.
     */
    public final static String linkPattern = Patterns.EMAIL_ADDRESS.pattern() + "|" + urlPattern + "|" + "((?i)((ed2k|thunder)://)|(magnet):\\?)[^\\s]+";
    /**
     * Same as linkPattern without the email branch, so the domain part of an address can match as
     * a host.
     */
    public final static String linkPatternNoEmail = urlPattern + "|" + "((?i)((ed2k|thunder)://)|(magnet):\\?)[^\\s]+";

    /**
     * Installs the current user's cookies for both own domains; url is only checked for emptiness
     * and does not pick the domain. Each ';'-separated piece of the cookie header is set on each
     * domain with Max-Age 2592000 seconds (3600 * 24 * 30, thirty days), a Domain covering
     * subdomains and Path '/'. Any exception is logged and ends the call.
     */
    public static void syncCookies(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // No signed-in user means nothing is written.
            AccountManager2 curentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (curentUser != null) {
                // The sync manager is created before writing, and its sync() runs after the loop
                // so all pieces are flushed together.
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(YYWCloudOfficeApplication.getInstance());
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie2 = curentUser.buildCookieHeader();
                Logger.debug("WebView setCookies");
                if (!TextUtils.isEmpty(cookie2)) {
                    // Split example: 'a=1; b=2' gives 'a=1' and ' b=2'; the leading space is kept
                    // in the second cookie string.
                    String[] strs = cookie2.split(";");
                    for (int i = 0; i < strs.length; i++) {
                        cookieManager.setCookie("115.com", strs[i] + ";Max-Age=" + 3600 * 24 * 30 + ";Domain=.115.com;Path=/");
                        cookieManager.setCookie("115rc.com", strs[i] + ";Max-Age=" + 3600 * 24 * 30 + ";Domain=.115rc.com;Path=/");
                    }
                }
                cookieSyncMngr.sync();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * webview基础配置
     *
     * @param webView
     * @param useZoom
     */
    @TargetApi(21)
    public static void initWebSettings(WebView webView, boolean useZoom) {
        // Applies the shared WebView setup; a null view is ignored. Call order matters. This sets
        // LOAD_NO_CACHE, so enableAppCache must run after it to get LOAD_DEFAULT. It also appends
        // the user-agent suffix to whatever agent string is current, so calling it twice on one
        // view appends the suffix twice.
        if (webView == null) {
            return;
        }
        // Below API 19 the three named JavaScript interfaces are removed from the view. From API
        // 19 on, debugging of web contents is switched off instead.
        boolean lowVersion = isBelowKitKat();
        if (lowVersion) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } else {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Mixed-content mode exists only from API 21, hence the @TargetApi(21); compatibility mode
        // lets an https page load some http resources.
        if (isLollipopOrAbove()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https兼容模式加载http资源
        }
        // Reflective call that takes effect only where the looked-up class exists; elsewhere it
        // just logs.
        setPageCacheCapacity(settings);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is off while DOM storage (below) is on; form data is not saved.
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(useZoom);
        settings.setSupportZoom(useZoom);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // No HTTP cache here; enableAppCache later switches this to LOAD_DEFAULT.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // Example: a default agent 'X' becomes 'X OfficeAndroid/26.0.0'; the suffix begins with a
        // space so the tokens stay separate.
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + getUserAgentSuffix());
        // Both calls write the same cookies to both domains, because syncCookies ignores its
        // argument beyond the empty check.
        WebUtils.syncCookies("115.com");
        WebUtils.syncCookies("115rc.com");

    }

    /**
     * 设置页面缓存容量
     *
     * @param settings
     */
    protected static void setPageCacheCapacity(WebSettings settings) {
		// Looks up android.webkit.WebSettingsClassic and invokes its setPageCacheCapacity(int)
		// with 5 on the given settings. Where the class or method is absent, or settings is not an
		// instance of it, the exception is logged and nothing changes.
		try {
			Class<?> t = Class.forName("android.webkit.WebSettingsClassic");
			Method method = t.getMethod("setPageCacheCapacity", int.class);
            int value = 5;
            method.invoke(settings, value);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

    /**
     * Builds a TaskItem from a schedule detail link of the form '<gid>/<letter><id>[-rev].html'.
     * The parsing is done by parseProgramDetailLink, which returns four entries on a match, so
     * length > 3 is the success test. Example: '…/123/R456-2.html' gives gid '123', scheduleType 2
     * (R) and scheduleId '456'. parseInt cannot fail here because scheduleTypeOfLetter only
     * returns digit strings. A non-matching link gives null.
     */
    public static TaskItem parseTaskItem(String url) {
        if (url.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9]+)/([ARNTHVarnthv0-9-]+)[.html]+(.*)")) {
            String[] ids = parseProgramDetailLink(url);
            if (ids.length > 3) {
                String gid = ids[0];
                String scheduleType = ids[1];
                String scheduleId = ids[2];
                TaskItem item = new TaskItem();
                item.gid = gid;
                item.scheduleId = scheduleId;
                item.scheduleType = Integer.parseInt(scheduleType);
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a CalendarEvent2 from a calendar API link or a calendar web link, and returns null
     * for anything else. The ids ride in the event's existing fields: the group number goes into
     * title, the user (or holiday) id into repeatRule and the calendar id into timeZone.
     */
    public static CalendarEvent2 parseCalendarEvent(String url) {

        if (isCalendarApiUrl(url)) {
            CalendarEvent2 event2 = new CalendarEvent2();
            String pattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/(android|web|ios)/([0-9\\.]+)/(\\d+)/calendar/detail\\?.*format=html.*";

            Matcher matcher = null;
            Pattern pattern1 = Pattern.compile(pattern);
            matcher = pattern1.matcher(url);
            // Group 5 is the number right before '/calendar/detail'; without a match the title
            // stays unset.
            if (matcher.find()) {
                event2.setTitle(matcher.group(5));
            }
            // The API pattern requires a '?', so indexOf finds it, and the first piece keeps that
            // leading '?'. Example: '?user_id=5&cal_id=7&format=html' splits into three pieces,
            // giving repeatRule '5' and timeZone '7'. Fewer than three pieces leave both unset.
            String s = url.substring(url.indexOf("?"));
            String[] param = s.split("&");
            if (param.length >= 3) {
                String cal_id = null;
                String user_id = null;
                for (String item : param) {
                    // cal_id is tested first. Each value is the text after the first '=' and
                    // before any second '='.
                    if (item.contains("cal_id=")) {
                        String[] i = item.split("=");
                        cal_id = i[1];
                    } else if (item.contains("user_id=") || item.contains("holiday_id=")) {
                        String[] i = item.split("=");
                        user_id = i[1];
                    }
                }
                event2.setRepeatRule(user_id);
                event2.setTimeZone(cal_id);
            }
            return event2;
        } else if (isCalendarWebUrl(url)) {
            CalendarEvent2 event2 = new CalendarEvent2();
            // Web form: groups 3, 4 and 5 are three numeric path segments, and group 6 is the
            // calendar id after C, which may be negative. For example, '…/10/20/1700/C-3' gives
            // title '10', repeatRule '20' and timeZone '-3'.
            String pattern = "((?i)(https?)://)?yun\\.115r?c?\\.com/(\\d+)/(\\d+)/(\\d+)/[Cc](-?\\d+).*";
            Pattern pattern1 = Pattern.compile(pattern);
            Matcher matcher = pattern1.matcher(url);
            String title = null;
            String url1 = null;
            String cal_id = null;
            if (matcher.find()) {
                title = matcher.group(3);
                url1 = matcher.group(4);
                cal_id = matcher.group(6);
            }
            event2.setTimeZone(cal_id);
            event2.setTitle(title);
            event2.setRepeatRule(url1);
            return event2;
        }
        return null;
    }

    /**
     * Returns null unless the link is a news page '<gid>/i<digits>.html'; otherwise it returns an
     * item whose ids come from parseNewsIds. That helper always returns three slots, so the null
     * and length checks pass, and a failed inner match just leaves the ids null. Example:
     * '…/88/i123.html' gives gid '88' and news id '123'.
     */
    public static NewsItem parseNewsItem(String url) {
        if (isNewsUrl(url)) {
            NewsItem newsItem = new NewsItem();
            String[] ids = parseNewsIds(url);
            if (ids != null) {
                if (ids.length > 1) {
                    newsItem.setGid(ids[0]);
                    newsItem.setNewsId(ids[1]);
                }
            }
            return newsItem;
        }

        return null;
    }

    /**
     * Recognises the resume detail path only. gid and resume_id come from the query, so a matching
     * link without them still returns a Resume whose ids are null.
     */
    public static Resume parseResume(String url) {
        if (isResumeDetailUrl(url)) {
            Resume resume = new Resume();
            String[] ids = parseResumeIds(url);
            if (ids != null) {
                if (ids.length > 1) {
                    resume.setGid(ids[0]);
                    resume.setResumeId(ids[1]);
                }
            }
            return resume;
        }

        return null;
    }

    /**
     * Returns a DynamicFeed for a feed detail link, else null. feed_id comes from parseFeedIds;
     * the group id comes from the path, as the first segment, or the second when the first is 'm'.
     * Example: '…/77/feed/detail?feed_id=9' has segments [77, feed, detail], so pathId is '77',
     * feed id '9' and gid 77. parseInt throws NumberFormatException when the chosen segment is not
     * numeric.
     */
    public static DynamicFeed parseDynamicFeed(String url) {
        if (isFeedDetailUrl(url)) {
            DynamicFeed dynamicFeed = new DynamicFeed();
            String[] ids = parseFeedIds(url);
            Uri uri = Uri.parse(url);
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() > 1) {
                if (TextUtils.equals("m", paths.get(0))) {
                    pathId = paths.get(1);
                } else {
                    pathId = paths.get(0);
                }
            } else if (paths != null && paths.size() > 0) {
                pathId = paths.get(0);
            }
            if (ids != null) {
                if (ids.length > 1) {
                    dynamicFeed.setFeedId(ids[0]);
                    dynamicFeed.setGid(Integer.parseInt(pathId));
                }
            }
            return dynamicFeed;
        }

        return null;
    }

    /**
     * True only when three things hold: url2 has a non-empty path, url contains that path as a
     * substring, and url2 carries a non-empty 'page' query value. Example: url '…/a/list' with
     * url2 '…/a/list?page=2' gives true. Without the page value, or when url lacks '/a/list', the
     * result is false. Exceptions while reading the query are logged and give false.
     */
    public static boolean isPagedRequest(String url, String url2) {

        Uri mUri = Uri.parse(url2);
        String path = mUri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        try {
            String page = mUri.getQueryParameter("page");
            if (url != null && url.contains(path)) {
                if (TextUtils.isEmpty(page)) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return false;
    }

    /**
     * 获取html5缓存最大为8M
     *
     * @param webView
     * @param activity
     */
    public static void enableAppCache(WebView webView, Activity activity) {
        // 8 * 1024 * 1024 = 8388608 bytes, the app cache size limit. The cache and database
        // directories are private app directories obtained through Activity.getDir. The cache mode
        // set here replaces the LOAD_NO_CACHE chosen by initWebSettings, so call order decides
        // which one applies.
        final int maxappCacheSize = 8 * 1024 * 1024;
        String appCachePath = activity.getDir("cache", Context.MODE_PRIVATE).getPath();
        String databasePath = activity.getDir("database", Context.MODE_PRIVATE).getPath();

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheMaxSize(maxappCacheSize); // 8M
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(databasePath);
    }

    /**
     * user agent
     *
     * @return
     */
    public static String getUserAgent() {
        // A complete agent string, unlike the suffix that initWebSettings appends. Model and
        // release are encoded with the one-argument URLEncoder.encode, so a model 'AB 1' becomes
        // 'AB+1', giving e.g. 'Mozilla/5.0 (AB+1; <release>;) OfficeAndroid/26.0.0'.
        String ua = String.format("Mozilla/5.0 (%1$s; %2$s;) OfficeAndroid/%3$s", URLEncoder.encode(Build.MODEL), URLEncoder.encode(Build.VERSION.RELEASE), "26.0.0");
        return ua;
    }

    /**
     * Only the app token, with a leading space; initWebSettings appends it to the view's default
     * agent.
     */
    static String getUserAgentSuffix() {
        return String.format(" OfficeAndroid/%1$s", "26.0.0");
    }

    public static boolean isBelowKitKat() {
        // API 19 is KITKAT, so only API 18 and below return true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }


    /**
     * 是否大于等于5.0
     *
     * @return
     */
    public static boolean isLollipopOrAbove() {
        // True from API 21 on; initWebSettings uses it to guard setMixedContentMode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    /**
     * 判断输入字符串是否是合法的邮箱地址。
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * Opens the folder screen with gid null and showMaxTitle true, whereas the short openUrl
     * overloads pass false.
     */
    public static void openInFolder(@NonNull Context context, @NonNull String url,
                         String title, boolean showActionMore) {
        openInFolder(context, url, title, showActionMore, null, true);
    }

    /**
     * @param context
     * @param url
     * @param title
     */
    public static void openUrl(@NonNull Context context, @NonNull String url,
                         String title, boolean showActionMore, String gid, boolean showMaxTitle) {
        // Nothing is opened when DisplayUtil.isFastClick(1000L) returns true; the call just
        // returns, with no result to the caller. After that the link is dispatched by kind:
        // download schemes first, then hosts outside the own domains (see isOwnSiteHost), then
        // own-site links by substrings of the whole url.
        if (DisplayUtil.isFastClick(1000L)) return;
        if (isDownloadLink(url)) {
            openDownloadLink(context, url);
        } else {
            // External links go to WebBrowserActivity with all display options as extras;
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
            if (!isOwnSiteHost(url)) { //外链路由
                Intent intent = new Intent(context, WebBrowserActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("show_more", showActionMore);
                intent.putExtra("gid", gid);
                intent.putExtra("theme", ThemeHelper.getUserStyle(context));
                intent.putExtra("force_title", showMaxTitle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // contains("note") tests the whole url, query included. An absent nid gives -1; a
                // present but non-numeric nid makes parseInt throw.
                if (url.contains("note")) {
                    Uri uri = Uri.parse(url);
                    Bundle extras = new Bundle();
                    extras.putInt("NID_EXTRA", TextUtils.isEmpty(uri.getQueryParameter("nid")) ? -1 : Integer.parseInt(uri.getQueryParameter("nid")));
                    extras.putString("AUTHOR_EXTRA", uri.getQueryParameter("author"));
                    extras.putString("URL_EXTRA", url);
                    NotePadViewerActivity.start(context, extras);
                } else if (url.contains("job.115")) {
                    if(url.contains("resume/postil_history")){
                        ServiceWebActivity.launchInNewTask(context, url, title, showActionMore, gid, showMaxTitle);
                    } else if(url.contains("user_resume/own_resume")) {//打开某个批注信息
                        Uri uri = Uri.parse(url);
                        String resumeId = uri.getQueryParameter("resume_id");
                        String userId = uri.getQueryParameter("user_id");
                        TalentStartResumeDetailActivity.launchWithResumeId(context, url, userId,Integer.parseInt(resumeId));

                    } else {//职位搜索
                        if(!TextUtils.isEmpty(url)) {
                            // The fragment is cut first so the short form can match exactly.
                            // Example: '…/12/J34#top' becomes '…/12/J34'; the last 'J' splits it
                            // into '…/12/' and '34', giving '…/12/position/detail?job_id=34'.
                            if (url.contains("#")) {
                                url = url.substring(0, url.indexOf("#"));
                            }
                            if(url.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?job.115r?c?\\.com/\\d+/J\\d+")){
                                int index = url.lastIndexOf("J");
                                String newUrl = url.substring(0,index) + "position/detail?job_id="
                                        + url.substring(index + 1);
                                url = newUrl;
                            }
                        }
                        Log.i("WebUtils","openUrl: " + url);
                        // offer_id anywhere in the url opens the offer screen, and an exam-share
                        // path opens the exam screen. All remaining job links, rewritten or not,
                        // open the position screen.
                        if (!TextUtils.isEmpty(url) && url.contains("offer_id")) {
                            Uri uri = Uri.parse(url);
                            String offerId = uri.getQueryParameter("offer_id");
                            RecruitNewOfferDetailActivity.launch(context,url,offerId);
                        } else if (!TextUtils.isEmpty(url) && url.contains("examination/share_examine")) {
                            ExamtionDetailActivity.start(context, url);
                        }else {
                            PositionDetialActivity.startWithUrl(context, url);
                        }
                    }
                } else {
                    // All other own-site links open in ServiceWebActivity. The more button is
                    // hidden for urls containing 'appform' or 'workflow' and shown otherwise,
                    // whatever showActionMore says.
                    ServiceWebActivity.launchInNewTask(context, url, title, url.contains("appform") || url.contains("workflow") ? false : true, gid, showMaxTitle);
                }
            }
        }
    }

    private static boolean isOwnSiteHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String target = url.trim();
        if (!target.matches("(?s)^[A-Za-z][A-Za-z0-9+.\\-]*://.*")) {
            target = "http://" + target;
        }
        String host = Uri.parse(target).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("115.com") || host.endsWith(".115.com")
                || host.equals("115rc.com") || host.endsWith(".115rc.com");
    }

    public static void openInFolder(@NonNull Context context, @NonNull String url,
                         String title, boolean showActionMore, String gid, boolean showMaxTitle) {
        // Same extras as the external branch of openUrl, but always aimed at FolderActivity; there
        // is no fast-click or host check, only the download-link branch.
        if (isDownloadLink(url)) {
            openDownloadLink(context, url);
        } else {
            Intent intent = new Intent(context, FolderActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("show_more", showActionMore);
            intent.putExtra("gid", gid);
            intent.putExtra("theme", ThemeHelper.getUserStyle(context));
            intent.putExtra("force_title", showMaxTitle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * @param context
     * @param url
     * @param gid
     */
    public static void openUrl(Context context, String url, String gid) {
        // Opens with no title, the more button shown and no forced title.
        openUrl(context, url, null, true, gid, false);
    }

    public static void openUrl(Context context, String url) {
        // Shortest form: no title, no gid, more button shown.
        openUrl(context, url, null, true, null, false);
    }

    /**
     * @param context
     * @param url
     * @param showMore 是否显示右上角的更多按钮
     */
    public static void openUrl(Context context, String url, boolean showMore) {
        // Only the more-button visibility is chosen by the caller.
        openUrl(context, url, null, showMore, null, false);
    }

    public static void openWebPageWithTitle(Context context, String url, String title) {
        // Title from the caller, more button shown, no gid.
        openUrl(context, url, title, true, null, false);
    }

    public static void openUrlWithTitle(Context context, String url, String gid) {
        // Its third argument fills the title slot, and gid is passed as null.
        openUrl(context, url, gid, true, null, false);
    }

    public static boolean handleOrOpenUrl(@NonNull Context context, @NonNull String url) {
        // Always reports true: a special link is routed by handleSpecialUrl, and anything else is
        // opened through openUrl.
        if (handleSpecialUrl(context, url)) {
            return true;
        }

        WebUtils.openUrl(context, url);
        return true;
    }

    public static boolean handleOrOpenUrl(@NonNull Context context, @NonNull String url,
                            @NonNull String title) {
        // Same as above, with a title for the web-screen fallback.
        if (handleSpecialUrl(context, url)) {
            return true;
        }
        WebUtils.openWebPageWithTitle(context, url, title);
        return true;
    }


    /**
     * 处理url中一些特殊连接
     *
     * @param context
     * @param url
     */
    public static boolean handleSpecialUrl(Context context, String url) {
        // Routes a link to a native screen when it has a known form, and returns true once it is
        // handled; false tells the caller to load it normally. Checks run in a fixed order and the
        // first that claims the link wins, so a new form must come before any broader pattern that
        // would also match it. Some branches return true without opening a screen: the vcf
        // download link, a group the user is not in, a schedule search outside the user's groups,
        // and a location link with empty coordinates.
        if ("about:black".equals(url)) {
            return false;
        } else if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.startsWith("http://help.y.115.com/mobile")) {
            PostMainActivity.start(context, "115500");
            return true;
        } else {
            String website;
            // The contact-search prefix depends on the server configuration, read on each call.
            if (SettingManager.getInstance().getServerConfig().isRcServer()) {
                website = "http://yun.115rc.com/";
            } else {
                website = "https://yun.115.com/";
            }
            // Contact-search links carry a nested, twice-encoded url, hence the two decodes. The
            // group id is the text between 'url=/' and the last '/'; e.g. a decoded
            // '…?url=/42/contact?keyword=ab' gives '42'.
            if (url.startsWith(website) && url.contains("contact") && url.contains("keyword")) {
                String decodeUrl = UrlCodec.decodeUrl(url, "UTF-8");
                decodeUrl = UrlCodec.decodeUrl(decodeUrl, "UTF-8");
                int start = decodeUrl.indexOf("url=/") + 5;
                int end = decodeUrl.lastIndexOf("/");
                boolean ok = (start >= 0 && end <= decodeUrl.length() && start <= end);
                if (ok) {
                    start = decodeUrl.indexOf("url=/");
                    end = decodeUrl.lastIndexOf("/");
                    String groupId = decodeUrl.substring(start + 5, end);
                    List<AccountManager2.AccountGroup> accountGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
                    int loc = 0;
                    // The group must be one of the current user's groups. If the last group is
                    // reached without a match, a toast is shown and the link counts as handled. An
                    // empty group list skips the loop and goes on to the keyword step.
                    for (loc = 0; loc < accountGroups.size(); loc++) {
                        if (accountGroups.get(loc).getGid().equals(groupId)) {
                            break;
                        }
                        if (loc == accountGroups.size() - 1)//所有组都没找到
                        {
                            ToastUtils.showWithType(context, context.getString(R.string.aji), 2);
                            return true;
                        }
                    }
                }
                try {
                    // The keyword is read from the inner url's query, and the member search starts
                    // with the application context. Without an inner url the method returns false,
                    // so the link loads normally.
                    Uri uri = Uri.parse(decodeUrl);
                    String infoUrl = uri.getQueryParameter("url");
                    if (infoUrl != null && !(infoUrl.isEmpty())) {
                        String keyWord = UrlParser.parse(infoUrl).parseQuery().getParam("keyword");
                        MemberActivity.startWithKeyword(YYWCloudOfficeApplication.getInstance(), keyWord);
                        return true;
                    }
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                return false;
            } else if (url.startsWith("http://c.115.com/?ct=card&ac=download_vcf")) {
                return true;
            } else if (openPhoneOrMailLink(context, url)) {
                return true;
            } else {
                // Patterns below run on the lowercased copy; the original url is kept for calls
                // that read query values, whose case may matter.
                String lowerUrl = url.toLowerCase();//先转换成小写
                // A bare group root such as '…/42' or '…/42/#' closes the top screen. It then
                // moves the main pager to page index 1 if MainActivity is on the stack.
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/?#?")) {
                    String gid = parseGroupId(url);
                    if (!TextUtils.isEmpty(gid)) {
                        //响应群组链接
                        AppManager.getInstance().finishTopActivity();
                        Activity activity = AppManager.getInstance().findActivity(MainActivity.class);
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).getViewPager().setCurrentItem(1);
                        }
                        return true;
                    }
                }
                // SearchLinkRouter gets the next chance, and the link stops here when it reports
                // true.
                if (SearchLinkRouter.openSearchLink(context, url)) {
                    return true;
                }
                // Feed detail with comments: the feed_id value is passed together with the first
                // path segment as the group id. A link with no path segments falls through.
                if (lowerUrl.matches("((?i)(https?)://)?yun\\.115r?c?\\.com/[0-9]+/feed/detail\\?.*")) {
                    Uri uri = Uri.parse(url);
                    String feedType = uri.getQueryParameter("feed_id");
                    List<String> paths = uri.getPathSegments();
                    if (paths != null && paths.size() > 0) {
                        String gid = paths.get(0);
                        DynamicDetailsActivity.startWithSelectComment(context, feedType, gid);
                        return true;
                    }
                }
                // Schedule-search links carry the search page in a 'url' query value. It is
                // prefixed with a fixed host only so Uri can split its path and query; the filters
                // are read from that inner url.
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)\\?(.*)")) { //日程搜索添加的链接
                    String uriUrl = Uri.parse(url).getQueryParameter("url");
                    if (!TextUtils.isEmpty(uriUrl) && uriUrl.contains("schedules/search")) {
                        Uri uri = Uri.parse("http://yun.115.com" + uriUrl);
                        String keyWords = uri.getQueryParameter("keyword");
                        String userId = uri.getQueryParameter("search_uid"); // 打开搜索指定的用户
                        String status = uri.getQueryParameter("status");
                        String timeType = uri.getQueryParameter("timeType");
                        String startTime = uri.getQueryParameter("start_time");
                        String endTime = uri.getQueryParameter("to_time");
                        String role = uri.getQueryParameter("role");
                        String type = uri.getQueryParameter("type");
                        String level = uri.getQueryParameter("level");
                        String tags = uri.getQueryParameter("tags"); // 标签: 1,2,3
                        // Tags come either as one comma list or as repeated 'tags[]' values, which
                        // are joined; e.g. tags[]=1&tags[]=3 gives '1,3'.
                        if(TextUtils.isEmpty(tags)){
                            //兼容多个标签的筛选链接
                            List<String> lables = uri.getQueryParameters("tags[]");
                            if (lables != null && !lables.isEmpty()) {
                                tags = TextUtils.join(",", lables);
                            }
                        }

                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String gid = paths.get(0);
                            // The current user must be a contact of the group named in the inner
                            // path; otherwise a toast is shown and the link counts as handled.
                            String currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
                            boolean userInDepartment = CloudContactHelper.getInstance().findContact(gid, currentUid) != null;
                            if (!userInDepartment) {
                                ToastUtils.showResString(context, R.string.bxq);
                                return true;
                            }

                            List<String> taskTagIds = new ArrayList<>();
                            // Empty items are dropped, so '1,,3' gives the ids 1 and 3.
                            if (!TextUtils.isEmpty(tags)) {
                                String[] strArray = tags.split(",");
                                int length = strArray.length;
                                for (int i = 0; i < length; i++) {
                                    String lable = strArray[i];
                                    if (!TextUtils.isEmpty(lable)) {
                                        taskTagIds.add(lable);
                                    }
                                }
                            }
                            new TaskTagSearchActivity.SearchIntentBuilder(context)
                                    .setGid(gid)
                                    .setSearchUid(userId)
                                    .setTagIds(taskTagIds)
                                    .setKeyword(keyWords)
                                    .setStatus(status)
                                    .setRole(role)
                                    .setType(type)
                                    .setLevel(level)
                                    .setTimeType(timeType)
                                    .setStartTime(startTime)
                                    .setEndTime(endTime)
                                    .setSearchFirst(true)
                                    .start();
                            return true;
                        }
                    }
                }
                // Post screens get the more action unless the caller is already PostMainActivity.
                boolean actionMore = !(context instanceof PostMainActivity);

                // Three topic link forms are tried in turn: 't-gid-tid', 'gid/t tid' and the wap
                // topic query form.
                if (openCircleTopic(context, url, actionMore)) {
                    return true;
                }

                if (openGroupTopic(context, url, actionMore)) {
                    return true;
                }

                if (openWapTopic(context, url, actionMore)) {
                    return true;
                }

                // Four schedule link forms each go through openTaskDetail. When parsing yields
                // incomplete ids the open returns false and the next form is tried. These parsers
                // read the lowercased url, which is why parseProgramDetailLink uppercases its type
                // letter.
                if (lowerUrl.matches(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/((report)|(task)|(apply))+/(v-)?(\\d+)(\\.html?[?&=A-Za-z0-9]*)?#?"))) {
                    if (openTaskDetail(context, parseScheduleLink(lowerUrl))) {
                        return true;
                    }
                }
                if (lowerUrl.matches(toRcYunPattern("([Hh]+[Tt]+[Tt][Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/([A-Za-z0-9]+)/([0-9\\.]+)/([0-9]+)/(task|report|apply|activity|vote)/([0-9]+)[?a-zA-Z=0-9&_]+#?"))) {
                    if (openTaskDetail(context, parseApiScheduleLink(lowerUrl))) {
                        return true;
                    }
                }
                if (lowerUrl.matches(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9]+)/([ARNTHVarnthv0-9-]+)[.html]+(.*)"))) {
                    if (openTaskDetail(context, parseProgramDetailLink(lowerUrl))) {
                        return true;
                    }
                }
                if (lowerUrl.matches(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9\\.]+)/(task|report|apply|activity)/([0-9]+)([\\?A-Za-z0-9&=_%#!\\+]+)?"))) {
                    if (openTaskDetail(context, parseScheduleEditLink(lowerUrl))) {
                        return true;
                    }
                }
                // News pages open natively only when both gid and news id are present.
                if (isNewsUrl(lowerUrl)) {
                    if (openNewsDetail(context, parseNewsLink(lowerUrl))) {
                        return true;
                    }
                }
                // Snapshot links always open the snapshot screen.
                if (isSnapApiUrl(lowerUrl) || isSnapWebUrl(lowerUrl)) {
                    if (openSnap(context, lowerUrl)) {
                        return true;
                    }
                }
                // Calendar links fall through when the needed ids are absent.
                if (isCalendarApiUrl(lowerUrl)) {
                    if (openCalendarApiUrl(context, lowerUrl)) {
                        return true;
                    }
                }
                if (isCalendarWebUrl(lowerUrl)) {
                    if (openCalendarWebUrl(context, lowerUrl, false)) {
                        return true;
                    }
                }
                // Resume and recruitment detail links also need URLUtil.isValidUrl, so the text
                // must start with a scheme the platform accepts; the original-case url is passed
                // on.
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?jianli.115r?c?\\.com/.*") && URLUtil.isValidUrl(lowerUrl)) {
                    ResumeLinkHelper.openResumeUrl(context, url);
                    return true;
                }
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?job.115r?c?\\.com/([m][/])?(\\d+)/resume/detail\\?.*") && URLUtil.isValidUrl(lowerUrl)) {
                    ResumeLinkHelper.openRecruitUrl(context, url);
                    return true;
                }
                // Circle links: '/click?pos=' activity links are left to the web view (false).
                // With two or more path segments, the page id comes from '-<digits>-' in the
                // second segment, else from 'cid=<digits>&' anywhere in the url, else 0; e.g.
                // '…/55/list-7-1.html' opens group 55 at page 7. One segment opens the group found
                // by parseCircleGid, and no segments give false.
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?q?.?115r?c?.com/(\\d+).*?")) {
                    if (lowerUrl.contains("/click?pos=")) {//活动链接
                        return false;
                    }
                    List<String> paths = Uri.parse(url).getPathSegments();
                    if (paths != null && !paths.isEmpty()) {
                        if (paths.size() > 1) {
                            String gid = paths.get(0);
                            String sid = paths.get(1);
                            String pageId = "";
                            Matcher matcher = Pattern.compile("-(\\d+)-").matcher(sid);
                            if (matcher.find()) {
                                pageId = matcher.group(1);
                            } else {
                                // 从cid参数解析圈子分类
                                matcher = Pattern.compile("cid=(\\d+)&").matcher(url);
                                if (matcher.find()) {
                                    pageId = matcher.group(1);
                                }
                            }

                            int page_id = 0;
                            if (!TextUtils.isEmpty(pageId)) {
                                page_id = Integer.parseInt(pageId);
                            }
                            PostMainActivity.start(context, gid, page_id);
                        } else {
                            PostMainActivity.start(context, parseCircleGid(url));
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
                // Wap list links open the circle named by their gid query value; the pattern needs
                // the trailing '#'.
                if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?q?.?115r?c?.com/wap/lists\\?gid=(\\d+)#")) {
                    PostMainActivity.start(context, parseWapListGid(url));
                    return true;
                }

                // Mention links 'at:<a>-<b>' open the contact detail with the two parts; e.g.
                // 'at:12-34' gives '12' and '34'. Any other part count falls through.
                if (lowerUrl.startsWith("at:")) {
                    String strings[] = lowerUrl.replaceAll("at:", "").split("-");
                    if (strings.length == 2) {
                        CloudContactHelper.openContactDetailDefault(context, strings[0], strings[1]);
                        return true;
                    }
                }
                //用于分享
                if (isFileShareUrl(lowerUrl) && openFileShareUrl(context, lowerUrl)) {
                    return true;
                }
                // location link
                if (url.startsWith("http://location.115.com/location/?")) {
                    try {
                        Uri uri = Uri.parse(url);
                        String latitude = uri.getQueryParameter("latitude");
                        String longtitude = uri.getQueryParameter("longtitude");
                        String title = URLDecoder.decode(uri.getQueryParameter("title"), "UTF-8");
                        String desc = URLDecoder.decode(uri.getQueryParameter("desc"), "UTF-8");
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)) {
                            DynamicShowMapViewActivity.startWithAddress(context, title, title, Double.parseDouble(longtitude), Double.parseDouble(latitude), desc);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                }

                // No form matched, so the caller should load the link itself.
                return false;
            }
        }
    }

    /**
     * 是否是圈子中的活动点击链接
     *
     * @param url
     */
    public static boolean isActivityClickUrl(@NonNull String url) {
        // Uses the same circle host test as handleSpecialUrl, plus the '/click?pos=' marker that
        // method uses to leave activity links to the web view.
        if (url.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?q?.?115r?c?.com/(\\d+).*?") && url.contains("/click?pos=")) { //活动链接
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开 t-gid-tid 形式的圈子帖子链接
     *
     * @param context
     * @param url
     * @param actionMore
     * @return
     */
    public static boolean openCircleTopic(Context context, String url, boolean actionMore) {
        // Opens a circle post from a 't-<gid>-<tid>' link and reports whether it did. Example:
        // '…/t-12-345.html?floor=2' gives gid '12' and tid '345'.
        if (url.matches("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?\\.?115r?c?\\.com/[Tt]-(\\d+)-(\\d+)(\\.html?[?&=A-Za-z0-9]*)?#?(.*)")) {
            String floor = Uri.parse(url).getQueryParameter("floor"); //楼层精确定位
            int floorPos = !TextUtils.isEmpty(floor) && TextUtils.isDigitsOnly(floor) ? Integer.parseInt(floor) : 0;
            Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?\\.?115r?c?\\.com/[Tt]-(\\d+)-(\\d+)(\\.html?[?&=A-Za-z0-9]*)?#?(.*)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                PostDetailsActivity.startWithShortcut(context, matcher.group(2), matcher.group(3), actionMore);

                return true;
            }
        }
        return false;
    }

    /**
     * 打开 gid/t+tid 形式的帖子链接
     *
     * @param context
     * @param url
     * @param actionMore
     * @return
     */
    public static boolean openGroupTopic(Context context, String url, boolean actionMore) {
        // Same for '<gid>/t<tid>' links with an optional '-<n>' page; e.g. '…/12/t345-2.html'
        // gives gid '12' and tid '345'.
        if (url.matches("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?\\.?115r?c?\\.com/(\\d+)/[Tt](\\d+)(-\\d+)?(\\.html?[?&=A-Za-z0-9]*)?#?(.*)")) {
            Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?\\.?115r?c?\\.com/(\\d+)/[Tt](\\d+)(-\\d+)?(\\.html?[?&=A-Za-z0-9]*)?#?(.*)");
            Matcher matcher = pattern.matcher(url);
            String floor = Uri.parse(url).getQueryParameter("floor"); //楼层精确定位
            int floorPos = !TextUtils.isEmpty(floor) && TextUtils.isDigitsOnly(floor) ? Integer.parseInt(floor) : 0;

            if (matcher.find()) {
                PostDetailsActivity.startWithShortcut(context, matcher.group(2), matcher.group(3), actionMore);
                return true;
            }
        }
        return false;
    }

    /**
     * 打开 wap/topic?gid=&tid= 形式的帖子链接
     *
     * @param context
     * @param url
     * @param actionMore
     * @return
     */
    public static boolean openWapTopic(Context context, String url, boolean actionMore) {
        // Wap topic links carry their ids in the query, so they are read with Uri rather than
        // regex groups; e.g. '…/wap/topic?gid=12&tid=345' gives '12' and '345'. The pattern names
        // only the main domain, not the rc one.
        if (url.matches("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?.?115\\.com/wap/topic\\?gid=(\\d+)&tid=(\\d+)#?(.*)")) {
            Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Pp]+[Ss]?://)?q?.?115\\.com/wap/topic\\?gid=(\\d+)&tid=(\\d+)#?(.*)");
            Uri uri = Uri.parse(url);
            String gid = uri.getQueryParameter("gid");
            String tid = uri.getQueryParameter("tid");
            String floor = uri.getQueryParameter("floor"); //楼层精确定位
            int floorPos = !TextUtils.isEmpty(floor) && TextUtils.isDigitsOnly(floor) ? Integer.parseInt(floor) : 0;
            PostDetailsActivity.startWithShortcut(context, gid, tid, actionMore);
            return true;
        }
        return false;
    }

    /**
     * 是否是运行在 API 18 上的三星 GT-I95 机型
     *
     * @return
     */
    public static boolean isSamsungApi18Device() {
        // True only when three conditions hold: the model contains the first listed substring, the
        // manufacturer equals the literal beside it, and the SDK level is exactly 18
        // (JELLY_BEAN_MR2).
        boolean isJellyBean;

        boolean is_GT_I9505 = Build.MODEL != null && Build.MODEL.contains("GT-I95")
                && Build.MANUFACTURER != null && Build.MANUFACTURER.equals("samsung");
        boolean is_HM_NOTE = Build.MODEL != null && Build.MODEL.contains("HM NOTE")
                && Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi");
        boolean is_MI_3 = Build.MODEL != null && Build.MODEL.contains("MI 3")
                && Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi");

        boolean is_4_3 = is_GT_I9505;

        isJellyBean = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;
        if (is_4_3 && isJellyBean) return true;
        return false;
    }

    /**
     * 是否是红米 NOTE 或小米 3 机型
     *
     * @return
     */
    public static boolean isXiaomiDevice() {

        // True when either of the two model substrings is present and the manufacturer equals the
        // literal in the code; the SDK level is not checked.
        boolean is_HM_NOTE = Build.MODEL != null && Build.MODEL.contains("HM NOTE")
                && Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi");

        boolean is_MI_3 = Build.MODEL != null && Build.MODEL.contains("MI 3")
                && Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi");

        boolean is_4_2 = is_HM_NOTE || is_MI_3;

        return is_4_2;
    }

    private static boolean openPhoneOrMailLink(Context context, String link) {

        // Returns false at once unless the link starts with sms, mailto or tel, or contains
        // 'tel_directCall:'. sms: and mailto: become an ACTION_SENDTO intent with the link as
        // data. Calls are placed directly and always report true.
        if (!link.startsWith("sms") && !link.startsWith("mailto") && !link.startsWith("tel") && !link.contains("tel_directCall:")) {
            return false;
        }

        Intent i = new Intent();
        if (link.startsWith("sms:") || link.startsWith("mailto:")) {
            i.setAction(Intent.ACTION_SENDTO);
        } else if (link.startsWith("tel:") || link.contains("tel_directCall:")) { //url添加 tel_directCall 后 直接打电话
            String phone = null;
            // A 'tel_directCall:' marker anywhere wins, and the text after it is the number; e.g.
            // 'x tel_directCall:123' gives '123' for DisplayUtil.callPhone. Plain 'tel:123' drops
            // the four-char prefix and gives '123' to NetworkUtil.callNumber.
            if (link.contains("tel_directCall:")) {
                phone = link.substring(link.indexOf("tel_directCall:") + "tel_directCall:".length());
                Log.i("WebUtils", "openPhoneUri: " + link + " phone: " + phone);
                DisplayUtil.callPhone(context, phone);
            } else {
                phone = link.substring(4); //去掉tel:
                NetworkUtil.callNumber(phone, context);
            }

            return true;
        }

        i.setData(Uri.parse(link));

        // FLAG_ACTIVITY_NEW_TASK is needed only when starting from a non-activity context.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(i);
        } catch (Exception ex) {
            // When no app takes the intent, mail links get a toast, then false lets
            // handleSpecialUrl go on to its next checks.
            if (ex instanceof ActivityNotFoundException) {
                if (link.contains("mailto")) {
                    ToastUtils.showResString(context, R.string.azy);
                }
            }
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Parses '<gid>/<task|report|apply>/[v-]<id>' into four slots: gid, numeric type, id and a
     * null last slot. Example: '…/9/task/v-88.html' gives ['9', '1', '88', null]. Group 3 is the
     * repeated word group and group 8 is the id after the optional 'v-'. No match leaves all slots
     * null, which openTaskDetail rejects.
     */
    private static String[] parseScheduleLink(String url) {
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/((report)|(task)|(apply))+/(v-)?(\\d+)(\\.html?[?&=A-Za-z0-9]*)?#?"));
        Matcher matcher = pattern.matcher(url);
        String[] idArrays = new String[4];
        if (matcher.find()) {
            idArrays[0] = matcher.group(2);
            idArrays[1] = scheduleTypeOf(matcher.group(3));
            idArrays[2] = matcher.group(8);
        }
        return idArrays;
    }

    /**
     * API form: the groups are api version, platform, version, gid (5), type (6) and id (7).
     * Example: '…/api/1.0/android/2.0/9/report/77?x=1' gives ['9', '2', '77', null]. The tail
     * after the id needs at least one query character.
     */
    private static String[] parseApiScheduleLink(String url) {
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt][Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/([A-Za-z0-9]+)/([0-9\\.]+)/([0-9]+)/(task|report|apply|activity|vote)/([0-9]+)[?a-zA-Z=0-9&_]+#?"));
        Matcher matcher = pattern.matcher(url);
        String[] idArrays = new String[4];
        if (matcher.find()) {
            idArrays[0] = matcher.group(5);
            idArrays[1] = scheduleTypeOf(matcher.group(6));
            idArrays[2] = matcher.group(7);
        }
        return idArrays;
    }

    /**
     * Maps a word to a numeric type string: task 1, report 2, apply 3, notice 4, activity 5, vote
     * 6, and any other word '1'. A null word throws, so callers pass only matched groups.
     */
    private static String scheduleTypeOf(String schedule) {
        String temp = String.valueOf(1);
        switch (schedule) {
            case "task":
                temp = String.valueOf(1);
                break;
            case "report":
                temp = String.valueOf(2);
                break;
            case "apply":
                temp = String.valueOf(3);
                break;
            case "notice":
                temp = String.valueOf(4);
                break;
            case "activity":
                temp = String.valueOf(5);
                break;
            case "vote":
                temp = String.valueOf(6);
            default:
                break;
        }
        return temp;
    }

    /**
     * 解析为 gid, 类型, id, 其余部分
     *
     * @param url
     * @return
     */
    public static String[] parseProgramDetailLink(String url) {
        // Parses '<gid>/<letter><id>[-rev]<.html chars><rest>' into gid, type code, id and rest,
        // or an empty array when nothing matches; callers test length > 3. Example:
        // '…/123/r456-2.html' gives ['123', '2', '456', '']; split cuts the '-2' revision, and an
        // id without a revision is kept whole. [.html]+ is a character class, so any run of those
        // five characters ends the id.
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9]+)/([ARNTHVarnthv0-9-]+)[.html]+(.*)"));
        Matcher matcher = pattern.matcher(url);
        List idArray = new ArrayList();
        if (matcher.find()) {
            idArray.add(matcher.group(2));
            String temp = matcher.group(3);
            idArray.add(scheduleTypeOfLetter(temp.substring(0, 1).toUpperCase()));
            idArray.add(temp.substring(1).split("-")[0]);//没有revision也兼容下
            idArray.add(matcher.group(4));
        }
        String[] idArrays = (String[]) idArray.toArray(new String[idArray.size()]);
        return idArrays;
    }

    public static String[] parseScheduleEditLink(String url) {
        // Like parseScheduleLink for '<gid>/<type>/<id>' without '.html', but with five slots:
        // slot 3 takes the optional tail and slot 4 stays null. Example: '…/9/apply/55?uid=3'
        // gives ['9', '3', '55', '?uid=3', null]; openTaskDetail then passes '?uid=3' on as its
        // last argument.
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9\\.]+)/(task|report|apply|activity)/([0-9]+)([\\?A-Za-z0-9&=_%#!\\+]+)?"));
        Matcher matcher = pattern.matcher(url);
        String[] idArrays = new String[5];
        if (matcher.find()) {
            idArrays[0] = matcher.group(2);
            idArrays[1] = scheduleTypeOf(matcher.group(3));
            idArrays[2] = matcher.group(4);
            idArrays[3] = matcher.group(5);
        }
        return idArrays;
    }

    /**
     * 详情的时候 接口需要传递个type的字段 同日历
     * 地址栏上面是字母表
     *
     * @return
     */
    private static String scheduleTypeOfLetter(String schedule) {
        // Maps a path letter to the same numeric codes as scheduleTypeOf: T 1, R 2, A 3, N 4, H 5,
        // V 6, and anything else '1'. It expects a single uppercase letter.
        String temps = String.valueOf(1);
        switch (schedule) {
            case "R":
                temps = String.valueOf(2);
                break;
            case "T":
                temps = String.valueOf(1);
                break;
            case "N":
                temps = String.valueOf(4);
                break;
            case "A":
                temps = String.valueOf(3);
                break;
            case "H":
                temps = String.valueOf(5);
                break;
            case "V":
                temps = String.valueOf(6);
                break;
            default:
                break;
        }
        return temps;
    }

    private static String[] parseNewsIds(String url) {
        // Three slots: gid, the news id with its leading 'i' or 'I' removed, and a third slot left
        // null. No match leaves all of them null. Example: '…/88/I123.html' gives '88' and '123'.
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/([iI]\\d+)\\.html.*?"));
        Matcher matcher = pattern.matcher(url);
        String[] idArrays = new String[3];
        if (matcher.find()) {
            idArrays[0] = matcher.group(2);//gid
            String id = matcher.group(3);
            idArrays[1] = (!TextUtils.isEmpty(id) && id.length() > 1) ? id.substring(1) : id;//news id
        }
        return idArrays;
    }

    private static NewsItem parseNewsLink(String url) {
        // Same match as parseNewsIds, plus jump targets from the query. A numeric floor sets floor
        // and first = true; a pid goes into summary and sets first = false. pid is applied last,
        // so with both present first ends false. Example: '…/88/i5.html?floor=3' gives gid '88',
        // id '5', floor 3, first true. A non-numeric floor is logged and ignored.
        NewsItem item = new NewsItem();
        Pattern pattern = Pattern.compile(toRcYunPattern("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/([iI]\\d+)\\.html.*?"));
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            item.setGid(matcher.group(2));
            String id = matcher.group(3);
            id = (!TextUtils.isEmpty(id) && id.length() > 1) ? id.substring(1) : id;
            item.setNewsId(id);//news id

            Uri uri = Uri.parse(url);
            String floor = uri.getQueryParameter("floor");//楼层号 (可以跳转指定楼层)
            String pid = uri.getQueryParameter("pid"); //楼中楼 (可以跳转指定楼中楼)
            if (!TextUtils.isEmpty(floor)) {
                try {
                    item.setFloor(Integer.parseInt(floor));
                    item.setFirst(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(pid)) {
                item.setSummary(pid);//pid
                item.setFirst(false);
            }

        }
        return item;
    }

    private static String[] parseResumeIds(String url) {
        // Reads gid and resume_id from the query; either may be null.
        String[] idArrays = new String[2];
        Uri uri = Uri.parse(url);
        idArrays[0] = uri.getQueryParameter("gid");
        idArrays[1] = uri.getQueryParameter("resume_id");
        return idArrays;
    }

    /**
     * url中不含gid的情况 给id设置下gid
     *
     * @param url
     * @return
     */
    private static String[] parseFeedIds(String url) {
        // feed_id comes from the link, and gid is appended as '&gid=<current user code>'.
        // getQueryParameter returns the first value for a name, so a gid already in the link wins
        // over the appended one. Feed links always contain '?', so the appended pair joins the
        // query.
        String[] idArrays = new String[2];
        Uri uri = Uri.parse(url + "&" + "gid" + "=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        idArrays[0] = uri.getQueryParameter("feed_id");
        idArrays[1] = uri.getQueryParameter("gid");
        return idArrays;
    }

    /**
     * True only when both ids are present and the news screen starts without an exception; an
     * exception is logged at debug level and gives false.
     */
    private static boolean openNewsDetail(Context context, NewsItem mNewsItem) {
        boolean ok = false;
        if (mNewsItem != null) {
            String gid = mNewsItem.getGid();
            String newsId = mNewsItem.getNewsId();
            if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(newsId)) {
                try {
                    NewsDetailActivity.startNewsDetailFromPost(context, mNewsItem);
                } catch (Exception ex) {
                    Logger.debug(ex.getMessage());
                    return false;
                }
                ok = true;
            }
        }
        return ok;
    }

    private static boolean openTaskDetail(Context context, String[] idArray) {
        // Needs at least four slots; parseProgramDetailLink returns an empty array on no match.
        // Slot 1 is parsed to an int, slots 0, 2 and 3 pass through, and a last slot of '#'
        // becomes empty. An empty gid, type code or slot 2, or a launch or parse exception, gives
        // false so routing continues.
        boolean ok = false;
        if (idArray.length > 3) {
            String gid = idArray[0];
            String type_code = idArray[1];
            String type = idArray[2];
            String uid = idArray[3];

            if ("#".equals(uid)) {
                uid = "";
            }
            if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(type_code) && !TextUtils.isEmpty(type)) {
                try {
                    TaskDetailsActivity.launch(context, gid, type, Integer.parseInt(type_code), uid);
                } catch (Exception ex) {
                    Logger.debug(ex.getMessage());
                    return false;
                }
                ok = true;
            }
        }
        return ok;
    }

    /**
     * 解析群组链接中的 gid
     *
     * @return
     */
    private static String parseGroupId(@NonNull String url) {
        // Returns group 2 of the group-root pattern. find() is used, so a longer url also yields a
        // gid from its first matching part.
        Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/?#?");
        Matcher matcher = pattern.matcher(url);
        String gid = null;
        if (matcher.find()) {
            gid = matcher.group(2);
        }
        return gid;
    }

    private static String parseCircleGid(@NonNull String url) {
        // Returns the first digit run after the circle host, or an empty string when nothing
        // matches.
        String res = "";
        Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?q?.?115r?c?.com/(\\d+).*?");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            res = matcher.group(2);
        }
        return res;
    }

    private static String parseWapListGid(@NonNull String url) {
        // Returns the gid value from a wap list link, or an empty string.
        String res = "";
        Pattern pattern = Pattern.compile("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?q?.?115r?c?.com/wap/lists\\?gid=(\\d+)#");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            res = matcher.group(2);
        }
        return res;
    }

    /**
     * One link found in the text. start and end record its offsets, while the linkify methods
     * replace by the url text.
     */
    static class UrlMatch {
        public String url;
        public int start;
        public int end;

        public UrlMatch(String url, int start, int end) {
            this.url = url;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * 将输入文本中的链接替换为<a>标记
     *
     * @param input
     * @return
     */
    public static String linkifyHtml(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        try {
            Pattern pattern = Pattern.compile(linkPattern);
            Matcher matcher = pattern.matcher(input);
            List<UrlMatch> urls = new ArrayList<>();
            while (matcher.find()) {
                String url = matcher.group();
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("ed2k://") || url.startsWith("thunder://") || url.startsWith("magnet:")) {
                        continue;
                    }
                }
                if (!isEmail(url)) {
                    UrlMatch match = new UrlMatch(url, matcher.start(), matcher.end());
                    urls.add(match);
                }
            }
            String result = input;
            int maxLen = urls.size();
            for (int i = 0; i < maxLen; i++) {
                result = result.replace(urls.get(i).url, "[#" + i + "#]");
            }

            for (int i = 0; i < maxLen; i++) {
                UrlMatch match = urls.get(i);
                String url = match.url;
                if (!URLUtil.isValidUrl(url)) {
                    url = "http://" + url;
                }
                String replace = "";
                replace = result.replace("[#" + i + "#]", "<a href=\"" + url + "\" target=\"_blank\">" + match.url + "</a>");
                result = replace;

            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return input;
    }

    /**
     * 将文本中的链接转换为标准RichText预发送方式
     * 即 帖子格式的链接标准预发送方式为：[url=http://baidu.com]http://baidu.com[/url]
     *
     * @param input
     * @return
     */
    public static String linkifyBbCode(String input) {
        // Uses the same two-pass placeholder scheme as linkifyHtml, but each link becomes
        // '[url=<link>]<link>[/url]' with no scheme added; e.g. 'abc.com' becomes
        // '[url=abc.com]abc.com[/url]'. Emails and download links stay as they are, and any
        // exception returns the input.
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        try {
            Pattern pattern = Pattern.compile(linkPattern);
            Matcher matcher = pattern.matcher(input);
            List<UrlMatch> urls = new ArrayList<>();
            while (matcher.find()) {
                String url = matcher.group();
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("ed2k://") || url.startsWith("thunder://") || url.startsWith("magnet:")) {
                        continue;
                    }
                }
                //过滤邮箱地址
                if (!isEmail(url)) {
                    UrlMatch match = new UrlMatch(url, matcher.start(), matcher.end());
                    urls.add(match);
                }
            }
            String result = input;

            int maxLen = urls.size();
            for (int i = 0; i < maxLen; i++) {
                result = result.replace(urls.get(i).url, "[#" + i + "#]");
            }

            for (int i = 0; i < maxLen; i++) {
                UrlMatch match = urls.get(i);
                String url = match.url;
                String replace = "";
                replace = result.replace("[#" + i + "#]", "[url=" + url + "]" +
                        match.url + "[/url]");
                result = replace;
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return input;
    }

    /**
     * 判断是否是磁力链或者迅雷链接
     *
     * @param link
     * @return
     */
    public static boolean isDownloadLink(String link) {
        // Uses find(), so the download scheme may appear anywhere in the text; empty or null gives
        // false.
        if (!TextUtils.isEmpty(link)) {
            Pattern patern = Pattern.compile("((?i)((ed2k|thunder)://)|(magnet):\\?)[^\\s]+");
            Matcher matcher = patern.matcher(link);
            return matcher.find();
        }

        return false;
    }

    /**
     * 启动迅雷或者offer浏览器
     *
     * @param context
     * @param link
     */
    public static void openDownloadLink(Context context, String link) {
        try {
            Pattern patern = Pattern.compile("((?i)((ed2k|thunder)://)|(magnet):\\?)[^\\s]+");
            Matcher matcher = patern.matcher(link);
            if (Patterns.WEB_URL.matcher(link).find() && matcher.find()) {
                link = "oof.disk://lx/" + matcher.group();
            } else {
                link = "oof.disk://lx/" + link;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public static String toRcYunPattern(String url) {
        // On an rc server, replaces the escaped main yun host text with the escaped rc host;
        // otherwise the pattern is returned unchanged. Patterns written with the optional 'r?c?'
        // do not contain that text and already accept both hosts, while the file-share pattern
        // does and is rewritten. The configuration is read on each call.
        return SettingManager.getInstance().getServerConfig().isRcServer() ? url.replace("yun\\.115\\.com", "yun\\.115rc\\.com") : url;
    }

    public static String toRcJobPattern(String url) {
        // Same rewrite for the escaped job host text.
        return SettingManager.getInstance().getServerConfig().isRcServer() ? url.replace("job\\.115\\.com", "job\\.115rc\\.com") : url;
    }

    /**
     * 判断快照题目
     *
     * @param url
     * @return
     */
    public static boolean isSnapApiUrl(String url) {
        // Empty or null gives false; otherwise a whole-string match of snapApiPattern.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.matches(toRcYunPattern(snapApiPattern));
    }


    /**
     * 快照题目
     *
     * @param url
     * @return
     */
    public static boolean isSnapWebUrl(String url) {
        // Empty or null gives false; otherwise a whole-string match of snapWebPattern.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.matches(toRcYunPattern(snapWebPattern));
    }

    /**
     * Always reports success once the snapshot screen is started with the url.
     */
    protected static boolean openSnap(Context context, String url) {
        CalendarSnapWebActivity.start(context, url, null, true);
        return true;
    }

    /**
     * Calendar API detail links count only when 'format=html' appears after the '?'.
     */
    public static boolean isCalendarApiUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String pattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/(android|web|ios)/([0-9\\.]+)/(\\d+)/calendar/detail\\?.*format=html.*";
        return url.matches(toRcYunPattern(pattern)) ;
    }

    /**
     * Matches a news page '<gid>/i<digits>.html' with anything after it.
     */
    public static boolean isNewsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String pattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/([iI]\\d+)\\.html.*?";
        return url.matches(toRcYunPattern(pattern)) ;
    }

    /**
     * Matches the job resume detail path, with an optional 'm/' before the gid; the query is not
     * inspected.
     */
    public static boolean isResumeDetailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String pattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?job.115r?c?\\.com/([m][/])?(\\d+)/resume/detail\\?.*";
        return url.matches(toRcJobPattern(pattern)) ;
    }

    /**
     * @param url
     * @return
     */
    public static boolean isFeedDetailUrl(String url) {
        // Matches the feed detail path '<digits>/feed/detail?', with the scheme optional and
        // case-insensitive.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String pattern = "((?i)(https?)://)?yun\\.115r?c?\\.com/[0-9]+/feed/detail\\?.*";
        return url.matches(toRcYunPattern(pattern)) ;
    }

    /**
     * Opens a calendar API detail link that the caller has already matched with isCalendarApiUrl.
     * Group 5 is the owning group, and the query split on '&' needs at least three pieces; floor
     * and follow are forwarded as 'floor=<n>&follow=<m>'. Example:
     * '…/5/calendar/detail?user_id=8&cal_id=7&time=1700&floor=2&format=html' launches with gid
     * '5', user '8', calendar '7', time 1700 and 'floor=2&'. cal_id '-3' goes to the merged
     * birthday screen, and an empty gid, user or calendar id gives false.
     */
    protected static boolean openCalendarApiUrl(Context context, String url) {
        String belongGid = null;
        Pattern mPattern;
        String pattern = "([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/(android|web|ios)/([0-9\\.]+)/(\\d+)/calendar/detail\\?.*format=html.*";
        mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(url);
        if (matcher.find()) {
            belongGid = matcher.group(5);
        }
        String s = url.substring(url.indexOf("?"));
        String[] param = s.split("&");
        if (param.length >= 3) {

            String cal_id = null;
            long time = 0l;
            String user_id = null;
            StringBuilder builder = new StringBuilder();
            for (String item : param) {
                if (item.contains("cal_id=")) {
                    String[] i = item.split("=");
                    cal_id = i[1];
                } else if (item.contains("time=")) {
                    try {
                        time = Long.valueOf(item.split("=")[1]);
                    } catch (NumberFormatException ex) {

                    }
                } else if (item.contains("user_id=") || item.contains("holiday_id=")) {
                    String[] i = item.split("=");
                    user_id = i[1];
                } else if (item.contains("floor=")) {
                    builder.append("floor").append("=").append(item.split("=")[1]).append("&");
                } else if (item.contains("follow=")) {
                    builder.append("follow").append("=").append(item.split("=")[1]);
                }
            }

            if ("-3".equals(cal_id)) {
                CalendarMergeBirthdayWebActivity.start(context, url, belongGid);
                return true;
            }

            if ((TextUtils.isEmpty(belongGid) || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(cal_id))) {
                return false;
            }

            CalendarDetailWebActivity.launch(context, belongGid, user_id, cal_id, time, builder.toString(), false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches a web calendar link '<digits>/<digits>/<digits>/C<id>'; the pattern is used as
     * written, without toRcYunPattern.
     */
    public static boolean isCalendarWebUrl(String url){
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String pattern = "((?i)(https?)://)?yun\\.115r?c?\\.com/(\\d+)/(\\d+)/(\\d+)/[Cc](-?\\d+).*";
        return url.matches(pattern) ;
    }
    public static boolean openCalendarWebUrl(Context context, String url, boolean actionMore) {
        // Groups 3 to 6 are gid, user id, time and calendar id, and the query after the first '?'
        // is forwarded when something follows it. Example: '…/10/20/1700/C7?floor=1' gives gid
        // '10', user '20', time 1700, calendar '7' and 'floor=1'. A time too long for a long is
        // ignored and stays 0. cal_id '-3' opens the merged birthday screen, and empty ids give
        // false.
        String pattern = "((?i)(https?)://)?yun\\.115r?c?\\.com/(\\d+)/(\\d+)/(\\d+)/[Cc](-?\\d+).*";
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        String belongGid = null;
        String user_id = null;
        long time = 0l;
        String cal_id = null;
        String attachInfo = null;
        if (matcher.find()) {
            belongGid = matcher.group(3);
            user_id = matcher.group(4);
            try {
                time = Long.valueOf(matcher.group(5));
            } catch (NumberFormatException ex) {

            }
            cal_id = matcher.group(6);
            int index = url.indexOf("?");
            if (index > -1 && index < (url.length() - 1)) {
                attachInfo = url.substring(index + 1);
            }
        }
        if ("-3".equals(cal_id)) {
            CalendarMergeBirthdayWebActivity.start(context, url, belongGid);
            return true;
        }
        if ((TextUtils.isEmpty(belongGid) || TextUtils.isEmpty(user_id) || TextUtils.isEmpty(cal_id))) {
            return false;
        }
        CalendarDetailWebActivity.launch(context, belongGid, user_id, cal_id, time, attachInfo, actionMore);
        return true;
    }

    /**
     * The url is decoded once before matching; a decode failure is logged and the raw url is used.
     * It must end in an inner 'url=/<group>/file/files?mode=file…&cid=<n>', optionally followed by
     * '&group_id=<n>' or '&share_file=<n>'; e.g.
     * '…?url=/42/file/files?mode=file&cid=9&group_id=3'. The pattern names the main yun host
     * literally, so toRcYunPattern rewrites it on an rc server.
     */
    public static boolean isFileShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            Logger.error(e);

        }
        boolean valid = false;
        String pattern = "(?i)(HTTPs?)://yun\\.115\\.com/.+(url=/(\\d+)/file/files\\?mode=file.*&cid=(\\d+)(&(group_id|share_file)=(\\d+))?)$";
        valid = url.matches(toRcYunPattern(pattern));
        return valid;
    }

    /**
     * Decodes again and matches the same pattern without the rc rewrite. Group 3 is the folder's
     * group, group 4 the cid, group 6 the optional parameter name and group 7 its value. For the
     * example above that gives group '42', cid '9' and gid '3'; 'share_file=1' sets shareFile, and
     * any other number clears it. Returns false when ids are empty or the group is not pinned for
     * the current user, so routing continues.
     */
    protected static boolean openFileShareUrl(Context context, String url) {

        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {

        }
        String pattern = "(?i)(HTTPs?)://yun\\.115\\.com/.+(url=/(\\d+)/file/files\\?mode=file.*&cid=(\\d+)(&(group_id|share_file)=(\\d+))?)$";
        Matcher matcher = Pattern.compile(pattern).matcher(url);
        String groupId = null;
        String cid = null;
        String gid = null;
        boolean shareFile = false;
        if (matcher.find()) {
            groupId = matcher.group(3);
            cid = matcher.group(4);
            String name = matcher.group(6);
            if (name != null) {
                if (name.equals("group_id")) {
                    gid = matcher.group(7);
                } else if (name.equals("share_file")) {
                    shareFile = Integer.valueOf(matcher.group(7)) == 1 ? true : false;
                }
            }
        }

        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(cid)) {
            return false;
        }

        if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().isGroupPinned(groupId)) {
            return false;
        }
        FileListParams params = new FileListParams();
        params.setCid(cid);
        params.setGroupId(gid);
        params.setShareFile(shareFile);
        FileListActivity.launchWithParams(context, groupId, params);
        return true;
    }

    /**
     * Prefix test for the app's own schemes; the last prefix has no '://'. Null gives false.
     */
    public static boolean isAppScheme(String url)
    {
        return url != null && (
                url.startsWith("oof.office://") ||
                        url.startsWith("oof.disk://") ||
                        url.startsWith("oof.browser://") ||
                        url.startsWith("ylmf.browser")
        );

    }

    public static boolean isOfficeSchemeRoot(String url)
    {
        // True only for the exact scheme root with nothing after it.
        return "oof.office://".equals(url);
    }

    public static boolean openSchemeLink(Context context, String link) {
        // Starts a browsable VIEW intent in a new task; returns false and logs when no activity
        // can handle it or any other exception occurs.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }

        return true;
    }

    /**
     * 打开迅雷快传文件
     *
     * @param context
     * @param shareCode
     * @param receiveCode
     * @return
     */
    public static boolean openDiskFile(Context context, String shareCode, String receiveCode, boolean useLast) {
        if(!DisplayUtil.isDiskAppInstalled(context)){
            WebUtils.handleOrOpenUrl(context,"https://115.com");
            return false;
        }

        if (TextUtils.isEmpty(shareCode) || TextUtils.isEmpty(receiveCode)) {
            return false;
        } else {
            return openSchemeLink(context, "oof.disk://file/" + shareCode + "/" + receiveCode + "/" + (useLast ? "1" : "0"));
        }
    }
    /**
     * Same checks as openDiskFile, with the 'openfile' path.
     */
    public static boolean openDiskOpenFile(Context context, String shareCode, String receiveCode, boolean useLast) {
        if(!DisplayUtil.isDiskAppInstalled(context)){
            WebUtils.handleOrOpenUrl(context,"https://115.com");
            return false;
        }
        if (TextUtils.isEmpty(shareCode) || TextUtils.isEmpty(receiveCode)) {
            return false;
        } else {
            return openSchemeLink(context, "oof.disk://openfile/" + shareCode + "/" + receiveCode + "/" + (useLast ? "1" : "0"));
        }
    }

    public static boolean openDiskReceive(Context context, String file_id, String file_sha1) {
        if(!DisplayUtil.isDiskAppInstalled(context)){
            WebUtils.handleOrOpenUrl(context,"https://115.com");
            return false;
        }

        if (TextUtils.isEmpty(file_id) || TextUtils.isEmpty(file_sha1)) {
            return false;
        } else {
            return openSchemeLink(context, "oof.disk://receive/" + file_id + "/" + file_sha1);
        }
    }

    /**
     * 传来的URL是否显示在WebView
     *
     * @param url 需要判断是否需要显示在WebView的URL
     * @return true:需要打开WebView， false:其它情况
     */
    public static boolean shouldOpenInWebView(String url) {
        // Counterpart of handleSpecialUrl: false for link forms that open natively, true
        // otherwise, including empty input. Its patterns mirror the ones there, so a form added to
        // one should be reflected in the other. Matching runs on the lowercased url, except
        // SearchLinkRouter, which sees the original.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        String lowerUrl = url.toLowerCase();//先转换成小写
        if (!SearchLinkRouter.shouldOpenInBrowser(url)) {
            return false;
        }
        // Search pages passed in a 'url' query value (schedule, resume and position searches) stay
        // out of the web view.
        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)\\?(.*)")) {
            String uriUrl = Uri.parse(url).getQueryParameter("url");
            if(!TextUtils.isEmpty(uriUrl) && uriUrl.contains("schedules/search")) {
                return false;
            } else if (!TextUtils.isEmpty(uriUrl) && uriUrl.contains("resume/search")) {
                return false;
            } else if (!TextUtils.isEmpty(uriUrl) && uriUrl.contains("position/search")) {
                return false;
            }
        }
        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?job.115r?c?\\.com/([m][/])?(\\d+)/resume/detail\\?.*")) {
            return false;
        }

        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/((report)|(task)|(apply))+/(v-)?(\\d+)(\\.html?[?&=A-Za-z0-9]*)?#?")) {
            return false; // 工作日志、任务、审批
        }

        if (lowerUrl.matches("([Hh]+[Tt]+[Tt][Pp]+[Ss]?://)?yun\\.115r?c?\\.com/api/([0-9\\.]+)/([A-Za-z0-9]+)/([0-9\\.]+)/([0-9]+)/(task|report|apply|activity|vote)/([0-9]+)[?a-zA-Z=0-9&_]+#?")) {
            return false;
        }
        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9]+)/([ARNTHVarnthv0-9-]+)[.html]+(.*)")) {
            return false; //日程
        }
        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/([0-9\\.]+)/(task|report|apply|activity)/([0-9]+)([\\?A-Za-z0-9&=_%#!\\+]+)?")) {
            return false;//日程编辑
        }

        if (lowerUrl.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?yun\\.115r?c?\\.com/(\\d+)/([iI]\\d+)\\.html.*?")) {
            return false;//咨询
        }

        if (isSnapApiUrl(lowerUrl) || isSnapWebUrl(lowerUrl)) {
            return false;//快照
        }

        if (isCalendarApiUrl(lowerUrl) || isCalendarWebUrl(lowerUrl)) {
            return false;//日历
        }

        return true;
    }


    /**
     * 判断是否是外部链接
     *
     * @param url
     * @return
     */
    public static boolean isExternalLink(String url) {
        // True only for '<digits>/c/<word chars>' on the yun host, compared after lowercasing;
        // e.g. '…/12/c/ab3'. Empty gives false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        url = url.toLowerCase();//先转换成小写
        String regex = "((?i)(https?)://)?yun\\.115r?c?\\.com/\\d+/c/[\\d\\w]+";
        return url.matches(regex);

    }

    public static void enableSlowWholeDocumentDraw() {
        // Runs only on API 21 and later; any exception is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 是否以标点结尾 兼容rn的解析，rn会把特殊字符当做英文标点
     *
     * @param url
     * @return true:非法
     */
    public static boolean endsWithPunctuation(String url) {
        // True when the last character is one of the listed ASCII or full-width marks; e.g. '…/x.'
        // and '…/x，' both give true, while '…/x' gives false.
        Pattern pattern = Pattern.compile("[`!^()|{}':;',\\[\\].<>?！￥……（）——|{}【】‘；：”“'。，、？]$");
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    public static String toRcUrl(String url) {
        // On an rc server, every occurrence of the main domain text becomes the rc domain and
        // every 'https' becomes 'http', anywhere in the url including path and query. Otherwise
        // the url is returned as is.
        boolean isRc = SettingManager.getInstance().getServerConfig().isRcServer();
       return isRc ? url.replace("115.com", "115rc.com").replace("https","http") : url;

    }

    /** The link pattern of the chat texts (mail addresses, web addresses, download schemes). */
    public final static String URL_PATTERN = linkPattern;

    public static void setCookies(String domain) {
        // Alias of syncCookies; the domain argument only has to be non-empty.
        syncCookies(domain);
    }

    public static void configureWebView(WebView webView, boolean useZoom) {
        // Alias of initWebSettings, like the four methods that follow.
        initWebSettings(webView, useZoom);
    }

    public static void configure(WebView webView, boolean useZoom) {
        initWebSettings(webView, useZoom);
    }

    public static void initSettings(WebView webView, boolean useZoom) {
        initWebSettings(webView, useZoom);
    }

    public static void initWebView(WebView webView, boolean useZoom) {
        initWebSettings(webView, useZoom);
    }

    public static void setupWebView(WebView webView, boolean useZoom) {
        initWebSettings(webView, useZoom);
    }

    public static void configureCache(WebView webView, Activity activity) {
        // Alias of enableAppCache, as is attachContext below.
        enableAppCache(webView, activity);
    }

    public static void attachContext(WebView webView, Activity activity) {
        enableAppCache(webView, activity);
    }

    public static boolean isSpecialXiaomiDevice() {
        // Delegates to the two-model device check above.
        return isXiaomiDevice();
    }

    public static boolean isSpecialSamsungDevice() {
        // Delegates to the API-18 device check above.
        return isSamsungApi18Device();
    }

    public static boolean isEmailAddress(String text) {
        // Alias of isEmail, with its anchored rules.
        return isEmail(text);
    }

    public static String linkifyBbcode(String input) {
        // Alias of linkifyBbCode.
        return linkifyBbCode(input);
    }

    /** The url on the rc servers when the app runs against them, http then. */
    public static String toRcHttpUrl(String url) {
        // Empty or null returns unchanged, before reaching toRcUrl.
        return TextUtils.isEmpty(url) ? url : toRcUrl(url);
    }

    public static String toRcYunDomain(String pattern) {
        // Alias of toRcYunPattern.
        return toRcYunPattern(pattern);
    }

    /** Opens a special link inside the app, any other in the browser screen. */
    public static boolean handleUrl(Context context, String url) {
        // A null context or empty url gives false; any other url ends as true, since
        // handleOrOpenUrl always returns true.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return handleOrOpenUrl(context, url);
    }

    public static boolean handleOpenUrl(Context context, String url) {
        // Alias of handleUrl.
        return handleUrl(context, url);
    }

    /** Like handleUrl; false when the url is no special link of the app and was not opened. */
    public static boolean dispatchUrl(Context context, String url) {
        // Unlike handleUrl there is no fallback: false means handleSpecialUrl did not claim the
        // link and the caller should load it.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return handleSpecialUrl(context, url);
    }

    public static boolean handleUrlWithTitle(Context context, String url, String title) {
        // A null title becomes empty to meet the @NonNull title of handleOrOpenUrl.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return handleOrOpenUrl(context, url, title == null ? "" : title);
    }

    public static void openLink(Context context, String url) {
        // The result of handleUrl is discarded.
        handleUrl(context, url);
    }

    public static void openPostLink(Context context, String url, boolean actionMore) {
        // Only 't-<gid>-<tid>' links open natively here; everything else goes to openUrl with
        // actionMore as the more-button flag.
        if (!openCircleTopic(context, url, actionMore)) {
            openUrl(context, url, actionMore);
        }
    }

    public static boolean openCalendarWeb(Context context, String url, boolean actionMore) {
        // Alias of openCalendarWebUrl that keeps the caller's actionMore.
        return openCalendarWebUrl(context, url, actionMore);
    }

    public static boolean isCircleUrl(String url) {
        // True when the url contains '/circle' or a '/<digits>/t<digits>.html' path in any case;
        // e.g. '…/12/T34.html'.
        return !TextUtils.isEmpty(url) && (url.contains("/circle") || url.matches("(?i).*/\\d+/t\\d+\\.html.*"));
    }

    /** Both urls name the same page (the fragment aside). */
    public static boolean isCurrentPageUrl(String currentUrl, String url) {
        // Null on either side gives false. Each url is cut at its first '#', so '…/a#x' and '…/a'
        // are the same page while '…/a?p=1' and '…/a' are not.
        if (currentUrl == null || url == null) {
            return false;
        }
        int a = currentUrl.indexOf('#');
        int b = url.indexOf('#');
        return (a >= 0 ? currentUrl.substring(0, a) : currentUrl).equals(b >= 0 ? url.substring(0, b) : url);
    }

    /** A web address outside the app's own sites. */
    public static boolean isExternalWebUrl(String url) {
        // Both http and https count, via URLUtil.isNetworkUrl on the trimmed text, and the host
        // test is isOwnSiteHost.
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url.trim()) && !isOwnSiteHost(url.trim());
    }

    /**
     * Alias of parseCalendarEvent; null for non-calendar links.
     */
    public static CalendarEvent2 parseCalendarLink(String url) {
        return parseCalendarEvent(url);
    }

    /**
     * Alias of parseDynamicFeed; null unless the link is a feed detail link.
     */
    public static DynamicFeed parseFeedLink(String url) {
        return parseDynamicFeed(url);
    }

    /**
     * Alias of parseResume; null unless the link is a resume detail link.
     */
    public static Resume parseResumeLink(String url) {
        return parseResume(url);
    }
}
