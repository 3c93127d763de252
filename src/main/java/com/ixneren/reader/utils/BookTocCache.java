package com.ixneren.reader.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixneren.reader.ReaderApplication;

import java.util.Locale;

/**
 * Cache keys of the tables of contents, and the small text helpers of the lists and downloads.
 */
public class BookTocCache {
    private BookTocCache() {
    }

    /** One key from its parts, e.g. ("book-toc", 12, "chapters7") gives "book-toc-12-chapters7". */
    public static String buildKey(String prefix, Object id, String suffix) {
        // A null id or suffix is written as "null", e.g. ("toc", null, "x") gives "toc-null-x".
        return prefix + "-" + id + "-" + suffix;
    }

    /** Shows each occurrence of keyword in text in the given colour resource. */
    public static CharSequence highlightKeyword(String text, String keyword, int colorRes) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // An empty keyword is skipped because indexOf("") matches at every position and the loop
        // would never move on.
        if (!TextUtils.isEmpty(keyword)) {
            int color = ReaderApplication.getAppContext().getResources().getColor(colorRes);
            int from = text.indexOf(keyword);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search continues after the match, so overlaps are coloured once; e.g. "aa"
                // in "aaa" marks only the first two letters.
                from = text.indexOf(keyword, from + keyword.length());
            }
        }
        return span;
    }

    /** The scheme and host of a URL with a closing slash, as Retrofit takes for its base. */
    public static String getBaseUrl(String url) {
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        return (pathStart < 0 ? url : url.substring(0, pathStart)) + "/";
    }

    /** A byte count as B, KB, MB or GB with one decimal. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB: 1536 gives "1.5KB", and 2048 GB gives "2048.0GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
