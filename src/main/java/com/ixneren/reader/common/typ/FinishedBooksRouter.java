package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

public class FinishedBooksRouter extends Router {

    /**
     * The pattern only requires both values to be word characters, but the category value must
     * still parse as an int later on.
     */
    private static final String FINIDHED_BOOK = "kpath://singlesale/finishedbook\\?categorySelectedIndex=[\\w]+&selectedIndex=[\\w]+";

    private static final String FINIDHED_BOOK_SINGLESALE = "kpath://singlesale";

    private static String[] ROUTER_TABLE =
        {
            FINIDHED_BOOK,
            FINIDHED_BOOK_SINGLESALE
        };

    public FinishedBooksRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case FINIDHED_BOOK:
                    it = new Intent(context, FinishedBooksMoreActivity.class);
                    // For ...?categorySelectedIndex=2&selectedIndex=hot this puts type=2 as an int
                    // and sortName="hot" as a String.
                    List<NameValuePair> params = getQueryParams(route);
                    try {
                        for (NameValuePair param : params) {
                            String paramName = param.getName();
                            if ("categorySelectedIndex".equals(paramName)) {
                                it.putExtra("type", Integer.parseInt(param.getValue()));
                            } else if ("selectedIndex".equals(paramName)) {
                                it.putExtra("sortName", param.getValue());
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A category such as abc passes the pattern but fails parseInt, so the
                        // whole route yields null rather than an intent with no type.
                        it = null;
                    }
                    break;
                case FINIDHED_BOOK_SINGLESALE:
                    it = new Intent(context, FinishedBooksActivity.class);
                    break;
            }
        }

        return it;
    }
}
