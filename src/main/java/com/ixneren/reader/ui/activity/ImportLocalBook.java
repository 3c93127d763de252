/*
 * Lets the user browse device storage and add chosen files to the local bookshelf. Once read
 * permission is granted, configViews asks the presenter to list a directory, and the presenter
 * replies through showDirectory, showError or complete. Clicking a row either descends into a
 * directory or toggles the file's selection, which is kept in hashMap and list. The add button
 * writes one BookShelf row per valid selected file, posts RefreshBookshelfEvent and relists the
 * directory. The previous button and Back both move up through previousDir, stopping at the
 * external storage root.
 */
package com.ixneren.reader.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.observer.BaseObserver;
import com.ixneren.reader.support.RefreshBookshelfEvent;
import com.ixneren.reader.ui.adapter.LocalBookAdapter;
import com.ixneren.reader.ui.contract.ImportLocalBookContract;
import com.ixneren.reader.ui.presenter.ImportLocalBookPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import test.greenDAO.bean.BookShelf;
import test.greenDAO.dao.BookShelfDao;

public class ImportLocalBook extends BaseActivity implements ImportLocalBookContract.View {

    @Bind(R.id.tv_dir_local)
    TextView dirPath;
    @Bind(R.id.lv_local)
    ListView listView;
    @Bind(R.id.btn_local_add)
    Button btn_local_add;
    @Bind(R.id.tv_previous)
    TextView tv_previous;
    /**
     * Selected rows keyed by their position as a string, each holding that row's data map; it must
     * stay in step with list.
     */
    Map<String, Map<String, Object>> hashMap = new HashMap<>();
    /**
     * Position keys in the order they were selected; the add button walks this list by index to
     * look up hashMap.
     */
    List<String> list = new ArrayList<>();
    /**
     * Directory being browsed, or the file last clicked; after a file click, its parent is the
     * directory on screen.
     */
    File rootDir;
    @Inject
    ImportLocalBookPresenter mPresenter;
    private LocalBookAdapter localBookAdapter;
    /**
     * The adapter keeps this same list, so showDirectory refills it in place rather than replacing
     * it.
     */
    private ArrayList<HashMap<String, Object>> mData = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ImportLocalBook.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("导入书籍");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // Browsing starts at external storage when it is mounted, otherwise at the system root
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootDir = Environment.getExternalStorageDirectory();
        } else {
            rootDir = Environment.getRootDirectory();
        }

        localBookAdapter = new LocalBookAdapter(mData);
        listView.setAdapter(localBookAdapter);
        // Listing waits for READ_EXTERNAL_STORAGE; on denial only a message is shown and the list
        // stays empty.
        PermissionUtils.requestPermissions(this, new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    showDialog();
                    mPresenter.getDirectory(rootDir);
                    hashMap.clear();
                    list.clear();
                } else {
                    MessageUtils.showMessageForActivity(TAG, "拒绝权限将无法使用导入图书功能！");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            //注意这里获取map的方法
            @SuppressWarnings("unchecked")

            HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
            rootDir = (File) map.get("file");
            // Opening a directory drops all selections, because the stored position keys refer to
            // the old listing.
            if (rootDir.isDirectory()) {
                mPresenter.getDirectory(rootDir);
                hashMap.clear();
                list.clear();
            } else {

                if (rootDir.exists()) {
                    // The checkbox toggles only while the row's tv_local_import view is not
                    // visible.
                    if (view.findViewById(R.id.tv_local_import).getVisibility() != View.VISIBLE) {
                        CheckBox cb_local_check = view.findViewById(R.id.cb_local_check);
                        boolean isChecked = cb_local_check.isChecked();
                        cb_local_check.setChecked(!isChecked);
                        if (!isChecked) {
                            hashMap.put("" + position, map);
                            list.add("" + position);
                        } else {
                            // The argument is a String, so List.remove(Object) removes that key
                            // rather than the entry at an index.
                            hashMap.remove("" + position);
                            list.remove("" + position);
                        }
                        HashMap<String, Object> item = (HashMap<String, Object>) localBookAdapter.getItem(position);
                        // The new checked state is also stored in the row's data map under
                        // "checked".
                        item.put("checked", isChecked ? false : true);

                    }

                }
            }

        });
        ClickUtils.setThrottledClickListener(tv_previous, aVoid -> {
            previousDir();
        });
        ClickUtils.setThrottledClickListener(btn_local_add, aVoid -> {
            // With nothing selected, a prompt is shown and nothing is written.
            if (hashMap.size() != 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < hashMap.size(); i++) {
                    String str_path = hashMap.get(list.get(i)).get("file").toString();

                    String str_chinese = (String) hashMap.get(list.get(i)).get("name").toString();
                    File checkBookFile = new File(str_path);
                    // Missing or zero-length files are skipped and their names collected, so the
                    // rest still get imported.
                    if (!checkBookFile.exists() || checkBookFile.length() == 0) {
                        sb.append(str_chinese).append(",");
                        continue;
                    }
                    BookShelfDao bookShelfDao = ReaderApplication.getInstance().getDaoSession().getBookShelfDao();
                    BookShelf book = new BookShelf();
                    // A null id leaves key assignment to the DAO; the other fields mark the row as
                    // a local book (isLocalBook true, filePath set) with no reading progress.
                    book.setId(null);
                    book.setBookid(1L);
                    book.setBookname(str_chinese);
                    book.setAuthor("本地图书");
                    book.setCover("");
                    book.setLastReaderTime(0L);
                    book.setChapterid(0L);
                    book.setLastReadChapteridName("第1章");
                    book.setProgress(0);
                    book.setAddShelfTime(System.currentTimeMillis());
                    book.setLastUpdateChatperId(0L);
                    book.setLastUpdateChatperName("");
                    book.setIsLocalBook(true);
                    book.setFilePath(str_path);
                    book.setUpdate(true);
                    book.setIntro("");
                    book.setUid("0");
                    book.setCategory1("");
                    book.setCategory1_name("");
                    book.setCategory2("");
                    book.setCategory2_name("");
                    book.setComefrom("");
                    book.setData_type(5);
                    book.setAd_url("");
                    book.setAd_type(0);
                    book.setSet_top_time(0L);
                    book.setPriority(5);
                    book.setLast_update_chapter_time(0L);
                    bookShelfDao.insert(book);

                }
                if (sb.length() > 0) {
                    // Drops the trailing comma, so "a,b," becomes "a,b" before the warning is
                    // shown.
                    sb.deleteCharAt(sb.length() - 1);
                    MessageUtils.showMessageForActivity(TAG, sb + "不存在或内容为空，无法导入！,请重新选择");
                }
                // Tells the bookshelf to reload, even if every file was skipped.
                EventBus.getDefault().post(new RefreshBookshelfEvent("fresh"));
                hashMap.clear();
                list.clear();
                // rootDir holds the last clicked file here, so its parent relists the directory
                // the user picked from, with the new import state.
                mPresenter.getDirectory(rootDir.getParentFile());
            } else {
                MessageUtils.showMessageForActivity(TAG, "请选择文件");
            }

        });
    }

    /**
     * Moves rootDir one level up and relists it; at the external storage root, at a null parent or
     * on any exception it only reports that the root is reached.
     */
    private void previousDir() {
        try {

            if (rootDir == null) {
                return;
            }
            if (Environment.getExternalStorageDirectory().equals(rootDir)) {
                MessageUtils.showMessageForActivity(TAG, "已经到根目录了");
            } else {
                rootDir = rootDir.getParentFile();
                if (rootDir == null) {
                    MessageUtils.showMessageForActivity(TAG, "已经到根目录了");
                    return;
                }
                mPresenter.getDirectory(rootDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.showMessageForActivity(TAG, "已经到根目录了");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int absolutePathLenth = 0;
        if (rootDir != null) {
            absolutePathLenth = rootDir.getAbsolutePath().length();
        }
        // Back goes up a directory while the path is longer than one character; at "/" or the
        // external storage root it falls through to normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && rootDir != null && absolutePathLenth > 1
                && !Environment.getExternalStorageDirectory().equals(rootDir)) {
            previousDir();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showDirectory(ArrayList<HashMap<String, Object>> datas, File path) {

        // Copies into the adapter's own list before notifying, then shows the listed path.
        if (mData != null && localBookAdapter != null) {
            mData.clear();
            mData.addAll(datas);
            localBookAdapter.notifyDataSetChanged();
        }
        dirPath.setText(path.getAbsolutePath());
    }


    @Override
    public void showError(Exception e) {
        // Only the progress dialog is hidden; the last listing stays on screen.
        hideDialog();
    }

    @Override
    public void complete() {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
