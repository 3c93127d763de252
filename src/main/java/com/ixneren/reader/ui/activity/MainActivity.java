/*
 * Hosts the app's four main tabs and the requests the app makes when it starts. A RadioGroup's
 * checked id is mapped to a tab index, and showTab adds each tab's fragment on first use, then
 * hides and shows the fragments by tag. The injected presenter fetches configuration, update info,
 * the account and unread messages. It answers through the contract's view methods, which store
 * results in public static fields or post EventBus events. EventBus subscribers turn tab, push,
 * login, registration and download events into presenter calls or dialogs; the activity registers
 * in onCreate and unregisters in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.rxlife.RxAppCompatActivity;
import com.ixneren.reader.common.CommonAdConfigData;
import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.interfaces.Sharable;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookShelfZhidingResult;
import com.ixneren.reader.model.BookshelfMenuData;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.NewUserStatusResult;
import com.ixneren.reader.model.PushBean;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SpecifyBooksResult;
import com.ixneren.reader.model.UpdateInfoResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.service.UpdateService;
import com.ixneren.reader.share.ShareDialog;
import com.ixneren.reader.support.AppDownloadFinishedEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.ChapterDownloadFinishEvent;
import com.ixneren.reader.support.PushArrivedEvent;
import com.ixneren.reader.support.PushOpenedEvent;
import com.ixneren.reader.support.SendVipEvent;
import com.ixneren.reader.support.UpdateEvent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.support.RegisterEvent;
import com.ixneren.reader.ui.contract.MainActivityContract;
import com.ixneren.reader.ui.dialog.SendFreeSuccDialog;
import com.ixneren.reader.ui.fragment.BookShopFragment;
import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;
import com.ixneren.reader.ui.fragment.DiscoverMainFragment;
import com.ixneren.reader.ui.fragment.UserCenterFragment;
import com.ixneren.reader.ui.presenter.MainActivityPresenter;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.ReaderUtils;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.dao.BookShelfDao;

/**
 * 主界面: the bookshelf, discover, bookstore and user-centre tabs over a bottom tab bar
 * (fl_bottom). ChangeTabEvent switches tab, and for the bookstore also its channel. At start it
 * fetches the common and ad configuration, the update info and the signed-in user's account.
 */
public class MainActivity extends RxAppCompatActivity implements MainActivityContract.View {

    /**
     * Tab indices. Each one is a position in TAB_IDS and in mTabFragments, and
     * ChangeTabEvent.index uses the same numbering.
     */
    public static final int TAB_BOOKSHELF = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_BOOKSTORE = 2;
    public static final int TAB_USER_CENTER = 3;
    /**
     * Radio button ids in tab order. The check listener finds a tab by the position of its id
     * here, so this order must match the constants above.
     */
    private static final int[] TAB_IDS = {R.id.rb_bookshelf, R.id.rb_discover, R.id.rb_bookstore, R.id.rb_user_center};

    /** The signed-in user's account, as last fetched; null when signed out. */
    public static AcountInfoResult sAcountInfoResult;
    /**
     * The last common configuration received, set in doCommonConfig; null until the presenter has
     * delivered one.
     */
    public static CommonConfigData sCommonConfigData;
    public static BookshelfMenuData sBookshelfMenuData;
    /** Set while the new-user gift dialog is showing. */
    public static boolean showNewUserDialog;
    /** Id of the last push message shown, and this device's push registration id. */
    public static String taskId;
    public static String cid;

    /**
     * Extra key written by startActivity(Context, SplashBean) and read back in openLocalAD.
     */
    private static final String EXTRA_LOCAL_AD = "localAD";

    @Inject
    public MainActivityPresenter mPresenter;

    private RadioGroup mTabGroup;
    /**
     * Starts at -1 so the first showTab(0) is not skipped as a repeat, and its lookup of tag
     * "tab-1" finds nothing to hide.
     */
    private int mCurrentTab = -1;
    /**
     * Holds each tab's fragment once shown, by tab index; the slot is null for a tab never opened.
     * changeTab reads the bookstore slot.
     */
    private final Fragment[] mTabFragments = new Fragment[TAB_IDS.length];
    /**
     * Set only for an update newer than the installed version; onAppDownloadFinished ignores
     * downloads while it is null.
     */
    private UpdateInfoResult mUpdateInfo;
    /**
     * Supplies the exit dialog's message; null until setExitDiaogText runs.
     */
    private SignBookShelfDataBean mSignData;
    /**
     * Registration type kept from onRegister until the new-user status answer reaches
     * onGetNewUserStatus.
     */
    private int mRegisterType;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Starts the main screen, which then opens the splash advert that the user tapped.
     */
    public static void startActivity(Context context, CommonConfigData.DataBean.SplashBean localAD) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_LOCAL_AD, localAD);
        context.startActivity(intent);
    }

    /**
     * A new user is one whose account the server marks so; nobody is while signed out.
     */
    public static boolean isRealNewUser() {
        return sAcountInfoResult != null && sAcountInfoResult.data != null && sAcountInfoResult.data.is_new_user;
    }

    public static void share(Context context, Sharable sharable) {
        // The context must be an Activity; any other context makes the cast throw
        // ClassCastException.
        new ShareDialog((Activity) context).setSharable(sharable).show();
    }

    /**
     * Shares a bookshelf book the way its detail page would.
     */
    public static void share(Context context, BookShelf bookShelf) {
        BookDetail detail = new BookDetail();
        // DataBean is an inner class of BookDetail, so it is created through the detail instance.
        detail.data = detail.new DataBean();
        // Only id, name, cover and intro are filled, and the Long book id is narrowed to int.
        detail.data.id = bookShelf.getBookid().intValue();
        detail.data.book_name = bookShelf.getBookname();
        detail.data.cover = bookShelf.getCover();
        detail.data.intro = bookShelf.getIntro();
        // This call resolves to the Sharable overload above, so BookDetail is a Sharable.
        share(context, detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before attachView, because mPresenter is null until then.
        ReaderApplication.getInstance().getAppComponent().inject(this);
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);

        mTabGroup = (RadioGroup) findViewById(R.id.rg_main_tab);
        // The listener is set before the first check() so that call runs it; it maps the checked
        // id to its index and shows that tab.
        mTabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        // Fires the listener above, which shows the bookshelf fragment.
        mTabGroup.check(TAB_IDS[TAB_BOOKSHELF]);

        mPresenter.getCommonConfig();
        mPresenter.getUpdateInfo();
        // The account is fetched only when signed in; otherwise sAcountInfoResult is left as it
        // is.
        if (UserManager.getInstance().isLogined()) {
            mPresenter.getUserInfo(UserManager.getInstance().getUserLoginModel().data.uid);
        }
        mPresenter.sendLog();
        mPresenter.sendErrorLog();
        // The launch intent is handled here; onNewIntent handles intents delivered to this
        // instance later.
        openLocalAD(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openLocalAD(intent);
    }

    private void openLocalAD(Intent intent) {
        CommonConfigData.DataBean.SplashBean localAD = (CommonConfigData.DataBean.SplashBean) intent.getSerializableExtra(EXTRA_LOCAL_AD);
        // The two extras are checked separately. An intent may carry an advert, a push, both or
        // neither, and each one with a target is passed to TypeParse.parseTarget.
        if (localAD != null && !TextUtils.isEmpty(localAD.url)) {
            TypeParse.parseTarget(this, localAD.url);
        }
        PushBean push = (PushBean) intent.getSerializableExtra("push");
        // A push without k17_data is ignored.
        if (push != null && push.k17_data != null) {
            TypeParse.parseTarget(this, push.k17_data.target);
        }
    }

    /**
     * Shows the tab's fragment, made the first time, and hides the one shown before.
     */
    private void showTab(int index) {
        // Reselecting the shown tab does nothing, so its fragment is neither hidden nor added
        // again.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are found by tag in the FragmentManager, not taken from mTabFragments.
        Fragment current = manager.findFragmentByTag(tagOf(mCurrentTab));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment next = manager.findFragmentByTag(tagOf(index));
        if (next == null) {
            next = newTabFragment(index);
            // Added under its tag so later calls find it with findFragmentByTag and only show or
            // hide it.
            transaction.add(R.id.fl_content, next, tagOf(index));
        } else {
            transaction.show(next);
        }
        // commitAllowingStateLoss does not throw when state has already been saved, though the
        // switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Stored at once, even though the commit runs later, so changeTab can reach the fragment
        // right after a switch.
        mTabFragments[index] = next;
        mCurrentTab = index;
    }

    private static String tagOf(int index) {
        // For example, tab 2 gets the tag "tab2".
        return "tab" + index;
    }

    private static Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_DISCOVER:
                return new DiscoverMainFragment();
            case TAB_BOOKSTORE:
                return new BookShopFragment();
            case TAB_USER_CENTER:
                return UserCenterFragment.newInstance();
            // TAB_BOOKSHELF, and any index not listed above, gets the bookshelf fragment.
            default:
                return new BookshelfFragmentNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(ChangeTabEvent event) {
        // Indices outside 0 to 3 are ignored.
        if (event.index < 0 || event.index >= TAB_IDS.length) {
            return;
        }
        // check() runs the listener synchronously, so showTab has stored the bookstore fragment
        // before the cast below. If the bookstore is already checked, no listener runs, and the
        // fragment stored earlier is used.
        mTabGroup.check(TAB_IDS[event.index]);
        if (event.index == TAB_BOOKSTORE) {
            ((BookShopFragment) mTabFragments[TAB_BOOKSTORE]).setCurrentChannel(event.secondIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushArrived(PushArrivedEvent event) {
        // Reports the push task id through the presenter; opened pushes below are handled the same
        // way.
        mPresenter.postPushArrived(event.pushTaskId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushOpened(PushOpenedEvent event) {
        mPresenter.postPushOpened(event.pushTaskId);
    }

    /** A login, a logout or a changed account: the account is fetched anew, or dropped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        refreshAccount();
    }

    /**
     * When signed out, the account is cleared through showUserInfo(null), which also posts
     * RefreshUserIconEvent.
     */
    private void refreshAccount() {
        if (UserManager.getInstance().isLogined()) {
            mPresenter.getUserInfo(UserManager.getInstance().getUserLoginModel().data.uid);
        } else {
            showUserInfo(null);
        }
    }

    /** A new registration: the gift shows once the server marks the user new. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(RegisterEvent event) {
        mRegisterType = event.registerType;
        // The answer arrives in onGetNewUserStatus, which uses the type kept here.
        mPresenter.getNewUserStatus();
    }

    /** Asked from the settings or a link: look for a newer version now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateEvent event) {
        mPresenter.getUpdateInfo();
    }

    /** A new user got free month-payment days on registering. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendVip(SendVipEvent event) {
        SendFreeSuccDialog.getInstance().openDialog(this, event.getVipCount());
    }

    /** Every chapter asked for of a book has been downloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterDownloadFinish(ChapterDownloadFinishEvent event) {
        // The message string is formatted with the book's name.
        MessageUtils.showToastForCurrentActivity(getString(R.string.main_download_finished, event.bookName));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread messages are requested on every resume, but only when signed in.
        if (UserManager.getInstance().isLogined()) {
            mPresenter.getUnreadMsg();
        }
    }

    @Override
    public void onBackPressed() {
        // The text comes from the last setExitDiaogText; null or empty falls back to
        // main_exit_tip. super is not called, so Back never finishes directly; only the dialog's
        // positive button finishes.
        String text = mSignData != null && mSignData.data != null ? mSignData.data.text : null;
        new AlertDialog.Builder(this)
                .setMessage(TextUtils.isEmpty(text) ? getString(R.string.main_exit_tip) : text)
                .setPositiveButton(R.string.main_exit, (dialog, which) -> finish())
                .setNegativeButton(R.string.main_exit_cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with register in onCreate; after this, no event reaches the subscribers.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void loginSuccess(UserLoginModel model) {
        // The login is saved first, then the account is fetched for the new uid.
        UserManager.getInstance().saveLoginInfo(model, this);
        mPresenter.getUserInfo(model.data.uid);
    }

    @Override
    public void onGetNewUserStatus(NewUserStatusResult result) {
        // The result's contents are not read here; the dialog opens whenever the presenter
        // delivers a status.
        OverallGiftDialogActivity.start(this, mRegisterType);
    }

    /**
     * Keeps the account for the other screens and has them show it.
     */
    @Override
    public void showUserInfo(AcountInfoResult result) {
        // null here means signed out, which isRealNewUser treats as not new.
        sAcountInfoResult = result;
        EventBus.getDefault().post(new RefreshUserIconEvent());
    }

    /**
     * A newer version is downloaded in the background; the update dialog comes when it is there.
     */
    @Override
    public void showUpdateInfo(UpdateInfoResult result) {
        // Both a download URL and a version code are needed; otherwise nothing happens.
        if (result == null || TextUtils.isEmpty(result.target_url) || TextUtils.isEmpty(result.versionCode)) {
            return;
        }
        try {
            // Compared as integers: versionCode "105" against installed 104 starts a download,
            // "104" or lower returns, and a non-numeric code is dropped by the catch.
            if (Integer.parseInt(result.versionCode) <= ReaderUtils.getVersionCode(this)) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        // Kept for the dialog that opens when the download finishes.
        mUpdateInfo = result;
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra(UpdateService.DOWN_URL, result.target_url);
        startService(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppDownloadFinished(AppDownloadFinishedEvent event) {
        // A download-finished event with no pending update in this instance is ignored.
        if (mUpdateInfo == null) {
            return;
        }
        // Both the update info and the downloaded file's path go to the dialog activity.
        Intent intent = new Intent(this, OverallDialogActivity.class);
        intent.putExtra("UpdateInfo", mUpdateInfo);
        intent.putExtra("UpdatePath", event.path);
        startActivity(intent);
    }

    @Override
    public void showSpecifyBooks(SpecifyBooksResult result) {
    }

    /**
     * Keeps the configuration for the screens that read it, in memory and, for the advert
     * switches, in the preferences.
     */
    @Override
    public void doCommonConfig(CommonConfigData result) {
        // Serialized with Gson, so the preferences hold the configuration as a JSON string.
        sCommonConfigData = result;
        ConfigPreferences.getInstance().putString(Constants.commonConfigKey, new Gson().toJson(result));
    }

    @Override
    public void doCommonAdConfig(CommonAdConfigData result) {
        ConfigPreferences.getInstance().putString(Constants.commonAdConfigKey, new Gson().toJson(result));
    }

    @Override
    public void showTaskPortal() {
    }

    /**
     * The book has left the shelf on the server, or was only kept here (then resultData is null,
     * and bookId is "0" for an advert the dialog has already removed): it goes from the local
     * shelf too.
     */
    @Override
    public void onFinishdeleteBookshelf(BaseBean resultData, boolean isLocalBook, String bookId) {
        // bookId "0" skips the database. Any other bookId must parse as a long, or Long.parseLong
        // throws NumberFormatException.
        if (!"0".equals(bookId)) {
            BookShelfDao dao = ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
            // Every row with that book id is deleted, duplicates included.
            for (BookShelf bookShelf : dao.queryBuilder().where(BookShelfDao.Properties.Bookid.eq(Long.parseLong(bookId))).list()) {
                dao.delete(bookShelf);
            }
        }
        // The shelf refresh is posted in every case, the "0" case included.
        EventBus.getDefault().post(new RefreshBookshelfEvent(""));
    }

    @Override
    public void onFinishDeleteZhidingBook(BookShelfZhidingResult resultData) {
        // Here, as after the creation below, only a shelf refresh is posted.
        EventBus.getDefault().post(new RefreshBookshelfEvent(""));
    }

    @Override
    public void onFinishCreateZhidingBook(BaseBean resultData) {
        EventBus.getDefault().post(new RefreshBookshelfEvent(""));
    }

    @Override
    public void setExitDiaogText(SignBookShelfDataBean result) {
        // Kept for the exit dialog in onBackPressed.
        mSignData = result;
    }

    @Override
    public void showError(Exception e) {
    }

    @Override
    public void complete() {
    }
}
