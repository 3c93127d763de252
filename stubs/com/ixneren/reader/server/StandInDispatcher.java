// Stand-in for the app's own server: answers each BookApiService path from sample-data.json, the request and what was posted.
package com.ixneren.reader.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes each request by method and path. Answers carry the {@code status} object that
 * CustomGsonConverterFactory checks: code 0 for success, the app's own codes for refusals.
 * What the app posts (shelf, comments, sign-ins, preferences, reminders, read messages) is kept
 * in memory per user (comments for all) and shows in later answers. Payment never succeeds.
 */
public class StandInDispatcher extends Dispatcher {

    private static final int PAGE_SIZE = 10;
    private static final int SIGN_AWARD = 10; // the vouchers of a sign award
    private static final int VOUCHER_DAYS = 30; // how long a sign award's vouchers are valid

    static {
        // the captcha of a benefit package is drawn with java.awt, also where there is no display (a test JVM)
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final JsonObject data;
    private final JsonObject user;
    private final String userToken;
    private final Map<String, JsonObject> guests = new HashMap<>();
    private final JsonArray comments;
    private final Map<Long, State> states = new HashMap<>();
    private State st; // what the user of the current request has posted
    private int nextId = 90000;
    private final Map<Long, byte[]> avatars = new HashMap<>(); // uid -> the uploaded image
    private final List<JsonObject> horns = new ArrayList<>(); // the horns sent, for the reader's danmaku

    public StandInDispatcher() {
        data = new JsonParser().parse(new InputStreamReader(
                StandInDispatcher.class.getResourceAsStream("sample-data.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        user = data.getAsJsonObject("user");
        userToken = "token-" + user.get("uid").getAsInt();
        comments = data.getAsJsonArray("comments");
        stateOf(user).shelf.put(1001L, 1700000000L);
        // the sample user signed in each of the days before today that the sample data names
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (int i = 0; i < user.get("signed_days_before_today").getAsInt(); i++) {
            day.add(java.util.Calendar.DAY_OF_MONTH, -1);
            stateOf(user).signDays.add(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
        }
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            stateOf(user).coupons.add(voucher(user, c.get("amount").getAsInt(), c.get("source").getAsString(),
                    date(c.get("granted").getAsString()), date(c.get("expiry").getAsString())));
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Req r = new Req(request);
        st = null;
        JsonObject answer;
        try {
            MockResponse file = file(r);
            if (file != null) return file;
            answer = route(r);
        } catch (RuntimeException e) {
            // a fault of the stand-in itself, not a refusal of the app's request
            System.err.println("stand-in fault on " + r.method + " " + r.path + ": " + e);
            return new MockResponse().setResponseCode(500).setBody(error(500, "服务器内部错误").toString());
        }
        if (answer == null) {
            return new MockResponse().setResponseCode(404).setBody("{}");
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer.toString());
    }

    private JsonObject route(Req r) {
        String p = r.path;
        Matcher m;
        JsonObject job = publicJobs(r);
        if (job != null) return job;
        // books and chapters
        if ((m = match("/v2/book/(\\d+)/merge", p)) != null) return bookDetail(book(id(m)));
        if ((m = match("/v2/book/(\\d+)/volumes", p)) != null) return directory(book(id(m)));
        if ((m = match("/v2/book/(\\d+)/chapter/(\\d+)/content", p)) != null) return chapter(book(id(m)), Long.parseLong(m.group(2)), r);
        if ((m = match("/v2/book/(\\d+)/comment", p)) != null) return r.post() ? postComment(id(m), r) : ok(page(commentsOf(id(m), r.q("order", "1")), r));
        if ((m = match("/v2/book/(\\d+)/comment/(\\d+)", p)) != null) return r.post() ? replyComment(Long.parseLong(m.group(2)), r) : commentDetail(Long.parseLong(m.group(2)), r);
        if ((m = match("/v2/book/(\\d+)/subscribe", p)) != null) return needUser(r) != null ? notEnough() : loginFirst(r);
        if ((m = match("/v2/book/(\\d+)/read_end", p)) != null) return ok(readEnd(book(id(m))));
        switch (p) {
            case "/v2/book":
            case "/v2/book/solr":
                return ok(page(bookList(r), r));
            case "/v2/book/rank":
                return ok(page(rank(Integer.parseInt(r.q("type", "1")), Integer.parseInt(r.q("site", "0")),
                        Integer.parseInt(r.q("time", "0")), r.q("category_1", null)), r));
            case "/v2/book/rank/free/merge":
                return rankTop3();
            case "/v2/book/category":
                return categories();
            case "/v2/book/search":
                return search(r);
            case "/v2/book/search/root":
                return related(r);
            case "/v2/book/search/key":
                return hotSearch();
            case "/v2/book/search/pre":
                return autoComplete(r.q("key", ""));
            case "/v2/book/search/hot":
                return ok(hotWords());
            case "/v2/client/boutique/free/index":
                return wellChosen(r);
            case "/v2/client/boutique/index":
                // type 8 asks for the store's top tabs, any other type for the label lists
                return "8".equals(r.q("type", null)) ? ok(categoryTabs()) : wellChosen(r);
            case "/v2/client/recommend":
                return ok(obj("name", "推荐", "title", "推荐", "type", 1, "lists", ranked()));
            case "/v2/client/new/recommend":
                // a new user's day n: the n-th three of the books by clicks
                return ok(page(ranked(), Integer.parseInt(r.q("day", "1")), 3));
            case "/v2/book/boutique/freebook/c56":
            case "/v2/book/boutique/list":
                return ok(page(ranked(), r));
            case "/v2/book/boutique/stacks":
                return ok(Integer.parseInt(r.q("page", "1")) <= 1 ? monthPaymentStore() : new JsonArray());
            case "/v2/book/boutique/notice":
                return ok(obj("title", "包月书库", "url", "", "status", "1", "share", "0"));
            case "/v2/book/boutique/findpage/c58":
                return ok(obj("name", "发现", "rukou", new JsonArray(), "flow", obj("is_flow", false), "lists", ranked()));
            case "/v2/book/today/free":
                return todayFree(Integer.parseInt(r.q("site", "2")));
            case "/v2/finish/merge":
                // price names the highest price shown: 0 free, 1 499, 2 3000, 3 500, 4 888 K币
                int cap = new int[]{0, 499, 3000, 500, 888}[Integer.parseInt(r.q("price", "1"))];
                JsonArray publish = pricedUpTo(priced(booksWhereStatus("完本")), cap);
                // the best sellers' row shows its header; the flag is a number, as the app's sample has it
                for (JsonElement e : publish) e.getAsJsonObject().addProperty("showTitle", 1);
                return ok(obj("title", "完本", "name", "完本", "type", 1, "banner", new JsonArray(), "sale", pricedUpTo(onSale(), cap),
                        "publish", publish));
            case "/v2/finish/book":
                return finishedBooks(r);
            case "/v2/bookstore/special":
                return ok(topics());
            case "/v2/book/special":
                return ok(newBooks());
            case "/v2/task/designated_book":
                return ok(obj("name", "指定书籍", "title", "指定书籍", "type", "1", "lists", ranked()));
            case "/v2/one/book/isbuy":
                JsonObject buyer = needUser(r);
                return ok(obj("state", buyer != null && stateOf(buyer).boughtBooks.contains(Long.parseLong(r.q("book_id", "0")))));
            case "/v2/book/config/client/c58":
                return ok(obj("showad", 0, "sound_open", 0, "splash", new JsonArray(), "alert", new JsonArray(),
                        "chongzhi_set", new JsonArray(), "ad_filter", new JsonArray(), "month", new JsonArray(), "deposit", data.get("deposit")));
            case "/v3/user/login":
                return login(r.json("username"), r.json("password"));
            case "/v2/user/register":
                return "1".equals(r.q("register_auto", null)) ? autoRegister() : error(31303, "您输入的账号尚未注册");
            case "/v3/user/register":
            case "/v2/user/login/sns":
            case "/v2/user/mobile/login":
                // only the sample user signs in; no new accounts and no third-party sign-in
                return error(31303, "您输入的账号尚未注册");
            case "/v3/user/password/reset":
            case "/v2/user/phone/binding":
                return error(31305, "验证码错误");
            case "/pay/wxpay/app_new_pay.php":
                return error(40001, "支付未完成");
            default:
                break;
        }
        if ((m = match("/v3/user/message/(\\d+)", p)) != null) return mobileCheck(m.group(1), r.q("type", "0"));
        // a code is "sent" but no SMS service delivers it; logs are acknowledged
        if (match("/v2/user/message/\\d+", p) != null || p.equals("/pv/log.php") || p.equals("/pv/uplog.php")) return ok(new JsonObject());
        if ((m = match("/v2/bookstore/special/(\\d+)", p)) != null) return topic(id(m));
        if (p.equals("/v2/user/shelf") && !r.post() && r.params.containsKey("uid")) {
            // the shelf asked for by user id
            JsonObject owner = userByUid(Long.parseLong(r.q("uid", "0")));
            if (owner != null) st = stateOf(owner);
            JsonObject answer = ok(owner != null ? shelfBooks() : new JsonArray());
            answer.add("recommend_info", new JsonArray());
            return answer;
        }
        if ((m = match("/v2/user/(\\d+)/book", p)) != null) return authorPage(id(m));
        if ((m = match("/v2/user/(\\d+)", p)) != null) return account(id(m));
        if (p.startsWith("/v2/user/") || p.startsWith("/v2/book/user/") || p.startsWith("/v2/one/book/")
                || p.startsWith("/v2/fuli/") || p.startsWith("/v2/horn/")) {
            JsonObject u = needUser(r);
            return u == null ? loginFirst(r) : user(r, u);
        }
        // a book on sale has today's sale (to the end of the day, as the sale list says), leading to the sale list;
        // any other book has none: empty times, which the detail page shows nothing for
        if (p.equals("/others/activity/info")) {
            JsonObject b = book(Long.parseLong(r.q("book_id", "0")));
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            boolean sale = b != null && b.has("sale") && "完本".equals(b.get("book_status").getAsString());
            return ok(obj("activity_time", obj("start_time", sale ? day + " 00:00:00" : "", "end_time", sale ? day + " 23:59:59" : ""),
                    "activity_info", obj("img", "", "target", sale ? "kpath://singlesale" : "")));
        }
        // ads, horns, danmaku and the shelf menu have nothing in the sample set
        if (p.equals("/others/client/free/ad") || p.equals("/horn/androidBookstore.json") || p.equals("/v2/book/config/shelfcontrol/c58")) {
            return status();
        }
        return null;
    }

    private JsonObject user(Req r, JsonObject u) {
        String p = r.path;
        st = stateOf(u);
        switch (p) {
            case "/v2/user/shelf":
                return r.post() ? shelfAnswer("http://" + r.host + "/page/haobook") : ok(shelfBooks());
            case "/v2/user/shelf/edit":
                if (r.method.equals("DELETE")) {
                    for (String id : r.q("book_id", "").split(",")) {
                        st.shelf.remove(Long.parseLong(id.trim()));
                        st.shelfTop.remove(Long.parseLong(id.trim()));
                    }
                } else {
                    long bookId = Long.parseLong(r.q("book_id", "0"));
                    st.shelf.put(bookId, System.currentTimeMillis() / 1000);
                    // the reader posts the chapter it is on with the book: the shelf row's bookmark
                    if (r.params.containsKey("chapter_id")) st.bookmarks.put(bookId, Long.parseLong(r.q("chapter_id", "0")));
                }
                return ok(new JsonObject());
            case "/v2/user/sign/in":
                if (r.post()) {
                    if (!st.signDays.add(today())) return error(34001, "今天已经签到过了");
                    return ok(obj("day", st.signDays.size(), "day_coupon", 10));
                }
                return ok(obj("is_sign", st.signDays.contains(today()) ? 1 : 0, "day", st.signDays.size(), "sign_num", st.signDays.size(), "day_coupon", 10));
            case "/v2/user/sign/info":
                // opening the sign page signs the day in; day_coupon 1 tells the page it was just now
                return signInfo(st.signDays.add(today()));
            case "/v2/user/sign/data":
                // day_coupon 1: today is signed
                return ok(obj("text", "已连续签到" + st.signDays.size() + "天", "day", st.signDays.size(), "day_coupon", st.signDays.contains(today()) ? 1 : 0));
            case "/v2/user/sign/retroactive":
                return error(31104, "补签卡不足");
            case "/v2/user/sign/reccoupon":
                return signAward(r.q("type", ""), u);
            case "/v2/user/new/sign/data":
            case "/v2/user/new/sign/info":
            case "/v2/user/new/sign/reccoupon":
            case "/v2/user/new/flag/state":
                return isNew(u) ? newUser(r, u) : error(34006, "不是新用户");
            case "/v2/user/order/create":
                // the order is made but never paid: no payment service answers here
                // total_amount is the price in yuan, total_fee the same in fen
                String amount = r.q("total_amount", "0");
                JsonObject order = obj("out_trade_no", "SO" + (nextId++), "total_amount", amount,
                        "total_fee", new java.math.BigDecimal(amount).movePointRight(2).intValue(),
                        "subject", "充值", "body", "未支付", "channel", Integer.parseInt(r.q("platform", r.q("channel", "0"))));
                return ok(order);
            case "/v2/user/order/consume/kb":
            case "/v2/one/book/buybook":
                return notEnough();
            case "/v2/user/order/pay":
                return error(40001, "支付未完成");
            case "/v2/one/book/buylist":
                return ok(obj("lists", new JsonArray(), "bookreco", new JsonArray()));
            case "/v2/user/log/pay/new":
            case "/v2/user/log/consume/new":
                return ok(new JsonArray());
            case "/v2/user/coupon/other/list":
                // the user's cards of the type asked for (cjq lottery tickets, bqk make-up sign cards); a ticket leads to its activity's page
                JsonArray cards = new JsonArray();
                for (JsonObject c : cardsOf(u, r.q("card_type", ""))) {
                    JsonObject card = copy(c);
                    card.addProperty("card_flag_id", 1);
                    card.addProperty("acurl", "http://" + r.host + "/page/activity/" + c.get("activity").getAsString());
                    cards.add(card);
                }
                return ok(cards);
            case "/v2/user/coupon/list":
                JsonObject coupons = ok(page(vouchers(st), r));
                coupons.addProperty("sum_kb", couponSum(st));
                return coupons;
            case "/v2/user/msg":
                return ok(obj("lists", page(messages(1), r), "others_data", obj("total_num", messages(1).size())));
            case "/v2/user/msg/list":
                JsonArray msgs = messages(Integer.parseInt(r.q("type", "1")));
                int num = Integer.parseInt(r.q("num", String.valueOf(PAGE_SIZE))), from = (Integer.parseInt(r.q("page", "1")) - 1) * num;
                JsonArray shown = new JsonArray();
                for (int i = from; i < Math.min(msgs.size(), from + num); i++) shown.add(msgs.get(i));
                return ok(obj("lists", shown, "has_more", from + num < msgs.size() ? 1 : 0, "num", shown.size(), "total_num", msgs.size(),
                        "total_page", (msgs.size() + num - 1) / num, "offset", from));
            case "/v2/user/msg/unread/count":
                int unreadMsgs = unread(1), unreadNotices = unread(2);
                return ok(obj("num", unreadMsgs + unreadNotices, "msg_num", unreadMsgs, "notice_num", unreadNotices));
            case "/v2/user/msg/read":
                // msg_id 0 reads every message of the type
                for (JsonElement e : messages(Integer.parseInt(r.q("type", "1")))) {
                    String id = e.getAsJsonObject().get("id").getAsString();
                    if (id.equals(r.q("msg_id", "")) || "0".equals(r.q("msg_id", ""))) st.readMessages.add(id);
                }
                return ok(new JsonObject());
            case "/v2/user/hoby":
                st.preferences.put("sex", r.q("sex", "0"));
                st.preferences.put("catids", r.q("catids", ""));
                // the chosen category ids; none chosen answers 999, which the app reads as cleared
                JsonArray channelIds = new JsonArray();
                for (String id : st.preferences.get("catids").split(",")) if (!id.trim().isEmpty()) channelIds.add(Integer.parseInt(id.trim()));
                if (channelIds.size() == 0) channelIds.add(999);
                return ok(obj("sex", Integer.parseInt(st.preferences.get("sex")), "channelIds", channelIds, "userId", u.get("uid").getAsInt()));
            case "/v2/user/gethoby":
                return ok(obj("is_hoby", st.preferences.isEmpty() ? 0 : 1, "channel", hobbyChannels()));
            case "/v2/user/group":
                return ok(obj("group_name_str", ""));
            case "/v2/user/push/touch":
            case "/v2/user/push/arrival":
            case "/v2/user/push/open":
                // push receipts: no push service here, nothing to do with them
                return ok(new JsonObject());
            case "/v2/user/push/set_receive":
                st.pushTime.putAll(r.params);
                return ok(new JsonObject());
            case "/v2/user/push/show_receive":
                return ok(obj("status", Integer.parseInt(st.pushTime.getOrDefault("status", "1")),
                        "start_time", st.pushTime.getOrDefault("start_time", "8"), "end_time", st.pushTime.getOrDefault("end_time", "22")));
            case "/v2/user/notice/add/book":
                st.remindBooks.add(Long.parseLong(r.q("book_id", "0")));
                return ok(new JsonObject());
            case "/v2/user/notice/remove/book":
                for (String id : r.q("book_id", "").split(",")) st.remindBooks.remove(Long.parseLong(id.trim()));
                return ok(new JsonObject());
            case "/v2/user/notice/check/book":
                return ok(obj("in_notice", st.remindBooks.contains(Long.parseLong(r.q("book_id", "0"))) ? 1 : 0));
            case "/v2/user/notice/books":
                JsonArray reminded = booksById(st.remindBooks);
                int noticePage = Integer.parseInt(r.q("page", "1"));
                return ok(obj("lists", page(reminded, r), "has_more", reminded.size() > noticePage * PAGE_SIZE ? 1 : 0));
            case "/v2/horn/user/list":
                return ok(freeHorns(u));
            case "/v2/horn/user/consume/log":
                JsonArray sent = new JsonArray();
                for (JsonObject h : horns) if (h.get("uid").equals(u.get("uid"))) sent.add(obj("horn_type", 0, "content", h.get("content").getAsString(), "time", h.get("time").getAsString()));
                return ok(sent);
            case "/v2/horn/config":
                return hornConfig();
            case "/v2/horn/free/use":
                return useFreeHorn(r, u);
            case "/v2/user/info/edit":
                if (r.params.containsKey("nick_name")) u.addProperty("nick_name", r.params.get("nick_name"));
                if (r.params.containsKey("gender")) u.addProperty("gender", Integer.parseInt(r.params.get("gender")));
                return ok(profile(u));
            case "/v2/user/info/edit/img":
                if (r.upload == null || r.upload.length == 0) return error(10005, "请选择头像图片");
                avatars.put(u.get("uid").getAsLong(), r.upload);
                u.addProperty("avatar", "http://" + r.host + "/avatar/" + u.get("uid").getAsLong() + "-" + (nextId++) + ".jpg");
                return ok(profile(u));
            case "/v2/user/task/index":
                return tasks(r.q("type", "day"), u);
            case "/v2/user/task/receive":
                return claimTask(r.q("type", "day"), r.q("field", ""), u);
            case "/v2/user/read_num/send_coupon":
                // the reading coupon: once a day, for a user who has read a chapter (posted a bookmark)
                if (st.bookmarks.isEmpty()) return error(31105, "暂无可领取的奖励");
                return st.claimed.add("read_num" + today()) ? ok(new JsonObject()) : error(31105, "今天已领取过了");
            case "/v2/user/updatefirst":
                // the old user's seven VIP days: once, and only for a user who is not new
                if (isNew(u) || !st.claimed.add("updatefirst")) return error(31105, "暂无可领取的奖励");
                return loginModel(u, r.q("access_token", ""));
            case "/v2/book/user/auto/set":
                long autoBook = Long.parseLong(r.q("book_id", "0"));
                if (book(autoBook) == null) return error(20001, "书籍不存在");
                if ("1".equals(r.q("type", "")) || "Y".equals(r.q("type", ""))) st.autoBooks.add(autoBook);
                else st.autoBooks.remove(autoBook);
                return ok(new JsonObject());
            case "/v2/book/user/auto/get":
                long asked = Long.parseLong(r.q("book_id", "0"));
                return ok(obj("book_id", asked, "type", st.autoBooks.contains(asked) ? "Y" : "N"));
            case "/v2/book/user/auto/show":
                JsonArray auto = page(booksById(st.autoBooks), r);
                int pages = (st.autoBooks.size() + PAGE_SIZE - 1) / PAGE_SIZE;
                return ok(obj("lists", auto, "others_data", obj("total_num", st.autoBooks.size(), "total_page", pages,
                        "cur_page", Integer.parseInt(r.q("page", "1")), "num", auto.size())));
            default:
                break;
        }
        Matcher m = match("/v2/user/shelf/top/(create|del)/(\\d+)", p);
        if (m != null) {
            if (m.group(1).equals("create")) st.shelfTop.add(Long.parseLong(m.group(2)));
            else st.shelfTop.remove(Long.parseLong(m.group(2)));
            return ok(new JsonObject());
        }
        if ((m = match("/v2/fuli/(\\d+)/(\\d+)/(\\d+)", p)) != null) return claimPackage(Integer.parseInt(m.group(1)), Long.parseLong(m.group(2)), Long.parseLong(m.group(3)), r.q("vcode", ""), u);
        if ((m = match("/v2/user/msg/([^/]+)", p)) != null) return message(m.group(1));
        return null;
    }

    // ---- answers built from the sample data ----

    private JsonObject login(String name, String password) {
        if (name == null || !(name.equals(user.get("email").getAsString()) || name.equals(user.get("mobile").getAsString()))) {
            return error(31303, "您输入的账号尚未注册");
        }
        if (!user.get("password").getAsString().equals(password)) {
            return error(31302, "密码错误");
        }
        return loginModel(user, userToken);
    }

    private JsonObject autoRegister() {
        int uid = nextId++;
        JsonObject guest = obj("uid", uid, "nick_name", "游客" + uid, "email", "guest" + uid + "@example.com",
                "password", Long.toHexString(Double.doubleToLongBits(Math.random())), "balance", 0,
                "gender", 1, "avatar", "", "reg_time", System.currentTimeMillis() / 1000);
        guests.put("token-" + uid, guest);
        return loginModel(guest, "token-" + uid);
    }

    private JsonObject loginModel(JsonObject u, String token) {
        JsonObject answer = ok(obj("uid", u.get("uid").getAsInt(), "nick_name", u.get("nick_name").getAsString(),
                "email", u.get("email").getAsString(), "password", u.get("password").getAsString(),
                "is_send_coupon", 0, "is_first", obj("status", 0, "count", 0), "cps", obj("cps_source", "", "cps_opid", "")));
        answer.addProperty("token", token);
        return answer;
    }

    /** The account of a known user by uid (the app asks without a token); an author's public part otherwise. */
    private JsonObject account(long uid) {
        JsonObject u = userByUid(uid);
        if (u == null) {
            JsonObject author = author(uid);
            return author == null ? error(10004, "用户不存在") : ok(obj("uid", uid, "nick_name", author.get("nick_name").getAsString()));
        }
        JsonObject d = obj("uid", uid, "nick_name", u.get("nick_name").getAsString(), "email", u.get("email").getAsString(),
                "avatar", u.get("avatar").getAsString(), "gender", u.get("gender").getAsInt(), "reg_time", u.get("reg_time").getAsLong(),
                "read_num", 0, "cjq_count", cardsOf(u, "cjq").size(), "bqk_count", cardsOf(u, "bqk").size(), "last_award_time", 0, "status", 1,
                "onebook_count", 0, "horn_count", freeHorns(u).size(), "first_month", 0, "first_pay", 0, "is_new_user", isNew(u),
                "account", obj("balance", u.get("balance").getAsInt(), "deposit", 0, "couponbalance", couponSum(stateOf(u)),
                        "couponpayout", 0, "coupondeposit", 0, "payout", 0),
                "month_read", obj("status", 0, "old_member", 0, "expire", 0, "end_time", 0));
        if (u.has("mobile")) d.addProperty("mobile", u.get("mobile").getAsLong());
        return ok(d);
    }

    /** The sample data's cards of a user and a type. */
    private List<JsonObject> cardsOf(JsonObject u, String type) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").equals(u.get("uid")) && c.get("card_type").getAsString().equals(type)) cards.add(c);
        }
        return cards;
    }

    private JsonObject bookDetail(JsonObject b) {
        if (b == null) return error(20001, "书籍不存在");
        JsonObject d = bookJson(b);
        d.addProperty("id", b.get("book_id").getAsLong());
        JsonArray chapters = b.getAsJsonArray("chapters");
        d.addProperty("chapter_total", chapters.size());
        d.addProperty("first_chapter_id", chapters.get(0).getAsJsonObject().get("id").getAsLong());
        d.addProperty("first_chapter_name", chapters.get(0).getAsJsonObject().get("name").getAsString());
        d.addProperty("keyword", join(b.getAsJsonArray("keywords")));
        d.add("keyword_arr", b.getAsJsonArray("keywords"));
        d.addProperty("is_subscribe", 0);
        d.addProperty("is_jingpin", "0");
        d.addProperty("is_buy_onebook", 0);
        d.addProperty("is_member", 0);
        if (b.has("onebook")) {
            // only a book the sample data sells whole has a whole-book price
            JsonObject one = b.getAsJsonObject("onebook");
            d.add("onebook", obj("is_sale", 0, "kb", one.get("kb").getAsInt(), "oldkb", one.get("oldkb").getAsInt(), "end_time", 0, "member_sale", 0));
        }
        JsonObject answer = ok(d);
        JsonObject a = author(b.get("author_id").getAsLong());
        answer.add("author_info", obj("uid", a.get("uid").getAsInt(), "nick_name", a.get("nick_name").getAsString(), "avatar", "", "gender", 1, "img_id", 0));
        JsonArray sameAuthor = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject other = e.getAsJsonObject();
            if (other == b) continue;
            JsonObject json = bookJson(other);
            json.addProperty("id", other.get("book_id").getAsLong());
            json.addProperty("title", other.get("book_name").getAsString());
            (other.get("author_id").equals(b.get("author_id")) ? sameAuthor : recommend).add(json);
        }
        answer.add("author_book", sameAuthor);
        answer.add("recommend", recommend);
        JsonArray lists = commentsOf(b.get("book_id").getAsLong());
        answer.add("comment", obj("total", lists.size(), "lists", lists));
        JsonArray fuli = b.has("fuli") ? b.getAsJsonArray("fuli") : new JsonArray();
        answer.add("fuli_info", obj("is_fuli", fuli.size() > 0 ? 1 : 0, "horn_id", fuli));
        return answer;
    }

    private JsonObject directory(JsonObject b) {
        if (b == null) return error(20001, "书籍不存在");
        JsonObject d = bookJson(b);
        d.addProperty("id", b.get("book_id").getAsLong());
        JsonArray chapters = new JsonArray();
        JsonArray source = b.getAsJsonArray("chapters");
        for (int i = 0; i < source.size(); i++) {
            JsonObject c = source.get(i).getAsJsonObject();
            JsonObject chapter = obj("id", c.get("id").getAsLong(), "name", c.get("name").getAsString(), "code", 100,
                    "free", c.get("free").getAsInt(), "price", c.get("price").getAsInt(), "vip", c.get("free").getAsInt() == 1 ? "N" : "Y",
                    "word_count", c.get("content").getAsString().length(), "status", 1, "volume_id", 1, "subscribe", 0,
                    "last_id", i > 0 ? source.get(i - 1).getAsJsonObject().get("id").getAsLong() : 0,
                    "next_id", i + 1 < source.size() ? source.get(i + 1).getAsJsonObject().get("id").getAsLong() : 0);
            chapters.add(chapter);
        }
        JsonArray volumes = new JsonArray();
        volumes.add(obj("id", 1, "code", 100, "name", "正文", "chapters", chapters));
        d.add("volumes", volumes);
        return ok(d);
    }

    /**
     * Free chapters come whole, as plain text in {@code content}; a paid one that the user has not
     * bought comes locked: {@code free} 0, not subscribed, with its first line as a preview.
     */
    private JsonObject chapter(JsonObject b, long chapterId, Req r) {
        if (b == null) return error(20001, "书籍不存在");
        JsonArray source = b.getAsJsonArray("chapters");
        for (int i = 0; i < source.size(); i++) {
            JsonObject c = source.get(i).getAsJsonObject();
            if (c.get("id").getAsLong() != chapterId) continue;
            JsonObject reader = needUser(r);
            boolean open = c.get("free").getAsInt() == 1
                    || reader != null && stateOf(reader).boughtBooks.contains(b.get("book_id").getAsLong());
            String content = c.get("content").getAsString();
            return ok(obj("id", chapterId, "book_id", b.get("book_id").getAsLong(), "volume_id", 1, "name", c.get("name").getAsString(),
                    "content", open ? content : content.split("\n")[0], "word_count", content.length(),
                    "free", c.get("free").getAsInt(), "subscribe", open ? 1 : 0, "vip", c.get("free").getAsInt() == 1 ? "N" : "Y",
                    "price", c.get("price").getAsInt(), "status", 1, "limit_free", 0,
                    "preId", i > 0 ? source.get(i - 1).getAsJsonObject().get("id").getAsLong() : 0,
                    "next_id", i + 1 < source.size() ? source.get(i + 1).getAsJsonObject().get("id").getAsLong() : 0));
        }
        return error(20002, "章节不存在");
    }

    private JsonObject readEnd(JsonObject b) {
        return obj("book_id", b == null ? 0 : b.get("book_id").getAsLong(), "book_status", b == null ? "" : statusCode(b));
    }

    private JsonObject commentDetail(long commentId, Req r) {
        JsonObject c = comment(commentId);
        if (c == null) return error(20003, "书评不存在");
        // the replies of the page asked for, num a page
        JsonArray all = replies(c), list = new JsonArray();
        int num = Integer.parseInt(r.q("num", String.valueOf(PAGE_SIZE))), page = Math.max(1, Integer.parseInt(r.q("page", "1")));
        for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) list.add(all.get(i));
        JsonObject answer = ok(list);
        answer.add("topic", commentJson(c));
        answer.addProperty("total_num", c.getAsJsonArray("replies").size());
        return answer;
    }

    private JsonObject postComment(long bookId, Req r) {
        JsonObject u = needUser(r);
        if (u == null) return loginFirst(r);
        JsonObject c = obj("id", nextId++, "book_id", bookId, "uid", u.get("uid").getAsInt(), "title", r.q("title", ""),
                "content", r.q("content", ""), "created_at", System.currentTimeMillis(), "is_prime", 0, "is_top", 0,
                "replies", new JsonArray());
        comments.add(c);
        return ok(obj("id", c.get("id").getAsLong()));
    }

    private JsonObject replyComment(long commentId, Req r) {
        JsonObject u = needUser(r);
        if (u == null) return loginFirst(r);
        JsonObject c = comment(commentId);
        if (c == null) return error(20003, "书评不存在");
        c.getAsJsonArray("replies").add(obj("id", nextId++, "uid", u.get("uid").getAsInt(), "content", r.q("content", ""),
                "created_at", System.currentTimeMillis()));
        return ok(new JsonObject());
    }

    private JsonObject search(Req r) {
        JsonArray found = found(r.q("q", r.q("key", r.q("keyword", ""))));
        JsonObject answer = ok(page(found, r));
        answer.addProperty("full_match", found.size() == 1);
        answer.addProperty("total_page", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    /** The books whose name, author, intro or keywords hold the words. */
    private JsonArray found(String key) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            String author = author(b.get("author_id").getAsLong()).get("nick_name").getAsString();
            if (!key.isEmpty() && (b.get("book_name").getAsString().contains(key) || author.contains(key)
                    || b.get("intro").getAsString().contains(key) || join(b.getAsJsonArray("keywords")).contains(key))) {
                found.add(bookJson(b));
            }
        }
        return found;
    }

    /** Books related to a search: those sharing a category or an author with what the words find, the found ones left out. */
    private JsonObject related(Req r) {
        JsonArray found = found(r.q("key", ""));
        Set<String> near = new LinkedHashSet<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (JsonElement e : found) {
            near.add("c" + e.getAsJsonObject().get("category_2").getAsString());
            near.add("a" + e.getAsJsonObject().get("author_id").getAsString());
            seen.add(e.getAsJsonObject().get("book_id").getAsLong());
        }
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = bookJson(e.getAsJsonObject());
            if (!seen.contains(b.get("book_id").getAsLong()) && (near.contains("c" + b.get("category_2").getAsString())
                    || near.contains("a" + b.get("author_id").getAsString()))) books.add(b);
        }
        JsonArray list = sorted(books, "total_click");
        JsonObject answer = ok(page(list, r));
        answer.addProperty("total_page", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    /** Each hot word as the book it finds best (most clicked); "you may like" is the most clicked books. */
    private JsonObject hotSearch() {
        JsonArray lists = new JsonArray();
        for (JsonElement e : hotWords()) {
            JsonArray found = sorted(toList(found(e.getAsString())), "total_click");
            if (found.size() == 0) continue;
            JsonObject b = found.get(0).getAsJsonObject();
            lists.add(obj("key", e.getAsString(), "book_id", b.get("book_id").getAsString(), "book_name", b.get("book_name").getAsString(),
                    "author_id", b.get("author_id").getAsString(), "author_name", b.get("author_name").getAsString(), "cover", "",
                    "target", b.get("target").getAsString()));
        }
        JsonArray liked = new JsonArray();
        for (JsonElement e : ranked()) {
            JsonObject b = e.getAsJsonObject();
            liked.add(obj("key", b.get("book_name").getAsString(), "book_id", b.get("book_id").getAsString(), "book_name", b.get("book_name").getAsString(),
                    "author_id", b.get("author_id").getAsString(), "author_name", b.get("author_name").getAsString(), "cover", "",
                    "target", b.get("target").getAsString()));
        }
        JsonObject detail = obj("name", "热门搜索", "lists", lists);
        return ok(obj("type", 1, "name", "搜索", "title", "搜索",
                "lists", obj("hot", detail, "interest", detail, "pre_search", detail, "extend", obj("name", "你可能想看", "lists", liked))));
    }

    private JsonObject autoComplete(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            String name = e.getAsJsonObject().get("book_name").getAsString();
            if (!key.isEmpty() && name.contains(key)) list.add(obj("key", name, "name", name));
        }
        return ok(list);
    }

    private JsonArray hotWords() {
        return data.getAsJsonArray("hot_words");
    }

    /** The top three of each ranking that has books, as the rankings page lists them. */
    private JsonObject rankTop3() {
        JsonArray ranks = new JsonArray();
        String[] names = {"", "点击榜", "收藏榜", "完本畅销榜", "", "周榜", "新书人气榜", "出版榜"};
        for (int type = 1; type < names.length; type++) {
            if (names[type].isEmpty()) continue;
            JsonArray books = rank(type, 0, 0, null);
            if (books.size() == 0) continue;
            JsonArray top = new JsonArray();
            for (int i = 0; i < Math.min(3, books.size()); i++) top.add(books.get(i));
            ranks.add(obj("type", type, "name", names[type], "icon", "", "lists", top));
        }
        return ok(ranks);
    }

    /**
     * A ranking by type (1 clicks in the time asked: 1 week, 2 month, else total; 2 collections;
     * 3 finished books; 5 week clicks; 6 newest books; 7 and 8 published books), within a site
     * (0 all) and a category.
     */
    private JsonArray rank(int type, int site, int time, String category) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = bookJson(e.getAsJsonObject());
            int bookSite = type == 7 || type == 8 ? 1 : site;
            if (bookSite > 0 && b.get("site").getAsInt() != bookSite) continue;
            if (!inCategory(b, category)) continue;
            if (type == 3 && !"03".equals(b.get("book_status").getAsString())) continue;
            books.add(b);
        }
        String key = type == 2 ? "collect" : type == 5 || type == 1 && time == 1 ? "week_click"
                : type == 1 && time == 2 ? "month_click" : type == 6 ? "book_id" : "total_click";
        return sorted(books, key);
    }

    /** /v2/book and /v2/book/solr: the books a store filter screen asks for, sorted by sort_type, a page at a time. */
    private JsonArray bookList(Req r) {
        List<JsonObject> books = new ArrayList<>();
        String site = r.q("site", "0"), free = r.q("book_free", ""), status = r.q("book_status", ""), words = r.q("word_count", "");
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = bookJson(e.getAsJsonObject());
            if (!site.isEmpty() && !site.equals("0") && !site.equals(b.get("site").getAsString())) continue;
            if (!inCategory(b, r.q("category_1", r.q("category", null))) || !inCategory(b, r.q("category_2", null))) continue;
            if (!free.isEmpty() && !free.equals(b.get("book_free").getAsString())) continue;
            if (!status.isEmpty() && !status.equals("03".equals(b.get("book_status").getAsString()) ? "3" : "1")) continue;
            if (!words.isEmpty() && !words.equals(String.valueOf(wordBand(b.get("word_count").getAsInt())))) continue;
            books.add(b);
        }
        String sort = r.q("sort_type", "2");
        return sorted(books, "1".equals(sort) ? "month_click" : "3".equals(sort) ? "month_collect" : "4".equals(sort) ? "collect" : "total_click");
    }

    /** The filter's word-count bands: 1 under 300k, 2 to 500k, 3 to 1M, 4 to 2M, 5 above. */
    private static int wordBand(int words) {
        return words < 300000 ? 1 : words < 500000 ? 2 : words < 1000000 ? 3 : words < 2000000 ? 4 : 5;
    }

    /** A category id (top or second level; empty or 0 for all) that the book is filed under. */
    private static boolean inCategory(JsonObject b, String category) {
        return category == null || category.isEmpty() || category.equals("0") || category.equals("-1")
                || category.equals(b.get("category_1").getAsString()) || category.equals(b.get("category_2").getAsString());
    }

    /**
     * The bookstore of a channel (sex "man" or "wom"). Page 0: the banner and the
     * click ranking, the shortcut bar with the store screens' targets, its week's picks
     * and each of its books; later pages (the label lists) its books matching the label key.
     */
    private JsonObject wellChosen(Req r) {
        JsonArray sections = new JsonArray();
        if (!r.params.containsKey("sex") && Integer.parseInt(r.q("page", "0")) <= 1) {
            // no channel asked for: the whole store, a section per top category
            for (JsonElement e : data.getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject();
                sections.add(obj("type", 1, "name", cat.get("name").getAsString(), "title", cat.get("name").getAsString(),
                        "target", "", "icon", "", "lists", booksWhere(null, cat.get("id").getAsString())));
            }
            return ok(sections);
        }
        int site = "wom".equals(r.q("sex", "man")) ? 3 : 2;
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : rank(1, site, 0, null)) books.add(e.getAsJsonObject());
        int page = Integer.parseInt(r.q("page", "0"));
        if (page == 0) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("store_entries")) {
                JsonObject entry = copy(e.getAsJsonObject());
                entry.addProperty("target", entry.get("target").getAsString().replace("{site}", String.valueOf(site)));
                entry.addProperty("cover", "");
                entry.addProperty("cover_17k", "");
                entries.add(entry);
            }
            sections.add(obj("type", 100, "name", "推荐", "lists", entries));
            if (books.size() >= 3) {
                sections.add(obj("type", 198, "name", "点击榜", "icon", "", "lists", sorted(books, "total_click"),
                        "target", "kpath://rank/rankdetail?type=1&site=" + site + "&title=点击榜"));
            }
            JsonArray bar = new JsonArray();
            bar.add(obj("title", "分类", "target", "kpath://category", "cover_17k", ""));
            for (int i = 0; i < 3; i++) bar.add(entries.get(i));
            sections.add(obj("type", 2, "name", "入口", "lists", bar));
            if (books.size() >= 4) sections.add(obj("type", 107, "name", "本周强推", "icon", "", "target", "", "lists", sorted(books, "week_click")));
            for (JsonObject b : books) sections.add(obj("type", 1, "name", "主编力荐", "title", "主编力荐", "target", "", "icon", "", "lists", single(b)));
        } else {
            String key = r.q("key", "");
            JsonArray matching = new JsonArray();
            for (JsonObject b : books) {
                if (key.isEmpty() || b.get("category_name_2").getAsString().equals(key) || join(b.getAsJsonArray("keywords")).contains(key)) {
                    matching.add(obj("type", 1, "name", key, "title", key, "target", "", "icon", "", "lists", single(b)));
                }
            }
            sections = page(matching, r);
        }
        return ok(sections);
    }

    /** The chosen categories (catids, comma separated) under their site, as the hobby screen lists them. */
    private JsonArray hobbyChannels() {
        JsonArray channels = new JsonArray();
        List<String> chosen = java.util.Arrays.asList(st.preferences.getOrDefault("catids", "").split(","));
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonArray site = new JsonArray();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child_node")) {
                JsonObject cat = c.getAsJsonObject();
                site.add(obj("site_name", cat.get("site_name").getAsString(), "category_2", cat.get("id").getAsInt(),
                        "category_name_2", cat.get("name").getAsString(), "status", chosen.contains(cat.get("id").getAsString()) ? 1 : 0));
            }
            channels.add(site);
        }
        return channels;
    }

    private JsonArray categoryTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            tabs.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString(), "type", 3));
        }
        return tabs;
    }

    /**
     * The month-payment store: the chosen three, the serials and finished books (each only with
     * three books to show), then each channel's choice; each names the key and value its more link filters by.
     */
    private JsonArray monthPaymentStore() {
        JsonArray items = new JsonArray();
        JsonArray all = ranked();
        String[][] rows = {{"1", "精选推荐", "", ""}, {"2", "热门连载", "book_status", "1"}, {"3", "热门完本", "book_status", "3"},
                {"4", "男生精选", "site", "2"}, {"5", "女生精选", "site", "3"}};
        for (String[] row : rows) {
            JsonArray list = new JsonArray();
            for (JsonElement e : all) {
                JsonObject b = e.getAsJsonObject();
                if (row[2].equals("site") && !b.get("site").getAsString().equals(row[3])) continue;
                if (row[2].equals("book_status") && !row[3].equals("03".equals(b.get("book_status").getAsString()) ? "3" : "1")) continue;
                if (list.size() < 3) list.add(b);
            }
            if (list.size() < 3 && Integer.parseInt(row[0]) <= 3) continue;
            JsonArray children = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                for (JsonElement child : c.getAsJsonObject().getAsJsonArray("child_node")) {
                    if (!row[2].equals("site") || child.getAsJsonObject().get("site").getAsString().equals(row[3])) children.add(child);
                }
            }
            items.add(obj("key", row[2], "name", row[1], "type", Integer.parseInt(row[0]), "value", row[3], "child_node", children, "list", list));
        }
        return items;
    }

    /** Today's free books of a site: the banner (type 1), the three-book row (type 2) and the list (type 3). */
    private JsonObject todayFree(int site) {
        JsonArray books = rank(1, site, 0, null);
        JsonArray banner = new JsonArray(), row = new JsonArray();
        for (int i = 0; i < books.size(); i++) {
            if (i < 2) banner.add(books.get(i));
            if (i < 3) row.add(books.get(i));
        }
        JsonArray sections = new JsonArray();
        sections.add(obj("type", 1, "lists", banner));
        if (row.size() >= 3) sections.add(obj("type", 2, "lists", row));
        sections.add(obj("type", 3, "lists", books));
        return ok(sections);
    }

    /** The finished books the sample data puts on sale: sale prices and the end of today as the sale's end. */
    private JsonArray onSale() {
        JsonArray list = new JsonArray();
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 23:59:59";
        for (JsonElement e : booksWhereStatus("完本")) {
            JsonObject b = e.getAsJsonObject(), source = book(b.get("book_id").getAsLong());
            if (!source.has("sale")) continue;
            JsonObject sale = source.getAsJsonObject("sale");
            b.addProperty("cur_kb", sale.get("cur_kb").getAsInt());
            b.addProperty("old_kb", sale.get("old_kb").getAsInt());
            b.addProperty("sale_start_time", "");
            b.addProperty("sale_end_time", end);
            list.add(b);
        }
        return list;
    }

    /** Finished books with their price: the whole-book price of a book sold whole, else its chapters' prices added up. */
    private JsonArray priced(JsonArray books) {
        for (JsonElement e : books) {
            JsonObject b = e.getAsJsonObject(), source = book(b.get("book_id").getAsLong());
            int kb = 0, old;
            for (JsonElement c : source.getAsJsonArray("chapters")) kb += c.getAsJsonObject().get("price").getAsInt();
            old = kb;
            if (source.has("onebook")) {
                kb = source.getAsJsonObject("onebook").get("kb").getAsInt();
                old = source.getAsJsonObject("onebook").get("oldkb").getAsInt();
            }
            b.addProperty("cur_kb", kb);
            b.addProperty("old_kb", old);
        }
        return books;
    }

    /** Books whose price (cur_kb) is at most the cap. */
    private static JsonArray pricedUpTo(JsonArray books, int cap) {
        JsonArray list = new JsonArray();
        for (JsonElement e : books) if (e.getAsJsonObject().get("cur_kb").getAsInt() <= cap) list.add(e);
        return list;
    }

    /**
     * A page (num a page) of the finished books in a list category (0 all; 2 影视原著, 3 热血青春, 4 出版畅销,
     * 5 当代经典), priced from min_kb to max_kb (empty: open), by total clicks or (sort_type 2) week clicks.
     */
    private JsonObject finishedBooks(Req r) {
        String category = r.q("category", "0"), min = r.q("min_kb", ""), max = r.q("max_kb", "");
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : priced(booksWhereStatus("完本"))) {
            JsonObject b = e.getAsJsonObject(), source = book(b.get("book_id").getAsLong());
            int kb = b.get("cur_kb").getAsInt();
            if (!category.equals("0") && !(source.has("finish_category") && source.get("finish_category").getAsString().equals(category))) continue;
            if (!min.isEmpty() && kb < Integer.parseInt(min) || !max.isEmpty() && kb > Integer.parseInt(max)) continue;
            books.add(b);
        }
        JsonArray all = sorted(books, "2".equals(r.q("sort_type", "")) ? "week_click" : "total_click");
        int num = Integer.parseInt(r.q("num", String.valueOf(PAGE_SIZE))), page = Math.max(1, Integer.parseInt(r.q("page", "1")));
        JsonArray list = page(all, page, num);
        return ok(obj("lists", list, "others_data", obj("cur_page", page, "total_page", (all.size() + num - 1) / num,
                "total_num", String.valueOf(all.size()), "num", list.size())));
    }

    /** The topic lists of the sample data. */
    private JsonArray topics() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            list.add(obj("id", t.get("id").getAsString(), "title", t.get("title").getAsString(), "sub_title", t.get("sub_title").getAsString(),
                    "cover", "", "url", "", "type", "1", "share", "0"));
        }
        return list;
    }

    private JsonObject topic(long id) {
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsLong() != id) continue;
            JsonArray books = new JsonArray();
            for (JsonElement b : t.getAsJsonArray("books")) books.add(bookJson(book(b.getAsLong())));
            return ok(obj("id", String.valueOf(id), "name", t.get("title").getAsString(), "title", t.get("title").getAsString(),
                    "sub_title", t.get("sub_title").getAsString(), "content", t.get("content").getAsString(), "type", "1",
                    "recommend", single(obj("name", t.get("sub_title").getAsString(), "type", "1", "lists", books))));
        }
        return error(20004, "专题不存在");
    }

    /** The newest books (highest ids first) as the topic page's rows. */
    private JsonArray newBooks() {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) books.add(bookJson(e.getAsJsonObject()));
        JsonArray list = new JsonArray();
        for (JsonElement e : sorted(books, "book_id")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("book_id", b.get("book_id").getAsString(), "book_name", b.get("book_name").getAsString(),
                    "title", b.get("book_name").getAsString(), "intro", b.get("intro").getAsString(), "cover", "",
                    "category_name_1", b.get("category_name_1").getAsString(), "create_time", "2023-11-15"));
        }
        return list;
    }

    private JsonArray booksWhereStatus(String status) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("book_status").getAsString().equals(status)) list.add(bookJson(e.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject categories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement c : cat.getAsJsonArray("child_node")) {
                JsonObject child = copy(c.getAsJsonObject());
                child.addProperty("total_book", booksWhere(child.get("id").getAsString(), null).size());
                child.add("child_node", new JsonArray());
                children.add(child);
            }
            list.add(obj("id", cat.get("id").getAsInt(), "name", cat.get("name").getAsString(), "child_node", children));
        }
        JsonObject answer = ok(list);
        answer.addProperty("total_book", data.getAsJsonArray("books").size());
        return answer;
    }

    private JsonObject authorPage(long uid) {
        JsonObject a = author(uid);
        if (a == null) return error(10004, "用户不存在");
        JsonArray books = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("author_id").getAsLong() == uid) books.add(bookJson(e.getAsJsonObject()));
        }
        JsonObject answer = ok(books);
        answer.add("author_info", obj("uid", uid, "nick_name", a.get("nick_name").getAsString(),
                "info", a.has("intro") ? a.get("intro").getAsString() : "", "avatar", "", "gender", 1));
        return answer;
    }

    private JsonArray shelfBooks() {
        return shelfAnswer("").getAsJsonObject("data").getAsJsonArray("shelf");
    }

    /** The shelf, its recommended book and the address of the good-books page (hao_book) served here. */
    private JsonObject shelfAnswer(String haoBook) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> e : st.shelf.entrySet()) {
            JsonObject b = book(e.getKey());
            if (b == null) continue;
            JsonObject json = bookJson(b);
            json.addProperty("id", e.getKey());
            json.addProperty("created_at", e.getValue());
            json.addProperty("type", st.shelfTop.contains(e.getKey()) ? 1 : 0);
            // a shelf book: 2 when pinned, else 5; its bookmark is the chapter the app posted, else the first
            json.addProperty("data_type", st.shelfTop.contains(e.getKey()) ? 2 : 5);
            JsonObject mark = chapterOf(b, st.bookmarks.getOrDefault(e.getKey(), 0L));
            json.addProperty("bookmark_chapter_id", mark.get("id").getAsLong());
            json.addProperty("bookmark_chapter_name", mark.get("name").getAsString());
            list.add(json);
        }
        // the shelf recommends the first sample book that is not on it
        JsonObject recommend = null;
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            if (recommend == null && !st.shelf.containsKey(b.get("book_id").getAsLong())) {
                recommend = obj("book_id", b.get("book_id"), "book_name", b.get("book_name"), "recommend", b.get("intro"));
            }
        }
        return ok(obj("shelf", list, "hao_book", obj("title", "好书推荐", "url", haoBook), "recommend", recommend));
    }

    /** A book's chapter by id; its first chapter for an id it does not have. */
    private static JsonObject chapterOf(JsonObject b, long chapterId) {
        for (JsonElement c : b.getAsJsonArray("chapters")) {
            if (c.getAsJsonObject().get("id").getAsLong() == chapterId) return c.getAsJsonObject();
        }
        return b.getAsJsonArray("chapters").get(0).getAsJsonObject();
    }

    private JsonObject signInfo(boolean signedNow) {
        JsonArray days = new JsonArray();
        String month = today().substring(0, 6);
        int signed = 0, monthDays = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= monthDays; d++) {
            boolean in = st.signDays.contains(month + (d < 10 ? "0" : "") + d);
            if (in) signed++;
            days.add(obj("status", in ? 1 : 0, "date", d));
        }
        return ok(obj("date", days, "bqk_count", 0, "card_money", 0,
                "sign", obj("intro", "每日签到可得代金券", "day_coupon", signedNow ? 1 : 0, "count", st.signDays.size(), "m_num", signed, "z_num", st.signDays.size(), "m_str", ""),
                "award", obj("total", awards("t", new int[]{100}, st.signDays.size()), "month", awards("m", new int[]{7, 14, 21, monthDays}, signed))));
    }

    /**
     * One award a day count (status "2" once taken, "1" once reached, "0" before): the month's
     * (key m and the days) and the total's (key t and the days) rewards.
     */
    private JsonArray awards(String kind, int[] needs, int count) {
        JsonArray list = new JsonArray();
        for (int need : needs) {
            list.add(obj("key", kind + need, "status", st.claimed.contains(signAwardKey(kind + need)) ? "2" : count >= need ? "1" : "0",
                    "text", "累计签到" + need + "天", "award", SIGN_AWARD + "代金券"));
        }
        return list;
    }

    /** A month's award is taken once that month, a total's once. */
    private static String signAwardKey(String key) {
        return "sign:" + (key.startsWith("m") ? today().substring(0, 6) : "") + key;
    }

    /**
     * The award the sign page shows under the key: taken when reached and not taken yet (its
     * vouchers join the balance), else refused with the code and message the sign page shows.
     */
    private JsonObject signAward(String key, JsonObject u) {
        JsonObject award = signInfo(false).getAsJsonObject("data").getAsJsonObject("award");
        JsonArray all = new JsonArray();
        all.addAll(award.getAsJsonArray("total"));
        all.addAll(award.getAsJsonArray("month"));
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("key").getAsString().equals(key)) continue;
            String status = a.get("status").getAsString();
            if (!status.equals("1")) return ok(obj("code", 31105, "msg", status.equals("2") ? "奖励已领取" : "签到天数未达到"));
            st.claimed.add(signAwardKey(key));
            st.coupons.add(0, voucher(u, SIGN_AWARD, "签到奖励：" + a.get("text").getAsString(), System.currentTimeMillis(), daysFromNow(VOUCHER_DAYS)));
            return ok(obj("code", 0, "msg", "领取成功，获得" + SIGN_AWARD + "代金券", "str", "", "cj_url", ""));
        }
        return ok(obj("code", 31105, "msg", "暂无可领取的奖励"));
    }

    /** A voucher of a user as the record lists it: amount, source and valid dates. */
    private static JsonObject voucher(JsonObject u, int amount, String source, long start, long end) {
        return obj("status", "1", "uid", u.get("uid").getAsInt(), "balance", amount, "source", source,
                "valid_start_date", start, "valid_end_date", end);
    }

    /** The user's vouchers that have not expired, newest first. */
    private static JsonArray vouchers(State s) {
        JsonArray list = new JsonArray();
        for (JsonObject v : s.coupons) if (v.get("valid_end_date").getAsLong() > System.currentTimeMillis()) list.add(v);
        return list;
    }

    /** The voucher balance: the sum of the vouchers not expired. */
    private static int couponSum(State s) {
        int sum = 0;
        for (JsonElement v : vouchers(s)) sum += v.getAsJsonObject().get("balance").getAsInt();
        return sum;
    }

    private static long daysFromNow(int days) {
        return System.currentTimeMillis() + days * 86400000L;
    }

    private static long date(String day) {
        return time(day + " 00:00:00");
    }

    /** The sample data's messages of a type (1 the user's messages, 2 notices), read or not as this user read them. */
    private JsonArray messages(int type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject m = copy(e.getAsJsonObject());
            if (m.get("type").getAsInt() != type) continue;
            String id = m.get("id").getAsString();
            boolean read = st != null && st.readMessages.contains(id);
            // the fields of both message models: the message list's (state, created_at) and the centre's (isread, type_id, create_time)
            m.addProperty("state", read ? "1" : "0");
            m.addProperty("isread", read ? 1 : 0);
            m.addProperty("type_id", type);
            m.addProperty("create_time", time(m.get("created_at").getAsString()));
            m.addProperty("startTime", m.get("created_at").getAsString());
            if (m.has("book_id")) {
                m.addProperty("book_name", book(m.get("book_id").getAsLong()).get("book_name").getAsString());
                m.addProperty("target", "kpath://book/" + m.get("book_id").getAsLong());
            }
            list.add(m);
        }
        return list;
    }

    private int unread(int type) {
        int n = 0;
        for (JsonElement e : messages(type)) if (e.getAsJsonObject().get("isread").getAsInt() == 0) n++;
        return n;
    }

    /** A message's detail by its exact id; reading it marks it read. */
    private JsonObject message(String id) {
        for (int type = 1; type <= 2; type++) {
            for (JsonElement e : messages(type)) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                st.readMessages.add(id);
                JsonObject m = e.getAsJsonObject();
                return ok(obj("id", id, "uid", "", "type", String.valueOf(type), "title", m.get("title").getAsString(),
                        "content", m.get("content").getAsString(), "url", "", "created_at", m.get("created_at").getAsString()));
            }
        }
        return error(20004, "消息不存在");
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    // ---- the user's jobs: ranks, centres, tasks, new-user state, horns, profile, other readers' pages ----

    /** Answers that need no sign-in, computed from the sample data; null for a path that is not one of them. */
    private JsonObject publicJobs(Req r) {
        String p = r.path;
        Matcher m;
        if ((m = match("/v2/book/(\\d+)/hongbao/rank", p)) != null) return bookHonor(id(m));
        if ((m = match("/v2/book/(\\d+)/fans/rank", p)) != null) return fansHonor(id(m), r);
        if ((m = match("/v2/book/(\\d+)/rank", p)) != null) return rewardRank(id(m), r);
        if ((m = match("/v2/book/(\\d+)/fanslevel/up", p)) != null) return ok(obj("fans_info", fansInfo(id(m), needUser(r))));
        if ((m = match("/v2/book/(\\d+)/fanscomment/bg", p)) != null) {
            // the comment box's background by the user's fan level on the book
            JsonObject info = fansInfo(id(m), needUser(r));
            return ok(obj("fans_info", obj("level", info == null ? 0 : info.get("level").getAsInt(),
                    "title", info == null ? "" : info.get("title").getAsString(), "device_info", "")));
        }
        if (match("/config/reader\\.[^/]+\\.json", p) != null) return latestVersion(r);
        switch (p) {
            case "/v2/author/books":
                return authorBooks(Long.parseLong(r.q("actionId", "0")));
            case "/v2/book/fans/list":
                return fansList(Long.parseLong(r.q("id", "0")), r);
            case "/v2/user/shelf/other":
                return readerShelf(Long.parseLong(r.q("userId", "0")));
            case "/v2/user/comment":
                return readerComments(Long.parseLong(r.q("userId", "0")), Math.max(1, Integer.parseInt(r.q("pagestamp", "1"))));
            case "/v2/user/reply":
                return readerReplies(Long.parseLong(r.q("userId", "0")), Math.max(1, Integer.parseInt(r.q("pagestamp", "1"))));
            case "/v2/user/interaction":
                return interactions(Long.parseLong(r.q("userId", "0")));
            case "/v2/activity/center":
                JsonArray activities = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("activities")) {
                    JsonObject a = copy(e.getAsJsonObject());
                    a.addProperty("url", "http://" + r.host + "/page/activity/" + a.get("id").getAsString());
                    a.addProperty("share", "0");
                    a.addProperty("cover", "");
                    activities.add(a);
                }
                return ok(obj("lists", activities));
            case "/v2/client/wan/find":
                JsonArray games = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject g = copy(e.getAsJsonObject());
                    for (JsonElement game : g.getAsJsonArray("lists")) {
                        game.getAsJsonObject().addProperty("url", "http://" + r.host + "/page/game/" + game.getAsJsonObject().get("id").getAsString());
                        game.getAsJsonObject().addProperty("img_url", "");
                    }
                    games.add(g);
                }
                return ok(games);
            case "/v2/client/notice":
                return ok(obj("lists", messages(2)));
            case "/horn/androidReadView.json":
                // the reader's danmaku: the horns readers sent, then the books' comments
                JsonArray lines = new JsonArray();
                // in the fields of the reader's danmaku items: type 1 a horn, 0 a plain line
                for (JsonObject h : horns) lines.add(obj("type", 1, "text", h.get("content").getAsString(), "nickname", nick(h.get("uid").getAsLong()), "book_id", h.get("book_id").getAsString()));
                for (JsonElement e : comments) {
                    JsonObject c = e.getAsJsonObject();
                    lines.add(obj("type", 0, "text", c.get("content").getAsString(), "nickname", nick(c.get("uid").getAsLong()), "book_id", c.get("book_id").getAsString()));
                }
                return ok(lines);
            case "/v2/horn/search":
                // type 1 looks for books by name, any other type for authors
                JsonArray found = new JsonArray();
                String name = r.q("name", "");
                for (JsonElement e : data.getAsJsonArray("1".equals(r.q("type", "1")) ? "books" : "authors")) {
                    JsonObject o = e.getAsJsonObject();
                    String title = o.has("book_name") ? o.get("book_name").getAsString() : o.get("nick_name").getAsString();
                    if (!name.isEmpty() && title.contains(name)) found.add(obj("id", o.has("book_id") ? o.get("book_id").getAsLong() : o.get("uid").getAsLong(), "name", title));
                }
                return ok(found);
            default:
                return null;
        }
    }

    /**
     * Whether a mobile belongs to a user (the sample user or a guest), as the number check of
     * registration (type 0) and password reset (type 1) asks: a registered number can only reset,
     * a new one only register. Where the number may go on, a code is "sent", but no SMS service
     * delivers it.
     */
    private JsonObject mobileCheck(String mobile, String type) {
        boolean registered = user.has("mobile") && user.get("mobile").getAsString().equals(mobile);
        for (JsonObject guest : guests.values()) registered |= guest.has("mobile") && guest.get("mobile").getAsString().equals(mobile);
        if ("1".equals(type)) return registered ? ok(new JsonObject()) : error(31303, "您输入的账号尚未注册");
        return registered ? error(31304, "该手机号已注册") : ok(new JsonObject());
    }

    /**
     * A book's benefit package (type 1) that the book lists: claimed with the code last drawn for
     * the user, once; its vouchers join the balance.
     */
    private JsonObject claimPackage(int type, long bookId, long id, String code, JsonObject u) {
        JsonObject b = book(bookId), pack = null;
        for (JsonElement e : data.getAsJsonArray("benefit_packages")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) pack = e.getAsJsonObject();
        }
        // the sample data has books' packages (type 1) only, each listed by its book
        if (pack == null || type != 1 || b == null || !b.has("fuli") || !b.getAsJsonArray("fuli").contains(pack.get("id"))) {
            return error(20006, "福利包不存在");
        }
        if (st.vcode == null || !st.vcode.equals(code)) return error(31305, "验证码错误");
        if (!st.claimed.add("fuli:" + bookId + ":" + id)) return error(31105, "福利包已领取");
        String sender = nick(pack.get("sender").getAsLong());
        int amount = pack.get("amount").getAsInt(), days = pack.get("valid_days").getAsInt();
        st.coupons.add(0, voucher(u, amount, "福利包：" + sender, System.currentTimeMillis(), daysFromNow(days)));
        return ok(obj("fuli_info", obj("send_user_name", sender, "amount", amount, "valid_days", days)));
    }

    /** Four random digits drawn as segments (no font needed) on a PNG, kept as the user's code. */
    private static byte[] captcha(State s) {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // segments a-g of 0-9 as bits 0-6
        int[][] segments = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 90, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setStroke(new java.awt.BasicStroke(3));
        StringBuilder code = new StringBuilder();
        java.util.Random random = new java.util.Random();
        for (int i = 0; i < 4; i++) {
            int digit = random.nextInt(10), x = 10 + 20 * i, y = 8;
            code.append(digit);
            for (int k = 0; k < 7; k++) {
                int[] l = segments[k];
                if ((digits[digit] >> k & 1) == 1) g.drawLine(x + 12 * l[0], y + 12 * l[1], x + 12 * l[2], y + 12 * l[3]);
            }
        }
        g.dispose();
        s.vcode = code.toString();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** The code last drawn for a user: what the user reads off the captcha image (a test has no eyes for it). */
    public synchronized String drawnCode(long uid) {
        JsonObject u = userByUid(uid);
        return u == null ? null : stateOf(u).vcode;
    }

    /** The avatars users uploaded, the captcha images, the update downloads, the good-books page and the pages of the activities and games, served from here. */
    private MockResponse file(Req r) {
        Matcher m;
        if (r.path.equals("/v2/fuli/vcode") && userByUid(Long.parseLong(r.q("uid", "0"))) != null) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new okio.Buffer().write(captcha(stateOf(userByUid(Long.parseLong(r.q("uid", "0")))))));
        }
        if ((m = match("/avatar/(\\d+)-\\d+\\.jpg", r.path)) != null && avatars.containsKey(id(m))) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(avatars.get(id(m))));
        }
        if ((m = match("/apk/reader-(\\d+)\\.apk", r.path)) != null) {
            for (JsonElement e : data.getAsJsonArray("versions")) {
                // no package is built here: the download carries the version's notes in its place
                JsonObject v = e.getAsJsonObject();
                if (v.get("versionCode").getAsString().equals(m.group(1))) {
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(v.toString());
                }
            }
        }
        if (r.path.equals("/page/haobook")) {
            // the sample books, each opening its detail through the shelf page's script bridge
            StringBuilder body = new StringBuilder("<html><head><title>好书推荐</title></head><body><h1>好书推荐</h1>");
            for (JsonElement e : data.getAsJsonArray("books")) {
                JsonObject b = e.getAsJsonObject();
                body.append("<p onclick=\"chineseallread.openBookDetail('").append(b.get("book_id").getAsString()).append("')\">")
                        .append(b.get("book_name").getAsString()).append("</p>");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body + "</body></html>");
        }
        if ((m = match("/page/(activity|game)/(\\w+)", r.path)) != null) {
            for (JsonElement e : data.getAsJsonArray(m.group(1).equals("activity") ? "activities" : "games")) {
                for (JsonElement item : m.group(1).equals("activity") ? single(e) : e.getAsJsonObject().getAsJsonArray("lists")) {
                    JsonObject o = item.getAsJsonObject();
                    if (!o.get("id").getAsString().equals(m.group(2))) continue;
                    String title = o.has("title") ? o.get("title").getAsString() : o.get("game_name").getAsString();
                    String text = o.has("sub_title") ? o.get("sub_title").getAsString() : o.get("des").getAsString();
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                            .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
                }
            }
        }
        return null;
    }

    /** Anyone by uid: the sample user, a guest, an author or one of the sample data's readers. */
    private JsonObject person(long uid) {
        JsonObject known = author(uid);
        if (known == null) known = userByUid(uid);
        for (JsonElement e : data.getAsJsonArray("readers")) {
            if (known == null && e.getAsJsonObject().get("uid").getAsLong() == uid) known = e.getAsJsonObject();
        }
        return known;
    }

    private String nick(long uid) {
        JsonObject p = person(uid);
        return p == null ? "读者" + uid : p.get("nick_name").getAsString();
    }

    private String avatarOf(long uid) {
        JsonObject p = person(uid);
        return p != null && p.has("avatar") ? p.get("avatar").getAsString() : "";
    }

    /** A book's fans, highest score first. */
    private List<JsonObject> fansOf(long bookId) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fans")) {
            if (e.getAsJsonObject().get("book_id").getAsLong() == bookId) fans.add(e.getAsJsonObject());
        }
        fans.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
        return fans;
    }

    /** A fan level for every 500 points of fan score. */
    private static int levelOf(long score) {
        return (int) Math.min(10, score / 500);
    }

    /** The user's place among a book's fans; null for no user or no fan. */
    private JsonObject fansInfo(long bookId, JsonObject u) {
        List<JsonObject> fans = fansOf(bookId);
        for (int i = 0; u != null && i < fans.size(); i++) {
            long score = fans.get(i).get("score").getAsLong();
            if (fans.get(i).get("uid").equals(u.get("uid"))) {
                return obj("uid", u.get("uid").getAsString(), "title", "粉丝" + levelOf(score) + "级", "rank_num", i + 1, "score", score,
                        "level", levelOf(score), "next_score", (levelOf(score) + 1) * 500);
            }
        }
        return null;
    }

    private JsonObject fansHonor(long bookId, Req r) {
        List<JsonObject> fans = fansOf(bookId);
        JsonArray lists = new JsonArray();
        for (int i = 0; i < fans.size(); i++) {
            long uid = fans.get(i).get("uid").getAsLong(), score = fans.get(i).get("score").getAsLong();
            lists.add(obj("rank_num", i + 1, "nick_name", nick(uid), "avatar", avatarOf(uid), "fans_score", score, "fans_level", levelOf(score)));
        }
        JsonArray shown = page(lists, r);
        return ok(obj("fans_info", fansInfo(bookId, needUser(r)), "fans_rank", obj("lists", shown, "others_data", pageInfo(lists.size(), shown.size(), r))));
    }

    private JsonObject fansList(long bookId, Req r) {
        List<JsonObject> fans = fansOf(bookId);
        JsonArray records = new JsonArray();
        for (int i = 0; i < fans.size(); i++) {
            long uid = fans.get(i).get("uid").getAsLong();
            records.add(obj("obj", obj("icon", avatarOf(uid), "nick", nick(uid), "num", fans.get(i).get("score").getAsLong(), "pos", i + 1)));
        }
        JsonObject answer = status();
        answer.add("page", obj("recordWithIndex", page(records, r)));
        return answer;
    }

    private static JsonObject pageInfo(int total, int num, Req r) {
        return obj("cur_page", Integer.parseInt(r.q("page", r.q("pn", "1"))), "total_page", (total + PAGE_SIZE - 1) / PAGE_SIZE, "total_num", total, "num", num);
    }

    /** The gift of a reward, from the sample data's gift list. */
    private JsonObject gift(JsonObject reward) {
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("key").equals(reward.get("gift"))) return e.getAsJsonObject();
        }
        throw new IllegalStateException("unknown gift " + reward.get("gift"));
    }

    /** The rewards of a book (0 for all books) given since a time in seconds. */
    private List<JsonObject> rewards(long bookId, long since) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            if ((bookId == 0 || w.get("book_id").getAsLong() == bookId) && w.get("time").getAsLong() >= since) list.add(w);
        }
        return list;
    }

    private long rewardTotal(long bookId, long since) {
        long total = 0;
        for (JsonObject w : rewards(bookId, since)) total += gift(w).get("amount").getAsLong();
        return total;
    }

    /** Where a book stands among the books by rewards since a time; null when it has none. */
    private JsonObject rewardPlace(long bookId, long since) {
        long amount = rewardTotal(bookId, since);
        if (amount == 0) return null;
        int place = 1;
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (rewardTotal(e.getAsJsonObject().get("book_id").getAsLong(), since) > amount) place++;
        }
        return obj("rank_num", String.valueOf(place), "degree", amount);
    }

    /** A book's honour: its gifts counted by kind, its week's and all-time reward ranks. */
    private JsonObject bookHonor(long bookId) {
        if (book(bookId) == null) return error(20001, "书籍不存在");
        JsonObject counts = obj("hb", rewards(bookId, 0).size());
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            int n = 0;
            for (JsonObject w : rewards(bookId, 0)) if (w.get("gift").equals(g.get("key"))) n++;
            counts.addProperty(g.get("key").getAsString(), n);
            // a red packet (key hb_...) counts in yuan, as the honour page reads it
            if (n > 0) list.add(obj("name", g.get("key").getAsString(), "image", 0, "numbers", n * g.get("amount").getAsInt()));
        }
        long total = rewardTotal(bookId, 0);
        JsonObject answer = ok(obj("hongbao_info", counts, "book", obj("title_level", total >= 100 ? 1 : 0, "title_name", total >= 100 ? "人气作品" : ""),
                "total_rank", rewardPlace(bookId, 0), "week_rank", rewardPlace(bookId, System.currentTimeMillis() / 1000 - 7 * 86400)));
        answer.add("list", list);
        return answer;
    }

    /** A book's rewarders by amount in yuan, over the week (time 0), the month (1) or all time (2). */
    private JsonObject rewardRank(long bookId, Req r) {
        int time = Integer.parseInt(r.q("time", "2"));
        long since = time == 2 ? 0 : System.currentTimeMillis() / 1000 - (time == 0 ? 7 : 30) * 86400L;
        Map<Long, Long> byUser = new LinkedHashMap<>();
        for (JsonObject w : rewards(bookId, since)) byUser.merge(w.get("uid").getAsLong(), gift(w).get("amount").getAsLong(), Long::sum);
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(byUser.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> e : sorted) list.add(obj("avatar", avatarOf(e.getKey()), "nick_name", nick(e.getKey()), "amount", String.valueOf(e.getValue())));
        return ok(page(list, r));
    }

    /** The update check: the latest version the sample data holds, with its download address here. */
    private JsonObject latestVersion(Req r) {
        JsonObject latest = null;
        for (JsonElement e : data.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) latest = v;
        }
        JsonObject answer = copy(latest);
        answer.addProperty("code", 0);
        answer.addProperty("target_url", "http://" + r.host + "/apk/reader-" + latest.get("versionCode").getAsString() + ".apk");
        for (String flag : new String[]{"is_disable", "is_force", "is_force_login"}) answer.addProperty(flag, "0");
        return answer;
    }

    private JsonObject authorBooks(long authorId) {
        if (author(authorId) == null) return error(10004, "用户不存在");
        JsonArray books = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("author_id").getAsLong() != authorId) continue;
            JsonObject b = bookJson(e.getAsJsonObject());
            books.add(obj("bid", b.get("book_id").getAsLong(), "title", b.get("book_name").getAsString(), "intro", b.get("intro").getAsString(),
                    "author", b.get("author_name").getAsString(), "catel2name", b.get("category_name_2").getAsString(),
                    "catel3name", b.getAsJsonArray("keywords").get(0).getAsString()));
        }
        JsonObject answer = status();
        answer.add("books", books);
        return answer;
    }

    /** Another reader's shelf: a user's as they keep it here, a sample reader's from the sample data. */
    private JsonObject readerShelf(long uid) {
        JsonObject p = person(uid);
        if (p == null) return error(10004, "用户不存在");
        Set<Long> ids = new LinkedHashSet<>();
        if (userByUid(uid) != null) ids.addAll(stateOf(p).shelf.keySet());
        else if (p.has("shelf")) for (JsonElement e : p.getAsJsonArray("shelf")) ids.add(e.getAsLong());
        JsonArray shelf = new JsonArray();
        for (JsonElement e : booksById(ids)) {
            JsonObject b = e.getAsJsonObject();
            shelf.add(obj("bid", b.get("book_id").getAsLong(), "bookCover", "", "bookName", b.get("book_name").getAsString(), "author", b.get("author_name").getAsString()));
        }
        JsonObject answer = status();
        answer.add("shelfList", shelf);
        return answer;
    }

    /** Page n (the page stamp, from 1) of a reader's comments, newest first, grouped by book, and the next page's stamp (0: none). */
    private JsonObject readerComments(long uid, int pagestamp) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsLong() == uid) mine.add(c);
        }
        mine.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        Map<Long, JsonArray> byBook = new LinkedHashMap<>();
        for (JsonObject c : mine.subList(Math.min((pagestamp - 1) * PAGE_SIZE, mine.size()), Math.min(pagestamp * PAGE_SIZE, mine.size()))) {
            byBook.computeIfAbsent(c.get("book_id").getAsLong(), k -> new JsonArray()).add(commentJson(c));
        }
        JsonArray list = new JsonArray();
        for (JsonArray lists : byBook.values()) list.add(obj("total", lists.size(), "lists", lists));
        JsonObject answer = status();
        answer.addProperty("pagestamp", mine.size() > pagestamp * PAGE_SIZE ? pagestamp + 1 : 0);
        answer.add("commentList", list);
        return answer;
    }

    /** Page n (the page stamp, from 1) of a reader's replies, newest first, each with the comment and book it answers. */
    private JsonObject readerReplies(long uid, int pagestamp) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement re : c.getAsJsonArray("replies")) {
                JsonObject reply = re.getAsJsonObject();
                long at = reply.get("created_at").getAsLong();
                if (reply.get("uid").getAsLong() != uid) continue;
                replies.add(obj("bid", c.get("book_id").getAsLong(), "commentid", c.get("id").getAsString(),
                        "user", obj("icon", avatarOf(uid), "nickname", nick(uid)), "content", reply.get("content").getAsString(),
                        "source", book(c.get("book_id").getAsLong()).get("book_name").getAsString(),
                        "contextContent", c.get("content").getAsString(), "createtime", at));
            }
        }
        replies.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject reply : replies.subList(Math.min((pagestamp - 1) * PAGE_SIZE, replies.size()), Math.min(pagestamp * PAGE_SIZE, replies.size()))) list.add(reply);
        JsonObject answer = status();
        answer.add("replyList", list);
        return answer;
    }

    /** What a reader did: comments, replies and rewards, newest first. */
    private JsonObject interactions(long uid) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            String name = book(c.get("book_id").getAsLong()).get("book_name").getAsString();
            if (c.get("uid").getAsLong() == uid) done.add(interaction(c.get("book_id").getAsLong(), name, "评论了《" + name + "》：" + c.get("title").getAsString(), c.get("created_at").getAsLong()));
            for (JsonElement re : c.getAsJsonArray("replies")) {
                JsonObject reply = re.getAsJsonObject();
                if (reply.get("uid").getAsLong() == uid) done.add(interaction(c.get("book_id").getAsLong(), name, "回复了《" + name + "》的书评：" + reply.get("content").getAsString(), reply.get("created_at").getAsLong()));
            }
        }
        for (JsonObject w : rewards(0, 0)) {
            if (w.get("uid").getAsLong() != uid) continue;
            String name = book(w.get("book_id").getAsLong()).get("book_name").getAsString();
            done.add(interaction(w.get("book_id").getAsLong(), name, "打赏了《" + name + "》" + gift(w).get("name").getAsString(), w.get("time").getAsLong() * 1000));
        }
        done.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject o : done) list.add(o);
        JsonObject answer = status();
        answer.add("interList", list);
        return answer;
    }

    private JsonObject interaction(long bookId, String bookName, String message, long time) {
        return obj("bid", bookId, "bookName", bookName, "pic", "", "message", message, "createTime", time);
    }

    /** What the profile edits answer: the user's name, gender and avatar as now kept. */
    private static JsonObject profile(JsonObject u) {
        return obj("nick_name", u.get("nick_name").getAsString(), "uid", u.get("uid").getAsString(), "gender", u.get("gender").getAsString(),
                "channel", "", "img_id", 0, "img_url", u.get("avatar").getAsString());
    }

    /** New for seven days from registration. */
    private static boolean isNew(JsonObject u) {
        return System.currentTimeMillis() / 1000 - u.get("reg_time").getAsLong() < 7 * 86400;
    }

    /** A new user's state and sign-in: opening the sign page signs the day in, awards come at 3, 7 and 14 days. */
    private JsonObject newUser(Req r, JsonObject u) {
        int[] needs = {3, 7, 14};
        switch (r.path) {
            case "/v2/user/new/flag/state":
                return ok(obj("is_new_user", 1, "reg_time", u.get("reg_time").getAsLong()));
            case "/v2/user/new/sign/data":
                return ok(obj("is_sign", st.signDays.contains(today()) ? 1 : 0, "award", data.getAsJsonObject("tasks").get("award").getAsString(),
                        "str", "新手签到" + st.signDays.size() + "天", "sign_num", st.signDays.size()));
            case "/v2/user/new/sign/reccoupon":
                String key = r.q("type", "");
                for (int need : needs) {
                    if (!String.valueOf(need).equals(key)) continue;
                    if (st.signDays.size() < need || !st.claimed.add("newsign" + need)) return error(31105, "暂无可领取的奖励");
                    return ok(new JsonObject());
                }
                return error(31105, "暂无可领取的奖励");
            default:
                boolean signedNow = st.signDays.add(today());
                JsonArray awards = new JsonArray();
                int next = 0;
                for (int need : needs) {
                    int state = st.claimed.contains("newsign" + need) ? 2 : st.signDays.size() >= need ? 1 : 0;
                    if (next == 0 && st.signDays.size() < need) next = need;
                    awards.add(obj("title", "签到" + need + "天", "intro", data.getAsJsonObject("tasks").get("award").getAsString(),
                            "status", state, "key", String.valueOf(need), "is_highlight", state == 1 ? 1 : 0));
                }
                return ok(obj("is_sign", signedNow ? 0 : 1, "d_num", next, "sign_num", st.signDays.size(),
                        "d_str", "已签到" + st.signDays.size() + "天", "sign_str", signedNow ? "签到成功" : "", "uid", u.get("uid").getAsString(), "award_str", awards));
        }
    }

    /** The sample data's free horns of a user that are not used yet. */
    private JsonArray freeHorns(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("horn").getAsJsonArray("free")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("uid").equals(u.get("uid")) && !stateOf(u).usedHorns.contains(h.get("horn_user_id").getAsLong())) {
                list.add(obj("horn_user_id", h.get("horn_user_id").getAsInt(), "expire_at", h.get("expire_at").getAsString()));
            }
        }
        return list;
    }

    private JsonObject hornConfig() {
        JsonObject horn = data.getAsJsonObject("horn");
        JsonObject config = new JsonObject();
        for (String text : new String[]{"content", "explain"}) {
            JsonArray lists = new JsonArray();
            for (JsonElement e : horn.getAsJsonArray(text)) lists.add(obj("content", e.getAsString()));
            config.add(text, obj("lists", lists));
        }
        JsonArray prices = new JsonArray();
        for (JsonElement e : horn.getAsJsonArray("price")) prices.add(obj("price", e.getAsInt()));
        config.add("price", obj("lists", prices));
        JsonArray styles = new JsonArray();
        for (JsonElement e : horn.getAsJsonArray("style")) {
            JsonObject s = copy(e.getAsJsonObject());
            s.addProperty("img", "");
            styles.add(s);
        }
        config.add("style", obj("lists", styles));
        return ok(config);
    }

    /** A free horn is sent only with one of the user's unused free horns. */
    private JsonObject useFreeHorn(Req r, JsonObject u) {
        for (JsonElement e : freeHorns(u)) {
            long id = e.getAsJsonObject().get("horn_user_id").getAsLong();
            if (!String.valueOf(id).equals(r.q("horn_user_id", ""))) continue;
            st.usedHorns.add(id);
            horns.add(obj("uid", u.get("uid").getAsLong(), "content", r.q("content", ""), "book_id", Long.parseLong(r.q("book_id", "0")),
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ok(new JsonObject());
        }
        return error(31105, "没有可用的免费喇叭");
    }

    /** The tasks of a type (day, week, grow, new), each with its state from what the user did: 0 to do, 1 done, 2 rewarded. */
    private JsonObject tasks(String type, JsonObject u) {
        JsonObject names = data.getAsJsonObject("tasks").getAsJsonObject(type);
        if (names == null) return error(20005, "任务不存在");
        JsonObject items = new JsonObject();
        boolean allRewarded = true;
        for (Map.Entry<String, JsonElement> e : names.entrySet()) {
            int state = taskState(type, e.getKey(), u);
            allRewarded &= state == 2;
            items.add(e.getKey(), obj("field", e.getKey(), "title", e.getValue().getAsString(), "text", data.getAsJsonObject("tasks").get("award").getAsString(),
                    "state", String.valueOf(state), "num", 0, "url", ""));
        }
        JsonObject answer = ok(items);
        answer.addProperty("is_finsh", allRewarded ? 1 : 0);
        return answer;
    }

    /** A task's reward is given once a period, only for a task that is done. */
    private JsonObject claimTask(String type, String field, JsonObject u) {
        JsonObject names = data.getAsJsonObject("tasks").getAsJsonObject(type);
        if (names == null || !names.has(field)) return error(20005, "任务不存在");
        int state = taskState(type, field, u);
        if (state == 2) return error(31105, "奖励已领取");
        if (state == 0) return error(31105, "任务未完成");
        st.claimed.add(taskKey(type, field));
        return ok(new JsonObject());
    }

    private int taskState(String type, String field, JsonObject u) {
        if (st.claimed.contains(taskKey(type, field))) return 2;
        boolean done;
        switch (field) {
            case "open":
            case "login":
                done = true; // the request itself: the user opened the app and is signed in
                break;
            case "sign":
                done = st.signDays.contains(today());
                break;
            case "newsign":
                done = st.signDays.size() >= 14;
                break;
            case "comment":
                done = false;
                for (JsonElement e : comments) {
                    JsonObject c = e.getAsJsonObject();
                    done |= c.get("uid").equals(u.get("uid")) && new SimpleDateFormat("yyyyMMdd").format(new Date(c.get("created_at").getAsLong())).equals(today());
                }
                break;
            case "addshelf":
                done = !st.shelf.isEmpty();
                break;
            case "readbook":
                done = !st.bookmarks.isEmpty();
                break;
            case "readprefe":
                done = !st.preferences.isEmpty();
                break;
            case "mobile":
                done = u.has("mobile");
                break;
            default:
                done = false; // reading time, purchases, recharges, rewards, shares and games: nothing here counts them
        }
        return done ? 1 : 0;
    }

    /** A daily task is rewarded once a day, a weekly one once a week, the others once. */
    private static String taskKey(String type, String field) {
        String period = type.equals("day") ? today() : type.equals("week") ? new SimpleDateFormat("yyyy-ww").format(new Date()) : "";
        return type + ":" + field + ":" + period;
    }

    // ---- sample-data helpers ----

    private JsonObject bookJson(JsonObject b) {
        JsonObject a = author(b.get("author_id").getAsLong());
        JsonArray chapters = b.getAsJsonArray("chapters");
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        int words = 0, site = 0;
        boolean free = true;
        for (JsonElement c : chapters) {
            words += c.getAsJsonObject().get("content").getAsString().length();
            free &= c.getAsJsonObject().get("free").getAsInt() == 1;
        }
        String cat1 = "", cat2 = "";
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (cat.get("id").equals(b.get("category_1"))) cat1 = cat.get("name").getAsString();
            for (JsonElement c : cat.getAsJsonArray("child_node")) {
                if (!c.getAsJsonObject().get("id").equals(b.get("category_2"))) continue;
                cat2 = c.getAsJsonObject().get("name").getAsString();
                site = c.getAsJsonObject().get("site").getAsInt();
            }
        }
        return obj("book_id", b.get("book_id").getAsLong(), "book_name", b.get("book_name").getAsString(),
                "author_id", a.get("uid").getAsLong(), "author_name", a.get("nick_name").getAsString(), "cover", "",
                "intro", b.get("intro").getAsString(), "book_status", statusCode(b), "finish", "03".equals(statusCode(b)) ? 2 : 1,
                "category_1", b.get("category_1").getAsInt(), "category_2", b.get("category_2").getAsInt(),
                "category_name_1", cat1, "category_name_2", cat2, "word_count", words, "keywords", b.getAsJsonArray("keywords"),
                "total_click", b.get("total_click").getAsLong(), "week_click", b.get("week_click").getAsLong(),
                "month_click", b.get("month_click").getAsLong(), "site", site, "count", b.get("total_click").getAsLong(),
                "collect", b.has("collect") ? b.get("collect").getAsLong() : 0, "month_collect", b.has("month_collect") ? b.get("month_collect").getAsLong() : 0,
                "book_free", free ? 1 : 2, "chapter_vip", free ? "N" : "Y", "target", "kpath://book/" + b.get("book_id").getAsLong(),
                "last_update_chapter_id", last.get("id").getAsLong(), "last_update_chapter_name", last.get("name").getAsString(),
                "last_update_chapter_date", 1700000000000L);
    }

    /** The state code the app reads: "03" finished, "01" still being written. */
    private static String statusCode(JsonObject b) {
        return "完本".equals(b.get("book_status").getAsString()) ? "03" : "01";
    }

    private JsonObject book(long id) {
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("book_id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray booksById(Set<Long> ids) {
        JsonArray list = new JsonArray();
        for (Long id : ids) {
            if (book(id) != null) list.add(bookJson(book(id)));
        }
        return list;
    }

    private JsonArray booksWhere(String category2, String category1) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            if (category2 != null && !category2.isEmpty() && !b.get("category_2").getAsString().equals(category2)) continue;
            if (category1 != null && !b.get("category_1").getAsString().equals(category1)) continue;
            list.add(bookJson(b));
        }
        return list;
    }

    /** Books by total clicks, highest first. */
    private JsonArray ranked() {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) books.add(bookJson(e.getAsJsonObject()));
        return sorted(books, "total_click");
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    /** Book items by a count, highest first, with the click values the ranking rows read. */
    private static JsonArray sorted(List<JsonObject> books, String key) {
        books = new ArrayList<>(books);
        books.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject b : books) {
            if (b.has("total_click")) {
                b.addProperty("total_value", b.get("total_click").getAsLong());
                b.addProperty("week_value", b.get("week_click").getAsLong());
                b.addProperty("month_value", b.get("month_click").getAsLong());
            }
            list.add(b);
        }
        return list;
    }

    private JsonObject author(long uid) {
        for (JsonElement e : data.getAsJsonArray("authors")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) return e.getAsJsonObject();
        }
        if (user.get("uid").getAsLong() == uid) return user;
        return null;
    }

    private JsonObject comment(long id) {
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray commentsOf(long bookId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("book_id").getAsLong() == bookId) list.add(commentJson(e.getAsJsonObject()));
        }
        return list;
    }

    /** A book's comments in the list's order: 1 newest first, 2 most replied first. */
    private JsonArray commentsOf(long bookId, String order) {
        return sorted(toList(commentsOf(bookId)), "2".equals(order) ? "reply_count" : "created_at");
    }

    private JsonObject commentJson(JsonObject c) {
        JsonObject json = copy(c);
        json.remove("replies");
        String content = c.get("content").getAsString();
        json.addProperty("summary", content.length() > 30 ? content.substring(0, 30) : content);
        json.addProperty("reply_count", c.getAsJsonArray("replies").size());
        json.addProperty("last_reply_date", c.get("created_at").getAsLong());
        json.addProperty("platform_id", 1);
        json.add("marks", marks(c.get("uid").getAsLong()));
        return json;
    }

    private JsonArray replies(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("replies")) {
            JsonObject reply = copy(e.getAsJsonObject());
            reply.addProperty("floorId", list.size() + 1);
            reply.add("marks", marks(reply.get("uid").getAsLong()));
            list.add(reply);
        }
        return list;
    }

    private JsonObject marks(long uid) {
        JsonObject a = author(uid);
        return obj("uid", uid, "nick_name", a == null ? "读者" + uid : a.get("nick_name").getAsString(), "avatar", "", "level", 1, "vip_level", 0);
    }

    private JsonObject userByUid(long uid) {
        if (user.get("uid").getAsLong() == uid) return user;
        for (JsonObject guest : guests.values()) {
            if (guest.get("uid").getAsLong() == uid) return guest;
        }
        return null;
    }

    private State stateOf(JsonObject u) {
        long uid = u.get("uid").getAsLong();
        if (!states.containsKey(uid)) states.put(uid, new State());
        return states.get(uid);
    }

    private JsonObject needUser(Req r) {
        String token = r.q("access_token", r.json("access_token"));
        if (token == null) return null;
        if (token.equals(userToken)) return user;
        return guests.get(token);
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonArray page(JsonArray all, Req r) {
        return page(all, Math.max(1, Integer.parseInt(r.q("page", r.q("pn", "1")))), PAGE_SIZE);
    }

    /** Page n (from 1) of the list, size items a page. */
    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return list;
    }

    private static String join(JsonArray words) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : words) sb.append(sb.length() > 0 ? "," : "").append(e.getAsString());
        return sb.toString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static long id(Matcher m) {
        return Long.parseLong(m.group(1));
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    // ---- envelopes ----

    private static JsonObject ok(JsonElement d) {
        JsonObject answer = new JsonObject();
        answer.add("status", obj("code", 0, "msg", "succ"));
        answer.add("data", d);
        answer.addProperty("time", System.currentTimeMillis() / 1000);
        return answer;
    }

    /** Success with no data: for paths the sample set holds nothing for. */
    private static JsonObject status() {
        JsonObject answer = new JsonObject();
        answer.add("status", obj("code", 0, "msg", "succ"));
        return answer;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray list = new JsonArray();
        list.add(e);
        return list;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.add("status", obj("code", code, "msg", msg));
        return answer;
    }

    /** No token: not signed in. A token the stand-in never gave out: expired, which signs the app out. */
    private static JsonObject loginFirst(Req r) {
        String token = r.q("access_token", "");
        return token.isEmpty() ? error(10001, "请先登录") : error(10012, "登录已失效，请重新登录");
    }

    private static JsonObject notEnough() {
        return error(40002, "余额不足，请先充值");
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String k = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    /** What one user has posted. */
    private static class State {
        final Map<Long, Long> shelf = new LinkedHashMap<>(); // book id -> time added
        final Set<Long> shelfTop = new LinkedHashSet<>();
        final Set<String> signDays = new LinkedHashSet<>();
        final Set<Long> remindBooks = new LinkedHashSet<>();
        final Set<Long> boughtBooks = new LinkedHashSet<>(); // books bought whole: none, as payment never succeeds
        final Set<String> readMessages = new LinkedHashSet<>();
        final Map<Long, Long> bookmarks = new HashMap<>(); // book id -> chapter id
        final Set<Long> autoBooks = new LinkedHashSet<>(); // books bought chapter by chapter on their own
        final Set<String> claimed = new HashSet<>(); // rewards taken: task type, field and period
        final Set<Long> usedHorns = new HashSet<>();
        final Map<String, String> preferences = new HashMap<>();
        final Map<String, String> pushTime = new HashMap<>();
        final List<JsonObject> coupons = new ArrayList<>(); // vouchers, newest first
        String vcode; // the code on the captcha image last drawn for the user
    }

    /** The parts of a request the answers read: path, query, form fields and a JSON body. */
    private static class Req {
        final String method;
        final String path;
        final String host;
        final Map<String, String> params = new HashMap<>();
        JsonObject body;
        byte[] upload; // the file part of a multipart body

        Req(RecordedRequest request) {
            method = request.getMethod();
            String full = request.getPath();
            int q = full.indexOf('?');
            path = q < 0 ? full : full.substring(0, q);
            if (q >= 0) parse(full.substring(q + 1));
            host = request.getHeader("Host");
            byte[] raw = request.getBody().readByteArray();
            String text = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
            String type = request.getHeader("Content-Type");
            if (type != null && type.contains("json") && !text.isEmpty()) {
                body = new JsonParser().parse(text).getAsJsonObject();
            } else if (type != null && type.startsWith("multipart/")) {
                upload = filePart(raw, ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            } else if (type != null && type.contains("form")) {
                parse(text);
            }
        }

        /** The bytes of the first part that carries a file name, between its headers and the next boundary. */
        private static byte[] filePart(byte[] raw, byte[] boundary) {
            String latin = new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1);
            int name = latin.indexOf("filename=");
            if (name < 0) return null;
            int start = latin.indexOf("\r\n\r\n", name) + 4;
            int end = latin.indexOf("\r\n" + new String(boundary, java.nio.charset.StandardCharsets.ISO_8859_1), start);
            return java.util.Arrays.copyOfRange(raw, start, end);
        }

        private void parse(String query) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.put(k, v);
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        boolean post() {
            return method.equals("POST");
        }

        String q(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        String json(String name) {
            return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }
    }
}
