package com.ixneren.reader.base;

import butterknife.ButterKnife;

/**
 * BaseCommuniteActivity binds no views of its own; its subclasses' binders start here.
 */
public class BaseCommuniteActivity$$ViewBinder<T extends BaseCommuniteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
  }

  @Override
  public void unbind(T target) {
  }
}
