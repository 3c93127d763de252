/*
 * Declares the HTTP endpoints of the reading client as a Retrofit service interface, where each
 * annotated method becomes one request. The verb annotation and URL template fix the method and
 * address, @Path fills placeholders, @Query and @QueryMap add URL parameters, @Field and @FieldMap
 * build a form body, and @Body hands an object to the converter configured on the Retrofit
 * instance. Every annotated URL except getCommentList's is absolute and therefore overrides the
 * Retrofit base URL. Nearly every method returns an RxJava 1 Observable, which needs an RxJava
 * call adapter on the Retrofit instance and sends its request only when subscribed; getUnionid
 * returns a plain Call instead. The interface keeps no state and imposes no call order, and
 * callers pass access tokens in on each call.
 */
package com.ixneren.reader.api;

import com.ixneren.reader.common.CommonAdConfigData;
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
import com.ixneren.reader.model.request.SendVoucherData;
import com.ixneren.reader.model.request.WeiXinOrderBody;
import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.model.statistics.UpdateRemindBooks;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BookApiService {

    /**
     * 获取版本更新数据
     * @param channelId
     * @return
     */
    @GET("http://client.reader.example/config/reader.{channelId}.json")
    Observable<UpdateInfoResult> getUpdateInfo(@Path("channelId")String channelId);

    /**
     * 根据uid获取用户个人信息
     * @param uid 用户uid
     * @return
     */
    @GET("http://api.reader.example/v2/user/{uid}?app_key=YOUR_APP_KEY")
    Observable<UserInfoResult> getUserInfo(@Path("uid") long uid);

    /**
     * 获取书评列表
     * @param bid
     * @return
     */
    @GET("http://api.reader.example/v2/book/{bid}/comment?app_key=YOUR_APP_KEY")
    Observable<CommentAreaData> getCommentAreaData(@Path("bid") long bid, @QueryMap Map<String, String> fields);

    /**
     * 获取推荐书籍列表
     * @param day
     * @return
     */
    @GET("http://api-ali.reader.example/v2/client/new/recommend?app_key=YOUR_APP_KEY")
    Observable<RecommendBooks> getRecommendBooks(@Query("day") int day);
    /**
     * 获取回复评论列表
     * @param bid
     * @param commentid
     * @param page
     * @param num
     * @return
     */
    @GET("http://api.reader.example/v2/book/{bid}/comment/{commentid}?app_key=YOUR_APP_KEY")
    Observable<CommentDetail> getCommentDetail(@Path("bid") long bid, @Path("commentid") String commentid,
                                               @Query("page")int page, @Query("num")int num);


    /**
     * 发布评论
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/book/{bid}/comment")
    Observable<BaseBean> postComment(@Path("bid") long bid, @Field("content") String content,
                                           @Field("access_token") String accessToken,
                                           @Field("app_key") String appKey,
                                           @Field("title") String title,
                                           @Field("device_info") String deviceInfo);

    /**
     * 回复评论
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/book/{bid}/comment/{commentid}")
    Observable<BaseBean> replyComment(@Path("bid") long bid, @Path("commentid") long commentid,
                                  @Field("content") String content,
                                  @Field("access_token") String accessToken,
                                  @Field("app_key") String appKey,
                                  @Field("title") String title);

    /**
     * 获取书店二级列表数据
     * @param fields 查询参数
     * @return
     */
    @GET("http://api.reader.example/v2/book")
    Observable<CategoryBookList> getBookRoomTwoLevelList(@QueryMap Map<String, String> fields);


    /**
     * 获取书籍排行榜数据
     * @param fields
     * @return
     */
    @GET("http://api-ali.reader.example/v2/book/rank?app_key=YOUR_APP_KEY")
    Observable<RankingList> getRankingList(@QueryMap Map<String, Integer> fields);

    /**
     * 获取章节列表
     */
    Observable<Object> getChapterList();

    Observable<Object> getWellChosenAdInfo();

    /**
     * 获取书籍排行榜数据 Top3
     * @return
     */
    @GET("http://api-ali.reader.example/v2/book/rank/free/merge?icon_type=2&app_key=YOUR_APP_KEY")
    Observable<RankingListTop3> getRankingListTop3();

    /**
     * 获取白金列表
     * @param price 0 免费 1 499 2 3000 3 500 4 888
     * @return
     */
    @GET("http://api-ali.reader.example/v2/finish/merge?app_key=YOUR_APP_KEY")
    Observable<FinishedBookResult> getFinishedBookRequest(@Query("price") int price);

    /**
     * max_kb, min_kb and sort_type are Strings, so a null for any of them drops that parameter
     * from the query. category, page and num are primitives and are always sent, with zero sent as
     * 0. For example, category 3, page 1, num 20, null bounds and sort_type "1" append
     * category=3&sort_type=1&page=1&num=20 after the fixed app_key, in parameter order.
     */
    @GET("http://api-ali.reader.example/v2/finish/book?app_key=YOUR_APP_KEY")
    Observable<FinishedBookList> getFinishedBookListRequest(@Query("category") int category,
                                                            @Query("max_kb") String max_kb,
                                                            @Query("min_kb") String min_kb,
                                                            @Query("sort_type") String sort_type,  //-1 默认  1 总收益 2 日均
                                                            @Query("page") int page,
                                                            @Query("num") int num);


    /**
     * 获取书籍详情
     * @param bookId 书籍ID
     * @param param 目前无效参数
     * @return
     */
    @GET("http://api.reader.example/v2/book/{bid}/merge?iltc=1&app_key=YOUR_APP_KEY")
    Observable<BookDetail> getBookDetail(@Path("bid") String bookId, @Query("time") long param);

    @GET("http://api.reader.example/v2/book/{bid}/merge?iltc=1&app_key=YOUR_APP_KEY")
    Observable<BookDetail> getBookDetail2(@Path("bid") String bookId,
                                          @Query("access_token") String accessToken,
                                          @Query("time") long param
    );


    /**
     * kb消费
     * @param fields
     * bookId 书籍ID
     * kb_count 消费kb数
     * access_token 用户验证码
     *
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/user/order/consume/kb")
    Observable<OrderInfoResult> consumeByKB(@FieldMap Map<String, String> fields);

    /**
     * 月支付书库中创建一个首单，返回支付所需的参数
     * @param fields
     * order_kb 要购买的kb数，vip为99,500 总费用不能大于3000
     * vip 是否为vip用户
     * order_channel 支付的方式（1：手机支付宝 4：手机微信支付）
     * access_token 用户验证码
     * app_key key
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/user/order/create")
    Observable<OrderInfoResult> order(@FieldMap Map<String, String> fields);

    /**
     * 获取百本精品列表
     * @param page
     * @param time
     */
    @GET("http://api.reader.example/v2/book/boutique/freebook/c56?app_key=YOUR_APP_KEY")
    Observable<Free100Data>getFree100(@Query("page")int page, @Query("time")long time);

    /**
     * 获取商品支付信息log
     * @param page
     * @param access_token
     */
    @GET("http://api-ali.reader.example/v2/user/log/pay/new?app_key=YOUR_APP_KEY")
    Observable<OrderRecordResult>getOrderRecord(@Query("access_token")String access_token, @Query("page")int page);

    /**
     * 获取消费记录日志
     * @param page
     * @param access_token
     */
    @GET("http://api-ali.reader.example/v2/user/log/consume/new?app_key=YOUR_APP_KEY")
    Observable<ConsumeRecordResult>getConsumeRecord(@Query("access_token")String access_token, @Query("page")int page);


    /**
     * 上报点击日志接口
     * @param fields
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/pv/log.php")
    Observable<BaseBean> senLog(@FieldMap Map<String, String> fields);

    /**
     * 上报领取月支付免费卡的接口
     */
    @GET("http://api.reader.example/v2/book/boutique/notice?app_key=YOUR_APP_KEY")
    Observable<MonthPaymentData>getMonthPayment();

    /**
     * 获取月支付书店的数据（包含免费的和收费的、编辑推荐四大类书籍）
     * @param page 页码
     * @param time 暂时无用
     */
    @GET("http://api.reader.example/v2/book/boutique/stacks?app_key=YOUR_APP_KEY")
    Observable<MonthPaymentBookStoreData> getMonthpaymentBookStore(@Query("page")int page, @Query("time")long time);

    /**
     * 获取月支付二级书店接口
     * @param fields
     * gender     0 info 1 完本热销推荐 其他 查分类
     * category  大类id 查大分类 如 玄幻
     * charge     是否收费 0 免费 1 收费  为必传字段
     * data_type  排序 0 推荐 1 最新 2 热度 3 完结 4 书友推荐，点评推荐 5 KB最多，点评推荐
     * link_type 子分类id 查小分类 如 东方玄幻
     */
    @GET("http://api.reader.example/v2/book/solr")
    Observable<CategoryBookList> getMonthPaymentTwoLevelList(@QueryMap Map<String, String> fields);

    /**
     * 登录接口
     * @param loginBean
     */
    @POST("https://api.reader.example/v3/user/login?app_key=YOUR_APP_KEY")
    Observable<UserLoginModel>getUserLogin(@Body LoginBean loginBean);

    /**
     * 注册接口
     * @param registData
     */
    @POST("https://api.reader.example/v3/user/register")
    Observable<UserLoginModel>getUserRegist(@Body UserRegistBean registData);
    /**
     * 第三方注册登录
     * @param loginBean sns_type 用户第三方登录类型（qq或微信或新浪）access_token 第三方返回的access_token openid 第三方openid
     */
    @POST("http://api.reader.example/v2/user/login/sns")
    Observable<UserLoginModel>snsLogin(@Body SnsLoginModel loginBean);
    /**
     * 获取支付券信息
     */
    @GET("http://api.reader.example/v2/user/order/pay?app_key=YOUR_APP_KEY")
    Observable<SendVoucherData> getVoucher();

    /**
     * 加入书架
     *
     * @param fields
     * book_id   书籍的id                                                    Y
     *
     * order_by  书籍排序方式，0:加入排序；1:更新排序                          N
     *
     * order     书籍排序顺序，0:倒叙；1:正序                                 N
     *
     * top_time  置顶时间，仅置顶=1的有效                                           N
     *
     * top       置顶/取消置顶，0:取消置顶；1置顶                            N
     *
     * choose_book_ids   删除书籍的ID，用逗号分割最多50本                         Y
     *
     * @return mode  1:添加成功；3:删除成功                               N
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/shelf/edit")
    Observable<BaseBean> addBookshelf(@FieldMap Map<String, String> fields);

    /**
     * 删除书架中的某本书
     * 删除书架中的书，每次可删50本
     * access_token  用户认证码                                                Y
     * book_id       书籍的id                                                  Y
     */
    @DELETE("http://api-ali.reader.example/v2/user/shelf/edit?app_key=YOUR_APP_KEY")
    Observable<BaseBean> deleteBookshelf(@Query("access_token") String accessToken, @Query("book_id") String bookId);

    /**
     * 获取用户书架签到数据
     * @param accessToken
     * @return
     */
    @GET("http://api.reader.example/v2/user/sign/data?app_key=YOUR_APP_KEY")
    Observable<SignBookShelfDataBean> getSignBookShelfData(@Query("access_token") String accessToken);


    /**
     * 作者主页接口
     * uid 用户id
     */
    @GET("http://api.reader.example/v2/user/{uid}/book?status=04&author_info=1&app_key=YOUR_APP_KEY")
    Observable<AuthorPageData> getAuthorPageData(@Path("uid") String uid, @Query("access_token") String accessToken);

    /**
     * 获取签到信息
     * @param access_token
     */
    @GET("http://api.reader.example/v2/user/sign/info?app_key=YOUR_APP_KEY")
    Observable<UserSignBean>getSignData(@Query("access_token")String access_token);

    /**
     * 补签用户的签到数据
     */
    @GET("http://api.reader.example/v2/user/sign/retroactive?app_key=YOUR_APP_KEY")
    Observable<FillClickData>getFillClickData(@Query("type")String type, @Query("day")int day, @Query("access_token")String access_token,
                                              @Query("card_id") int card_id, @Query("card_flag_id")int card_flag_id);

    /**
     * 签到
     * @param signBody
     */
    @POST("http://api.reader.example/v2/user/sign/in")
    Observable<SignResult>postSign(@Body SignBean signBody);

    /**
     * 获取签到状态
     * @param access_token
     */
    @GET("http://api.reader.example/v2/user/sign/in?app_key=YOUR_APP_KEY")
    Observable<SignStatusResult>getSignStatus(@Query("access_token")String access_token);

    /**
     * 领取签到奖励
     */
    @GET("http://api.reader.example/v2/user/sign/reccoupon?app_key=YOUR_APP_KEY")
    Observable<GetSignAwardBean>getSignAwardData(@Query("access_token")String access_token, @Query("type")String type);

    /**
     * 上报错误接口
     * @param errorData
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/pv/uplog.php")
    Observable<BaseBean>senErrorLog(@FieldMap Map<String, String> errorData);
    /**
     * 获取用户书架数据
     * @param uid
     */
    @GET("http://api-ali.reader.example/v2/user/shelf?recommend_info=1&app_key=YOUR_APP_KEY")
    Observable<UserBookshelfResult> getUserBookshelfResult(@Query("uid") int uid);

    /**
     * 心形注册接口
     * @param phone_num
     */
    @GET("http://api.reader.example/v2/user/message/{mobile}?app_key=YOUR_APP_KEY")
    Observable<RegistSmsData> getSmsRequest(@Path("mobile") String phone_num);

    /**
     * 获取手机号是否已经注册过
     * @param mobile 注册号码
     */
    @GET("http://api.reader.example/v3/user/message/{mobile}?app_key=YOUR_APP_KEY")
    Observable<PhoneNumCheckResult> getCheckPhoneNum(@Path("mobile") String mobile, @QueryMap Map<String, Object> fields);

    /**
     * 获取投票和粉丝荣耀
     * @param bookId
     * @param page
     */
    @GET("http://api-ali.reader.example/v2/book/{bookId}/fans/rank?app_key=YOUR_APP_KEY")
    Observable<HonorFansResult> getFansHonor(@Path("bookId") String bookId, @Query("page") int page, @Query("access_token") String access_token);
    /**
     * 设定根据性别选择偏好
     * @param sex 用户性别
     * @param catids 大类id
     */
    @GET("http://api-ali.reader.example/v2/user/hoby?app_key=YOUR_APP_KEY")
    Observable<SetPreferenceResult> setUserHobbyRequest(@Query("access_token") String access_token, @Query("sex") int sex, @Query("catids") String catids);

    /**
     * 获取用户偏好分组
     */
    @GET("http://api-ali.reader.example/v2/user/group?app_key=YOUR_APP_KEY")
    Observable<UserGroupResult> getUserGroup(@Query("distinct_id") String distinct_id, @Query("access_token") String access_token);

    /**
     * 获取用户偏好信息
     * @param accessToken 用户凭证
     * @param appNum app ID
     */
    @GET("http://api-ali.reader.example/v2/user/gethoby?app_key=YOUR_APP_KEY")
    Observable<UserHobbyRequest> getUserHobbyRequest(@Query("access_token") String accessToken, @Query("uid") int appNum);

    /**
     * 获取用户是否在自己可接受的时间接受推送的状态
     * @return
     */
    @GET("http://api-ali.reader.example/v2/user/push/show_receive")
    Observable<PushTimeResult>getPushTime(@QueryMap Map<String, String> fields);

    /**
     * 设置推送和屏蔽时间
     * @return
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/push/set_receive")
    Observable<BaseBean> setPushTime(@FieldMap Map<String, String> fields);

    /**
     * 获取每月赠送社区币的接口
     */
    @POST("http://api-ali.reader.example/v2/user/read_num/send_coupon")
    Observable<BaseBean> postReadNum(@QueryMap Map<String, String> fields);

    /**
     * 微信支付请求接口
     */
    @POST("http://bbs.reader.example/pay/wxpay/app_new_pay.php")
    Observable<WeiXinPayResult> getWeiXinOrderInfo(@Body WeiXinOrderBody bodyFields);

    /**
     * 我的书架签到
     */
    @GET("http://api.reader.example/v2/user/new/sign/reccoupon?app_key=YOUR_APP_KEY")
    Observable<BaseBean> getNewUserSignAwardData(@Query("access_token") String access_token,
                                                 @Query("type") String type);


    /**
     * Unlike getNewUserSignInfo and the other sign endpoints, this URL has no fixed app_key, so
     * any app key or token has to come from the map. Retrofit rejects a null map, key or value
     * with an exception, so leave absent entries out of the map instead of mapping them to null.
     */
    @GET("http://api.reader.example/v2/user/new/sign/info")
    Observable<NewUserSignResult> getNewUserSign(@QueryMap Map<String, String> body);

    /**
     * 用户更改用户头像
     */

    @Multipart
    @POST("http://api-ali.reader.example/v2/user/info/edit/img")
    Observable<UploadAvatarResult> postSetUserAvatar(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * 更换用户信息
     * @param fields
     * @return
     */

    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/info/edit")
    Observable<UploadAvatarResult> postSetUserInfo(@FieldMap Map<String, String> fields);

    /**
     * 获取用户个人信息
     */
    @GET("http://api.reader.example/v2/user/{uesrId}?month_read_info=1&app_key=YOUR_APP_KEY")
    Observable<AcountInfoResult> getAcountInfo(@Path("uesrId") int uesrId);


    /**
     * 检测更新某书状态下的接口
     * @param fields
     * @return
     */

    @GET("http://api-ali.reader.example/v2/user/notice/check/book")
    Observable<BookUpdateNoticeResult> getSubscribeUpdateStatus(@QueryMap Map<String, String> fields);

    /**
     * 订阅书籍的接口
     * @param fields
     * @return
     */

    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/notice/add/book")
    Observable<BaseBean> postSubscribeUpdate(@FieldMap Map<String, String> fields);

    /**
     * 取消订阅书籍更新的接口
     * @param fields
     * @return
     */

    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/notice/remove/book")
    Observable<BaseBean> removeRemindBooks(@FieldMap Map<String, String> fields);

    /**
     * 获取用户订阅更新提醒的书籍
     * @param page
     * @param access_token
     * @return
     */

    @GET("http://api-ali.reader.example/v2/user/notice/books?app_key=YOUR_APP_KEY")
    Observable<UpdateRemindBooks> getRemindBooks(@Query("page") int page,
                                                 @Query("access_token") String access_token);

    /**
     * 获取老用户七天会员的特权的接口
     * @param access_token
     * @return
     */
    @PUT("http://api.reader.example/v2/user/updatefirst")
    Observable<UserLoginModel> oldUserRequest7Vip(@Query("access_token") String access_token,
                                                  @Query("app_key") String app_key);

    /**
     * 获取手机绑定的接口
     * @param mobile
     * @param auth_code
     * @param access_token
     * @return
     */
    @POST("http://api.reader.example/v2/user/phone/binding?app_key=YOUR_APP_KEY")
    Observable<BindMobileResult> getBindMobileRequest(@Query("mobile") String mobile,
                                                      @Query("auth_code") String auth_code,
                                                      @Query("access_token") String access_token);

    /**
     * 获取快速登录时用户的信息
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/user/mobile/login")
    Observable<UserLoginModel> getQuickLogin(@FieldMap Map<String, String> body);

    /**
     * 重置密码
     */
    @POST("https://api.reader.example/v3/user/password/reset")
    Observable<ForgetPswdResult> changePswddata(@QueryMap Map<String, Object> fields);

    /**
     * 书架置顶
     */
    @GET("http://api-ali.reader.example/v2/user/shelf/top/create/{book_id}?app_key=YOUR_APP_KEY")
    Observable<BaseBean> doBookshelfCreateZhiding(@Path("book_id") String bookId, @Query("access_token") String accessToken);

    /**
     * 取消书架置顶
     */
    @GET("http://api-ali.reader.example/v2/user/shelf/top/del/{book_id}?app_key=YOUR_APP_KEY")
    Observable<BookShelfZhidingResult> doBookshelfDeleteZhiding(@Path("book_id") String bookId,
                                                                @Query("access_token") String accessToken);

    /**
     * Takes no arguments, so every subscription sends an identical GET made of the fixed path and
     * its app_key.
     */
    @GET("http://api-ali.reader.example/v2/activity/center?app_key=YOUR_APP_KEY")
    Observable<ActivityListResult> getActivityList();

    /**
     * actionId is a long and is always appended, including a value of 0. A primitive cannot be
     * null, so it is never dropped the way a null String parameter is.
     */
    @GET("http://api-ali.reader.example/v2/author/books?app_key=YOUR_APP_KEY")
    Observable<AuthorBooksData> getAuthorBooks(@Query("actionId") long actionId);

    /**
     * Posts to the v2 register path with the map in the query string and no request body; for a
     * POST without a body Retrofit sends an empty one. The fixed app_key comes first and the map
     * entries follow in the map's iteration order. getUserRegist differs: it targets the v3 path
     * over https and sends its data as a serialized body object.
     */
    @POST("http://api.reader.example/v2/user/register?app_key=YOUR_APP_KEY")
    Observable<UserLoginModel> getAutoRegist(@QueryMap Map<String, String> fields);

    /**
     * 获取书籍自动订阅状态
     */
    @GET("http://api-ali.reader.example/v2/book/user/auto/get")
    Observable<BookAutoSubscribeStatusResult> getAutoSubscribe(@QueryMap Map<String, String> fields);

    /**
     * 获取自动订阅书籍列表
     */
    @GET("http://api-ali.reader.example/v2/book/user/auto/show")
    Observable<AutoSubscribeListResult> getAutoSubscribeList(@QueryMap Map<String, String> fields);

    /**
     * 领取福利包
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/fuli/{type}/{bookOrAuthorId}/{benefitId}")
    Observable<BenefitPackageSuccessResult> getBenefitPackage(@Path("type") int type,
                                                              @Path("bookOrAuthorId") int bookOrAuthorId,
                                                              @Path("benefitId") int benefitId,
                                                              @Field("vcode") String vcode,
                                                              @Field("access_token") String accessToken,
                                                              @Field("app_key") String appKey);

    /**
     * Both values are query parameters, so a null book_id is dropped from the request rather than
     * rejected. The path shares the v2/one/book prefix with getPurchasedBooksData and
     * subscribeForSingleBook.
     */
    @GET("http://api.reader.example/v2/one/book/isbuy?app_key=YOUR_APP_KEY")
    Observable<BookBuyStatusData> getBookBuyStatusData(@Query("access_token") String accessToken, @Query("book_id") String bookId);

    /**
     * 获取阅读结束页数据
     */
    @GET("http://api-ali.reader.example/v2/book/{book_id}/read_end?app_key=YOUR_APP_KEY")
    Observable<ReaderEndData> getBookEndDetail(@Path("book_id") String bookId,
                                               @Query("access_token") String accessToken,
                                               @Query("read_num") int readNum,
                                               @Query("token") String token,
                                               @Query("device_flag") String deviceFlag);

    /**
     * bookId fills the single path placeholder, and there are no page or token parameters.
     * getFansHonor, which reads the fans ranking for the same book id, takes both.
     */
    @GET("http://api-ali.reader.example/v2/book/{bookId}/hongbao/rank?app_key=YOUR_APP_KEY")
    Observable<HonorBookResult> getBookHonor(@Path("bookId") String bookId);

    /**
     * Fetches the bookstore special lists with no parameters. getBookListDetail fetches one entry
     * by id under the same path prefix.
     */
    @GET("http://api-ali.reader.example/v2/bookstore/special?app_key=YOUR_APP_KEY")
    Observable<BookListResult> getBookList();

    /**
     * id becomes one path segment after bookstore/special. A null id makes Retrofit throw
     * IllegalArgumentException when the request is built, before anything is sent.
     */
    @GET("http://api-ali.reader.example/v2/bookstore/special/{id}?app_key=YOUR_APP_KEY")
    Observable<BookListDetailResult> getBookListDetail(@Path("id") String id);

    /**
     * Uses the same boutique index path as getWellChosenLabel, but fixes type=8 in the URL and
     * takes no caller parameters, so the type cannot be varied through this method.
     */
    @GET("http://api-ali.reader.example/v2/client/boutique/index?type=8&app_key=YOUR_APP_KEY")
    Observable<BookShopTopTabResult> getBookShopTabs();

    /**
     * Reads a static JSON document from a separate host rather than the API hosts, with no
     * app_key, no token and no parameters. getServerDanmakuReslut reads a sibling file from the
     * same directory.
     */
    @GET("http://im.reader.example/horn/androidBookstore.json")
    Observable<BookStoreHornResult> getBookStoreHorn();

    /**
     * Fetches bookshelf menu configuration with nothing beyond the fixed app_key. The c58 segment
     * is part of the fixed path, as it is for getCommonConfig and getDiscoverDetails.
     */
    @GET("http://api.reader.example/v2/book/config/shelfcontrol/c58?app_key=YOUR_APP_KEY")
    Observable<BookshelfMenuData> getBookshelfManagerMenu();

    /**
     * icon_type, data_type and book_num are fixed in the template, so every call requests the same
     * variant of the category list, together with only the fixed app_key.
     */
    @GET("http://api.reader.example/v2/book/category?icon_type=2&data_type=1&book_num=1&app_key=YOUR_APP_KEY")
    Observable<CategoryList> getCategoryList();

    /**
     * 获取章节内容
     */
    @GET("http://api.reader.example/v2/book/{bookId}/chapter/{chapterId}/content?app_type=8&app_key=YOUR_APP_KEY")
    Observable<ChapterContent> getChapterContent(@Path("bookId") long bookId, @Path("chapterId") long chapterId,
                                                 @QueryMap Map<String, String> fields);

    /**
     * This is the only relative URL in the interface. Retrofit resolves it against the Retrofit
     * instance's base URL, so the host depends on how that instance is built. app_key and
     * access_token are fixed in the template rather than taken from the caller, and only bookId
     * varies.
     */
    @GET("book/{bookId}/comment?app_key=YOUR_COMMENT_APP_KEY&access_token=YOUR_ACCESS_TOKEN")
    Observable<CommentList> getCommentList(@Path("bookId") String bookId);

    /**
     * ver and plat are both Strings, so a null for either is left out of the query. With both null
     * the request still reaches the endpoint, carrying only its app_key.
     */
    @GET("http://api-ali.reader.example/others/client/free/ad?app_key=YOUR_APP_KEY")
    Observable<CommonAdConfigData> getCommonAdConfig(@Query("ver") String ver, @Query("plat") String plat);

    /**
     * Takes no parameters, so every call fetches the same client configuration, selected only by
     * the fixed path and app_key.
     */
    @GET("http://api.reader.example/v2/book/config/client/c58?app_key=YOUR_APP_KEY")
    Observable<CommonConfigData> getCommonConfig();

    /**
     * 获取书籍目录
     */
    @GET("http://api.reader.example/v2/book/{bookId}/volumes?app_type=8&app_key=YOUR_APP_KEY")
    Observable<BookDirectoryList> getDirectory(@Path("bookId") long bookId, @QueryMap Map<String, String> fields);

    /**
     * Fetches the discover page configuration with no parameters, under the same v2/book/boutique
     * path family as getJingXuanBookList and getFree100.
     */
    @GET("http://api.reader.example/v2/book/boutique/findpage/c58?app_key=YOUR_APP_KEY")
    Observable<DiscoverData> getDiscoverDetails();

    /**
     * bookId is a long here but a String in getBookHonor and getMyRewardInfo, so a caller holding
     * one form must convert it. Either way it ends up as the same decimal text in the path
     * segment.
     */
    @GET("http://api-ali.reader.example/v2/book/{bookId}/fanscomment/bg?app_key=YOUR_APP_KEY")
    Observable<FansCommentBgResult> getFansCommentBg(@Path("bookId") long bookId, @Query("access_token") String accessToken);

    /**
     * id is a long and pn an int, and both are always appended because primitives cannot be null.
     * For example, id 0 and pn 1 append id=0&pn=1 after the fixed app_key.
     */
    @GET("http://api-ali.reader.example/v2/book/fans/list?app_key=YOUR_APP_KEY")
    Observable<FansRankListData> getFansRankListData(@Query("id") long id, @Query("pn") int pn);

    /**
     * The URL has no app_key, so the map supplies every query parameter. An empty map sends a bare
     * GET to the path, and a null key or value makes Retrofit throw.
     */
    @GET("http://api-ali.reader.example/v2/client/wan/find")
    Observable<GameCenterResult> getGameCenterData(@QueryMap Map<String, String> fields);

    /**
     * A null accessToken is omitted, so the request can also be made without a token, in which
     * case it carries only app_key.
     */
    @GET("http://api-ali.reader.example/v2/horn/config?app_key=YOUR_APP_KEY")
    Observable<HornData> getHornConfig(@Query("access_token") String accessToken);

    /**
     * type is always sent. name is percent-encoded as a query value, so spaces or non-ASCII text
     * reach the server encoded, and a null name removes the parameter.
     */
    @GET("http://api-ali.reader.example/v2/horn/search?app_key=YOUR_APP_KEY")
    Observable<HornSearchData> getHornSearch(@Query("type") int type, @Query("name") String name);

    Observable<HotCommentAreaData> getHotCommentAreaData(@Query("bid") long bid, @Query("pagestamp") long pagestamp);

    /**
     * Fetches hot search keys from search/key with no parameters. getSearchHotWordData reads from
     * search/hot on the other API host and returns a different type.
     */
    @GET("http://api-ali.reader.example/v2/book/search/key?app_key=YOUR_APP_KEY")
    Observable<HotSearchResult> getHotSearch();

    /**
     * userId is a long and is always sent. getReaderBookshelf, getReaderBookCommentListData and
     * getReaderReplyListData take the same userId parameter.
     */
    @GET("http://api-ali.reader.example/v2/user/interaction?app_key=YOUR_APP_KEY")
    Observable<InteractionListData> getInteractionListData(@Query("userId") long userId);

    /**
     * page is an int and is always sent, so page 2 appends page=2 after the fixed app_key.
     */
    @GET("http://api.reader.example/v2/book/boutique/list?app_key=YOUR_APP_KEY")
    Observable<JingxuanBooksData> getJingXuanBookList(@Query("page") int page);

    /**
     * Builds the message list query entirely from the map, under user/msg/list. getMyMessageList
     * reaches user/msg with an explicit page and token, and getUnreadMsg and getMyMessageDetail
     * sit under the same msg path.
     */
    @GET("http://api-ali.reader.example/v2/user/msg/list?app_key=YOUR_APP_KEY")
    Observable<Messages> getMessages(@QueryMap Map<String, String> fields);

    /**
     * Both parameters go into the query in declaration order: access_token first, then page. A
     * null token is dropped, but page is always present.
     */
    @GET("http://api.reader.example/v2/user/coupon/list?app_key=YOUR_APP_KEY")
    Observable<MyCouponListData> getMyCouponList(@Query("access_token") String accessToken, @Query("page") int page);

    /**
     * Takes only the token, so a null token leaves just app_key in the query. getMyKitsHistory
     * reads the consumption log under the same horn/user path.
     */
    @GET("http://api-ali.reader.example/v2/horn/user/list?app_key=YOUR_APP_KEY")
    Observable<MyKitsResult> getMyKits(@Query("access_token") String accessToken);

    /**
     * Takes the same single token as getMyKits, but for the consume/log endpoint under horn/user,
     * and returns its own result type.
     */
    @GET("http://api-ali.reader.example/v2/horn/user/consume/log?app_key=YOUR_APP_KEY")
    Observable<MyKitsHistoryResult> getMyKitsHistory(@Query("access_token") String accessToken);

    /**
     * card_type is a String, so a null value removes the filter from the query instead of sending
     * it empty.
     */
    @GET("http://api.reader.example/v2/user/coupon/other/list?app_key=YOUR_APP_KEY")
    Observable<MyLotteryListData> getMyLotteryList(@Query("access_token") String accessToken, @Query("card_type") String cardType);

    /**
     * id_type fills one path segment directly after user/msg, so this one template serves every
     * value the caller passes. A null value makes Retrofit throw instead of building a request.
     */
    @GET("http://api-ali.reader.example/v2/user/msg/{id_type}?app_key=YOUR_APP_KEY")
    Observable<MyMessageDetailResult> getMyMessageDetail(@Path("id_type") String idType, @Query("access_token") String accessToken);

    /**
     * Parameters are appended in declaration order, page then access_token. For example, page 1
     * with token t appends page=1&access_token=t.
     */
    @GET("http://api-ali.reader.example/v2/user/msg?app_key=YOUR_APP_KEY")
    Observable<MyMessageListResult> getMyMessageList(@Query("page") int page, @Query("access_token") String accessToken);

    /**
     * bookId fills the path ahead of fanslevel/up, and a null token is omitted from the query.
     */
    @GET("http://api-ali.reader.example/v2/book/{bookId}/fanslevel/up?app_key=YOUR_APP_KEY")
    Observable<RewardInfoResult> getMyRewardInfo(@Path("bookId") String bookId, @Query("access_token") String accessToken);

    /**
     * Both values are Strings, so each is dropped independently when null. A call with a null
     * deviceFlag sends only app_key and access_token.
     */
    @GET("http://api.reader.example/v2/user/new/sign/data?app_key=YOUR_APP_KEY")
    Observable<NewUserSignInfoResult> getNewUserSignInfo(@Query("access_token") String accessToken,
                                                         @Query("device_flag") String deviceFlag);

    /**
     * The URL has no app_key, so the map must carry every query parameter the endpoint expects.
     * Retrofit rejects null keys and values.
     */
    @GET("http://api.reader.example/v2/user/new/flag/state")
    Observable<NewUserStatusResult> getNewUserStatus(@QueryMap Map<String, String> fields);

    /**
     * Fetches client notices with no parameters beyond the fixed app_key.
     */
    @GET("http://api-ali.reader.example/v2/client/notice?app_key=YOUR_APP_KEY")
    Observable<NoticeListResult> getNoticeList();

    /**
     * book_id is a String query parameter and is dropped when null, which leaves a request
     * carrying only app_key.
     */
    @GET("http://api-ali.reader.example/others/activity/info?app_key=YOUR_APP_KEY")
    Observable<PlanningRankData> getPlanningRank(@Query("book_id") String bookId);

    /**
     * 获取已购买的书籍列表
     */
    @GET("http://api.reader.example/v2/one/book/buylist?app_key=YOUR_APP_KEY")
    Observable<MyPurchasedBooksData> getPurchasedBooksData(@Query("access_token") String accessToken);

    /**
     * Pages by pagestamp, a long, rather than by a page number. Both userId and pagestamp are
     * primitives and are always sent. getReaderReplyListData uses the same pair for replies.
     */
    @GET("http://api-ali.reader.example/v2/user/comment?app_key=YOUR_APP_KEY")
    Observable<ReaderBookCommentListData> getReaderBookCommentListData(@Query("userId") long userId,
                                                                       @Query("pagestamp") long pagestamp);

    /**
     * Fetches the shelf of the given userId from shelf/other, while the signed-in user's own shelf
     * comes through getUserBookshelf.
     */
    @GET("http://api-ali.reader.example/v2/user/shelf/other?app_key=YOUR_APP_KEY")
    Observable<ReaderBookshelfData> getReaderBookshelf(@Query("userId") long userId);

    Observable<ReaderPageData> getReaderPageData(@Query("userId") String userId);

    /**
     * Uses the same userId and pagestamp pair as getReaderBookCommentListData, but against the
     * user/reply endpoint, and returns its own result type.
     */
    @GET("http://api-ali.reader.example/v2/user/reply?app_key=YOUR_APP_KEY")
    Observable<ReaderReplyListData> getReaderReplyListData(@Query("userId") long userId, @Query("pagestamp") long pagestamp);

    /**
     * This no-argument overload of getRecommendBooks calls v2/client/recommend and returns
     * RecommendBooksBean. The int overload calls v2/client/new/recommend on the same host. Java
     * picks the overload by argument count, and Retrofit treats the two as separate methods.
     */
    @GET("http://api-ali.reader.example/v2/client/recommend?app_key=YOUR_APP_KEY")
    Observable<RecommendBooksBean> getRecommendBooks();

    /**
     * Returns the same SearchResult type as getSearchResult, but calls search/root. All query
     * values come from the map after the fixed app_key.
     */
    @GET("http://api-ali.reader.example/v2/book/search/root?app_key=YOUR_APP_KEY")
    Observable<SearchResult> getRecommendSearchResult(@QueryMap Map<String, String> fields);

    Observable<RewardAreaData> getRewardAreaData(@Query("bid") long bid, @Query("pagestamp") long pagestamp);

    /**
     * bid fills the path, and type, time and page are primitive ints, so all three are always
     * sent. For example, type 1, time 0 and page 1 append type=1&time=0&page=1 after app_key.
     */
    @GET("http://api.reader.example/v2/book/{bid}/rank?app_key=YOUR_APP_KEY")
    Observable<RewardRankResult> getRewardRank(@Path("bid") long bid, @Query("type") int type, @Query("time") int time,
                                               @Query("page") int page);

    /**
     * 搜索联想词
     */
    @GET("http://api.reader.example/v2/book/search/pre?app_key=YOUR_APP_KEY")
    Observable<SearchAutoCmpData> getSearchAutoCmpData(@Query("key") String key);

    /**
     * Fetches hot words from search/hot with no parameters, on a different host and path from
     * getHotSearch.
     */
    @GET("http://api.reader.example/v2/book/search/hot?app_key=YOUR_APP_KEY")
    Observable<SearchHotWordsData> getSearchHotWordData();

    /**
     * Sends the map as query parameters after the fixed app_key. getRecommendSearchResult returns
     * the same result type from search/root.
     */
    @GET("http://api-ali.reader.example/v2/book/search?app_key=YOUR_APP_KEY")
    Observable<SearchResult> getSearchResult(@QueryMap Map<String, String> fields);

    /**
     * Reads a static JSON file from the same host and directory as getBookStoreHorn, with no
     * parameters and no app_key.
     */
    @GET("http://im.reader.example/horn/androidReadView.json")
    Observable<DanmakuResult> getServerDanmakuReslut();

    /**
     * 设置自动订阅
     */
    @GET("http://api-ali.reader.example/v2/book/user/auto/set")
    Observable<BaseBean> getSetAutoOrder(@QueryMap Map<String, String> fields);

    /**
     * Uses the same URL as getSmsRequest plus a type query parameter. A null type is omitted,
     * which makes the request identical to getSmsRequest for the same mobile.
     */
    @GET("http://api.reader.example/v2/user/message/{mobile}?app_key=YOUR_APP_KEY")
    Observable<RegistSmsData> getSmsCodeRequest(@Path("mobile") String mobile, @Query("type") String type);

    /**
     * Fetches the designated books for tasks with no parameters beyond the fixed app_key.
     */
    @GET("http://api-ali.reader.example/v2/task/designated_book?app_key=YOUR_APP_KEY")
    Observable<SpecifyBooksResult> getSpecifyBooks();

    /**
     * type, field and access_token are all Strings, so each is dropped from the query when null.
     * getTaskData reads the task index under the same user/task path.
     */
    @GET("http://api-ali.reader.example/v2/user/task/receive?app_key=YOUR_APP_KEY")
    Observable<BaseBean> getTaskAward(@Query("type") String type, @Query("field") String field,
                                      @Query("access_token") String accessToken);

    /**
     * Sends type and then access_token after app_key. It shares the user/task path with
     * getTaskAward, which adds a field parameter.
     */
    @GET("http://api-ali.reader.example/v2/user/task/index?app_key=YOUR_APP_KEY")
    Observable<TaskResult> getTaskData(@Query("type") String type, @Query("access_token") String accessToken);

    /**
     * site is an int and is always sent, so site 0 still appends site=0.
     */
    @GET("http://api.reader.example/v2/book/today/free?app_key=YOUR_APP_KEY")
    Observable<TodayFreeResult> getTodayFree(@Query("site") int site);

    /**
     * Fetches from v2/book/special on the main host, not the bookstore/special path that
     * getBookList uses.
     */
    @GET("http://api.reader.example/v2/book/special?app_key=YOUR_APP_KEY")
    Observable<TopicListResult> getTopicList();

    /**
     * 获取QQ登录的unionid
     */
    @GET("https://graph.qq.com/oauth2.0/me?unionid=1")
    Call<ResponseBody> getUnionid(@Query("access_token") String accessToken);

    /**
     * Takes only the token, and the response type belongs to this endpoint alone. It shares the
     * user/msg path with the message list and detail methods.
     */
    @GET("http://api-ali.reader.example/v2/user/msg/unread/count?app_key=YOUR_APP_KEY")
    Observable<MyMessageUnreadResult> getUnreadMsg(@Query("access_token") String accessToken);

    /**
     * Posts a form body to the same shelf path that getUserBookshelfResult reads with GET, while
     * app_key stays in the URL. Each map entry becomes one form field, and Retrofit rejects null
     * keys or values.
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/shelf?app_key=YOUR_APP_KEY")
    Observable<UserBookshelf> getUserBookshelf(@FieldMap Map<String, String> fields);

    /**
     * Calls the free boutique index. getWellChosenLabel calls the plain boutique index, and both
     * return WellChosenData built from query maps.
     */
    @GET("http://api-ali.reader.example/v2/client/boutique/free/index?app_key=YOUR_APP_KEY")
    Observable<WellChosenData> getWellChosen(@QueryMap Map<String, String> fields);

    /**
     * Calls the same boutique index path as getBookShopTabs, but takes its query values from the
     * map instead of a fixed type.
     */
    @GET("http://api-ali.reader.example/v2/client/boutique/index?app_key=YOUR_APP_KEY")
    Observable<WellChosenData> getWellChosenLabel(@QueryMap Map<String, String> fields);

    /**
     * The URL has no app_key, so everything the endpoint needs travels in the form body, one field
     * per map entry. postPushArrived and postPushOpened post to sibling push paths in the same
     * way.
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/push/touch")
    Observable<BaseBean> postBindPush(@FieldMap Map<String, String> fields);

    /**
     * Form-encodes the map into the body exactly as postBindPush does, but posts to the
     * push/arrival path.
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/push/arrival")
    Observable<BaseBean> postPushArrived(@FieldMap Map<String, String> fields);

    /**
     * Form-encodes the map into the body exactly as postBindPush does, but posts to the push/open
     * path.
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/push/open")
    Observable<BaseBean> postPushOpened(@FieldMap Map<String, String> fields);

    /**
     * Posts the map as a form body to user/msg/read, beside the message list and detail endpoints.
     * Retrofit rejects null keys or values in the map.
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/user/msg/read")
    Observable<BaseBean> sendReadMessage(@FieldMap Map<String, String> fields);

    /**
     * 订阅章节
     */
    @POST("http://api.reader.example/v2/book/{bid}/subscribe")
    Observable<SubscribeResult> subscribe(@Path("bid") long bid, @Body ChapterSubscribeBean subscribeBean);

    /**
     * 整本购买
     */
    @FormUrlEncoded
    @POST("http://api.reader.example/v2/one/book/buybook")
    Observable<BaseBean> subscribeForSingleBook(@FieldMap Map<String, String> fields);

    /**
     * 使用免费喇叭
     */
    @FormUrlEncoded
    @POST("http://api-ali.reader.example/v2/horn/free/use?app_key=YOUR_APP_KEY")
    Observable<BaseBean> useFreeHorn(@Field("access_token") String accessToken,
                                     @Field("content") String content,
                                     @Field("horn_user_id") int hornUserId,
                                     @Field("style_id") int styleId,
                                     @Field("book_id") int bookId,
                                     @Field("book_name") String bookName,
                                     @Field("author_id") int authorId,
                                     @Field("author_name") String authorName,
                                     @Field("horn_target") int hornTarget,
                                     @Field("horn_time") String hornTime);
}
