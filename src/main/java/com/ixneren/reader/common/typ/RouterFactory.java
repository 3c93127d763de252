/*
 * Picks the Router subclass for a uri prefix as produced by TypeParse. It returns a new instance
 * on each call, or null for a blank or unknown prefix. The match is exact string equality on the
 * Router prefix constants, so a prefix must include or omit the trailing slash exactly as listed.
 */
package com.ixneren.reader.common.typ;

import com.ixneren.reader.utils.StringUtils;

/**
 * @title 统一的跳转
 *
 */

public class RouterFactory {

    public static Router matchRouter(String prefixUri) {
        Router router = null;
        if (StringUtils.isBlank(prefixUri)) {
            return null;
        }

        // Several keys map to one router. The category and single-sale prefixes appear both with
        // and without a slash, and the h5 prefix and both web prefixes all go to HttpRouter.
        switch (prefixUri) {
            case Router.PREFIX_TYP_SORT:
            case Router.PREFIX_TYP_SORT_1:
                router = new SortRouter();
                break;

            case Router.PREFIX_URL:
            case Router.PREFIX_HTTP:
            case Router.PREFIX_HTTPS:
                router = new HttpRouter();
                break;

            case Router.PREFIX_YPE_BOOK:
                router = new BookRouter();
                break;
                
            case Router.PREFIX_RANK:
                router = new RankRouter();
                break; 
                
            case Router.PREFIX_FREE:
                router = new FreeBookRouter();
                break;

            case Router.PREFIX_AUTHOR:
                router = new AuthorRouter();
                break;

            case Router.PREFIX_TOPIC:
                router = new TopicRouter();
                break;
            case Router.PREFIX_TAG:
                router = new TagRouter();
                break;

            case Router.PREFIX_ACTIVITY:
            	router = new ActivityRouter();
            	break;
            	
            case Router.PREFIX_BALANCE:
            	router = new BalanceRouter();
            	break;
            	
            case Router.PREFIX_FINISHED_BOOKS:
            case Router.PREFIX_FINISHED:
            	router = new FinishedBooksRouter();
            	break;
            case Router.PREFIX_JUMP:
                router = new NoticeRouter();
                break;
            case Router.PREFIX_TASK:
                router = new TaskRouter();
                break;
                
            case Router.PREFIX_SIGN:
            	router = new SignRouter();
            	break;

            case Router.PREFIX_MONTH_PAYMENT:
                router = new MonthPaymentRouter();
                break;  
                
            case Router.PREFIX_ViPBAOYUE:
                router = new VipBaoyueRouter();
                break;

            case Router.PREFIX_LOGIN:
                router = new UserRouter();
                break;

                // Reached only through the prefix TypeParse substitutes for book reward links,
                // which carries no trailing slash.
                case Router.PREFIX_REWARD:
                    router = new RewardRouter();
                    break;
            default:
                break;
        }
        return router;
    }
}
