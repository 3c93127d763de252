/*
 * Maps four layout ids to MyViewHolder fields whose names differ from them, storing each found
 * view in bind and clearing all four in unbind.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds a horn style row's picture, name, price and frame.
 */
public class HornTypeAdapter$MyViewHolder$$ViewBinder<T extends HornTypeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // iv_horn_bg fills mIvBackground and, further down, ll_horn_bg fills mLLBgContainer; renaming
    // either id or field means changing both the lookup and its quoted error text.
    view = finder.findRequiredView(source, R.id.iv_horn_bg, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_horn_bg, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.tv_style_name, "field 'mTvStyleName'");
    target.mTvStyleName = finder.castView(view, R.id.tv_style_name, "field 'mTvStyleName'");
    // tv_horn_price must exist in every layout this holder is bound to, or bind throws here.
    view = finder.findRequiredView(source, R.id.tv_horn_price, "field 'mTvHornPrice'");
    target.mTvHornPrice = finder.castView(view, R.id.tv_horn_price, "field 'mTvHornPrice'");
    view = finder.findRequiredView(source, R.id.ll_horn_bg, "field 'mLLBgContainer'");
    target.mLLBgContainer = finder.castView(view, R.id.ll_horn_bg, "field 'mLLBgContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBackground = null;
    target.mTvStyleName = null;
    target.mTvHornPrice = null;
    target.mLLBgContainer = null;
  }
}
