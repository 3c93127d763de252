/*
 * Extends the base list fragment's binder. bind first lets the base binder fill its fields and
 * then looks up the drop-down menu by id and casts it. unbind clears the base fields first and
 * then the menu field.
 */
package com.ixneren.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baiiu.filter.DropDownMenu;
import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment$$ViewBinder;

public class BookRoomTwoLevelFragment$$ViewBinder<T extends BookRoomTwoLevelFragment> extends BaseRVFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mDropDownMenu = null;
    }
}
