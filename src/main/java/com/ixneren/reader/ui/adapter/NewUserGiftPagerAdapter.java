/*
 * Pager that shows one NewUserGiftFragment per recommended book. The page count follows the
 * current list, and setData swaps that list and refreshes the pager.
 */
package com.ixneren.reader.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixneren.reader.model.statistics.RecommendBooksBean;
import com.ixneren.reader.ui.fragment.NewUserGiftFragment;

import java.util.ArrayList;
import java.util.List;

public class NewUserGiftPagerAdapter extends FragmentPagerAdapter {

    private List<RecommendBooksBean.BookData.Book> mBookList = new ArrayList<>();

    public NewUserGiftPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<RecommendBooksBean.BookData.Book> bookData){
        // The caller's list reference is stored, not copied, so later changes to that list change
        // getCount and getItem until the next refresh.
        mBookList = bookData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page fragment is built from the book at the same index.
        return NewUserGiftFragment.newInstance(mBookList.get(position));
    }

    @Override
    public int getCount() {
        return mBookList.size();
    }
}
