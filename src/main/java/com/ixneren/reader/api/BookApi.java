/*
 * Wraps a Retrofit-generated BookApiService so the app reaches the reading server through one
 * object with one method per endpoint. Each method returns an Observable, except getUnionid, which
 * returns a Call. The constructor builds the Retrofit instance from a caller-supplied
 * OkHttpClient, and getInstance keeps the first such object in a static field for reuse. Most
 * methods forward their arguments unchanged; a few reorder them, add a fixed value, or unpack a
 * request object into separate fields. When the reader.api.url system property is set, an
 * interceptor and the static onLocalServer helper move every request onto the scheme, host and
 * port that property names.
 */
package com.ixneren.reader.api;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.common.CommonAdConfigData;
import com.ixneren.reader.gson.CustomGsonConverterFactory;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.ActivityListResult;
import com.ixneren.reader.model.AuthorBooksData;
import com.ixneren.reader.model.AuthorPageData;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BenefitPackageSuccessResult;
import com.ixneren.reader.model.BindMobileResult;
import com.ixneren.reader.model.BookAutoSubscribeStatusResult;
import com.ixneren.reader.model.BookBuyStatusData;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.model.BookListDetailResult;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.model.BookShelfZhidingResult;
import com.ixneren.reader.model.BookShopTopTabResult;
import com.ixneren.reader.model.BookStoreHornResult;
import com.ixneren.reader.model.BookUpdateNoticeResult;
import com.ixneren.reader.model.BookshelfMenuData;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.model.CategoryList;
import com.ixneren.reader.model.ChapterContent;
import com.ixneren.reader.model.ChapterSubscribeBean;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.model.CommentDetail;
import com.ixneren.reader.model.CommentList;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.model.DanmakuResult;
import com.ixneren.reader.model.DiscoverData;
import com.ixneren.reader.model.FansCommentBgResult;
import com.ixneren.reader.model.FansRankListData;
import com.ixneren.reader.model.FillClickData;
import com.ixneren.reader.model.FinishedBookList;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.model.ForgetPswdResult;
import com.ixneren.reader.model.Free100Data;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.model.GetSignAwardBean;
import com.ixneren.reader.model.HonorBookResult;
import com.ixneren.reader.model.HonorFansResult;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.model.HornSearchData;
import com.ixneren.reader.model.HornSendBean;
import com.ixneren.reader.model.HotCommentAreaData;
import com.ixneren.reader.model.HotSearchResult;
import com.ixneren.reader.model.InteractionListData;
import com.ixneren.reader.model.JingxuanBooksData;
import com.ixneren.reader.model.LoginBean;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.model.MonthPaymentData;
import com.ixneren.reader.model.MyCouponListData;
import com.ixneren.reader.model.MyKitsHistoryResult;
import com.ixneren.reader.model.MyKitsResult;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.model.MyMessageDetailResult;
import com.ixneren.reader.model.MyMessageListResult;
import com.ixneren.reader.model.MyMessageUnreadResult;
import com.ixneren.reader.model.MyPurchasedBooksData;
import com.ixneren.reader.model.NewUserSignInfoResult;
import com.ixneren.reader.model.NewUserSignResult;
import com.ixneren.reader.model.NewUserStatusResult;
import com.ixneren.reader.model.NoticeListResult;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.model.PlanningRankData;
import com.ixneren.reader.model.PushTimeResult;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.model.RankingListTop3;
import com.ixneren.reader.model.ReaderBookCommentListData;
import com.ixneren.reader.model.ReaderBookshelfData;
import com.ixneren.reader.model.ReaderEndData;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.model.ReaderReplyListData;
import com.ixneren.reader.model.RecommendBooks;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.RewardAreaData;
import com.ixneren.reader.model.RewardInfoResult;
import com.ixneren.reader.model.RewardRankResult;
import com.ixneren.reader.model.SearchAutoCmpData;
import com.ixneren.reader.model.SearchHotWordsData;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.model.SetPreferenceResult;
import com.ixneren.reader.model.SignBean;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SignResult;
import com.ixneren.reader.model.SignStatusResult;
import com.ixneren.reader.model.SnsLoginModel;
import com.ixneren.reader.model.SpecifyBooksResult;
import com.ixneren.reader.model.SubscribeResult;
import com.ixneren.reader.model.TaskResult;
import com.ixneren.reader.model.TodayFreeResult;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.model.UpdateInfoResult;
import com.ixneren.reader.model.UploadAvatarResult;
import com.ixneren.reader.model.UserBookshelf;
import com.ixneren.reader.model.UserBookshelfResult;
import com.ixneren.reader.model.UserGroupResult;
import com.ixneren.reader.model.UserHobbyRequest;
import com.ixneren.reader.model.UserInfoResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.UserRegistBean;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.model.WeiXinPayResult;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.model.request.FinishedBookListBody;
import com.ixneren.reader.model.request.SendVoucherData;
import com.ixneren.reader.model.request.WeiXinOrderBody;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;
import com.ixneren.reader.utils.DeviceUtils;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Its only instance field is the service proxy, so one object can serve every screen. No network
 * work happens until a returned Observable is subscribed or the Call is executed.
 */
public class BookApi {

    /**
     * Stays null until the first getInstance call stores an object here. Being public and
     * non-final, it can also be assigned directly, and constructing BookApi with new never fills
     * it.
     */
    public static BookApi instance;

    /**
     * Lazily creates the shared object on the first call and returns that same object afterwards.
     * The client passed on any later call is ignored, so interceptors or timeouts a caller adds
     * then have no effect on the stored instance.
     */
    public static BookApi getInstance(OkHttpClient client) {
        if (instance == null) {
            instance = new BookApi(client);
        }
        return instance;
    }

    /**
     * The Retrofit proxy assigned once in the constructor; every endpoint method in this class
     * forwards to it. Changing a request's HTTP method, path or encoding therefore means editing
     * BookApiService, not this wrapper.
     */
    private BookApiService service;


    /**
     * Public, so callers may build extra instances with their own clients; such objects work
     * independently of each other and are not stored in the static instance field.
     */
    public BookApi(OkHttpClient client) {
        // The base URL ends in a slash so that relative paths on the service interface are
        // resolved under /v2/. Without the slash, Retrofit would replace the last segment instead
        // of appending to it. The RxJava adapter is what lets service methods return Observable,
        // and every response body is parsed by the custom Gson converter.
        // The system property reader.api.url points every request, whatever host its path names,
        // at a server on this machine (the stand-in); without it the given base URL is used.
        String local = System.getProperty("reader.api.url");
        // The interceptor is installed only if the property exists at construction time. Setting
        // it later leaves this object's client unchanged, while clearing it later makes
        // onLocalServer return each URL as it is.
        if (local != null) {
            // newBuilder copies the given client's settings into a new client, so the caller's own
            // client gets no interceptor. Each outgoing request is rebuilt with only its URL
            // swapped, keeping its method, headers and body; the path and query are left to
            // onLocalServer.
            client = client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(onLocalServer(chain.request().url())).build())).build();
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so a reader.api.url
        // value must also end in one. With the property set, relative service paths resolve under
        // that value's own path rather than under /v2/.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(local != null ? local : "https://api.reader.example/v2/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .client(client)
                .build();
        // create only builds a dynamic proxy; no request is sent here. With
        // RxJavaCallAdapterFactory.create(), each returned Observable runs its request
        // synchronously on the thread that subscribes, so callers pick the thread with
        // subscribeOn.
        service = retrofit.create(BookApiService.class);
    }

    /** The address on the server the reader.api.url setting names (its scheme, host and port); unchanged without it. */
    public static HttpUrl onLocalServer(HttpUrl url) {
        // The property is read again on every call instead of being cached, so each request
        // follows whatever value the system property holds at that moment.
        String local = System.getProperty("reader.api.url");
        if (local == null) {
            // Returning the same object leaves the request exactly as it was built, which is what
            // the interceptor relies on when the property has been cleared after construction.
            return url;
        }
        // The property must be a full http or https URL, because HttpUrl.parse returns null for
        // anything else and the next line reads the scheme from the result.
        HttpUrl target = HttpUrl.parse(local);
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * Deprecated wrappers like this one still forward to the service and still send a request when
     * subscribed; the annotation only warns callers at compile time.
     */
    @Deprecated
    public Observable<Object> getChapterList() {
        return service.getChapterList();
    }

    // 畅销榜前三
    public Observable<RankingListTop3> getRankingListTop3() {
        // The returned Observable is cold, so each subscription sends a fresh request; subscribing
        // twice hits the server twice.
        return service.getRankingListTop3();
    }

    // 排行榜
    public Observable<RankingList> getRankingList(Map<String, Integer> params) {
        // The map values are Integers here, while most maps in this class hold Strings, so callers
        // must build a differently typed map for this endpoint.
        return service.getRankingList(params);
    }

    // 二级分组书库
    public Observable<CategoryBookList> getBookRoomTwoLevelList(Map<String, String> params) {
        return service.getBookRoomTwoLevelList(params);
    }

    // 二级分组包月精选
    public Observable<CategoryBookList> getMonthPaymentTwoLevelList(Map<String, String> params) {
        return service.getMonthPaymentTwoLevelList(params);
    }

    // 分类
    public Observable<CategoryList> getCategoryList() {
        return service.getCategoryList();
    }

    // 书详情
    public Observable<BookDetail> getBookDetail(String bookId, long userid) {
        // bookId is a String here, while getDirectory and getChapterContent take a numeric book
        // id, so callers holding one form must convert it before calling the other.
        return service.getBookDetail(bookId, userid);
    }

    public Observable<BookDetail> getBookDetail2(String isbn, String smsg, long userid) {
        // A second lookup that parses into the same BookDetail model, keyed by isbn and smsg
        // instead of a book id, with the user id forwarded as well.
        return service.getBookDetail2(isbn, smsg, userid);
    }

    // 完本全部章节信息
    public Observable<ReaderEndData> getBookEndStatus(String bookId, String lastChapterId, int isbn, String categoryinfo, String sinfo) {
        // The wrapper name differs from the service method it calls (getBookEndDetail). The
        // arguments keep their order, with isbn passed as an int.
        return service.getBookEndDetail(bookId, lastChapterId, isbn, categoryinfo, sinfo);
    }

    // 书评列表
    @Deprecated
    public Observable<CommentList> getCommentList(@Path("bookId") String bookId) {
        // Retrofit does not read the @Path annotation on this wrapper parameter, since it inspects
        // only BookApiService; the service's own annotation decides how bookId enters the URL. The
        // same holds for every @Path, @Query, @QueryMap, @Field, @FieldMap and @Body repeated on
        // parameters in this class.
        return service.getCommentList(bookId);
    }

    // 目录
    public Observable<BookDirectoryList> getDirectory(@Path("bookId") long bookId, Map<String, String> params) {
        // bookId is a long here, and the params map carries the remaining request values
        // unchanged.
        return service.getDirectory(bookId, params);
    }

    // 精品推荐
    public Observable<WellChosenData> getWellChosen(Map<String, String> params) {
        return service.getWellChosen(params);
    }

    public Observable<WellChosenData> getWellChosenLabel(Map<String, String> params) {
        return service.getWellChosenLabel(params);
    }

    // 免费100部
    @Deprecated
    public Observable<Free100Data> getFree100(int frompage, long userid) {
        return service.getFree100(frompage, userid);
    }

    // 包月精选
    public Observable<MonthPaymentBookStoreData> getMonthPaymentBookStore(int userId, long randomNumber) {
        // The service method's name differs only in letter case (getMonthpaymentBookStore).
        // randomNumber is forwarded exactly as given; this wrapper does not produce it.
        return service.getMonthpaymentBookStore(userId, randomNumber);
    }

    // 广告位
    @Deprecated
    public Observable<Object> getWellChosenAdInfo() {
        return service.getWellChosenAdInfo();
    }

    // 作者页
    public Observable<AuthorPageData> getAuthorPageData(String userId, String limit) {
        // Both userId and limit are Strings, so callers must format any numeric limit themselves.
        return service.getAuthorPageData(userId, limit);
    }

    // 读者页
    @Deprecated
    public Observable<ReaderPageData> getReaderPageData(String jsonp) {
        return service.getReaderPageData(jsonp);
    }

    // 粉丝榜
    @Deprecated
    public Observable<FansRankListData> getFansRankListData(@Query("id") long id, @Query("pn") int page) {
        return service.getFansRankListData(id, page);
    }

    // 搜索自动补全
    public Observable<SearchAutoCmpData> getSearchAutoCmpData(String write) {
        return service.getSearchAutoCmpData(write);
    }

    // 热门搜索词
    public Observable<SearchHotWordsData> getSearchHotWordsData() {
        return service.getSearchHotWordData();
    }

    // 作者书籍
    public Observable<AuthorBooksData> getAuthorBooks(long userId) {
        return service.getAuthorBooks(userId);
    }

    // 发现
    public Observable<DiscoverData> getDiscoverDetails() {
        return service.getDiscoverDetails();
    }

    // 书评详情
    public Observable<CommentDetail> getCommentDetail(int page, int num, String commentId, long bid) {
        // Reorders its arguments: callers pass page, num, commentId, bid, while the service
        // receives bid, commentId, page, num. For example, getCommentDetail(2, 20, "c9", 1001L)
        // reaches the service as (1001, "c9", 2, 20).
        return service.getCommentDetail(bid, commentId, page, num);
    }

    // 搜索列表
    public Observable<SearchResult> getSearchResult(@QueryMap Map<String, String> params) {
        // getSearchResult and getRecommendSearchResult take the same map and parse into the same
        // SearchResult model; they differ only in the service endpoint they call.
        return service.getSearchResult(params);
    }

    // 相关搜索
    public Observable<SearchResult> getRecommendSearchResult(@QueryMap Map<String, String> params) {
        return service.getRecommendSearchResult(params);
    }

    // Reader底部评论区
    public Observable<CommentAreaData> getCommentAreaData(long bookId, Map<String, String> params) {
        return service.getCommentAreaData(bookId, params);
    }

    // 打赏区
    @Deprecated
    public Observable<RewardAreaData> getRewardAreaData(@Query("bid") long bookId, @Query("pagestamp") long stamp) {
        return service.getRewardAreaData(bookId, stamp);
    }

    // 热评区
    @Deprecated
    public Observable<HotCommentAreaData> getHotCommentAreaData(@Query("bid") long bookId, @Query("pagestamp") long stamp) {
        return service.getHotCommentAreaData(bookId, stamp);
    }

    // 读者书架
    @Deprecated
    public Observable<ReaderBookshelfData> getReaderBookshelf(@Query("userId") long usrid) {
        return service.getReaderBookshelf(usrid);
    }

    // 互动中心
    @Deprecated
    public Observable<InteractionListData> getInteractionListData(@Query("userId") long usrid) {
        return service.getInteractionListData(usrid);
    }

    // 我的评论
    @Deprecated
    public Observable<ReaderBookCommentListData> getReaderBookCommentListData(@Query("userId") long usrid, @Query("pagestamp") long stamp) {
        return service.getReaderBookCommentListData(usrid, stamp);
    }

    // 我的回复
    @Deprecated
    public Observable<ReaderReplyListData> getReaderReplyListData(@Query("userId") long usrid, @Query("pagestamp") long stamp) {
        return service.getReaderReplyListData(usrid, stamp);
    }

    // 书章节内容
    public Observable<ChapterContent> getChapterContent(@Path("bookId") long bookId, @Path("chapterId") long chapterId, Map<String, String> params) {
        // Both ids are numeric and are passed ahead of params, which carries any further request
        // values untouched.
        return service.getChapterContent(bookId, chapterId, params);
    }

    public Call<ResponseBody> getUnionid(String url) {
        // The only method here that returns a raw Call rather than an Observable, so nothing is
        // sent until the caller runs execute or enqueue, and a Call can run only once. Retrofit's
        // built-in converter hands the ResponseBody over unparsed, ahead of the Gson one, and the
        // caller must close it.
        return service.getUnionid(url);
    }

    public Observable<UserLoginModel> getUserLogin(LoginBean bean) {
        // Login, getQuickLogin, getAutoRegist, getUserRegist, postSnsLogin and getOldUser7Vip all
        // parse into UserLoginModel, so their results carry the same fields.
        return service.getUserLogin(bean);
    }

    public Observable<UserLoginModel> getQuickLogin(Map<String, String> query) {
        return service.getQuickLogin(query);
    }

    public Observable<UserLoginModel> getAutoRegist(Map<String, String> query) {
        return service.getAutoRegist(query);
    }

    public Observable<BaseBean> postComment(@Path("bid") long bid, @Field("content") String content, @Field("access_token") String access_token, @Field("title") String title, @Field("device_info") String device_info) {
        // Inserts a fixed app key string between access_token and title, so callers never supply
        // it. replyComment passes the same literal, and changing the key means editing both calls.
        return service.postComment(bid, content, access_token, "YOUR_APP_KEY", title, device_info);
    }

    public Observable<BaseBean> replyComment(@Path("bid") long bid, long tid, @Field("content") String content, @Field("access_token") String access_token, @Field("title") String title) {
        // The service receives bid, tid, content, access_token, the fixed app key and title, in
        // that order. Unlike postComment, this call sends no device_info.
        return service.replyComment(bid, tid, content, access_token, "YOUR_APP_KEY", title);
    }

    public Observable<UserInfoResult> getUserInfo(long usrid) {
        return service.getUserInfo(usrid);
    }


    public Observable<SignResult> postSign(SignBean bean) {
        return service.postSign(bean);
    }

    public Observable<SignStatusResult> getSignStatus(@Query("access_token") String access_token) {
        return service.getSignStatus(access_token);
    }

    public Observable<SubscribeResult> subscribe(@Path("bid") long bid, ChapterSubscribeBean bean) {
        return service.subscribe(bid, bean);
    }

    // 书籍订阅
    public Observable<BaseBean> subscribeForSingleBook(@FieldMap Map<String, String> params) {
        return service.subscribeForSingleBook(params);
    }

    // 验证码
    public Observable<RegistSmsData> getSms(@Path("mobile") String mobile) {
        return service.getSmsRequest(mobile);
    }

    public Observable<AcountInfoResult> getAcountInfo(@Path("uesrId") int userId) {
        return service.getAcountInfo(userId);
    }

    public Observable<UserLoginModel> getOldUser7Vip(String channelInner, String version) {
        return service.oldUserRequest7Vip(channelInner, version);
    }

    // 日志
    public Observable<BaseBean> senLog(Map<String, String> query) {
        // senLog and senErrorLog take the same map shape and differ only in the service endpoint
        // they call.
        return service.senLog(query);
    }

    public Observable<BaseBean> senErrorLog(Map<String, String> query) {
        return service.senErrorLog(query);
    }

    // 注册
    public Observable<UserLoginModel> getUserRegist(@Body UserRegistBean bean) {
        return service.getUserRegist(bean);
    }

    // 修改密码
    public Observable<ForgetPswdResult> changePswdRequest(Map<String, Object> map) {
        // Takes a map with Object values, unlike most maps in this class, which map Strings to
        // Strings.
        return service.changePswddata(map);
    }

    // 包月
    public Observable<MonthPaymentData> getMonthPaymentData() {
        return service.getMonthPayment();
    }


    // 专题
    public Observable<TopicListResult> getTopicList() {
        return service.getTopicList();
    }

    // 今日限免
    public Observable<TodayFreeResult> getTodayFree(int page) {
        return service.getTodayFree(page);
    }

    // 打赏榜
    public Observable<RewardRankResult> getRewardRank(@Path("bid") long bid, @Query("type") int type, @Query("time") int time, int page) {
        // Only page carries no annotation here. All four values go to the service in the order
        // they are declared.
        return service.getRewardRank(bid, type, time, page);
    }

    @Deprecated
    public Observable<UserBookshelfResult> getUserBookshelfResult(@Path("uid") int uid) {
        return service.getUserBookshelfResult(uid);
    }

    // 书架
    public Observable<UserBookshelf> getUserBookshelf(Map<String, String> params) {
        return service.getUserBookshelf(params);
    }

    // 删除我的书架
    public Observable<BaseBean> deleteBookshelf(@Query("access_token") String access_token, @Query("book_id") String book_id) {
        // deleteBookshelf and getBookStatus take the same two parameters, a token followed by a
        // book id held as a String.
        return service.deleteBookshelf(access_token, book_id);
    }

    public Observable<BookBuyStatusData> getBookStatus(@Query("access_token") String access_token, @Query("book_id") String book_id) {
        return service.getBookBuyStatusData(access_token, book_id);
    }

    // 添加到书架
    public Observable<BaseBean> addBookshelf(Map<String, String> params) {
        return service.addBookshelf(params);
    }

    // 用户订单列表
    public Observable<OrderRecordResult> getOrderRecord(@Query("access_token") String access_token, int page, int num) {
        return service.getOrderRecord(access_token, page);
    }

    // 交易记录
    public Observable<ConsumeRecordResult> getConsumeRecord(@Query("access_token") String access_token, int page, int num) {
        return service.getConsumeRecord(access_token, page);
    }

    // snslogin
    public Observable<UserLoginModel> postSnsLogin(@Body SnsLoginModel snsLoginModel) {
        return service.snsLogin(snsLoginModel);
    }

    // 微信支付
    public Observable<WeiXinPayResult> getWeiXinOrderInfo(@Body WeiXinOrderBody weiXinOrderBody) {
        return service.getWeiXinOrderInfo(weiXinOrderBody);
    }

    // 升级检查
    public Observable<UpdateInfoResult> getUpdateInfo(String version) {
        return service.getUpdateInfo(version);
    }

    // 创建订单
    public Observable<OrderInfoResult> order(@QueryMap Map<String, String> params) {
        // order and consumeByKB both parse into OrderInfoResult from a caller-built map; neither
        // wrapper adds a field.
        return service.order(params);
    }

    // 使用KB消费
    public Observable<OrderInfoResult> consumeByKB(@QueryMap Map<String, String> params) {
        return service.consumeByKB(params);
    }

    //精选列表接口
    @Deprecated
    public Observable<JingxuanBooksData> getJingXuanList(int page) {
        return service.getJingXuanBookList(page);
    }

    // 我的优惠券列表
    public Observable<MyCouponListData> getMyCouponList(String token, int page) {
        return service.getMyCouponList(token, page);
    }

    @Deprecated
    public Observable<SendVoucherData> getVoucherData(String token) {
        return service.getVoucher();
    }

    // 全局配置
    public Observable<CommonConfigData> getCommonConfig() {
        return service.getCommonConfig();
    }

    // 全局配置 - 广告配置
    public Observable<CommonAdConfigData> getCommonAdConfig() {
        // Reads the version name from the application singleton on each call, so ReaderApplication
        // must already be initialised. The version is sent with the fixed platform value
        // "android".
        String versionName = ReaderApplication.getInstance().getVersionName();
        return service.getCommonAdConfig(versionName, "android");
    }

    // 签到
    public Observable<UserSignBean> getServerSignData(String token) {
        return service.getSignData(token);
    }

    public Observable<SignBookShelfDataBean> getSignBookShelfData(String token) {
        return service.getSignBookShelfData(token);
    }

    public Observable<GetSignAwardBean> getSignAwardData(String token, String type) {
        return service.getSignAwardData(token, type);
    }

    public Observable<BaseBean> postReadNum(Map<String, String> data) {
        return service.postReadNum(data);
    }

    //手机号是否match用户
    public Observable<PhoneNumCheckResult> checkPhoneNum(String mobile, Map<String, Object> params) {
        // mobile travels as its own argument, while the other values go in params, whose Object
        // values are passed on untouched.
        return service.getCheckPhoneNum(mobile, params);
    }

    //我的消息
    public Observable<MyMessageListResult> getMyMessageList(int page, String token) {
        return service.getMyMessageList(page, token);
    }

    public Observable<MyMessageDetailResult> getMyMessageDetail(String msg_id, String token) {
        return service.getMyMessageDetail(msg_id, token);
    }

    //未读消息数量
    public Observable<MyMessageUnreadResult> getUnreadMsg(String token) {
        return service.getUnreadMsg(token);
    }

    /**
     * 全局公告
     */
    public Observable<NoticeListResult> getNoticeList() {
        return service.getNoticeList();
    }

    // 书单
    public Observable<BookListResult> getBookList() {
        return service.getBookList();
    }

    // 书单详情
    public Observable<BookListDetailResult> getBookListDetail(String id) {
        return service.getBookListDetail(id);
    }

    // 用户分组
    public Observable<UserGroupResult> getUserGroup(String token, String ver) {
        return service.getUserGroup(token, ver);
    }

    // 热门搜索
    public Observable<HotSearchResult> getHotSearch() {
        return service.getHotSearch();
    }

    // 求点击
    public Observable<FillClickData> getFillClickData(String token, int page, String line, int flag, int online) {
        // Forwards five values in their declared order: token, page, line, flag, online.
        return service.getFillClickData(token, page, line, flag, online);
    }

    public Observable<TaskResult> getTaskData(String token, String userId) {
        return service.getTaskData(token, userId);
    }

    public Observable<BaseBean> getTaskAward(String token, String id, String userId) {
        return service.getTaskAward(token, id, userId);
    }

    // 我的抽奖
    public Observable<MyLotteryListData> getMyLotteryList(String access_token, String user_id) {
        return service.getMyLotteryList(access_token, user_id);
    }

    //发送验证码
    public Observable<RegistSmsData> getSmsCode(@Path("mobile") String mobile, String diff) {
        return service.getSmsCodeRequest(mobile, diff);
    }

    //绑定手机号
    public Observable<BindMobileResult> getBindMobileInfo(String token, String mobile, String vcode) {
        // Reorders its arguments: callers pass token before mobile, but the service takes mobile
        // first, then token, then vcode. For example, getBindMobileInfo("t1", "m1", "42") reaches
        // the service as ("m1", "t1", "42").
        return service.getBindMobileRequest(mobile, token, vcode);
    }

    //我购买书籍
    public Observable<MyPurchasedBooksData> getPurchasedData(String token) {
        return service.getPurchasedBooksData(token);
    }

    public Observable<BookShelfZhidingResult> doBookshelfDeleteZhiding(@Path("book_id") String book_id, @Query("access_token") String access_token) {
        // doBookshelfDeleteZhiding returns BookShelfZhidingResult, while doBookshelfCreateZhiding
        // returns only BaseBean. Both pass book_id first and the token second.
        return service.doBookshelfDeleteZhiding(book_id, access_token);
    }

    public Observable<BaseBean> doBookshelfCreateZhiding(@Path("book_id") String book_id, @Query("access_token") String access_token) {
        return service.doBookshelfCreateZhiding(book_id, access_token);
    }

    public Observable<BookshelfMenuData> getBookshelfManagerMenu() {
        return service.getBookshelfManagerMenu();
    }

    //获取用户推荐广告位偏好
    public Observable<UserHobbyRequest> getUserHobby(String token, int ver) {
        return service.getUserHobbyRequest(token, ver);
    }

    //设置用户推荐广告位偏好
    public Observable<SetPreferenceResult> setUserHobby(String token, int ver, String set) {
        // ver and set follow the token in the same order as they are declared.
        return service.setUserHobbyRequest(token, ver, set);
    }

    // 完本好书
    public Observable<FinishedBookResult> getFinishedBook(int max_kb) {
        return service.getFinishedBookRequest(max_kb);
    }


    // 完本好书列表
    public Observable<FinishedBookList> getFinishedBookList(@Body FinishedBookListBody body) {
        // Unpacks the request object into six positional values: category, max_kb, min_kb,
        // sort_type, page and num. body must be non-null, and a field added to
        // FinishedBookListBody is not sent until both this call and the service signature pass it.
        return service.getFinishedBookListRequest(body.category,
                body.max_kb, body.min_kb, body.sort_type, body.page, body.num);
    }

    // 活动列表
    public Observable<ActivityListResult> getActivityList() {
        return service.getActivityList();
    }

    // 指定书籍
    public Observable<SpecifyBooksResult> getSpecifyBooks() {
        return service.getSpecifyBooks();
    }

    // 我的打赏列表
    public Observable<RewardInfoResult> getMyRewardInfo(String token, String userId) {
        return service.getMyRewardInfo(token, userId);
    }

    // 作品荣誉
    public Observable<HonorBookResult> getBookHonor(String bookId) {
        return service.getBookHonor(bookId);
    }

    // 粉丝荣誉
    public Observable<HonorFansResult> getFansHonor(String bookId, int page, String token) {
        return service.getFansHonor(bookId, page, token);
    }

    // 福利派发
    public Observable<BenefitPackageSuccessResult> getBenefit(int book_id, int type, int page, String token, String jsonp, String callback) {
        // Forwards book_id, type, page, token, jsonp and callback in that order, with no defaults
        // filled in.
        return service.getBenefitPackage(book_id, type, page, token, jsonp, callback);
    }

    // 我的道具
    public Observable<MyKitsResult> getMyKits(String token) {
        return service.getMyKits(token);
    }

    // 我的道具记录
    public Observable<MyKitsHistoryResult> getMyKitsHistory(String token) {
        return service.getMyKitsHistory(token);
    }

    // 获取喇叭配置
    public Observable<HornData> getHornConfig(String token) {
        return service.getHornConfig(token);
    }

    // 发起免费喇叭
    public Observable<BaseBean> userFreeHorn(String token, HornSendBean hornSendBean) {
        // Spreads the HornSendBean over nine positional arguments after the token, so hornSendBean
        // must be non-null. The order content, horn_user_id, style_id, book_id, book_name,
        // author_id, author_name, horn_target, horn_time must match the service method exactly,
        // because the compiler catches a swap only when the swapped types differ.
        return service.useFreeHorn(token, hornSendBean.content, hornSendBean.horn_user_id, hornSendBean.style_id, hornSendBean.book_id,
                hornSendBean.book_name, hornSendBean.author_id, hornSendBean.author_name, hornSendBean.horn_target, hornSendBean.horn_time);
    }

    public Observable<HornSearchData> getHornSearch(int type, String keywords) {
        return service.getHornSearch(type, keywords);
    }

    public Observable<FansCommentBgResult> getFansCommentBg(long bookId, String token) {
        return service.getFansCommentBg(bookId, token);
    }

    public Observable<DanmakuResult> getDanmakuReslut() {
        // The wrapper name differs from the service method it calls (getServerDanmakuReslut), and
        // no arguments are sent.
        return service.getServerDanmakuReslut();
    }

    public Observable<BookStoreHornResult> getBookStoreHorn() {
        return service.getBookStoreHorn();
    }

    public Observable<BookShopTopTabResult> getBookShopTabs() {
        return service.getBookShopTabs();
    }

    // 上传头像
    public Observable<UploadAvatarResult> postSetUserAvatar(Map<String, String> params, MultipartBody.Part image) {
        // image is a ready-built multipart part forwarded beside the map; the caller builds it,
        // and this wrapper does not read it.
        return service.postSetUserAvatar(params, image);
    }

    // 修改个人信息
    public Observable<UploadAvatarResult> postSetUserInfo(Map<String, String> params) {
        // Parses into the same UploadAvatarResult type as the avatar upload but sends only the
        // map.
        return service.postSetUserInfo(params);
    }

    //连载自动订阅显示列表
    public Observable<AutoSubscribeListResult> getAutoSubscribeList(Map<String, String> data) {
        return service.getAutoSubscribeList(data);
    }

    //连载自动订阅状态
    public Observable<BookAutoSubscribeStatusResult> getAutoSubscribe(Map<String, String> data) {
        return service.getAutoSubscribe(data);
    }

    //更新自动订阅状态
    public Observable<BaseBean> getSetAutoOrder(Map<String, String> params) {
        return service.getSetAutoOrder(params);
    }

    //新用户签到
    public Observable<NewUserSignResult> getNewUserSign(Map<String, String> params) {
        return service.getNewUserSign(params);
    }

    //新用户签到领奖
    public Observable<BaseBean> getNewUserSignAwardData(@Query("access_token") String access_token,
                                                        @Query("type") String type) {
        return service.getNewUserSignAwardData(access_token, type);
    }

    //新用户签到数据
    public Observable<NewUserSignInfoResult> getNewUserSignInfo(@Query("access_token") String access_token) {
        // Adds the device id from DeviceUtils, looked up through the application singleton on
        // every call, so callers pass only the token.
        return service.getNewUserSignInfo(access_token, DeviceUtils.getDeviceId(ReaderApplication.getInstance()));
    }

    //推荐书籍给用户
    public Observable<RecommendBooksBean> getRecommendBooks() {
        // Overloaded by arity: this form takes no arguments and returns RecommendBooksBean, while
        // the int form below returns RecommendBooks. The chosen overload therefore decides which
        // model the response is parsed into.
        return service.getRecommendBooks();
    }

    // 看了还看
    public Observable<RecommendBooks> getRecommendBooks(int bookId) {
        return service.getRecommendBooks(bookId);
    }

    //新用户签到状态
    public Observable<NewUserStatusResult> getNewUserStatus(Map<String, String> params) {
        return service.getNewUserStatus(params);
    }

    //游戏中心
    public Observable<GameCenterResult> getGameCenterData(Map<String, String> params) {
        return service.getGameCenterData(params);
    }

    // 设置书籍更新订阅
    public Observable<BaseBean> postSubscribeUpdate(Map<String, String> params) {
        return service.postSubscribeUpdate(params);
    }

    // 获取书籍的更新订阅状态
    public Observable<BookUpdateNoticeResult> getSubscribeUpdateStatus(Map<String, String> params) {
        return service.getSubscribeUpdateStatus(params);
    }

    // 消息
    public Observable<Messages> getMessages(Map<String, String> params) {
        return service.getMessages(params);
    }

    // 更新提醒
    public Observable<UpdateRemindBooks> getRemindBooks(int page, String ver) {
        // page and ver are forwarded to the service in that order.
        return service.getRemindBooks(page, ver);
    }

    // 移除提醒书籍
    public Observable<BaseBean> removeRemindBook(Map<String, String> params) {
        // Named removeRemindBook here but calls removeRemindBooks; the map is forwarded unchanged.
        return service.removeRemindBooks(params);
    }

    public Observable<BaseBean> postBindPush(Map<String, String> params) {
        // postBindPush, postPushArrived and postPushOpened each take a map and return only
        // BaseBean, and each calls its own service endpoint.
        return service.postBindPush(params);
    }

    public Observable<BaseBean> postPushArrived(Map<String, String> params) {
        return service.postPushArrived(params);
    }

    public Observable<BaseBean> postPushOpened(Map<String, String> params) {
        return service.postPushOpened(params);
    }

    //消息中已读上报
    public Observable<BaseBean> sendReadMessage(Map<String, String> params) {
        return service.sendReadMessage(params);
    }

    //上报推送时间设置
    public Observable<BaseBean> setPushTime(Map<String, String> params) {
        return service.setPushTime(params);
    }

    //获取推送时间
    public Observable<PushTimeResult> getPushTime(Map<String, String> params) {
        // setPushTime and getPushTime each take their own map; only this one parses a reply body
        // into PushTimeResult.
        return service.getPushTime(params);
    }

    //获取排行榜数据
    public Observable<PlanningRankData> getPlanningRank(String userId) {
        // userId travels as a String here, unlike getUserInfo, which takes a long.
        return service.getPlanningRank(userId);
    }

}
