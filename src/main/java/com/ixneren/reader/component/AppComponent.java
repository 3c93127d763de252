/*
 * Declares the application-wide Dagger component. Dagger generates an implementation that builds
 * objects from the bindings in AppModule and BookApiModule. It writes those objects into the
 * @Inject fields and methods of whatever instance is passed to the matching inject overload.
 * Singleton-scoped bindings are created at most once per built component, so screens share that
 * state only when they use the same component instance. Injected fields stay unset until the
 * matching inject call has run on the object.
 */
package com.ixneren.reader.component;

import com.ixneren.reader.module.AppModule;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.service.ChapterDownloadService;
import com.ixneren.reader.ui.activity.ActivityCenterActivity;
import com.ixneren.reader.ui.activity.AuthorBooksActivity;
import com.ixneren.reader.ui.activity.AuthorPageActivity;
import com.ixneren.reader.ui.activity.AutoSubscribeListActivity;
import com.ixneren.reader.ui.activity.BindMobileActivity;
import com.ixneren.reader.ui.activity.BookCommentAreaActivity;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.BookDirectoryActivity;
import com.ixneren.reader.ui.activity.BookDirectoryLocalActivity;
import com.ixneren.reader.ui.activity.BookListActivity;
import com.ixneren.reader.ui.activity.ChapterDownloadActivity;
import com.ixneren.reader.ui.activity.CommentBookActivity;
import com.ixneren.reader.ui.activity.ConsumeRecordActivity;
import com.ixneren.reader.ui.activity.EditUserInfoActivity;
import com.ixneren.reader.ui.activity.ExploreHistoryActivity;
import com.ixneren.reader.ui.activity.FansRanklistActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity;
import com.ixneren.reader.ui.activity.HornStep1Activity;
import com.ixneren.reader.ui.activity.ImportLocalBook;
import com.ixneren.reader.ui.activity.JingXuanBooksActivity;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.LoginNoUiActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity;
import com.ixneren.reader.ui.activity.MengXinUserRecommendBooksActivity;
import com.ixneren.reader.ui.activity.MonthPaymentActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity;
import com.ixneren.reader.ui.activity.MyCouponListActivity;
import com.ixneren.reader.ui.activity.MyFillCheckActivity;
import com.ixneren.reader.ui.activity.MyKitsActivity;
import com.ixneren.reader.ui.activity.MyKitsHistoryActivity;
import com.ixneren.reader.ui.activity.MyLotteryActivity;
import com.ixneren.reader.ui.activity.MyMessageActivity;
import com.ixneren.reader.ui.activity.MyMessageDetailActivity;
import com.ixneren.reader.ui.activity.MyPurchasedBooksActivity;
import com.ixneren.reader.ui.activity.NewUserRecommendBooksActivity;
import com.ixneren.reader.ui.activity.NoticeCenterActivity;
import com.ixneren.reader.ui.activity.NoticeDetailActivity;
import com.ixneren.reader.ui.activity.NoticeSettingActivity;
import com.ixneren.reader.ui.activity.OrderRecordActivity;
import com.ixneren.reader.ui.activity.PreferenceActivity;
import com.ixneren.reader.ui.activity.PreferenceSettingActivity;
import com.ixneren.reader.ui.activity.PublishRanklistActivity;
import com.ixneren.reader.ui.activity.RanklistActivity;
import com.ixneren.reader.ui.activity.RanklistTop3Activity;
import com.ixneren.reader.ui.activity.ReaderAllInteractionListActivity;
import com.ixneren.reader.ui.activity.ReaderBookShelfActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.activity.SettingActivity;
import com.ixneren.reader.ui.activity.SignDetailNewUserActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.activity.SimilarBookActivity;
import com.ixneren.reader.ui.activity.TodayFreeActivity;
import com.ixneren.reader.ui.activity.TopicActivity;
import com.ixneren.reader.ui.activity.UpdateRemindActivity;
import com.ixneren.reader.ui.activity.WifiBookActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdChangeActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity;
import com.ixneren.reader.ui.activity.forgetPswd.QuicklyRegistActivity;
import com.ixneren.reader.ui.dialog.BenefitPackage;
import com.ixneren.reader.ui.dialog.FirstSendFreeDialog;
import com.ixneren.reader.ui.dialog.SendFreeSuccDialog;
import com.ixneren.reader.ui.fragment.BookRoomFragment;
import com.ixneren.reader.ui.fragment.BookRoomTwoLevelFragment;
import com.ixneren.reader.ui.fragment.BookShelfFragment;
import com.ixneren.reader.ui.fragment.BookStoreMonthPaymentFragment;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;
import com.ixneren.reader.ui.fragment.CommenListFragment;
import com.ixneren.reader.ui.fragment.ConsumeRecordFragment;
import com.ixneren.reader.ui.fragment.DisCoverGameCenterFragment;
import com.ixneren.reader.ui.fragment.DisCoverNewBooksFragment;
import com.ixneren.reader.ui.fragment.DiscoverFragment;
import com.ixneren.reader.ui.fragment.DiscoverGoodBooksFragment;
import com.ixneren.reader.ui.fragment.DiscoverMainFragment;
import com.ixneren.reader.ui.fragment.DiscoverRecommendFragment;
import com.ixneren.reader.ui.fragment.FansRankListFragment;
import com.ixneren.reader.ui.fragment.HonorBookFragment;
import com.ixneren.reader.ui.fragment.HonorFansFragment;
import com.ixneren.reader.ui.fragment.MessageCenterFragment;
import com.ixneren.reader.ui.fragment.MonthPaymentTwoLevelFragment;
import com.ixneren.reader.ui.fragment.OrderRecordFragment;
import com.ixneren.reader.ui.fragment.RankListMaleFragment;
import com.ixneren.reader.ui.fragment.ReaderBookCommentListFragment;
import com.ixneren.reader.ui.fragment.ReaderCommentReplyListFragment;
import com.ixneren.reader.ui.fragment.RewardRankListFragment;
import com.ixneren.reader.ui.fragment.SearchResultFragment;
import com.ixneren.reader.ui.fragment.TaskAchievementFragment;
import com.ixneren.reader.ui.fragment.TaskDailyFragment;
import com.ixneren.reader.ui.fragment.TaskNewUserFragment;
import com.ixneren.reader.ui.fragment.TaskWeekFragment;
import com.ixneren.reader.ui.fragment.UserCenterFragment;
import com.ixneren.reader.ui.fragment.WellChosenFragment;
import com.ixneren.reader.ui.fragment.module.BookshelfListModule;
import com.ixneren.reader.ui.fragment.module.UserSignModule;
import com.lordalio.module.read.util.ChapterHelper;
import com.lordalio.module.reader.view.BookEndPageView;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 整个应用程序的统一声明，提供inject方法给需要的地方
 */
@Singleton
@Component(modules = {AppModule.class, BookApiModule.class})
public interface AppComponent {
    // Android creates services itself, so this service cannot take its dependencies through a
    // constructor. It has to pass itself here, and its injected fields are unset until this call
    // returns.
    void inject(ChapterDownloadService p);

    //各种Activity
    void inject(ActivityCenterActivity p);

    // Java picks an overload by the argument's static type at compile time. A subclass of
    // AuthorBooksActivity passed here gets only the members declared on AuthorBooksActivity and
    // its superclasses, never the subclass's own @Inject fields.
    void inject(AuthorBooksActivity p);

    void inject(AuthorPageActivity p);

    void inject(AutoSubscribeListActivity p);

    void inject(BindMobileActivity p);

    void inject(BookCommentAreaActivity p);

    void inject(BookCommentDetailActivity p);

    // Nothing is returned; the object passed in is changed in place, so the caller keeps using the
    // same reference afterwards.
    void inject(BookDetailActivity p);

    void inject(BookDirectoryActivity p);

    void inject(BookDirectoryLocalActivity p);

    void inject(BookListActivity p);

    void inject(ChapterDownloadActivity p);

    void inject(CommentBookActivity p);

    void inject(ConsumeRecordActivity p);

    void inject(EditUserInfoActivity p);

    void inject(ExploreHistoryActivity p);

    void inject(FansRanklistActivity p);

    void inject(FinishedBooksActivity p);

    void inject(FinishedBooksMoreActivity p);

    void inject(HornStep1Activity p);

    void inject(ImportLocalBook p);

    void inject(JingXuanBooksActivity p);

    void inject(LoginActivity p);

    void inject(LoginNoUiActivity p);

    // Calling inject again on an instance that was already injected assigns every injected field
    // again. Unscoped bindings then yield new objects, while singleton-scoped ones hand back the
    // instance already held by the component.
    void inject(MainActivity p);

    void inject(ManageBookshelfActivity p);

    void inject(MengXinUserRecommendBooksActivity p);

    void inject(MonthPaymentActivity p);

    void inject(MyAccountActivity p);

    void inject(MyCouponListActivity p);

    void inject(MyFillCheckActivity p);

    void inject(MyKitsActivity p);

    void inject(MyKitsHistoryActivity p);

    void inject(MyLotteryActivity p);

    void inject(MyMessageActivity p);

    void inject(MyMessageDetailActivity p);

    void inject(MyPurchasedBooksActivity p);

    void inject(NewUserRecommendBooksActivity p);

    void inject(NoticeCenterActivity p);

    void inject(NoticeDetailActivity p);

    void inject(NoticeSettingActivity p);

    // Each overload gets its own generated injection code, so the order of the declarations here
    // has no effect on what is built or when.
    void inject(OrderRecordActivity p);

    void inject(PreferenceActivity p);

    void inject(PreferenceSettingActivity p);

    void inject(PublishRanklistActivity p);

    void inject(RanklistActivity p);

    void inject(RanklistTop3Activity p);

    void inject(ReaderAllInteractionListActivity p);

    void inject(ReaderBookShelfActivity p);

    void inject(ReaderMainActivity p);

    void inject(SearchActivity p);

    void inject(SettingActivity p);

    void inject(SignDetailNewUserActivity p);

    // These two sign-detail types have separate overloads. An object of one type can go through
    // the other's method only if it is a subtype of it.
    void inject(SignDetailsActivity p);

    void inject(SimilarBookActivity p);

    void inject(TodayFreeActivity p);

    void inject(TopicActivity p);

    void inject(UpdateRemindActivity p);

    void inject(WifiBookActivity p);

    // Types from subpackages sit in the same flat overload set. Two overloads with the same
    // parameter type would be duplicate methods and stop the interface from compiling.
    void inject(ForgetPswdChangeActivity p);

    void inject(ForgetPswdPhoneNumActivity p);

    void inject(QuicklyRegistActivity p);

    // Dialog 等
    void inject(BenefitPackage p);

    // Dialog types are injected the same way. Dagger does not track when such an object is used,
    // so the caller must call this before the object reads any injected field.
    void inject(FirstSendFreeDialog p);

    void inject(SendFreeSuccDialog p);

    //各种Fragment
    void inject(BookRoomFragment p);

    // Each new fragment object, including one the system recreates, must call inject again.
    // Injected values from an earlier instance are not carried over.
    void inject(BookRoomTwoLevelFragment p);

    void inject(BookShelfFragment p);

    void inject(BookStoreMonthPaymentFragment p);

    void inject(BookshelfFragmentNew p);

    void inject(CommenListFragment p);

    void inject(ConsumeRecordFragment p);

    void inject(DisCoverGameCenterFragment p);

    void inject(DisCoverNewBooksFragment p);

    void inject(DiscoverFragment p);

    void inject(DiscoverGoodBooksFragment p);

    void inject(DiscoverMainFragment p);

    void inject(DiscoverRecommendFragment p);

    void inject(FansRankListFragment p);

    void inject(HonorBookFragment p);

    void inject(HonorFansFragment p);

    void inject(MessageCenterFragment p);

    void inject(MonthPaymentTwoLevelFragment p);

    void inject(OrderRecordFragment p);

    void inject(RankListMaleFragment p);

    void inject(ReaderBookCommentListFragment p);

    void inject(ReaderCommentReplyListFragment p);

    void inject(RewardRankListFragment p);

    void inject(SearchResultFragment p);

    void inject(TaskAchievementFragment p);

    void inject(TaskDailyFragment p);

    void inject(TaskNewUserFragment p);

    void inject(TaskWeekFragment p);

    void inject(UserCenterFragment p);

    // A new class with @Inject members needs its own overload here. Without one, a call fails to
    // compile unless a supertype is listed, and in that case the subclass's own fields are left
    // unset.
    void inject(WellChosenFragment p);

    // 其他模块与视图
    void inject(BookshelfListModule p);

    // Non-UI classes such as this module type receive their dependencies only after some code
    // calls this overload with them. They get none through their constructors from this component.
    void inject(UserSignModule p);

    // Types from the com.lordalio.module packages draw on the same two modules. Every binding they
    // request must come from AppModule or BookApiModule, or Dagger reports a missing binding at
    // compile time.
    void inject(ChapterHelper p);

    // A view can be built through several constructors, and none of them injects it automatically.
    // Its injected fields are set only once this call has been made.
    void inject(BookEndPageView p);
}
