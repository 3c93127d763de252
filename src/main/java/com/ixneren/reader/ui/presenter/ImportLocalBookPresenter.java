/*
 * Lists one directory away from the main thread and gives the view a list of entry maps. Each
 * child becomes a map with file, name, checked and size keys, plus an image key for some entries.
 * The list is sorted by name and the .txt entries are moved to the end. The list and the scanned
 * root then reach showDirectory on the main thread.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.ImportLocalBookContract;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.RxHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ImportLocalBookPresenter extends RxPresenter<ImportLocalBookContract.View> implements ImportLocalBookContract.Presenter<ImportLocalBookContract.View> {
    private final String TAG = ImportLocalBookPresenter.class.getSimpleName();
    private BookApi bookApi;

    @Inject
    public ImportLocalBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getDirectory(File root) {
        // An exception outside the per-entry loop goes to onError instead of onNext, so the view
        // receives no list.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(Observable.create(subscriber -> {
            try {
                ArrayList<HashMap<String, Object>> thisListItem = new ArrayList<HashMap<String, Object>>();

                File[] files = FileUtils2.listFiles(root);
                // 将所有文件存入list中
                int count = 0;
                // A null listing counts as zero entries, which gives an empty list.
                if (files != null) {
                    count = files.length;
                }
                thisListItem.clear();
                for (int i = 0; i < count; i++) {
                    try {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        String fileName = files[i].getName();
                        // Directories get image "0" and files whose names end in lowercase ".txt"
                        // get "txt". Other files get no image key.
                        if (files[i].isDirectory()) {
                            map.put("image", "0");
                        } else if (files[i].isFile() && fileName.endsWith(".txt")) {
                            map.put("image", "txt");
                        }
                        map.put("file", files[i]);
                        map.put("name", fileName);
                        map.put("checked", false);
                        // A directory shows its child count in parentheses, for example "(3)". A
                        // file shows its byte length as a bare number, for example "2048".
                        // Anything else shows "(0)".
                        if (files[i].listFiles() != null) {
                            map.put("size", "("
                                    + files[i].listFiles().length + ")");
                        } else if (files[i].isFile()) {
                            map.put("size",
                                    "" + files[i].length());
                        } else {
                            map.put("size", "(0)");
                        }
                        thisListItem.add(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                //按文件名排序
                Collections.sort(thisListItem, (m1, m2) -> {
                    return ((String) m1.get("name")).toLowerCase().compareTo(((String) m2.get("name")).toLowerCase());
                });

                //move .txt files to the end
                List<HashMap<String, Object>> txtList = new ArrayList<>();
                Iterator iterator = thisListItem.iterator();
                // Removing through the iterator avoids a ConcurrentModificationException. The .txt
                // entries keep their sorted order when appended, so the example ends as "A", "c",
                // "b.txt".
                while (iterator.hasNext()) {
                    HashMap<String, Object> map = (HashMap<String, Object>) iterator.next();
                    if (((String) map.get("name")).endsWith(".txt")) {
                        txtList.add(map);
                        iterator.remove();
                    }
                }
                thisListItem.addAll(txtList);


                subscriber.onNext(thisListItem);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }), new SampleProgressObserver<ArrayList<HashMap<String, Object>>>(mView) {
            @Override
            public void onNext(ArrayList<HashMap<String, Object>> thisListItem) {
                // The update is skipped when no view is attached.
                if (mView != null) {
                    mView.showDirectory(thisListItem, root);
                }
            }
        }));
    }
}
