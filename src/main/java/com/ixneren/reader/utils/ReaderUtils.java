/*
 * Static helpers for the reader app: small data utilities (clipboard, version code, file MD5, file
 * charset, cover URL, RecyclerView scroll offset), reflection calls that turn an Activity
 * translucent, and bottom popup windows for the bookshelf. The popups share one pattern: inflate a
 * layout into a full-width PopupWindow, dim the MainActivity window to alpha 0.7 and anchor the
 * popup to the bottom of fl_bottom, then restore alpha 1.0 on dismiss. Their buttons either update
 * greenDAO tables, shared preferences and EventBus listeners directly or hand off to MainActivity
 * and its presenter. showManageBookDialog chains into showDeleteDialog for its delete button.
 */
package com.ixneren.reader.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.BookshelfMenuData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.greenrobot.eventbus.EventBus;
import org.mozilla.universalchardet.UniversalDetector;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.bean.DeletedAdEntity;
import test.greenDAO.dao.BookShelfDao;
import test.greenDAO.dao.DeletedAdEntityDao;

/**
 * 阅读器data工具集
 *
 */
public class ReaderUtils {
    /**
     * 清除 剪切板数据
     */
    public static void clearClipboard(Context context){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replacing the primary clip with an empty plain-text clip, labelled null, is how the
        // clipboard gets cleared.
        ClipData mClipData = ClipData.newPlainText(null, "");
        cmb.setPrimaryClip(mClipData);
    }

    /**
     * 得到本地版本
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取文件MD5值
     */
    public static String getFileMd5(File file) {
        // Directories and missing paths return the empty string, the same result as a read or
        // digest failure below.
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Feeds the digest in 1024-byte chunks so the whole file never has to sit in memory;
            // read returns -1 at end of file.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Signum 1 makes the digest a positive number. The hex string is zero-padded to 32
        // characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }


    public static String getCoverUrl(Context context, String bookId) {
        // The cover_uri resource is a format string that takes three arguments: the bucket number,
        // then the book id twice.
        String defaultPic = context.getResources().getString(R.string.cover_uri);
        String iconUri = "http://img.novel-cdn.example/images/";
        int iDir = 0;
        try {
            // The bucket is the id's last three digits: for "12345", 12345 - 12 * 1000 = 345, so
            // the format gets 345, "12345", "12345". A non-numeric id leaves the bucket at 0 but
            // still uses the raw string for the other two arguments.
            int id = Integer.parseInt(bookId);
            iDir = (id - id / 1000 * 1000);
        } catch (Exception e) {
        }
        String iconPath = String.format(defaultPic, iDir, bookId, bookId);
        String cover = iconUri + iconPath;
        return cover;
    }

    public static void setActivityTranslucent(Activity activity) {
        // Lollipop and later use the two-argument convertToTranslucent that also takes
        // ActivityOptions; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentWithOptions(activity);
        } else {
            setTranslucentLegacy(activity);
        }
    }

    public static void setTranslucentLegacy(Activity activity) {
        try {
            Class<?> translucentConversionListenerClazz = null;
            // The listener type is a non-public nested class of Activity, so it is found by
            // scanning Activity's declared classes for a matching simple name; if several match,
            // the last one wins.
            Class<?>[] clazzes = Activity.class.getDeclaredClasses();
            for (Class<?> clazz : clazzes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            // Any failure in the lookup or the call is caught below and ignored, leaving the
            // Activity as it was.
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            method.setAccessible(true);
            method.invoke(activity, new Object[] {
                    null
            });
        } catch (Throwable t) {
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setTranslucentWithOptions(Activity activity) {
        try {
            // The Activity's current ActivityOptions are read through the non-public
            // getActivityOptions so they can be passed back into convertToTranslucent.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?> translucentConversionListenerClazz = null;
            Class<?>[] clazzes = Activity.class.getDeclaredClasses();
            for (Class<?> clazz : clazzes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener is passed with the options read above; the return value is ignored.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    public static void showDeleteDialog(final Context context, final BookShelf bookShelf) {
        final View DialogDeleterView = View.inflate(context, R.layout.dialog_bookmanage_deleter, null);
        final PopupWindow window = new PopupWindow(DialogDeleterView,
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Only a MainActivity context dims the window and shows the popup; for any other context
        // the window is built but not shown.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
            window.showAtLocation(mainActivity.findViewById(R.id.fl_bottom), Gravity.BOTTOM, 0, 0);
        }
        // Restores full opacity when the popup closes, undoing the 0.7 alpha set above.
        window.setOnDismissListener(() -> {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
        });
        TextView tvTitle = DialogDeleterView.findViewById(R.id.tv_delete_content);
        LinearLayout ll_delet = DialogDeleterView.findViewById(R.id.ll_delet);

        // Data types 1 and 3 hide the ll_delet row and use a bracketed title; other books show
        // that row and a title wrapped in book quotes.
        if (bookShelf.getData_type() == 1 || bookShelf.getData_type() == 3) {
            ll_delet.setVisibility(View.GONE);
            tvTitle.setText("确认删除[" + bookShelf.getBookname() + "]吗");
        } else {
            ll_delet.setVisibility(View.VISIBLE);
            tvTitle.setText("确认删除《" + bookShelf.getBookname() + "》这本书吗");
        }

        TextView tv_verify = DialogDeleterView.findViewById(R.id.tv_verify);
        TextView tv_cancel = DialogDeleterView.findViewById(R.id.tv_cancel);
        CheckBox tv_delete_cache = DialogDeleterView.findViewById(R.id.tv_delete_cache);

        // On confirm the action depends on login and data type: signed-in users (uid > 0) with
        // type 1 or 3 get a local deleted-ad record, type 4 is recorded in preferences, other
        // types go to the presenter; signed-out users only get the local bookshelf callback.
        ClickUtils.setThrottledClickListener(tv_verify, v -> {
            window.dismiss();
            if (context instanceof MainActivity) {
                UserLoginModel user = UserManager.getInstance().getUserLoginModel();
                MainActivity mainActivity = ((MainActivity) context);
                if (user.data.uid > 0) {
                    if (bookShelf.getData_type() == 1 || bookShelf.getData_type() == 3) {
                        DeletedAdEntityDao dao = ReaderApplication.getInstance().getDaoSession().getDeletedAdEntityDao();

                        // Existing records are matched by title, so deleting the same title again
                        // only refreshes delete_time instead of inserting a second row.
                        DeletedAdEntity deletedAdEntity = dao.queryBuilder().where(DeletedAdEntityDao.Properties.Title.eq(bookShelf.getBookname())).unique();
                        if (deletedAdEntity != null) {
                            deletedAdEntity.setDelete_time(System.currentTimeMillis());
                            dao.update(deletedAdEntity);
                        } else {
                            deletedAdEntity = new DeletedAdEntity();
                            deletedAdEntity.setData_type(bookShelf.getData_type());
                            deletedAdEntity.setTitle(bookShelf.getBookname());
                            deletedAdEntity.setSub_title(bookShelf.getAuthor());
                            deletedAdEntity.setAd_type(bookShelf.getAd_type());
                            deletedAdEntity.setAd_url(bookShelf.getAd_url());
                            deletedAdEntity.setDelete_time(System.currentTimeMillis());
                            dao.insert(deletedAdEntity);
                        }
                        // 删除原有广告
                        BookShelfDao bookshelfDao = ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
                        // The shelf row is likewise looked up by book name, and deleted by its
                        // primary key only if one is found.
                        BookShelf bookShelf1 = bookshelfDao.queryBuilder().where(BookShelfDao.Properties.Bookname.eq(bookShelf.getBookname())).unique();
                        if (bookShelf1 != null) {
                            bookshelfDao.deleteByKey(bookShelf1.getId());
                        }
                        // The id "0" is passed here instead of the book id.
                        mainActivity.onFinishdeleteBookshelf(null, tv_delete_cache.isChecked(), "0");
                    } else {
                        if (bookShelf.getData_type() == 4) {
                            // Deleted ids of type 4 accumulate in one comma-separated preference
                            // string: an empty value becomes "12", then deleting book 34 gives
                            // "12,34".
                            String keyDeleteBookIds = "SP_Delete_BookIDS";
                            String deleteBookIds = ConfigPreferences.getInstance().getString(keyDeleteBookIds);
                            if (TextUtils.isEmpty(deleteBookIds)) {
                                ConfigPreferences.getInstance().putString(keyDeleteBookIds, bookShelf.getBookid() + "");
                            } else {
                                deleteBookIds = deleteBookIds + "," + bookShelf.getBookid();
                                ConfigPreferences.getInstance().putString(keyDeleteBookIds, deleteBookIds);
                            }
                            mainActivity.onFinishdeleteBookshelf(null, tv_delete_cache.isChecked(), bookShelf.getBookid() + "");
                        } else {
                            // Other types are deleted through the presenter, which receives the
                            // cache checkbox state.
                            mainActivity.mPresenter.deleteBookshelf(bookShelf.getBookid() + "", tv_delete_cache.isChecked());
                        }
                    }
                } else {
                    mainActivity.onFinishdeleteBookshelf(null, tv_delete_cache.isChecked(), bookShelf.getBookid() + "");
                }
            }
        });

        ClickUtils.setThrottledClickListener(tv_cancel, v -> {
            window.dismiss();
        });
    }

    public static void showAddBookMenu(Context context) {
        // The menu layout receives rows in order: one per loaded menu entry, then a fixed browse
        // row, then a cancel row.
        LinearLayout menu = (LinearLayout) View.inflate(context, R.layout.menu_addbook, null);
        final PopupWindow menuWindow = new PopupWindow(menu,
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        //设置背景
        menuWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        menuWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (context instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
            menuWindow.showAtLocation(mainActivity.findViewById(R.id.fl_bottom), Gravity.BOTTOM, 0, 0);
        }

        // Each level is null-checked because the static menu data may not be loaded; without it
        // only the fixed rows below appear.
        if (MainActivity.sBookshelfMenuData != null && MainActivity.sBookshelfMenuData.data != null
                && MainActivity.sBookshelfMenuData.data.lists != null) {
            int nummenus = MainActivity.sBookshelfMenuData.data.lists.size();
            for (int i = 0; i < nummenus; i++) {
                BookshelfMenuData.DataBean.ListsBean bean = MainActivity.sBookshelfMenuData.data.lists.get(i);
                LinearLayout itemMenu = (LinearLayout) View.inflate(context, R.layout.item_menu_for_addbook, null);
                TextView tvDesc = itemMenu.findViewById(R.id.tv_title);
                ImageView iv_icon = itemMenu.findViewById(R.id.iv_icon);
                tvDesc.setText(bean.title);
                // Icons are looked up by name from the entry index: the first entry uses
                // ic_addbook1, the second ic_addbook2, and so on; getIdentifier returns 0 when no
                // drawable has that name.
                iv_icon.setImageResource(context.getResources().getIdentifier("ic_addbook" + (i + 1), "drawable", "com.ixneren.reader"));
                // The listener captures this iteration's bean, so each row tracks its own title
                // and opens its own url in WebViewActivity.
                itemMenu.setOnClickListener(v -> {
                    menuWindow.dismiss();
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("书架页", bean.title));
                    WebViewActivity.startActivity(context, bean.url);
                });
                menu.addView(itemMenu);
            }
        }

        // This fixed row always uses ic_addbook4 and switches MainActivity to the bookstore tab
        // through an EventBus ChangeTabEvent instead of opening a page.
        LinearLayout itemMenu = (LinearLayout) View.inflate(context, R.layout.item_menu_for_addbook, null);
        TextView tvDesc = itemMenu.findViewById(R.id.tv_title);
        ImageView iv_icon = itemMenu.findViewById(R.id.iv_icon);
        tvDesc.setText("随便逛逛");
        iv_icon.setImageResource(context.getResources().getIdentifier("ic_addbook4", "drawable", "com.ixneren.reader"));
        menu.addView(itemMenu);
        itemMenu.setOnClickListener(v -> {
            menuWindow.dismiss();
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("书架页", "随便逛逛"));
            EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
        });

        LinearLayout cancelMenu = (LinearLayout) View.inflate(context, R.layout.item_menu_for_addbook, null);
        TextView tvCancel = cancelMenu.findViewById(R.id.tv_title);
        ImageView iv_icon1 = cancelMenu.findViewById(R.id.iv_icon);
        // The cancel row only closes the popup, so its icon is hidden.
        iv_icon1.setVisibility(View.GONE);
        tvCancel.setText("取消");
        menu.addView(cancelMenu);
        cancelMenu.setOnClickListener(v -> {
            menuWindow.dismiss();
        });

        menuWindow.setOnDismissListener(() -> {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
        });
    }

    public static void showManageBookDialog(Context context, BookShelf bookShelf) {
        View dialogManageBook = View.inflate(context, R.layout.dialog_manage_book, null);
        final PopupWindow window = new PopupWindow(dialogManageBook,
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (context instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
            window.showAtLocation(mainActivity.findViewById(R.id.fl_bottom), Gravity.BOTTOM, 0, 0);
        }

        window.setOnDismissListener(() -> {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
        });

        ImageView ivCover = dialogManageBook.findViewById(R.id.iv_book_cover);
        TextView tvBookName = dialogManageBook.findViewById(R.id.tv_book_name);
        TextView authorName = dialogManageBook.findViewById(R.id.tv_auth_name);
        TextView stateChapter = dialogManageBook.findViewById(R.id.tv_state_chapter);

        TextView tvDialogDelete = dialogManageBook.findViewById(R.id.tv_dialog_deleter);
        TextView tvDownLoad = dialogManageBook.findViewById(R.id.tv_downLoad);
        TextView tvRedPacket = dialogManageBook.findViewById(R.id.tv_red_packet);
        TextView tvBookShare = dialogManageBook.findViewById(R.id.tv_book_share);
        TextView tvBookDetail = dialogManageBook.findViewById(R.id.tv_detail);
        TextView tvZhiding = dialogManageBook.findViewById(R.id.tv_zhiding);

        // The toggle label follows data type 2; the click handler below reads this label back, so
        // the text compared there must match the text set here.
        if (bookShelf.getData_type() == 2){
            tvZhiding.setText("取消置顶");
        }else {
            tvZhiding.setText("置顶");
        }

        // The default cover shows while Glide loads the book's cover.
        Glide.with(context).load(bookShelf.getCover()).placeholder(R.drawable.default_cover).into(ivCover);
        tvBookName.setText(bookShelf.getBookname());
        authorName.setText(bookShelf.getAuthor());
        stateChapter.setText(bookShelf.getLastUpdateChatperName());
        // 删除
        ClickUtils.setThrottledClickListener(tvDialogDelete, v -> {
            window.dismiss();
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "fucengshanchu"));
            // The manage popup closes first, then the delete confirmation opens as a separate
            // popup for the same book.
            showDeleteDialog(context, bookShelf);
        });

        // 置顶
        ClickUtils.setThrottledClickListener(tvZhiding, v -> {
            window.dismiss();
            window.dismiss();
            if (context instanceof MainActivity) {
                UserLoginModel user = UserManager.getInstance().getUserLoginModel();
                MainActivity mainActivity = ((MainActivity) context);
                // Only signed-in users (uid > 0) reach the presenter; for others the tap just
                // closes the popup.
                if (user.data.uid > 0) {
                   if (tvZhiding.getText().toString().equals("置顶")){
                       mainActivity.mPresenter.createZhidingBook(bookShelf.getBookid() + "");
                   }else {
                       mainActivity.mPresenter.deleteZhidingBook(bookShelf.getBookid() + "");
                   }
                }
            }
        });

        // 书籍详情
        ClickUtils.setThrottledClickListener(tvBookDetail, v -> {
            window.dismiss();
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "fucengxiangqing"));
            BookDetailActivity.startActivity(context, bookShelf.getBookid()+"", bookShelf.getBookname(), 1);
        });

        // 下载
        ClickUtils.setThrottledClickListener(tvDownLoad, v -> {
            window.dismiss();
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "fucengxiazai"));
            // Download opens the same detail screen with the same arguments as the detail button.
            BookDetailActivity.startActivity(context, bookShelf.getBookid() + "", bookShelf.getBookname(), 1);
        });

        // 打赏
        ClickUtils.setThrottledClickListener(tvRedPacket, v -> {
            window.dismiss();
            StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "fucengdashang"));
            if (context instanceof MainActivity) {
                MainActivity mainActivity = ((MainActivity) context);
            }
        });

        // 分享
        ClickUtils.setThrottledClickListener(tvBookShare, v -> {
            window.dismiss();
            if (context instanceof MainActivity){
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("shujia", "fucengfenxiang"));
                // Sharing is tracked and started only when the context is MainActivity.
                MainActivity.share(context,bookShelf);
            }
        });
    }

    /**
     * Desc:判断文件的编码格式
     *
     * @param file
     * @return 文件编码格式
     */
    public static String getFileCharset(File file) {
        String code = null;
        // A missing file returns null, unlike read or detection failures, which fall back to
        // "gbk".
        if (!file.exists()) {
            System.err.println("getFileIncode: file not exists!");
        } else {
            try {
                FileInputStream is = new FileInputStream(file);
                byte[] buf = new byte[4096];
                UniversalDetector detector = new UniversalDetector(null);
                int nread;
                // Reads 4096-byte blocks until end of file or until the detector reports it is
                // done, so a large file may be only partly scanned.
                while ((nread = is.read(buf)) > 0 && !detector.isDone()) {
                    detector.handleData(buf, 0, nread);
                }
                // dataEnd is called before getDetectedCharset so the detector settles on its
                // guess; a null result falls back to "gbk".
                detector.dataEnd();
                code = detector.getDetectedCharset();
                if (code != null) {
                    System.out.println("Detected encoding = " + code);
                } else {
                    System.out.println("No encoding detected.");
                    code = "gbk";
                }

                detector.reset();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                code = "gbk";
            }
        }
        return code;
    }

    public static int getScrollOffset(RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager, and the result is exact only if every row has
        // the height of the first visible one.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION covers an empty list or one with no laid-out rows, giving offset 0.
        if (position == RecyclerView.NO_POSITION) return 0;
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        // Example: first visible position 3, rows 200 px tall and that row's top at -50 give 3 *
        // 200 - (-50) = 650 px scrolled.
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }

    public static void showSetTopDialog(Context context, BookShelf bookShelf) {
        final View DialogDeleterView = View.inflate(context, R.layout.dialog_bookmanage_deleter, null);
        final PopupWindow window = new PopupWindow(DialogDeleterView,
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (context instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
            window.showAtLocation(mainActivity.findViewById(R.id.fl_bottom), Gravity.BOTTOM, 0, 0);
        }
        window.setOnDismissListener(() -> {
            MainActivity mainActivity = ((MainActivity) context);
            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mainActivity.getWindow().setAttributes(lp);
        });
        TextView tvTitle = DialogDeleterView.findViewById(R.id.tv_delete_content);
        LinearLayout ll_delet = DialogDeleterView.findViewById(R.id.ll_delet);

        // Reuses the delete-confirmation layout: the title shows just the book name and the
        // ll_delet row is hidden.
        tvTitle.setText(bookShelf.getBookname());
        ll_delet.setVisibility(View.GONE);

        TextView tv_verify = DialogDeleterView.findViewById(R.id.tv_verify);
        TextView tv_cancel = DialogDeleterView.findViewById(R.id.tv_cancel);
        String setTop = "置顶";
        if (bookShelf.getData_type() == 2){
            setTop = "取消置顶";
        }
        tv_verify.setText(setTop);
        tv_verify.setTextColor(Color.parseColor("#252525"));
        // The cancel button is relabeled as delete and performs the local delete below.
        tv_cancel.setText("删除");
        CheckBox tv_delete_cache = DialogDeleterView.findViewById(R.id.tv_delete_cache);
        String finalSetTop = setTop;
        ClickUtils.setThrottledClickListener(tv_verify, v -> {
            window.dismiss();
            // Pinning sets data type 2 and unpinning sets 5, matching the label chosen above.
            if (finalSetTop.equals("置顶")){
                bookShelf.setData_type(2);
            }else {
                bookShelf.setData_type(5);
            }

            // Priority copies the new data type and set_top_time records the moment of the change.
            bookShelf.setPriority(bookShelf.getData_type());
            bookShelf.setSet_top_time(System.currentTimeMillis());
            // The entity is written back to the bookshelf table before the refresh event is
            // posted, so listeners see the new values.
            ReaderApplication.getInstance().getDaoSession().getBookShelfDao().update(bookShelf);
            EventBus.getDefault().post(new RefreshBookshelfEvent(""));
        });

        ClickUtils.setThrottledClickListener(tv_cancel, v -> {
            window.dismiss();
            // The database row is deleted and the refresh is posted before the book's file or
            // directory is removed from disk; an IOException there is only printed.
            ReaderApplication.getInstance().getDaoSession().getBookShelfDao().deleteByKey(bookShelf.getId());
            EventBus.getDefault().post(new RefreshBookshelfEvent(""));
            try {
                FileUtils2.deleteFileOrDirectory(new File(bookShelf.getFilePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
