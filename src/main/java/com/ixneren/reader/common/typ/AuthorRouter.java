package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.AuthorPageActivity;

import java.util.regex.Pattern;

public class AuthorRouter extends Router {

    private static final String AUTHOR_PAGE = "kpath://author/(\\d+)";

    private static String[] ROUTER_TABLE = {
        AUTHOR_PAGE

    };

    public AuthorRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            // Switching on the pattern's source string works because the case label is the same
            // constant that is registered in ROUTER_TABLE.
            switch (pattern.pattern()) {
                case AUTHOR_PAGE:
                    // The id is stored as a String extra and is not parsed.
                    String apthId = getUriNumberParam(route);
                    it = new Intent(context, AuthorPageActivity.class);
                    it.putExtra("authorId", apthId);
                    break;
            }
        }
        return it;
    }
}
