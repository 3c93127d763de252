/*
 * Binds seven view fields of ReaderMainActivity to the views with matching ids in the source.
 * These are the top and bottom menu containers, the pop layer container, the vertical and
 * horizontal reading views, the preview close button and the voice reader container. unbind sets
 * all seven back to null, so the activity no longer references views from a discarded layout.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.lordalio.module.read.view.PaperView;
import com.lordalio.module.read.view.YViewBiz;

public class ReaderMainActivity$$ViewBinder<T extends ReaderMainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_reader_top_menu_container, "field 'topMenuBarContainer'");
		target.topMenuBarContainer = finder.castView(view, R.id.layout_reader_top_menu_container, "field 'topMenuBarContainer'");
		// The field reader_autoscroll_menu_container is bound to the id
		// reader_pop_layer_container, so renaming either side must keep this pairing.
		view = finder.findRequiredView(source, R.id.reader_pop_layer_container, "field 'reader_autoscroll_menu_container'");
		target.reader_autoscroll_menu_container = finder.castView(view, R.id.reader_pop_layer_container, "field 'reader_autoscroll_menu_container'");
		view = finder.findRequiredView(source, R.id.view_reader_vertical, "field 'verticalReadView'");
		// castView returns the found view as the target field's type, which the generic call
		// infers from the assignment.
		target.verticalReadView = finder.castView(view, R.id.view_reader_vertical, "field 'verticalReadView'");
		view = finder.findRequiredView(source, R.id.view_reader_horizontal, "field 'horizontalReadView'");
		target.horizontalReadView = finder.castView(view, R.id.view_reader_horizontal, "field 'horizontalReadView'");
		view = finder.findRequiredView(source, R.id.btn_reader_preview_close, "field 'btnPreviewClose'");
		target.btnPreviewClose = finder.castView(view, R.id.btn_reader_preview_close, "field 'btnPreviewClose'");
		view = finder.findRequiredView(source, R.id.layout_reader_bottom_menu_container, "field 'bottomMenuBarContainer'");
		target.bottomMenuBarContainer = finder.castView(view, R.id.layout_reader_bottom_menu_container, "field 'bottomMenuBarContainer'");
		view = finder.findRequiredView(source, R.id.reader_voice_reader_container, "field 'reader_voice_reader_container'");
		target.reader_voice_reader_container = finder.castView(view, R.id.reader_voice_reader_container, "field 'reader_voice_reader_container'");
	}

	/**
	 * Clears the same seven fields that bind sets, so any field added to bind needs a matching
	 * null here.
	 */
	@Override
	public void unbind(T target) {
		target.topMenuBarContainer = null;
		target.reader_autoscroll_menu_container = null;
		target.verticalReadView = null;
		target.horizontalReadView = null;
		target.btnPreviewClose = null;
		target.bottomMenuBarContainer = null;
		target.reader_voice_reader_container = null;
	}
}
