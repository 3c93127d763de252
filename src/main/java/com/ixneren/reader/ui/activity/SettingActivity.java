/*
 * Settings screen. It shows switches and counters, and opens the other settings pages. configViews
 * reads stored preferences, sets a click handler on each row, and fills in the cache size,
 * notification state and version. It then asks SettingPresenter for the auto-subscribe list when a
 * token exists, and the answer comes back through showAutoSubsribeList. EventBus registration in
 * initDatas, paired with unregistration in onDestroy, lets refresh events re-query that list. The
 * cache helpers walk the internal cache directory and, when external storage is mounted, the
 * external cache directory as well, both to measure and to delete.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.support.RefreshSettingActivityEvent;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.support.UpdateEvent;
import com.ixneren.reader.ui.contract.SettingContract;
import com.ixneren.reader.ui.presenter.SettingPresenter;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.Constants;

import java.io.File;
import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @Bind(R.id.rl_autosubs)
    View autosubs;

    @Bind(R.id.rl_bugout)
    View bugout;

    @Bind(R.id.tv_subs_status)
    TextView tv_subs_status;

    @Bind(R.id.tv_bugout_status)
    TextView tv_bugout_status;

    @Bind(R.id.tv_notici)
    TextView tv_notici;

    @Bind(R.id.rl_clear_cache)
    View rl_clear_cache;

    @Bind(R.id.tv_cache_size)
    TextView tv_cache_size;

    @Bind(R.id.rl_help)
    View rl_help;

    @Bind(R.id.rl_fankui)
    View rl_fankui;

    @Bind(R.id.rl_about)
    View rl_about;

    @Bind(R.id.rl_notifi)
    View rl_notifi;
    @Bind(R.id.ll_login)
    View ll_login;

    @Bind(R.id.rl_checkVersion)
    View rl_checkVersion;

    @Bind(R.id.tv_showVersion)
    TextView tv_showVersion;
    @Bind(R.id.tv_change_acount)
    TextView tv_change_acount;

    @Bind(R.id.rl_evaluation)
    View mVEvaluation;

    @Bind(R.id.rl_update)
    View mViewUpdate;

    @Bind(R.id.rl_privacy)
    View mViewPrivacy;
    /**
     * Filled by appComponent.inject in setupActivityComponent; attachView must run before the
     * presenter reports results back to this view.
     */
    @Inject
    SettingPresenter mPresenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("设置");
    }

    @Override
    public void initDatas() {
        // Registration is what delivers the @Subscribe events below; onDestroy unregisters it so a
        // closed screen is not kept.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        // Called directly with null to run the same refresh an icon event would; its body is
        // empty, so this has no effect for now.
        refreshUserInfo(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserIconEvent event) {

    }

    @Override
    public void configViews() {
        ConfigPreferences preferences = ConfigPreferences.getInstance();
        // The bug-out flag is stored in ConfigPreferences under Constants.bugOutKey, and its label
        // is set from the stored value.
        boolean needBugOut = preferences.getBoolean(Constants.bugOutKey);
        setBugoutTxt(needBugOut);

        ClickUtils.onClick(autosubs, view -> {
            AutoSubscribeListActivity.startActivity(mContext);
        });

        ClickUtils.onClick(bugout, view -> {
            // The stored value is read again on each click, so repeated taps flip the flag back
            // and forth: false, then true, then false.
            boolean data = preferences.getBoolean(Constants.bugOutKey);
            preferences.putBoolean(Constants.bugOutKey, !data);
            setBugoutTxt(!data);
        });

        ClickUtils.onClick(rl_clear_cache, view -> {
            clearAllCache(mContext);
        });

        ClickUtils.onClick(rl_notifi, view -> {
            NoticeSettingActivity.startActivity(mContext);
        });

        ClickUtils.onClick(rl_help, view -> {
            String url = "http://www.reader.example/fragment/3/3683.html";
            WebViewActivity.startActivity(mContext, url);
        });

        ClickUtils.onClick(rl_fankui, view -> {
            String url = "http://kefu.easemob.com/webim/im.html?tenantId=TENANT_ID&hide=true&resources=&ticket=true";
            WebViewActivity.startActivity(mContext, url);
        });

        ClickUtils.onClick(mViewPrivacy, view -> {
            String url = "https://h5.reader.example/inc/agreement/fdprotectionuserinfo.html";
            WebViewActivity.startActivity(mContext, url);
        });

        ClickUtils.onClick(rl_about, view -> {
            AboutActivity.startActivity(mContext);
        });

        ClickUtils.onClick(mViewUpdate, view -> {
            // The update page is opened through ActionHelper.runTask rather than started directly.
            ActionHelper.runTask(mContext, () -> {
                UpdateRemindActivity.startActivity(mContext);
            });
        });

        ClickUtils.onClick(rl_checkVersion, view -> {
            // Only posts UpdateEvent; any version check is done by whatever subscribes to that
            // event.
            EventBus.getDefault().post(new UpdateEvent());
        });

        // Signs out as the app does on a rejected login, then tells the screens the user changed.
        ClickUtils.onClick(ll_login, view -> {
            ReaderApplication.getInstance().logout();
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            finish();
        });

        ClickUtils.onClick(tv_change_acount, view -> {
            // Opens the login page with the mode value 3.
            LoginActivity.startActivity(mContext, 3);
        });

        ClickUtils.onClick(mVEvaluation, view -> {
            // Asks the device's app market to show this app's own page, built from getPackageName.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // No app can take a market link, so a dialog says no app store is installed. Its
                // single confirm button closes it.
                e.printStackTrace();
                DialogUtils.showConfirmDialog(mContext, "给我评价", "您当前未安装应用市场，无法使用该功能", "确定",
                        (dialog, which) -> dialog.dismiss(),
                        null, null);
            }
        });

        setCacheSize();
        setNotiText();
        // The label shows the app name, a space and versionName; when the version can't be read
        // only the name and a trailing space show.
        tv_showVersion.setText(getResources().getString(R.string.app_name) + " " + getVersionInfo());

        // The result comes back through showAutoSubsribeList, which replaces the status text with
        // the subscribed book count.
        if (ReaderApplication.getInstance().getToken()!= null) {
            mPresenter.getAutoSubscribeList();
        }
        // The sign-out row is only made visible here; for a logged-out user it keeps the
        // visibility set in the layout.
        if(UserManager.getInstance().isLogined()) {
            ll_login.setVisibility(View.VISIBLE);
        }

    }

    private void setNotiText() {
        // Push is treated as on when the key has never been saved; the notice settings write it.
        boolean isOpen =ConfigPreferences.getInstance().getBoolean("SP_PUSH_STATUS",true);
        // The texts mean "on" and "off".
        if (isOpen) {
            tv_notici.setText("已开启");
        } else {
            tv_notici.setText("已关闭");
        }
    }

    /**
     * Any exception from measuring is printed and the old text is left unchanged.
     */
    private void setCacheSize() {
        try {
            final String dataSize = getTotalCacheSize(mContext);
            tv_cache_size.setText(dataSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clearAllCache(Context context) {
        // When external storage is mounted the flag is overwritten, so the message below shows the
        // external result alone.
        boolean isCacheEmpty = deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            isCacheEmpty = deleteDir(context.getExternalCacheDir());
        }
        if (isCacheEmpty) {
            // After a successful clear the size is measured again, so the label shows what is
            // left.
            setCacheSize();
            MessageUtils.showMessageForActivity(TAG, "缓存已清空");
        } else {
            MessageUtils.showMessageForActivity(TAG, "缓存清空失败,请稍后重试");
        }
    }

    /**
     * Deletes depth-first and stops at the first child that can't be deleted. It then deletes the
     * directory itself, and returns false for a null or missing path.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        if (dir != null && dir.exists()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Turns a boolean into the "on"/"off" label for auto-subscribe.
     */
    private void setAutoStatusTxt(boolean isOpen) {
        if (isOpen) {
            tv_subs_status.setText("已开启");
        } else {
            tv_subs_status.setText("已关闭");
        }
    }

    private void setBugoutTxt(boolean isOpen) {
        if (isOpen) {
            tv_bugout_status.setText("已开启");
        } else {
            tv_bugout_status.setText("已关闭");
        }
    }

/********* 获取缓存 ***/
    /**
     * 获取整个缓存目录大小
     */
    public String getTotalCacheSize(Context context) throws Exception {
        // Sums the sizes of the internal cache and, when external storage is mounted, of the
        // external cache, then formats the total.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 获取每个缓存目录大小
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // If the folder can't be listed, the exception from the loop is caught and the folder
            // adds only what was counted before it.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件夹
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 将获取到的size转成KB、MB、GB、TB单位
     */

    public String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is at least 1. For
        // example, 1536 bytes gives 1.5 KB and megaBytes below 1, so the result is "1.50KB";
        // anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        String result="0K";
        if (kiloByte < 1) {
            result = "0K";
            return result;
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the decimal shown by the double,
            // so rounding to 2 places half-up works on that text.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            result = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return result;
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            result = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return result;
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            result = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return result;
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        result = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
        return result;
    }

    /**
     * Returns an empty string when the package info can't be read.
     */
    public String getVersionInfo() {
        String versionName = "";
        try {
            String pkName = getPackageName();
            PackageInfo pInfo = getPackageManager().getPackageInfo(pkName, 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through SettingActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reading the push flag again on each return picks up changes made in the notification
        // settings page.
        setNotiText();
    }


    @Override
    public void showError(Exception e) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showAutoSubsribeList(AutoSubscribeListResult result) {
        // Shows the total from the result followed by "本", the measure word for books.
        tv_subs_status.setText(result.data.others_data.total_num + "本");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRefreshSettingActivityEvent(RefreshSettingActivityEvent event) {
        // Skips the request when the screen is already closing.
        if (!isFinishing()) {
            mPresenter.getAutoSubscribeList();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        if (!isFinishing()) {
            mPresenter.getAutoSubscribeList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops event handlers from reaching the presenter after it is
        // detached below.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
