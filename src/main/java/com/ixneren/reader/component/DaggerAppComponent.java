/*
 * Builds the application's object graph with Dagger and fills injected fields in activities,
 * fragments, dialogs, a service, a view and helper classes. The constructor runs the five
 * initialize methods in a fixed order. They first create one cached OkHttpClient provider and one
 * cached BookApi provider from BookApiModule, then a presenter factory fed by that BookApi
 * provider and a MembersInjector that hands the presenter to each screen. Each inject overload
 * later only passes its argument to the matching injector, so every screen shares the component's
 * single BookApi and client. Instances come only from Builder.build, which demands an AppModule
 * and supplies a default BookApiModule when none was given.
 */
package com.ixneren.reader.component;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.base.BaseRVFragment_MembersInjector;
import com.ixneren.reader.base.BaseRecycelViewFragment;
import com.ixneren.reader.base.BaseRecycelViewFragment_MembersInjector;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.CategoryBookList;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.model.FansRankListData;
import com.ixneren.reader.model.FinishedBookResult;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.model.HonorBookItemData;
import com.ixneren.reader.model.HonorFansItemData;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.model.MonthPaymentBookStoreData;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.model.RewardRankResult;
import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.model.TaskItemData;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.module.AppModule;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.module.BookApiModule_ProvideBookServiceFactory;
import com.ixneren.reader.module.BookApiModule_ProvideOkHttpClientFactory;
import com.ixneren.reader.service.ChapterDownloadService;
import com.ixneren.reader.service.ChapterDownloadService_MembersInjector;
import com.ixneren.reader.ui.activity.ActivityCenterActivity;
import com.ixneren.reader.ui.activity.ActivityCenterActivity_MembersInjector;
import com.ixneren.reader.ui.activity.AuthorBooksActivity;
import com.ixneren.reader.ui.activity.AuthorBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.AuthorPageActivity;
import com.ixneren.reader.ui.activity.AuthorPageActivity_MembersInjector;
import com.ixneren.reader.ui.activity.AutoSubscribeListActivity;
import com.ixneren.reader.ui.activity.AutoSubscribeListActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BindMobileActivity;
import com.ixneren.reader.ui.activity.BindMobileActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookCommentAreaActivity;
import com.ixneren.reader.ui.activity.BookCommentAreaActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.BookDetailActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookDirectoryActivity;
import com.ixneren.reader.ui.activity.BookDirectoryActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookDirectoryLocalActivity;
import com.ixneren.reader.ui.activity.BookDirectoryLocalActivity_MembersInjector;
import com.ixneren.reader.ui.activity.BookListActivity;
import com.ixneren.reader.ui.activity.BookListActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ChapterDownloadActivity;
import com.ixneren.reader.ui.activity.ChapterDownloadActivity_MembersInjector;
import com.ixneren.reader.ui.activity.CommentBookActivity;
import com.ixneren.reader.ui.activity.CommentBookActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ConsumeRecordActivity;
import com.ixneren.reader.ui.activity.ConsumeRecordActivity_MembersInjector;
import com.ixneren.reader.ui.activity.EditUserInfoActivity;
import com.ixneren.reader.ui.activity.EditUserInfoActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ExploreHistoryActivity;
import com.ixneren.reader.ui.activity.ExploreHistoryActivity_MembersInjector;
import com.ixneren.reader.ui.activity.FansRanklistActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity;
import com.ixneren.reader.ui.activity.FinishedBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity;
import com.ixneren.reader.ui.activity.FinishedBooksMoreActivity_MembersInjector;
import com.ixneren.reader.ui.activity.HornStep1Activity;
import com.ixneren.reader.ui.activity.HornStep1Activity_MembersInjector;
import com.ixneren.reader.ui.activity.ImportLocalBook;
import com.ixneren.reader.ui.activity.ImportLocalBook_MembersInjector;
import com.ixneren.reader.ui.activity.JingXuanBooksActivity;
import com.ixneren.reader.ui.activity.JingXuanBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.LoginActivity_MembersInjector;
import com.ixneren.reader.ui.activity.LoginNoUiActivity;
import com.ixneren.reader.ui.activity.LoginNoUiActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.MainActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MengXinUserRecommendBooksActivity;
import com.ixneren.reader.ui.activity.MengXinUserRecommendBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MonthPaymentActivity;
import com.ixneren.reader.ui.activity.MonthPaymentActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyAccountActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyCouponListActivity;
import com.ixneren.reader.ui.activity.MyCouponListActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyFillCheckActivity;
import com.ixneren.reader.ui.activity.MyFillCheckActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyKitsActivity;
import com.ixneren.reader.ui.activity.MyKitsActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyKitsHistoryActivity;
import com.ixneren.reader.ui.activity.MyKitsHistoryActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyLotteryActivity;
import com.ixneren.reader.ui.activity.MyLotteryActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyMessageActivity;
import com.ixneren.reader.ui.activity.MyMessageActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyMessageDetailActivity;
import com.ixneren.reader.ui.activity.MyMessageDetailActivity_MembersInjector;
import com.ixneren.reader.ui.activity.MyPurchasedBooksActivity;
import com.ixneren.reader.ui.activity.MyPurchasedBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.NewUserRecommendBooksActivity;
import com.ixneren.reader.ui.activity.NewUserRecommendBooksActivity_MembersInjector;
import com.ixneren.reader.ui.activity.NoticeCenterActivity;
import com.ixneren.reader.ui.activity.NoticeCenterActivity_MembersInjector;
import com.ixneren.reader.ui.activity.NoticeDetailActivity;
import com.ixneren.reader.ui.activity.NoticeSettingActivity;
import com.ixneren.reader.ui.activity.NoticeSettingActivity_MembersInjector;
import com.ixneren.reader.ui.activity.OrderRecordActivity;
import com.ixneren.reader.ui.activity.OrderRecordActivity_MembersInjector;
import com.ixneren.reader.ui.activity.PreferenceActivity;
import com.ixneren.reader.ui.activity.PreferenceActivity_MembersInjector;
import com.ixneren.reader.ui.activity.PreferenceSettingActivity;
import com.ixneren.reader.ui.activity.PreferenceSettingActivity_MembersInjector;
import com.ixneren.reader.ui.activity.PublishRanklistActivity;
import com.ixneren.reader.ui.activity.PublishRanklistActivity_MembersInjector;
import com.ixneren.reader.ui.activity.RanklistActivity;
import com.ixneren.reader.ui.activity.RanklistActivity_MembersInjector;
import com.ixneren.reader.ui.activity.RanklistTop3Activity;
import com.ixneren.reader.ui.activity.RanklistTop3Activity_MembersInjector;
import com.ixneren.reader.ui.activity.ReaderAllInteractionListActivity;
import com.ixneren.reader.ui.activity.ReaderAllInteractionListActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ReaderBookShelfActivity;
import com.ixneren.reader.ui.activity.ReaderBookShelfActivity_MembersInjector;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.ui.activity.ReaderMainActivity_MembersInjector;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.ui.activity.SearchActivity_MembersInjector;
import com.ixneren.reader.ui.activity.SettingActivity;
import com.ixneren.reader.ui.activity.SettingActivity_MembersInjector;
import com.ixneren.reader.ui.activity.SignDetailNewUserActivity;
import com.ixneren.reader.ui.activity.SignDetailNewUserActivity_MembersInjector;
import com.ixneren.reader.ui.activity.SignDetailsActivity;
import com.ixneren.reader.ui.activity.SignDetailsActivity_MembersInjector;
import com.ixneren.reader.ui.activity.SimilarBookActivity;
import com.ixneren.reader.ui.activity.SimilarBookActivity_MembersInjector;
import com.ixneren.reader.ui.activity.TodayFreeActivity;
import com.ixneren.reader.ui.activity.TodayFreeActivity_MembersInjector;
import com.ixneren.reader.ui.activity.TopicActivity;
import com.ixneren.reader.ui.activity.TopicActivity_MembersInjector;
import com.ixneren.reader.ui.activity.UpdateRemindActivity;
import com.ixneren.reader.ui.activity.UpdateRemindActivity_MembersInjector;
import com.ixneren.reader.ui.activity.WifiBookActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdChangeActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdChangeActivity_MembersInjector;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity_MembersInjector;
import com.ixneren.reader.ui.activity.forgetPswd.QuicklyRegistActivity;
import com.ixneren.reader.ui.activity.forgetPswd.QuicklyRegistActivity_MembersInjector;
import com.ixneren.reader.ui.dialog.BenefitPackage;
import com.ixneren.reader.ui.dialog.BenefitPackage_MembersInjector;
import com.ixneren.reader.ui.dialog.FirstSendFreeDialog;
import com.ixneren.reader.ui.dialog.SendFreeSuccDialog;
import com.ixneren.reader.ui.fragment.BookRoomFragment;
import com.ixneren.reader.ui.fragment.BookRoomFragment_MembersInjector;
import com.ixneren.reader.ui.fragment.BookRoomTwoLevelFragment;
import com.ixneren.reader.ui.fragment.BookShelfFragment;
import com.ixneren.reader.ui.fragment.BookShelfFragment_MembersInjector;
import com.ixneren.reader.ui.fragment.BookStoreMonthPaymentFragment;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;
import com.ixneren.reader.ui.fragment.CommenListFragment;
import com.ixneren.reader.ui.fragment.ConsumeRecordFragment;
import com.ixneren.reader.ui.fragment.DisCoverGameCenterFragment;
import com.ixneren.reader.ui.fragment.DisCoverNewBooksFragment;
import com.ixneren.reader.ui.fragment.DiscoverFragment;
import com.ixneren.reader.ui.fragment.DiscoverFragment_MembersInjector;
import com.ixneren.reader.ui.fragment.DiscoverGoodBooksFragment;
import com.ixneren.reader.ui.fragment.DiscoverMainFragment;
import com.ixneren.reader.ui.fragment.DiscoverMainFragment_MembersInjector;
import com.ixneren.reader.ui.fragment.DiscoverRecommendFragment;
import com.ixneren.reader.ui.fragment.FansRankListFragment;
import com.ixneren.reader.ui.fragment.HonorBookFragment;
import com.ixneren.reader.ui.fragment.HonorFansFragment;
import com.ixneren.reader.ui.fragment.MessageCenterFragment;
import com.ixneren.reader.ui.fragment.MessageCenterFragment_MembersInjector;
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
import com.ixneren.reader.ui.fragment.UserCenterFragment_MembersInjector;
import com.ixneren.reader.ui.fragment.WellChosenFragment;
import com.ixneren.reader.ui.fragment.module.BookshelfListModule;
import com.ixneren.reader.ui.fragment.module.BookshelfListModule_MembersInjector;
import com.ixneren.reader.ui.fragment.module.UserSignModule;
import com.ixneren.reader.ui.fragment.module.UserSignModule_MembersInjector;
import com.ixneren.reader.ui.fragment.module.presenter.BookshelfListModulePresenter;
import com.ixneren.reader.ui.fragment.module.presenter.BookshelfListModulePresenter_Factory;
import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter;
import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter_Factory;
import com.ixneren.reader.ui.presenter.ActivityCenterPresenter;
import com.ixneren.reader.ui.presenter.ActivityCenterPresenter_Factory;
import com.ixneren.reader.ui.presenter.AuthorBooksPresenter;
import com.ixneren.reader.ui.presenter.AuthorBooksPresenter_Factory;
import com.ixneren.reader.ui.presenter.AuthorPagePresenter;
import com.ixneren.reader.ui.presenter.AuthorPagePresenter_Factory;
import com.ixneren.reader.ui.presenter.AutoSubscribeListPresenter;
import com.ixneren.reader.ui.presenter.AutoSubscribeListPresenter_Factory;
import com.ixneren.reader.ui.presenter.BindMobilPresenter;
import com.ixneren.reader.ui.presenter.BindMobilPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookCommentAreaPresenter;
import com.ixneren.reader.ui.presenter.BookCommentAreaPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookDetailPresenter;
import com.ixneren.reader.ui.presenter.BookDetailPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookDirectoryPresenter1;
import com.ixneren.reader.ui.presenter.BookDirectoryPresenter1_Factory;
import com.ixneren.reader.ui.presenter.BookListPresenter;
import com.ixneren.reader.ui.presenter.BookListPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookReadPresenter;
import com.ixneren.reader.ui.presenter.BookReadPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookRoomPresenter;
import com.ixneren.reader.ui.presenter.BookRoomPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookRoomTwoLevelPresenter;
import com.ixneren.reader.ui.presenter.BookRoomTwoLevelPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookStoreMonthPaymentPresenter;
import com.ixneren.reader.ui.presenter.BookStoreMonthPaymentPresenter_Factory;
import com.ixneren.reader.ui.presenter.BookshelfPresenter;
import com.ixneren.reader.ui.presenter.BookshelfPresenter_Factory;
import com.ixneren.reader.ui.presenter.ChapterDownloadPresenter1;
import com.ixneren.reader.ui.presenter.ChapterDownloadPresenter1_Factory;
import com.ixneren.reader.ui.presenter.CommentBookPresenter;
import com.ixneren.reader.ui.presenter.CommentBookPresenter_Factory;
import com.ixneren.reader.ui.presenter.CommentDetailPresenter;
import com.ixneren.reader.ui.presenter.CommentDetailPresenter_Factory;
import com.ixneren.reader.ui.presenter.ConsumeRecordPresenter;
import com.ixneren.reader.ui.presenter.ConsumeRecordPresenter_Factory;
import com.ixneren.reader.ui.presenter.DiscoverMainPresenter;
import com.ixneren.reader.ui.presenter.DiscoverMainPresenter_Factory;
import com.ixneren.reader.ui.presenter.DiscoverPresenter;
import com.ixneren.reader.ui.presenter.DiscoverPresenter_Factory;
import com.ixneren.reader.ui.presenter.DiscoverRecommendPresenter;
import com.ixneren.reader.ui.presenter.DiscoverRecommendPresenter_Factory;
import com.ixneren.reader.ui.presenter.EditUserInfoPresenter;
import com.ixneren.reader.ui.presenter.EditUserInfoPresenter_Factory;
import com.ixneren.reader.ui.presenter.ExploreHistoryPresenter;
import com.ixneren.reader.ui.presenter.ExploreHistoryPresenter_Factory;
import com.ixneren.reader.ui.presenter.FansRanListPresenter;
import com.ixneren.reader.ui.presenter.FansRanListPresenter_Factory;
import com.ixneren.reader.ui.presenter.FinishedBooksMorePresenter;
import com.ixneren.reader.ui.presenter.FinishedBooksMorePresenter_Factory;
import com.ixneren.reader.ui.presenter.FinishedBooksPresenter;
import com.ixneren.reader.ui.presenter.FinishedBooksPresenter_Factory;
import com.ixneren.reader.ui.presenter.ForgetAndRegistCheckNumPresenter;
import com.ixneren.reader.ui.presenter.ForgetAndRegistCheckNumPresenter_Factory;
import com.ixneren.reader.ui.presenter.ForgetPswdChangePresenter;
import com.ixneren.reader.ui.presenter.ForgetPswdChangePresenter_Factory;
import com.ixneren.reader.ui.presenter.GameCenterPresenter;
import com.ixneren.reader.ui.presenter.GameCenterPresenter_Factory;
import com.ixneren.reader.ui.presenter.HonorBookPresenter;
import com.ixneren.reader.ui.presenter.HonorBookPresenter_Factory;
import com.ixneren.reader.ui.presenter.HonorFansPresenter;
import com.ixneren.reader.ui.presenter.HonorFansPresenter_Factory;
import com.ixneren.reader.ui.presenter.HornStep1Presenter;
import com.ixneren.reader.ui.presenter.HornStep1Presenter_Factory;
import com.ixneren.reader.ui.presenter.ImportLocalBookPresenter;
import com.ixneren.reader.ui.presenter.ImportLocalBookPresenter_Factory;
import com.ixneren.reader.ui.presenter.JingxuanBooksPresenter;
import com.ixneren.reader.ui.presenter.JingxuanBooksPresenter_Factory;
import com.ixneren.reader.ui.presenter.LoginPresenter;
import com.ixneren.reader.ui.presenter.LoginPresenter_Factory;
import com.ixneren.reader.ui.presenter.MainActivityPresenter;
import com.ixneren.reader.ui.presenter.MainActivityPresenter_Factory;
import com.ixneren.reader.ui.presenter.ManageBookshelfPresenter;
import com.ixneren.reader.ui.presenter.ManageBookshelfPresenter_Factory;
import com.ixneren.reader.ui.presenter.MengXinUserRecommendBooksPresenter;
import com.ixneren.reader.ui.presenter.MengXinUserRecommendBooksPresenter_Factory;
import com.ixneren.reader.ui.presenter.MessagePresenter;
import com.ixneren.reader.ui.presenter.MessagePresenter_Factory;
import com.ixneren.reader.ui.presenter.MonthPaymentPresenter;
import com.ixneren.reader.ui.presenter.MonthPaymentPresenter_Factory;
import com.ixneren.reader.ui.presenter.MonthPaymentTwoLevelPresenter;
import com.ixneren.reader.ui.presenter.MonthPaymentTwoLevelPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyAccountPresenter;
import com.ixneren.reader.ui.presenter.MyAccountPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyCouponListPresenter;
import com.ixneren.reader.ui.presenter.MyCouponListPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyKitsHistoryPresenter;
import com.ixneren.reader.ui.presenter.MyKitsHistoryPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyKitsListPresenter;
import com.ixneren.reader.ui.presenter.MyKitsListPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyMessageDetailPresenter;
import com.ixneren.reader.ui.presenter.MyMessageDetailPresenter_Factory;
import com.ixneren.reader.ui.presenter.MyMessagePresenter;
import com.ixneren.reader.ui.presenter.MyMessagePresenter_Factory;
import com.ixneren.reader.ui.presenter.NewUserRecommendBooksPresenter;
import com.ixneren.reader.ui.presenter.NewUserRecommendBooksPresenter_Factory;
import com.ixneren.reader.ui.presenter.NoticeCenterPresenter;
import com.ixneren.reader.ui.presenter.NoticeCenterPresenter_Factory;
import com.ixneren.reader.ui.presenter.NoticeSettingPresenter;
import com.ixneren.reader.ui.presenter.NoticeSettingPresenter_Factory;
import com.ixneren.reader.ui.presenter.OrderRecordPresenter;
import com.ixneren.reader.ui.presenter.OrderRecordPresenter_Factory;
import com.ixneren.reader.ui.presenter.PreferencePresenter;
import com.ixneren.reader.ui.presenter.PreferencePresenter_Factory;
import com.ixneren.reader.ui.presenter.PreferenceSettingPresenter;
import com.ixneren.reader.ui.presenter.PreferenceSettingPresenter_Factory;
import com.ixneren.reader.ui.presenter.PurchasedBookPresenter;
import com.ixneren.reader.ui.presenter.PurchasedBookPresenter_Factory;
import com.ixneren.reader.ui.presenter.QuicklyRegistPresenter;
import com.ixneren.reader.ui.presenter.QuicklyRegistPresenter_Factory;
import com.ixneren.reader.ui.presenter.RankListPresenter;
import com.ixneren.reader.ui.presenter.RankListPresenter_Factory;
import com.ixneren.reader.ui.presenter.RankListTop3Presenter;
import com.ixneren.reader.ui.presenter.RankListTop3Presenter_Factory;
import com.ixneren.reader.ui.presenter.ReaderBookCommentPresenter;
import com.ixneren.reader.ui.presenter.ReaderBookCommentPresenter_Factory;
import com.ixneren.reader.ui.presenter.ReaderBookshelfPresenter;
import com.ixneren.reader.ui.presenter.ReaderBookshelfPresenter_Factory;
import com.ixneren.reader.ui.presenter.ReaderCommentReplyPresenter;
import com.ixneren.reader.ui.presenter.ReaderCommentReplyPresenter_Factory;
import com.ixneren.reader.ui.presenter.ReaderInterationListPresenter;
import com.ixneren.reader.ui.presenter.ReaderInterationListPresenter_Factory;
import com.ixneren.reader.ui.presenter.RewardRankPresenter;
import com.ixneren.reader.ui.presenter.RewardRankPresenter_Factory;
import com.ixneren.reader.ui.presenter.SearchPresenter;
import com.ixneren.reader.ui.presenter.SearchPresenter_Factory;
import com.ixneren.reader.ui.presenter.SearchResultPresenter;
import com.ixneren.reader.ui.presenter.SearchResultPresenter_Factory;
import com.ixneren.reader.ui.presenter.SettingPresenter;
import com.ixneren.reader.ui.presenter.SettingPresenter_Factory;
import com.ixneren.reader.ui.presenter.SignDetailNewUserPresnter;
import com.ixneren.reader.ui.presenter.SignDetailNewUserPresnter_Factory;
import com.ixneren.reader.ui.presenter.SimilarBookPresenter;
import com.ixneren.reader.ui.presenter.SimilarBookPresenter_Factory;
import com.ixneren.reader.ui.presenter.TaskPresenter;
import com.ixneren.reader.ui.presenter.TaskPresenter_Factory;
import com.ixneren.reader.ui.presenter.TodayFreePresenter;
import com.ixneren.reader.ui.presenter.TodayFreePresenter_Factory;
import com.ixneren.reader.ui.presenter.TopicPresenter;
import com.ixneren.reader.ui.presenter.TopicPresenter_Factory;
import com.ixneren.reader.ui.presenter.UpdateRemindPresenter;
import com.ixneren.reader.ui.presenter.UpdateRemindPresenter_Factory;
import com.ixneren.reader.ui.presenter.UserCenterPresenter;
import com.ixneren.reader.ui.presenter.UserCenterPresenter_Factory;
import com.ixneren.reader.ui.presenter.UserSignPresnter;
import com.ixneren.reader.ui.presenter.UserSignPresnter_Factory;
import com.ixneren.reader.ui.presenter.WellChosenPresenter;
import com.ixneren.reader.ui.presenter.WellChosenPresenter_Factory;
import com.lordalio.module.read.util.ChapterHelper;
import com.lordalio.module.read.util.ChapterHelper_MembersInjector;
import com.lordalio.module.reader.view.BookEndPageView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent with one provider or injector field per wiring and no other state. Every
 * field is assigned only inside the initialize methods during construction and only read
 * afterwards by the inject methods, so the fields behave as fixed once build() returns even though
 * they are not declared final.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in ScopedProvider, so the client is built on the first get() and that same instance is
   * returned for the life of this component. Its only reader is provideBookServiceProvider, which
   * passes it to the BookApi factory.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Read by almost every presenter factory and directly by the ChapterHelper,
   * ChapterDownloadService and BenefitPackage injectors. Because it is scoped, all of them receive
   * the same BookApi, and through it the same OkHttpClient, for as long as this component lives.
   */
  private Provider<BookApi> provideBookServiceProvider;

  /**
   * Presenter providers such as this one are factories that this class does not wrap in
   * ScopedProvider, so the component adds no caching of its own; how often a presenter is built
   * depends on the factory alone.
   */
  private Provider<BookDetailPresenter> bookDetailPresenterProvider;

  /**
   * Activity injectors such as this one hold a presenter provider and use it to fill the
   * activity's injected members when the matching inject overload is called.
   */
  private MembersInjector<BookDetailActivity> bookDetailActivityMembersInjector;

  private Provider<RankListTop3Presenter> rankListTop3PresenterProvider;

  private MembersInjector<RanklistTop3Activity> ranklistTop3ActivityMembersInjector;

  /**
   * Read by three injectors: RanklistActivity's, the unnumbered BaseRVFragment injector behind
   * RankListMaleFragment, and PublishRanklistActivity's, which initialize2 builds. Changing this
   * factory therefore changes all three screens.
   */
  private Provider<RankListPresenter> rankListPresenterProvider;

  private MembersInjector<RanklistActivity> ranklistActivityMembersInjector;

  /**
   * BaseRVFragment is generic over a presenter type and an item type, so each presenter and item
   * pair needs its own base injector; the numbered fields below follow the same pattern. This
   * unnumbered one pairs RankListPresenter with RankingList.Book items.
   */
  private MembersInjector<BaseRVFragment<RankListPresenter, RankingList.Book>> baseRVFragmentMembersInjector;

  /**
   * Holds no wiring of its own: it delegates to baseRVFragmentMembersInjector, so the fragment
   * receives only the members that BaseRVFragment declares.
   */
  private MembersInjector<RankListMaleFragment> rankListMaleFragmentMembersInjector;

  private Provider<BookRoomTwoLevelPresenter> bookRoomTwoLevelPresenterProvider;

  /**
   * Base injector for category book lists driven by BookRoomTwoLevelPresenter; it uses the same
   * CategoryBookList.CategoryBook item type as baseRVFragmentMembersInjector2 but a different
   * presenter, so the two cannot share one injector.
   */
  private MembersInjector<BaseRVFragment<BookRoomTwoLevelPresenter, CategoryBookList.CategoryBook>>
      baseRVFragmentMembersInjector1;

  private MembersInjector<BookRoomTwoLevelFragment> bookRoomTwoLevelFragmentMembersInjector;

  /**
   * Read twice: by BookCommentAreaActivity's injector and, through
   * baseRVFragmentMembersInjector14, by CommenListFragment's.
   */
  private Provider<BookCommentAreaPresenter> bookCommentAreaPresenterProvider;

  private MembersInjector<BookCommentAreaActivity> bookCommentAreaActivityMembersInjector;

  private Provider<SimilarBookPresenter> similarBookPresenterProvider;

  private MembersInjector<SimilarBookActivity> similarBookActivityMembersInjector;

  /**
   * Read by both BookDirectoryActivity's injector and BookDirectoryLocalActivity's, which
   * initialize3 builds from this same field.
   */
  private Provider<BookDirectoryPresenter1> bookDirectoryPresenter1Provider;

  private MembersInjector<BookDirectoryActivity> bookDirectoryActivityMembersInjector;

  private Provider<WellChosenPresenter> wellChosenPresenterProvider;

  /**
   * The only injector in this class based on BaseRecycelViewFragment rather than BaseRVFragment.
   * It pairs WellChosenPresenter with WellChosenData items and reaches WellChosenFragment through
   * delegation.
   */
  private MembersInjector<BaseRecycelViewFragment<WellChosenPresenter, WellChosenData.WellChosenItem>>
      baseRecycelViewFragmentMembersInjector;

  private MembersInjector<WellChosenFragment> wellChosenFragmentMembersInjector;

  private Provider<AuthorPagePresenter> authorPagePresenterProvider;

  private MembersInjector<AuthorPageActivity> authorPageActivityMembersInjector;

  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  private MembersInjector<MyAccountActivity> myAccountActivityMembersInjector;

  private Provider<BookRoomPresenter> bookRoomPresenterProvider;

  /**
   * BookRoomFragment has a dedicated injector type instead of delegating to a base fragment
   * injector, unlike the list fragments above.
   */
  private MembersInjector<BookRoomFragment> bookRoomFragmentMembersInjector;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MonthPaymentTwoLevelPresenter> monthPaymentTwoLevelPresenterProvider;

  /**
   * Base injector for the month-payment second-level list; it serves MonthPaymentTwoLevelFragment
   * only.
   */
  private MembersInjector<BaseRVFragment<MonthPaymentTwoLevelPresenter, CategoryBookList.CategoryBook>>
      baseRVFragmentMembersInjector2;

  private MembersInjector<MonthPaymentTwoLevelFragment> monthPaymentTwoLevelFragmentMembersInjector;

  private Provider<FansRanListPresenter> fansRanListPresenterProvider;

  /**
   * Base injector for fan ranking records; FansRankListFragment delegates to it, while
   * FansRanklistActivity gets no injector here.
   */
  private MembersInjector<BaseRVFragment<FansRanListPresenter, FansRankListData.Page.Record>>
      baseRVFragmentMembersInjector3;

  private MembersInjector<FansRankListFragment> fansRankListFragmentMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  /**
   * Base injector pairing SearchResultPresenter with SearchResult.Book items, used by
   * SearchResultFragment through delegation.
   */
  private MembersInjector<BaseRVFragment<SearchResultPresenter, SearchResult.Book>> baseRVFragmentMembersInjector4;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private Provider<AuthorBooksPresenter> authorBooksPresenterProvider;

  private MembersInjector<AuthorBooksActivity> authorBooksActivityMembersInjector;

  private Provider<CommentDetailPresenter> commentDetailPresenterProvider;

  private MembersInjector<BookCommentDetailActivity> bookCommentDetailActivityMembersInjector;

  private Provider<ReaderBookshelfPresenter> readerBookshelfPresenterProvider;

  private MembersInjector<ReaderBookShelfActivity> readerBookShelfActivityMembersInjector;

  private Provider<ReaderInterationListPresenter> readerInterationListPresenterProvider;

  private MembersInjector<ReaderAllInteractionListActivity>
      readerAllInteractionListActivityMembersInjector;

  private Provider<ReaderBookCommentPresenter> readerBookCommentPresenterProvider;

  /**
   * Base injector for reader book comments; ReaderBookCommentListFragment delegates to it.
   */
  private MembersInjector<BaseRVFragment<ReaderBookCommentPresenter, BookDetail.CommentBean>>
      baseRVFragmentMembersInjector5;

  private MembersInjector<ReaderBookCommentListFragment>
      readerBookCommentListFragmentMembersInjector;

  private Provider<ReaderCommentReplyPresenter> readerCommentReplyPresenterProvider;

  /**
   * Base injector for reader comment replies; ReaderCommentReplyListFragment delegates to it.
   */
  private MembersInjector<BaseRVFragment<ReaderCommentReplyPresenter, ReaderPageData.Comment>>
      baseRVFragmentMembersInjector6;

  private MembersInjector<ReaderCommentReplyListFragment>
      readerCommentReplyListFragmentMembersInjector;

  private Provider<ExploreHistoryPresenter> exploreHistoryPresenterProvider;

  private MembersInjector<ExploreHistoryActivity> exploreHistoryActivityMembersInjector;

  /**
   * Feeds only ReaderMainActivity's injector.
   */
  private Provider<BookReadPresenter> bookReadPresenterProvider;

  private MembersInjector<ReaderMainActivity> readerMainActivityMembersInjector;

  /**
   * Built from the BookApi provider alone, with no inherited-members injector and no presenter, so
   * ChapterHelper receives the shared BookApi directly.
   */
  private MembersInjector<ChapterHelper> chapterHelperMembersInjector;

  /**
   * Read by both LoginActivity's and LoginNoUiActivity's injectors, the second built in
   * initialize3.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ManageBookshelfPresenter> manageBookshelfPresenterProvider;

  private MembersInjector<ManageBookshelfActivity> manageBookshelfActivityMembersInjector;

  private Provider<CommentBookPresenter> commentBookPresenterProvider;

  private MembersInjector<CommentBookActivity> commentBookActivityMembersInjector;

  /**
   * Read by TopicActivity's injector and by baseRVFragmentMembersInjector15, which serves
   * DisCoverNewBooksFragment.
   */
  private Provider<TopicPresenter> topicPresenterProvider;

  private MembersInjector<TopicActivity> topicActivityMembersInjector;

  private Provider<BookshelfPresenter> bookshelfPresenterProvider;

  private MembersInjector<BookShelfFragment> bookShelfFragmentMembersInjector;

  private Provider<ChapterDownloadPresenter1> chapterDownloadPresenter1Provider;

  private MembersInjector<ChapterDownloadActivity> chapterDownloadActivityMembersInjector;

  /**
   * Receives the BookApi provider instead of a presenter provider, so the service works with the
   * shared BookApi directly.
   */
  private MembersInjector<ChapterDownloadService> chapterDownloadServiceMembersInjector;

  private Provider<TodayFreePresenter> todayFreePresenterProvider;

  private MembersInjector<TodayFreeActivity> todayFreeActivityMembersInjector;

  private Provider<RewardRankPresenter> rewardRankPresenterProvider;

  /**
   * Base injector pairing RewardRankPresenter with RewardRankResult.DataBean items for
   * RewardRankListFragment.
   */
  private MembersInjector<BaseRVFragment<RewardRankPresenter, RewardRankResult.DataBean>>
      baseRVFragmentMembersInjector7;

  private MembersInjector<RewardRankListFragment> rewardRankListFragmentMembersInjector;

  /**
   * Read by OrderRecordActivity's injector and by baseRVFragmentMembersInjector12 for
   * OrderRecordFragment, so the activity and its fragment draw presenters from one factory.
   */
  private Provider<OrderRecordPresenter> orderRecordPresenterProvider;

  private MembersInjector<OrderRecordActivity> orderRecordActivityMembersInjector;

  /**
   * Read by ConsumeRecordActivity's injector and by baseRVFragmentMembersInjector13 for
   * ConsumeRecordFragment.
   */
  private Provider<ConsumeRecordPresenter> consumeRecordPresenterProvider;

  private MembersInjector<ConsumeRecordActivity> consumeRecordActivityMembersInjector;

  private Provider<ImportLocalBookPresenter> importLocalBookPresenterProvider;

  private MembersInjector<ImportLocalBook> importLocalBookMembersInjector;

  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  private MembersInjector<UserCenterFragment> userCenterFragmentMembersInjector;

  private Provider<JingxuanBooksPresenter> jingxuanBooksPresenterProvider;

  private MembersInjector<JingXuanBooksActivity> jingXuanBooksActivityMembersInjector;

  private Provider<MyCouponListPresenter> myCouponListPresenterProvider;

  private MembersInjector<MyCouponListActivity> myCouponListActivityMembersInjector;

  private Provider<MonthPaymentPresenter> monthPaymentPresenterProvider;

  private MembersInjector<MonthPaymentActivity> monthPaymentActivityMembersInjector;

  private Provider<BookStoreMonthPaymentPresenter> bookStoreMonthPaymentPresenterProvider;

  /**
   * Base injector for month-payment bookstore items; BookStoreMonthPaymentFragment delegates to
   * it.
   */
  private MembersInjector<BaseRVFragment<BookStoreMonthPaymentPresenter, MonthPaymentBookStoreData.MonthPaymentStoreItem>>
      baseRVFragmentMembersInjector8;

  private MembersInjector<BookStoreMonthPaymentFragment> bookStoreMonthPaymentFragmentMembersInjector;

  private Provider<UserSignPresnter> userSignPresnterProvider;

  private MembersInjector<SignDetailsActivity> signDetailsActivityMembersInjector;

  /**
   * Has no presenter provider of its own: initialize2 builds it from rankListPresenterProvider,
   * shared with the ranking screens.
   */
  private MembersInjector<PublishRanklistActivity> publishRanklistActivityMembersInjector;

  private Provider<ForgetAndRegistCheckNumPresenter> forgetAndRegistCheckNumPresenterProvider;

  private MembersInjector<ForgetPswdPhoneNumActivity> forgetPswdPhoneNumActivityMembersInjector;

  private Provider<ForgetPswdChangePresenter> forgetPswdChangePresenterProvider;

  private MembersInjector<ForgetPswdChangeActivity> forgetPswdChangeActivityMembersInjector;

  private Provider<QuicklyRegistPresenter> quicklyRegistPresenterProvider;

  private MembersInjector<QuicklyRegistActivity> quicklyRegistActivityMembersInjector;

  private Provider<NoticeCenterPresenter> noticeCenterPresenterProvider;

  private MembersInjector<NoticeCenterActivity> noticeCenterActivityMembersInjector;

  private Provider<MyMessagePresenter> myMessagePresenterProvider;

  private MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

  private Provider<MyMessageDetailPresenter> myMessageDetailPresenterProvider;

  private MembersInjector<MyMessageDetailActivity> myMessageDetailActivityMembersInjector;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private Provider<BookListPresenter> bookListPresenterProvider;

  private MembersInjector<BookListActivity> bookListActivityMembersInjector;

  /**
   * Read by MyLotteryActivity's injector and by MyFillCheckActivity's, so both screens take their
   * presenter from the same factory.
   */
  private Provider<MyLotteryListPresenter> myLotteryListPresenterProvider;

  private MembersInjector<MyLotteryActivity> myLotteryActivityMembersInjector;

  private Provider<BindMobilPresenter> bindMobilPresenterProvider;

  private MembersInjector<BindMobileActivity> bindMobileActivityMembersInjector;

  private Provider<TaskPresenter> taskPresenterProvider;

  /**
   * Shared by four fragments: TaskWeekFragment, TaskAchievementFragment, TaskDailyFragment and
   * TaskNewUserFragment each delegate to this one base injector, so all of them receive a
   * TaskPresenter from one factory.
   */
  private MembersInjector<BaseRVFragment<TaskPresenter, TaskItemData>> baseRVFragmentMembersInjector9;

  private MembersInjector<TaskWeekFragment> taskWeekFragmentMembersInjector;

  private MembersInjector<MyFillCheckActivity> myFillCheckActivityMembersInjector;

  private Provider<PurchasedBookPresenter> purchasedBookPresenterProvider;

  private MembersInjector<MyPurchasedBooksActivity> myPurchasedBooksActivityMembersInjector;

  private Provider<UserSignModulePresenter> userSignModulePresenterProvider;

  private MembersInjector<UserSignModule> userSignModuleMembersInjector;

  private Provider<BookshelfListModulePresenter> bookshelfListModulePresenterProvider;

  private MembersInjector<BookshelfListModule> bookshelfListModuleMembersInjector;

  /**
   * Feeds PreferenceActivity's injector, while PreferenceSettingActivity is wired to
   * preferencePresenterProvider; the pairing goes by the code in initialize2 and initialize3, not
   * by the names.
   */
  private Provider<PreferenceSettingPresenter> preferenceSettingPresenterProvider;

  private MembersInjector<PreferenceActivity> preferenceActivityMembersInjector;

  private MembersInjector<TaskAchievementFragment> taskAchievementFragmentMembersInjector;

  private MembersInjector<TaskDailyFragment> taskDailyFragmentMembersInjector;

  /**
   * Read by FinishedBooksActivity's injector and by baseRVFragmentMembersInjector16 for
   * DiscoverGoodBooksFragment.
   */
  private Provider<FinishedBooksPresenter> finishedBooksPresenterProvider;

  private MembersInjector<FinishedBooksActivity> finishedBooksActivityMembersInjector;

  private Provider<FinishedBooksMorePresenter> finishedBooksMorePresenterProvider;

  private MembersInjector<FinishedBooksMoreActivity> finishedBooksMoreActivityMembersInjector;

  private Provider<ActivityCenterPresenter> activityCenterPresenterProvider;

  private MembersInjector<ActivityCenterActivity> activityCenterActivityMembersInjector;

  /**
   * Reuses bookDirectoryPresenter1Provider, so the local and online directory screens share one
   * presenter factory.
   */
  private MembersInjector<BookDirectoryLocalActivity> bookDirectoryLocalActivityMembersInjector;

  private Provider<HonorBookPresenter> honorBookPresenterProvider;

  /**
   * Base injector for HonorBookPresenter with HonorBookItemData items; HonorBookFragment delegates
   * to it.
   */
  private MembersInjector<BaseRVFragment<HonorBookPresenter, HonorBookItemData>>
      baseRVFragmentMembersInjector10;

  private MembersInjector<HonorBookFragment> honorBookFragmentMembersInjector;

  private Provider<HonorFansPresenter> honorFansPresenterProvider;

  /**
   * Base injector for HonorFansPresenter with HonorFansItemData items; HonorFansFragment delegates
   * to it.
   */
  private MembersInjector<BaseRVFragment<HonorFansPresenter, HonorFansItemData>>
      baseRVFragmentMembersInjector11;

  private MembersInjector<HonorFansFragment> honorFansFragmentMembersInjector;

  /**
   * Like the ChapterHelper injector, it is built from the BookApi provider alone, with no
   * inherited-members injector.
   */
  private MembersInjector<BenefitPackage> benefitPackageMembersInjector;

  private Provider<HornStep1Presenter> hornStep1PresenterProvider;

  private MembersInjector<HornStep1Activity> hornStep1ActivityMembersInjector;

  private Provider<MyKitsListPresenter> myKitsListPresenterProvider;

  private MembersInjector<MyKitsActivity> myKitsActivityMembersInjector;

  private Provider<MyKitsHistoryPresenter> myKitsHistoryPresenterProvider;

  private MembersInjector<MyKitsHistoryActivity> myKitsHistoryActivityMembersInjector;

  private MembersInjector<LoginNoUiActivity> loginNoUiActivityMembersInjector;

  private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

  private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

  /**
   * A second consumer of orderRecordPresenterProvider, this time as a BaseRVFragment injector with
   * OrderRecordResult.DataBean items.
   */
  private MembersInjector<BaseRVFragment<OrderRecordPresenter, OrderRecordResult.DataBean>>
      baseRVFragmentMembersInjector12;

  private MembersInjector<OrderRecordFragment> orderRecordFragmentMembersInjector;

  private MembersInjector<BaseRVFragment<ConsumeRecordPresenter, ConsumeRecordResult.DataBean>>
      baseRVFragmentMembersInjector13;

  private MembersInjector<ConsumeRecordFragment> consumeRecordFragmentMembersInjector;

  /**
   * Reuses bookCommentAreaPresenterProvider with CommentAreaData.Comment items, so the
   * comment-area activity and CommenListFragment share a factory.
   */
  private MembersInjector<BaseRVFragment<BookCommentAreaPresenter, CommentAreaData.Comment>>
      baseRVFragmentMembersInjector14;

  private MembersInjector<CommenListFragment> commenListFragmentMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<AutoSubscribeListPresenter> autoSubscribeListPresenterProvider;

  private MembersInjector<AutoSubscribeListActivity> autoSubscribeListActivityMembersInjector;

  /**
   * Feeds PreferenceSettingActivity's injector; compare preferenceSettingPresenterProvider, which
   * feeds PreferenceActivity.
   */
  private Provider<PreferencePresenter> preferencePresenterProvider;

  private MembersInjector<PreferenceSettingActivity> preferenceSettingActivityMembersInjector;

  private Provider<DiscoverMainPresenter> discoverMainPresenterProvider;

  private MembersInjector<DiscoverMainFragment> discoverMainFragmentMembersInjector;

  /**
   * Reuses topicPresenterProvider with TopicListResult.DataBean items for
   * DisCoverNewBooksFragment.
   */
  private MembersInjector<BaseRVFragment<TopicPresenter, TopicListResult.DataBean>>
      baseRVFragmentMembersInjector15;

  private MembersInjector<DisCoverNewBooksFragment> disCoverNewBooksFragmentMembersInjector;

  /**
   * The item type argument here is a whole List of FinishedBookResult.DataBean.BookInfo rather
   * than a single element type, unlike every other BaseRVFragment injector in this class; it
   * reuses finishedBooksPresenterProvider.
   */
  private MembersInjector<BaseRVFragment<FinishedBooksPresenter, List<FinishedBookResult.DataBean.BookInfo>>>
      baseRVFragmentMembersInjector16;

  private MembersInjector<DiscoverGoodBooksFragment> discoverGoodBooksFragmentMembersInjector;

  private Provider<DiscoverRecommendPresenter> discoverRecommendPresenterProvider;

  /**
   * Uses the same WellChosenData.WellChosenItem item type as
   * baseRecycelViewFragmentMembersInjector but pairs it with DiscoverRecommendPresenter on
   * BaseRVFragment.
   */
  private MembersInjector<BaseRVFragment<DiscoverRecommendPresenter, WellChosenData.WellChosenItem>>
      baseRVFragmentMembersInjector17;

  private MembersInjector<DiscoverRecommendFragment> discoverRecommendFragmentMembersInjector;

  private Provider<SignDetailNewUserPresnter> signDetailNewUserPresnterProvider;

  private MembersInjector<SignDetailNewUserActivity> signDetailNewUserActivityMembersInjector;

  private MembersInjector<TaskNewUserFragment> taskNewUserFragmentMembersInjector;

  private Provider<NewUserRecommendBooksPresenter> newUserRecommendBooksPresenterProvider;

  private MembersInjector<NewUserRecommendBooksActivity> newUserRecommendBooksActivityMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  /**
   * Unlike the other numbered base injectors, this one is not reached through delegatingTo: it is
   * passed as the inherited-members injector to MessageCenterFragment's own injector.
   */
  private MembersInjector<BaseRVFragment<MessagePresenter, Messages.DataBean.Message>>
      baseRVFragmentMembersInjector18;

  /**
   * Combines two sources: the BaseRVFragment members via baseRVFragmentMembersInjector18 and the
   * fragment's own members via messagePresenterProvider.
   */
  private MembersInjector<MessageCenterFragment> messageCenterFragmentMembersInjector;

  private Provider<GameCenterPresenter> gameCenterPresenterProvider;

  /**
   * Base injector for game center entries; DisCoverGameCenterFragment delegates to it.
   */
  private MembersInjector<BaseRVFragment<GameCenterPresenter, GameCenterResult.DataBean>>
      baseRVFragmentMembersInjector19;

  private MembersInjector<DisCoverGameCenterFragment> disCoverGameCenterFragmentMembersInjector;

  private Provider<UpdateRemindPresenter> updateRemindPresenterProvider;

  private MembersInjector<UpdateRemindActivity> updateRemindActivityMembersInjector;

  private Provider<NoticeSettingPresenter> noticeSettingPresenterProvider;

  private MembersInjector<NoticeSettingActivity> noticeSettingActivityMembersInjector;

  private Provider<MengXinUserRecommendBooksPresenter> mengXinUserRecommendBooksPresenterProvider;

  private MembersInjector<MengXinUserRecommendBooksActivity>
      mengXinUserRecommendBooksActivityMembersInjector;

  /**
   * Private, so the only path in is Builder.build(), which has already checked appModule and
   * filled bookApiModule. The initialize calls must keep this order because later methods read
   * fields that earlier ones assign.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; with them off, a null builder fails
    // at the first builder.bookApiModule access in initialize instead.
    assert builder != null;
    // Must run first: it creates provideOkHttpClientProvider and provideBookServiceProvider, which
    // every later method reads, plus presenter providers that initialize2 and initialize3 reuse,
    // such as rankListPresenterProvider and bookDirectoryPresenter1Provider.
    initialize(builder);
    initialize1(builder);
    // Reads rankListPresenterProvider from initialize and jingxuanBooksPresenterProvider from
    // initialize1, so it cannot run before either.
    initialize2(builder);
    // Reads fields from all three earlier methods, for example loginPresenterProvider and
    // orderRecordPresenterProvider from initialize1 and finishedBooksPresenterProvider and
    // baseRVFragmentMembersInjector9 from initialize2; run earlier, these injectors would be built
    // from null fields.
    initialize3(builder);
    // Reads only provideBookServiceProvider, but stays last to keep the same sequence.
    initialize4(builder);
  }

  /**
   * Returns a fresh Builder each call; a component can only be obtained by configuring one and
   * calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the two shared network providers and then the first group of presenter and injector
   * pairs. The raw MembersInjector casts let MembersInjectors.noOp() and delegatingTo(...) be
   * stored in fields of differing generic types, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created before the BookApi provider because that factory takes it as an argument.
    // builder.bookApiModule cannot be null here since build() substitutes a default module.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(BookApiModule_ProvideOkHttpClientFactory.create(builder.bookApiModule));

    // Scoped like the client, so the BookApi is made once, on first request, from the module and
    // the cached client, and then reused by every consumer.
    this.provideBookServiceProvider =
        ScopedProvider.create(
            BookApiModule_ProvideBookServiceFactory.create(
                builder.bookApiModule, provideOkHttpClientProvider));

    // Presenter factories take an inherited-members injector as the first argument; noOp() means
    // nothing further is injected into the presenter, and the BookApi provider is the factory's
    // only other input.
    this.bookDetailPresenterProvider =
        BookDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // Activity injectors also take an inherited-members injector first; noOp() adds nothing for
    // the activity's superclasses, so only the presenter provider contributes.
    this.bookDetailActivityMembersInjector =
        BookDetailActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookDetailPresenterProvider);

    this.rankListTop3PresenterProvider =
        RankListTop3Presenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.ranklistTop3ActivityMembersInjector =
        RanklistTop3Activity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rankListTop3PresenterProvider);

    this.rankListPresenterProvider =
        RankListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.ranklistActivityMembersInjector =
        RanklistActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rankListPresenterProvider);

    // Holds the same rankListPresenterProvider as the ranking activity injector, so
    // RankListMaleFragment and RanklistActivity draw presenters from one factory.
    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rankListPresenterProvider);

    // delegatingTo forwards injectMembers to the base injector; the raw cast bridges the
    // fragment's own type and BaseRVFragment<RankListPresenter, RankingList.Book>.
    this.rankListMaleFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector);

    this.bookRoomTwoLevelPresenterProvider =
        BookRoomTwoLevelPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector1 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookRoomTwoLevelPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector1, so the fragment gets only its BaseRVFragment
    // members.
    this.bookRoomTwoLevelFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector1);

    this.bookCommentAreaPresenterProvider =
        BookCommentAreaPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.bookCommentAreaActivityMembersInjector =
        BookCommentAreaActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookCommentAreaPresenterProvider);

    this.similarBookPresenterProvider =
        SimilarBookPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.similarBookActivityMembersInjector =
        SimilarBookActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), similarBookPresenterProvider);

    this.bookDirectoryPresenter1Provider =
        BookDirectoryPresenter1_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.bookDirectoryActivityMembersInjector =
        BookDirectoryActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookDirectoryPresenter1Provider);

    this.wellChosenPresenterProvider =
        WellChosenPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // Built on BaseRecycelViewFragment_MembersInjector, the only use of that base injector in this
    // class.
    this.baseRecycelViewFragmentMembersInjector =
        BaseRecycelViewFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), wellChosenPresenterProvider);

    // WellChosenFragment relies entirely on the BaseRecycelViewFragment members filled by the
    // delegate.
    this.wellChosenFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRecycelViewFragmentMembersInjector);

    this.authorPagePresenterProvider =
        AuthorPagePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.authorPageActivityMembersInjector =
        AuthorPageActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), authorPagePresenterProvider);

    this.myAccountPresenterProvider =
        MyAccountPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myAccountActivityMembersInjector =
        MyAccountActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myAccountPresenterProvider);

    this.bookRoomPresenterProvider =
        BookRoomPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // BookRoomFragment has a dedicated injector built from bookRoomPresenterProvider rather than a
    // delegating one.
    this.bookRoomFragmentMembersInjector =
        BookRoomFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookRoomPresenterProvider);

    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), mainActivityPresenterProvider);

    this.monthPaymentTwoLevelPresenterProvider =
        MonthPaymentTwoLevelPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector2 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), monthPaymentTwoLevelPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector2 for the month-payment list fragment.
    this.monthPaymentTwoLevelFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector2);

    this.fansRanListPresenterProvider =
        FansRanListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector3 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), fansRanListPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector3, the fan ranking base injector.
    this.fansRankListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector3);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), searchPresenterProvider);

    this.searchResultPresenterProvider =
        SearchResultPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector4 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), searchResultPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector4, the search result base injector.
    this.searchResultFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector4);

    this.authorBooksPresenterProvider =
        AuthorBooksPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // Last pair in this method; the remaining screens are set up in initialize1 through
    // initialize4.
    this.authorBooksActivityMembersInjector =
        AuthorBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), authorBooksPresenterProvider);
  }

  /**
   * Continues the wiring and depends on provideBookServiceProvider, which initialize has already
   * assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    this.commentDetailPresenterProvider =
        CommentDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.bookCommentDetailActivityMembersInjector =
        BookCommentDetailActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), commentDetailPresenterProvider);

    this.readerBookshelfPresenterProvider =
        ReaderBookshelfPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.readerBookShelfActivityMembersInjector =
        ReaderBookShelfActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), readerBookshelfPresenterProvider);

    this.readerInterationListPresenterProvider =
        ReaderInterationListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.readerAllInteractionListActivityMembersInjector =
        ReaderAllInteractionListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), readerInterationListPresenterProvider);

    this.readerBookCommentPresenterProvider =
        ReaderBookCommentPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector5 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), readerBookCommentPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector5 for reader book comments.
    this.readerBookCommentListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector5);

    this.readerCommentReplyPresenterProvider =
        ReaderCommentReplyPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector6 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), readerCommentReplyPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector6 for reader comment replies.
    this.readerCommentReplyListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector6);

    this.exploreHistoryPresenterProvider =
        ExploreHistoryPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.exploreHistoryActivityMembersInjector =
        ExploreHistoryActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), exploreHistoryPresenterProvider);

    this.bookReadPresenterProvider =
        BookReadPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.readerMainActivityMembersInjector =
        ReaderMainActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookReadPresenterProvider);

    // Takes only the BookApi provider, so ChapterHelper's members come straight from the shared
    // scoped BookApi.
    this.chapterHelperMembersInjector =
        ChapterHelper_MembersInjector.create(provideBookServiceProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // LoginActivity and, later, LoginNoUiActivity are both built from loginPresenterProvider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), loginPresenterProvider);

    this.manageBookshelfPresenterProvider =
        ManageBookshelfPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.manageBookshelfActivityMembersInjector =
        ManageBookshelfActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), manageBookshelfPresenterProvider);

    this.commentBookPresenterProvider =
        CommentBookPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.commentBookActivityMembersInjector =
        CommentBookActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), commentBookPresenterProvider);

    this.topicPresenterProvider =
        TopicPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.topicActivityMembersInjector =
        TopicActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), topicPresenterProvider);

    this.bookshelfPresenterProvider =
        BookshelfPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // BookShelfFragment gets its own injector type instead of delegating to a base fragment
    // injector.
    this.bookShelfFragmentMembersInjector =
        BookShelfFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookshelfPresenterProvider);

    this.chapterDownloadPresenter1Provider =
        ChapterDownloadPresenter1_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.chapterDownloadActivityMembersInjector =
        ChapterDownloadActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), chapterDownloadPresenter1Provider);

    // The service is given the BookApi provider rather than a presenter, with noOp() for its
    // superclasses.
    this.chapterDownloadServiceMembersInjector =
        ChapterDownloadService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.todayFreePresenterProvider =
        TodayFreePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.todayFreeActivityMembersInjector =
        TodayFreeActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), todayFreePresenterProvider);

    this.rewardRankPresenterProvider =
        RewardRankPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector7 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rewardRankPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector7 for the reward ranking list.
    this.rewardRankListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector7);

    this.orderRecordPresenterProvider =
        OrderRecordPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.orderRecordActivityMembersInjector =
        OrderRecordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), orderRecordPresenterProvider);

    this.consumeRecordPresenterProvider =
        ConsumeRecordPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.consumeRecordActivityMembersInjector =
        ConsumeRecordActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), consumeRecordPresenterProvider);

    this.importLocalBookPresenterProvider =
        ImportLocalBookPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // ImportLocalBook receives its presenter from importLocalBookPresenterProvider through its own
    // injector.
    this.importLocalBookMembersInjector =
        ImportLocalBook_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), importLocalBookPresenterProvider);

    this.userCenterPresenterProvider =
        UserCenterPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.userCenterFragmentMembersInjector =
        UserCenterFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), userCenterPresenterProvider);

    // The activity injector that reads this provider is built at the start of initialize2, which
    // works only because initialize2 always runs after this method.
    this.jingxuanBooksPresenterProvider =
        JingxuanBooksPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);
  }

  /**
   * Third group; besides provideBookServiceProvider it reads jingxuanBooksPresenterProvider from
   * initialize1 and rankListPresenterProvider from initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Reads jingxuanBooksPresenterProvider, which initialize1 assigned last.
    this.jingXuanBooksActivityMembersInjector =
        JingXuanBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), jingxuanBooksPresenterProvider);

    this.myCouponListPresenterProvider =
        MyCouponListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myCouponListActivityMembersInjector =
        MyCouponListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myCouponListPresenterProvider);

    this.monthPaymentPresenterProvider =
        MonthPaymentPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.monthPaymentActivityMembersInjector =
        MonthPaymentActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), monthPaymentPresenterProvider);

    this.bookStoreMonthPaymentPresenterProvider =
        BookStoreMonthPaymentPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector8 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookStoreMonthPaymentPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector8 for the month-payment bookstore fragment.
    this.bookStoreMonthPaymentFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector8);

    this.userSignPresnterProvider =
        UserSignPresnter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // SignDetailsActivity is the only reader of userSignPresnterProvider.
    this.signDetailsActivityMembersInjector =
        SignDetailsActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), userSignPresnterProvider);

    // No new presenter provider is made for this activity; it reuses rankListPresenterProvider
    // from initialize.
    this.publishRanklistActivityMembersInjector =
        PublishRanklistActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), rankListPresenterProvider);

    this.forgetAndRegistCheckNumPresenterProvider =
        ForgetAndRegistCheckNumPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.forgetPswdPhoneNumActivityMembersInjector =
        ForgetPswdPhoneNumActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), forgetAndRegistCheckNumPresenterProvider);

    this.forgetPswdChangePresenterProvider =
        ForgetPswdChangePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.forgetPswdChangeActivityMembersInjector =
        ForgetPswdChangeActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), forgetPswdChangePresenterProvider);

    this.quicklyRegistPresenterProvider =
        QuicklyRegistPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.quicklyRegistActivityMembersInjector =
        QuicklyRegistActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), quicklyRegistPresenterProvider);

    this.noticeCenterPresenterProvider =
        NoticeCenterPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.noticeCenterActivityMembersInjector =
        NoticeCenterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), noticeCenterPresenterProvider);

    this.myMessagePresenterProvider =
        MyMessagePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myMessagePresenterProvider);

    this.myMessageDetailPresenterProvider =
        MyMessageDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myMessageDetailActivityMembersInjector =
        MyMessageDetailActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myMessageDetailPresenterProvider);

    this.discoverPresenterProvider =
        DiscoverPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), discoverPresenterProvider);

    this.bookListPresenterProvider =
        BookListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.bookListActivityMembersInjector =
        BookListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookListPresenterProvider);

    this.myLotteryListPresenterProvider =
        MyLotteryListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myLotteryActivityMembersInjector =
        MyLotteryActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myLotteryListPresenterProvider);

    this.bindMobilPresenterProvider =
        BindMobilPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.bindMobileActivityMembersInjector =
        BindMobileActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bindMobilPresenterProvider);

    this.taskPresenterProvider =
        TaskPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // Built once here and then used by four delegating task fragment injectors, two in this method
    // and two more in initialize3.
    this.baseRVFragmentMembersInjector9 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), taskPresenterProvider);

    // First of the four task fragments that delegate to baseRVFragmentMembersInjector9.
    this.taskWeekFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector9);

    // Reuses myLotteryListPresenterProvider instead of a dedicated presenter provider.
    this.myFillCheckActivityMembersInjector =
        MyFillCheckActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myLotteryListPresenterProvider);

    this.purchasedBookPresenterProvider =
        PurchasedBookPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myPurchasedBooksActivityMembersInjector =
        MyPurchasedBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), purchasedBookPresenterProvider);

    this.userSignModulePresenterProvider =
        UserSignModulePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // UserSignModule receives its presenter from userSignModulePresenterProvider through a
    // dedicated injector.
    this.userSignModuleMembersInjector =
        UserSignModule_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), userSignModulePresenterProvider);

    this.bookshelfListModulePresenterProvider =
        BookshelfListModulePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // BookshelfListModule is wired the same way with bookshelfListModulePresenterProvider.
    this.bookshelfListModuleMembersInjector =
        BookshelfListModule_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookshelfListModulePresenterProvider);

    this.preferenceSettingPresenterProvider =
        PreferenceSettingPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // PreferenceActivity takes its presenter from preferenceSettingPresenterProvider;
    // PreferenceSettingActivity is wired separately in initialize3.
    this.preferenceActivityMembersInjector =
        PreferenceActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), preferenceSettingPresenterProvider);

    // Delegates to the same TaskPresenter base injector as TaskWeekFragment.
    this.taskAchievementFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector9);

    // Also delegates to baseRVFragmentMembersInjector9, making three task fragments on one base
    // injector so far.
    this.taskDailyFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector9);

    this.finishedBooksPresenterProvider =
        FinishedBooksPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // finishedBooksPresenterProvider is read again in initialize3 for DiscoverGoodBooksFragment.
    this.finishedBooksActivityMembersInjector =
        FinishedBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), finishedBooksPresenterProvider);
  }

  /**
   * Fourth group; it reads providers from all earlier methods, including
   * bookDirectoryPresenter1Provider, loginPresenterProvider, orderRecordPresenterProvider,
   * topicPresenterProvider and baseRVFragmentMembersInjector9.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    this.finishedBooksMorePresenterProvider =
        FinishedBooksMorePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.finishedBooksMoreActivityMembersInjector =
        FinishedBooksMoreActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), finishedBooksMorePresenterProvider);

    this.activityCenterPresenterProvider =
        ActivityCenterPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.activityCenterActivityMembersInjector =
        ActivityCenterActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), activityCenterPresenterProvider);

    // Shares bookDirectoryPresenter1Provider from initialize with BookDirectoryActivity.
    this.bookDirectoryLocalActivityMembersInjector =
        BookDirectoryLocalActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookDirectoryPresenter1Provider);

    this.honorBookPresenterProvider =
        HonorBookPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector10 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), honorBookPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector10 for honor books.
    this.honorBookFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector10);

    this.honorFansPresenterProvider =
        HonorFansPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector11 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), honorFansPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector11 for honor fans.
    this.honorFansFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector11);

    // Takes only the BookApi provider, so BenefitPackage gets the shared BookApi rather than a
    // presenter.
    this.benefitPackageMembersInjector =
        BenefitPackage_MembersInjector.create(provideBookServiceProvider);

    this.hornStep1PresenterProvider =
        HornStep1Presenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.hornStep1ActivityMembersInjector =
        HornStep1Activity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), hornStep1PresenterProvider);

    this.myKitsListPresenterProvider =
        MyKitsListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myKitsActivityMembersInjector =
        MyKitsActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myKitsListPresenterProvider);

    this.myKitsHistoryPresenterProvider =
        MyKitsHistoryPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.myKitsHistoryActivityMembersInjector =
        MyKitsHistoryActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), myKitsHistoryPresenterProvider);

    // Reuses loginPresenterProvider from initialize1, so both login screens draw presenters from
    // the same factory.
    this.loginNoUiActivityMembersInjector =
        LoginNoUiActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), loginPresenterProvider);

    this.editUserInfoPresenterProvider =
        EditUserInfoPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.editUserInfoActivityMembersInjector =
        EditUserInfoActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), editUserInfoPresenterProvider);

    // Reuses orderRecordPresenterProvider from initialize1, pairing it with
    // OrderRecordResult.DataBean items for the fragment.
    this.baseRVFragmentMembersInjector12 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), orderRecordPresenterProvider);

    this.orderRecordFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector12);

    // Reuses consumeRecordPresenterProvider from initialize1 with ConsumeRecordResult.DataBean
    // items.
    this.baseRVFragmentMembersInjector13 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), consumeRecordPresenterProvider);

    this.consumeRecordFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector13);

    // Reuses bookCommentAreaPresenterProvider from initialize with CommentAreaData.Comment items.
    this.baseRVFragmentMembersInjector14 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), bookCommentAreaPresenterProvider);

    this.commenListFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector14);

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), settingPresenterProvider);

    this.autoSubscribeListPresenterProvider =
        AutoSubscribeListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.autoSubscribeListActivityMembersInjector =
        AutoSubscribeListActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), autoSubscribeListPresenterProvider);

    this.preferencePresenterProvider =
        PreferencePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // PreferenceSettingActivity takes its presenter from preferencePresenterProvider, the reverse
    // of what the names suggest.
    this.preferenceSettingActivityMembersInjector =
        PreferenceSettingActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), preferencePresenterProvider);

    this.discoverMainPresenterProvider =
        DiscoverMainPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.discoverMainFragmentMembersInjector =
        DiscoverMainFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), discoverMainPresenterProvider);

    // Reuses topicPresenterProvider from initialize1 for the new-books discover list.
    this.baseRVFragmentMembersInjector15 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), topicPresenterProvider);

    this.disCoverNewBooksFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector15);

    // Reuses finishedBooksPresenterProvider from initialize2; its item type argument is a List
    // rather than a single element.
    this.baseRVFragmentMembersInjector16 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), finishedBooksPresenterProvider);

    this.discoverGoodBooksFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector16);

    this.discoverRecommendPresenterProvider =
        DiscoverRecommendPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector17 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), discoverRecommendPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector17 for discover recommendations.
    this.discoverRecommendFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector17);

    this.signDetailNewUserPresnterProvider =
        SignDetailNewUserPresnter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.signDetailNewUserActivityMembersInjector =
        SignDetailNewUserActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), signDetailNewUserPresnterProvider);

    // Fourth fragment on baseRVFragmentMembersInjector9; this line needs initialize2 to have run.
    this.taskNewUserFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector9);

    this.newUserRecommendBooksPresenterProvider =
        NewUserRecommendBooksPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.newUserRecommendBooksActivityMembersInjector =
        NewUserRecommendBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), newUserRecommendBooksPresenterProvider);

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector18 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), messagePresenterProvider);

    // Unlike the delegating fragments, this injector takes the base injector as its
    // inherited-members argument and also the presenter provider, so both the BaseRVFragment
    // members and the fragment's own are filled.
    this.messageCenterFragmentMembersInjector =
        MessageCenterFragment_MembersInjector.create(
            baseRVFragmentMembersInjector18, messagePresenterProvider);

    this.gameCenterPresenterProvider =
        GameCenterPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.baseRVFragmentMembersInjector19 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), gameCenterPresenterProvider);

    // Delegates to baseRVFragmentMembersInjector19 for the game center list.
    this.disCoverGameCenterFragmentMembersInjector =
        (MembersInjector) MembersInjectors.delegatingTo(baseRVFragmentMembersInjector19);

    this.updateRemindPresenterProvider =
        UpdateRemindPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    // Last pair in this method; initialize4 completes the wiring.
    this.updateRemindActivityMembersInjector =
        UpdateRemindActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), updateRemindPresenterProvider);
  }

  /**
   * Final group; it reads only provideBookServiceProvider, so its pairs could be moved without
   * breaking order dependencies.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final Builder builder) {
    this.noticeSettingPresenterProvider =
        NoticeSettingPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.noticeSettingActivityMembersInjector =
        NoticeSettingActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), noticeSettingPresenterProvider);

    this.mengXinUserRecommendBooksPresenterProvider =
        MengXinUserRecommendBooksPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), provideBookServiceProvider);

    this.mengXinUserRecommendBooksActivityMembersInjector =
        MengXinUserRecommendBooksActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), mengXinUserRecommendBooksPresenterProvider);
  }

  /**
   * Each inject overload fills the given instance's injected members by calling the matching
   * injector's injectMembers; nothing is returned, and the argument itself is changed.
   */
  @Override
  public void inject(BookDetailActivity activity) {
    bookDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RanklistTop3Activity activity) {
    ranklistTop3ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RanklistActivity activity) {
    ranklistActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the delegating injector, so only the BaseRVFragment members, here a RankListPresenter,
   * are set on the fragment.
   */
  @Override
  public void inject(RankListMaleFragment fragment) {
    rankListMaleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BookRoomTwoLevelFragment fragment) {
    bookRoomTwoLevelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BookCommentAreaActivity activity) {
    bookCommentAreaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SimilarBookActivity activity) {
    similarBookActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookDirectoryActivity activity) {
    bookDirectoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WellChosenFragment fragment) {
    wellChosenFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AuthorPageActivity activity) {
    authorPageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    myAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookRoomFragment fragment) {
    bookRoomFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MonthPaymentTwoLevelFragment fragment) {
    monthPaymentTwoLevelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FansRankListFragment fragment) {
    fansRankListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector is MembersInjectors.noOp(), so this call changes nothing on the activity;
   * AppComponent declares the method, but this component wires nothing for FansRanklistActivity.
   */
  @Override
  public void inject(FansRanklistActivity activity) {
    MembersInjectors.<FansRanklistActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchResultFragment fragment) {
    searchResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AuthorBooksActivity activity) {
    authorBooksActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookCommentDetailActivity activity) {
    bookCommentDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReaderBookShelfActivity activity) {
    readerBookShelfActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReaderAllInteractionListActivity activity) {
    readerAllInteractionListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReaderBookCommentListFragment fragment) {
    readerBookCommentListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReaderCommentReplyListFragment fragment) {
    readerCommentReplyListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExploreHistoryActivity activity) {
    exploreHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReaderMainActivity activity) {
    readerMainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the helper the shared scoped BookApi; no presenter is involved.
   */
  @Override
  public void inject(ChapterHelper helper) {
    chapterHelperMembersInjector.injectMembers(helper);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageBookshelfActivity activity) {
    manageBookshelfActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommentBookActivity activity) {
    commentBookActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TopicActivity activity) {
    topicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookShelfFragment fragment) {
    bookShelfFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChapterDownloadActivity activity) {
    chapterDownloadActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the service's members from the shared BookApi provider.
   */
  @Override
  public void inject(ChapterDownloadService service) {
    chapterDownloadServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(TodayFreeActivity activity) {
    todayFreeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RewardRankListFragment fragment) {
    rewardRankListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderRecordActivity activity) {
    orderRecordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConsumeRecordActivity activity) {
    consumeRecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * noOp() injector: the call leaves the view untouched.
   */
  @Override
  public void inject(BookEndPageView view) {
    MembersInjectors.<BookEndPageView>noOp().injectMembers(view);
  }

  /**
   * noOp() injector: the dialog receives nothing from this component.
   */
  @Override
  public void inject(FirstSendFreeDialog dialog) {
    MembersInjectors.<FirstSendFreeDialog>noOp().injectMembers(dialog);
  }

  @Override
  public void inject(ImportLocalBook book) {
    importLocalBookMembersInjector.injectMembers(book);
  }

  @Override
  public void inject(UserCenterFragment fragment) {
    userCenterFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * noOp() injector: the call has no effect on the dialog.
   */
  @Override
  public void inject(SendFreeSuccDialog dialog) {
    MembersInjectors.<SendFreeSuccDialog>noOp().injectMembers(dialog);
  }

  @Override
  public void inject(JingXuanBooksActivity activity) {
    jingXuanBooksActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCouponListActivity activity) {
    myCouponListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MonthPaymentActivity activity) {
    monthPaymentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookStoreMonthPaymentFragment fragment) {
    bookStoreMonthPaymentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignDetailsActivity activity) {
    signDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishRanklistActivity activity) {
    // Sets a presenter drawn from rankListPresenterProvider, the same factory used by the ranking
    // screens.
    publishRanklistActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPswdPhoneNumActivity activity) {
    forgetPswdPhoneNumActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPswdChangeActivity activity) {
    forgetPswdChangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuicklyRegistActivity activity) {
    quicklyRegistActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeCenterActivity activity) {
    noticeCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyMessageActivity activity) {
    myMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyMessageDetailActivity activity) {
    myMessageDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DiscoverFragment fragment) {
    discoverFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * noOp() injector: nothing is injected into this activity.
   */
  @Override
  public void inject(NoticeDetailActivity activity) {
    MembersInjectors.<NoticeDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(BookListActivity activity) {
    bookListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyLotteryActivity activity) {
    myLotteryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindMobileActivity activity) {
    bindMobileActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Task fragments all run through baseRVFragmentMembersInjector9, so they receive the same kind
   * of presenter from one factory.
   */
  @Override
  public void inject(TaskWeekFragment fragment) {
    taskWeekFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFillCheckActivity activity) {
    // Fills the activity from myLotteryListPresenterProvider, shared with MyLotteryActivity.
    myFillCheckActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyPurchasedBooksActivity activity) {
    myPurchasedBooksActivityMembersInjector.injectMembers(activity);
  }

  /**
   * noOp() injector: this fragment gets no members from this component.
   */
  @Override
  public void inject(BookshelfFragmentNew bfn) {
    MembersInjectors.<BookshelfFragmentNew>noOp().injectMembers(bfn);
  }

  @Override
  public void inject(UserSignModule module) {
    userSignModuleMembersInjector.injectMembers(module);
  }

  @Override
  public void inject(BookshelfListModule module) {
    bookshelfListModuleMembersInjector.injectMembers(module);
  }

  /**
   * Fills the activity with a presenter from preferenceSettingPresenterProvider.
   */
  @Override
  public void inject(PreferenceActivity activity) {
    preferenceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the shared TaskPresenter base injector.
   */
  @Override
  public void inject(TaskAchievementFragment fragment) {
    taskAchievementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the shared TaskPresenter base injector.
   */
  @Override
  public void inject(TaskDailyFragment fragment) {
    taskDailyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FinishedBooksActivity activity) {
    finishedBooksActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FinishedBooksMoreActivity activity) {
    finishedBooksMoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityCenterActivity activity) {
    activityCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * noOp() injector: the activity is left unchanged.
   */
  @Override
  public void inject(WifiBookActivity activity) {
    MembersInjectors.<WifiBookActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(BookDirectoryLocalActivity activity) {
    // Fills the activity from bookDirectoryPresenter1Provider, the same factory
    // BookDirectoryActivity uses.
    bookDirectoryLocalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HonorBookFragment fragment) {
    honorBookFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HonorFansFragment fragment) {
    honorFansFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BenefitPackage bp) {
    // Gives the dialog the shared BookApi directly.
    benefitPackageMembersInjector.injectMembers(bp);
  }

  @Override
  public void inject(HornStep1Activity activity) {
    hornStep1ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyKitsActivity activity) {
    myKitsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyKitsHistoryActivity activity) {
    myKitsHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginNoUiActivity activity) {
    // Fills the activity from loginPresenterProvider, shared with LoginActivity.
    loginNoUiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditUserInfoActivity activity) {
    editUserInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderRecordFragment fragment) {
    orderRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConsumeRecordFragment fragment) {
    consumeRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommenListFragment fragment) {
    commenListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AutoSubscribeListActivity activity) {
    autoSubscribeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the activity with a presenter from preferencePresenterProvider.
   */
  @Override
  public void inject(PreferenceSettingActivity activity) {
    preferenceSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DiscoverMainFragment fragment) {
    discoverMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DisCoverNewBooksFragment fragment) {
    disCoverNewBooksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverGoodBooksFragment fragment) {
    discoverGoodBooksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverRecommendFragment fragment) {
    discoverRecommendFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignDetailNewUserActivity activity) {
    signDetailNewUserActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the shared TaskPresenter base injector, like the other task fragments.
   */
  @Override
  public void inject(TaskNewUserFragment fragment) {
    taskNewUserFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewUserRecommendBooksActivity activity) {
    newUserRecommendBooksActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageCenterFragment fragment) {
    // Runs the fragment's own injector, which first fills the BaseRVFragment members through
    // baseRVFragmentMembersInjector18 and then the fragment's own.
    messageCenterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DisCoverGameCenterFragment fragment) {
    disCoverGameCenterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UpdateRemindActivity activity) {
    updateRemindActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeSettingActivity activity) {
    noticeSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MengXinUserRecommendBooksActivity activity) {
    mengXinUserRecommendBooksActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects module instances before the graph is built; build() validates them and passes the
   * builder to the private constructor, which reads bookApiModule straight from it.
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException when it has not been set.
     */
    private AppModule appModule;

    /**
     * Optional; stays null until a caller sets it or build() supplies a default.
     */
    private BookApiModule bookApiModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks and fills the module fields, then constructs the component. Each call yields a new
     * component with its own scoped OkHttpClient and BookApi, because the caches live in the
     * component instance.
     */
    public AppComponent build() {
      // Only reached when appModule(...) was never called, since the setter already rejects null.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // A missing BookApiModule is replaced with a default instance, and the field is written on
      // the builder itself, so a later build() from the same builder reuses that module.
      if (bookApiModule == null) {
        this.bookApiModule = new BookApiModule();
      }
      // The component reads this builder during construction, so the modules must be final by now.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException rather than deferring the error to
     * build().
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      // Returns the same builder so calls can be chained before build().
      this.appModule = appModule;
      return this;
    }

    /**
     * A module given here replaces the default that build() would otherwise create; null is
     * rejected at once.
     */
    public Builder bookApiModule(BookApiModule bookApiModule) {
      if (bookApiModule == null) {
        throw new NullPointerException("bookApiModule");
      }
      // Stored for the BookApiModule factories created in initialize, which wrap this module for
      // both the client and the BookApi.
      this.bookApiModule = bookApiModule;
      return this;
    }
  }
}
