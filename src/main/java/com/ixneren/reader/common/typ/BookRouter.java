package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

public class BookRouter extends Router {

    private static final String BOOK_READ = "kpath://book/bookreader\\?book_id=(.+)&chapter_id=(.+)&book_name=(.+)";

    private static final String BOOK_DETAIL = "kpath://book/\\d+";

    private static String[] ROUTER_TABLE = {
        BOOK_DETAIL,
        BOOK_READ,
    };

    public BookRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case BOOK_READ:
                    it = new Intent(context, ReaderMainActivity.class);
                    // Each recognised query parameter becomes an extra, and a parameter that is
                    // absent is simply not set. book_name is required by the pattern but is not
                    // copied into the intent.
                    List<NameValuePair> params = getQueryParams(route);
                    try {
                        for (NameValuePair param : params) {
                            String paramName = param.getName();
                            if ("book_id".equals(paramName)) {
                                it.putExtra("bookId", Long.parseLong(param.getValue()));
                            }
                            if ("chapter_id".equals(paramName)) {
                                it.putExtra("ChapterId", Long.parseLong(param.getValue()));
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A non-numeric or out-of-range id, e.g. book_id=12a, drops the whole
                        // intent instead of returning one that is only half filled.
                        it = null;
                    }
                    break;
                case BOOK_DETAIL:
                    String bookId = getUriNumberParam(route);
                    it = new Intent(context, BookDetailActivity.class);
                    it.putExtra("bookId", bookId);
                    break;
            }
        }

        return it;
    }
}
