/*
 * Base for the uri routers. A subclass passes its table of regex strings to the constructor, which
 * compiles them case-insensitively. Its matchTarget then uses matchPattern to find the first entry
 * matching the whole uri and switches on that pattern's source string to build an Intent. The
 * helpers pull values out of a uri: the first run, or all runs, of word characters or digits, or
 * the query as name-value pairs. The prefix constants are the keys RouterFactory switches on to
 * pick a subclass.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.protocol.HTTP;

public abstract class Router {

    /**
     * Filled once in the constructor, in table order; that order decides which pattern wins when
     * more than one matches.
     */
    protected List<Pattern> routerPatterns = new ArrayList<>();

    private Pattern wordParam = Pattern.compile("\\w+");

    private Pattern numberParam = Pattern.compile("\\d+");

    /**
     * Both category forms exist because TypeParse gives the bare form for a target with no slash
     * after the scheme, and the slash form when a path follows.
     */
    public static final String PREFIX_TYP_SORT = "kpath://category";

    public static final String PREFIX_TYP_SORT_1 = "kpath://category/";

    public static final String PREFIX_URL = "kpath://h5/";

    public static final String PREFIX_JUMP = "kpath://jump/";

    public static final String PREFIX_HTTP = "http://";

    public static final String PREFIX_HTTPS = "https://";

    public static final String PREFIX_YPE_BOOK = "kpath://book/";

    public static final String  PREFIX_RANK = "kpath://rank/";
    
    public static final String PREFIX_FREE = "kpath://free/";

    public static final String PREFIX_AUTHOR = "kpath://author/";

    public static final String PREFIX_TOPIC = "kpath://topic/";
    
    /**
     * The tag prefix uses the typ scheme, which TypeParse never extracts as a prefix, so it is
     * unreachable from there.
     */
    public static final String PREFIX_TAG = "typ://tag/";

    public static final String PREFIX_ACTIVITY = "kpath://activity/";
    
    public static final String PREFIX_BALANCE = "kpath://balance";

    public static final String PREFIX_FINISHED = "kpath://singlesale";

    public static final String PREFIX_FINISHED_BOOKS = "kpath://singlesale/";
    
    public static final String PREFIX_TASK = "kpath://task/";
    
    public static final String PREFIX_SIGN = "kpath://sign";

    public static final String PREFIX_MONTH_PAYMENT = "kpath://baoyuebs";
    
    public static final String PREFIX_ViPBAOYUE = "kpath://vipbaoyue";
    
    public static final String PREFIX_LOGIN = "kpath://login";

    /**
     * TypeParse cannot reach this by cutting at a slash; it substitutes this value itself for
     * targets under it.
     */
    public static final String PREFIX_REWARD = "kpath://book/reward";

    public Router(String[] routerTable) {
        for (int i = 0; i < routerTable.length; i++) {
            routerPatterns.add(Pattern.compile(routerTable[i], Pattern.CASE_INSENSITIVE));
        }
    }

    /**
     * 将 uri 解析为跳转的 Intent，不匹配时返回 null
     *
     * @param uri
     */
    abstract public Intent matchTarget(Context context, String uri);

    /**
     * Tries patterns in table order and returns the first one that matches the entire uri, since
     * matches() anchors both ends. Null entries are skipped, and null is returned when nothing
     * matches.
     */
    protected Pattern matchPattern(String uri) {
        for (int i = 0; i < routerPatterns.size(); i++) {
            if (routerPatterns.get(i) == null) {
                continue;
            }
            if (routerPatterns.get(i).matcher(uri).matches()) {
                return routerPatterns.get(i);
            }
        }
        return null;
    }

    public String getUriWordParam(String uri) {
        return getUriParam(uri, wordParam);
    }

    public String[] getUriWordParams(String uri, int count) {
        return getUriParams(uri, wordParam, count);
    }

    public String getUriNumberParam(String uri) {
        return getUriParam(uri, numberParam);
    }

    public String[] getUriNumberParams(String uri, int count) {
        return getUriParams(uri, numberParam, count);
    }

    /**
     * Returns the first match anywhere in the uri, not anchored, or null when there is none.
     */
    public String getUriParam(String uri, Pattern pattern) {
        String param = null;
        Matcher m = pattern.matcher(uri);
        if (m.find()) {
            param = m.group();
        }
        return param;
    }

    /**
     * Fills the array from index 0 in match order, and slots past the last match stay null.
     * maximumCount must be at least the number of matches in the uri, or the store past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] getUriParams(String uri, Pattern pattern, int maximumCount) {
        String[] params = new String[maximumCount];
        Matcher m = pattern.matcher(uri);
        int count = 0;
        while (m.find()) {
            params[count++] = m.group();
        }
        return params;
    }

    /**
     * Returns the query as name-value pairs, with values decoded and in their order in the uri, or
     * null if the uri cannot be parsed.
     */
    public List<NameValuePair> getQueryParams(String uri) {
        List<NameValuePair> pairs = null;
        try {
            // the parser reads the raw query as bytes: a title in Chinese goes in percent-encoded
            URI u = new URI(new URI(uri).toASCIIString());
            pairs = URLEncodedUtils.parse(u, HTTP.UTF_8);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return pairs;
    }
}
