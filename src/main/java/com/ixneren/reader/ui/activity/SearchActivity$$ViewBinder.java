/*
 * Connects the search screen's fields to the views in its inflated layout and releases them
 * afterwards. bind first lets the parent binder fill the inherited fields, then looks up each of
 * this screen's views by id, narrowing the type where the field needs more than View. unbind runs
 * in the same order, parent first, and sets every field bound here back to null. bind must run
 * before the activity touches any of these fields, because they stay null until it does.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseCommuniteActivity$$ViewBinder;

/**
 * Binder for SearchActivity and its subclasses. Each description string names the field being
 * filled; the finder uses it in the error it raises when a required id is not in the layout.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseCommuniteActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder goes first so the fields inherited from BaseCommuniteActivity are
        // already set when this screen's own views are bound.
        super.bind(finder, target, source);

        View view;
        // Fields declared as plain View take the found view as it is. Fields of a narrower type,
        // such as the drop-down edit text or the image buttons, go through castView as well.
        view = finder.findRequiredView(source, R.id.search_default_page, "field 'search_default_page'");
        target.search_default_page = view;
        view = finder.findRequiredView(source, R.id.searchBar, "field 'dropDownEditText'");
        target.dropDownEditText = finder.castView(view, R.id.searchBar, "field 'dropDownEditText'");
        view = finder.findRequiredView(source, R.id.clearTextBtn, "field 'clearTextBtn'");
        target.clearTextBtn = finder.castView(view, R.id.clearTextBtn, "field 'clearTextBtn'");
        view = finder.findRequiredView(source, R.id.websearch_header_back, "field 'websearch_header_back'");
        target.websearch_header_back = finder.castView(view, R.id.websearch_header_back, "field 'websearch_header_back'");
        view = finder.findRequiredView(source, R.id.search_result_content, "field 'search_result_content'");
        target.search_result_content = view;
        view = finder.findRequiredView(source, R.id.search_change_tv, "field 'search_change_tv'");
        target.search_change_tv = view;
        view = finder.findRequiredView(source, R.id.searchBtn, "field 'searchBtn'");
        target.searchBtn = finder.castView(view, R.id.searchBtn, "field 'searchBtn'");
        view = finder.findRequiredView(source, R.id.search_interest_group, "field 'search_interest_group'");
        target.search_interest_group = view;
        view = finder.findRequiredView(source, R.id.search_hot_rl, "field 'search_hot_rl'");
        target.search_hot_rl = view;
        view = finder.findRequiredView(source, R.id.search_interest_tv, "field 'search_interest_tv'");
        target.search_interest_tv = finder.castView(view, R.id.search_interest_tv, "field 'search_interest_tv'");
        view = finder.findRequiredView(source, R.id.hot_word_flowlayout, "field 'hot_word_flowlayout'");
        target.hot_word_flowlayout = finder.castView(view, R.id.hot_word_flowlayout, "field 'hot_word_flowlayout'");

        // The same lookup and cast as above, written as a single nested call instead of through
        // the shared local variable.
        target.mRvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.rv_search_history, "field 'mRvSearchHistory'"),
                R.id.rv_search_history, "field 'mRvSearchHistory'");

        // The section containers and dividers are plain Views, so no cast is needed.
        target.mVHotSearch = finder.findRequiredView(source, R.id.hot_search, "field 'mVHotSearch'");

        target.mVGuessYouLike = finder.findRequiredView(source, R.id.guessyoulike, "field 'mVGuessYouLike'");

        target.mVInterestDivider = finder.findRequiredView(source, R.id.search_interest_divider, "field 'mVInterestDivider'");

        target.search_divider_guess_like = finder.findRequiredView(source, R.id.search_divider_guess_like, "field 'search_divider_guess_like'");

        target.mVHotSearchDivider = finder.findRequiredView(source, R.id.search_divider_hot, "field 'mVHotSearchDivider'");

        target.mVYouMayLikeDivider = finder.findRequiredView(source, R.id.divide_line, "field 'mVYouMayLikeDivider'");

        target.mVHistoryDivider = finder.findRequiredView(source, R.id.search_divider_history, "field 'mVHistoryDivider'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, matching the order used in bind.
        super.unbind(target);

        // Nulling each field drops the activity's references to its views once they are unbound.
        target.search_default_page = null;
        target.dropDownEditText = null;
        target.clearTextBtn = null;
        target.websearch_header_back = null;
        target.search_result_content = null;
        target.search_change_tv = null;
        target.searchBtn = null;
        target.search_interest_group = null;
        target.search_hot_rl = null;
        target.search_interest_tv = null;
        target.hot_word_flowlayout = null;

        target.mRvSearchHistory = null;
        target.mVHotSearch = null;
        target.mVGuessYouLike = null;

        target.mVInterestDivider = null;
        target.search_divider_guess_like = null;
        target.mVHotSearchDivider = null;
        target.mVYouMayLikeDivider = null;
        target.mVHistoryDivider = null;
    }
}
