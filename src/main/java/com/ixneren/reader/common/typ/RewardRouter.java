package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.RewardRanklistActivity;

import java.util.regex.Pattern;

public class RewardRouter extends Router {
    private static final String BOOK_DETAIL = "kpath://book/reward/\\d+";
    private static String[] ROUTER_TABLE = {BOOK_DETAIL};
    public RewardRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;
        Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case BOOK_DETAIL:
                    // the book's reward ranking
                    intent = new Intent(context, RewardRanklistActivity.class);
                    // The id is passed as a String. The fixed part of the link holds no digits, so
                    // the first digit run found is the trailing id.
                    intent.putExtra(RewardRanklistActivity.INTENT_ID, getUriNumberParam(uri));
                    break;

                default:
                    break;
            }
        }
        return intent;
    }

}
