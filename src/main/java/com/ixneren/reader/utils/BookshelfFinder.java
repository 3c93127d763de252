/*
 * Finds the first BookshelfFragmentNew in a list of fragments. It returns null when none is
 * present; the list itself must not be null.
 */
package com.ixneren.reader.utils;

import android.support.v4.app.Fragment;

import com.ixneren.reader.ui.fragment.BookshelfFragmentNew;

import java.util.List;

/**
 * 获取书架的Fragment页面
 *
 */

public class BookshelfFinder {

    public static BookshelfFragmentNew findBookshelfFragment(List<Fragment> fragmentList) {
        BookshelfFragmentNew siteFragment = null;
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof BookshelfFragmentNew) {
                siteFragment = (BookshelfFragmentNew) fragment;
                break;
            }
        }
        return siteFragment;
    }



}
