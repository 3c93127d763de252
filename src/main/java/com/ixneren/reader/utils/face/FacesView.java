/*
 * A grid picker with seven columns that shows every expression from FaceManager and then one
 * delete cell. A tap is turned into a callback by position: a position below the expression count
 * passes that Face to onFaceSelect, and the extra last position calls onFaceDelete. The adapter
 * and the click handler read the same list, so cell positions and faces line up.
 */
package com.ixneren.reader.utils.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The expression picker under a comment box: a grid of FaceManager's expressions and, last, a
 * delete key.
 */
public class FacesView extends GridView {

    public interface OnFaceOptionsListener {
        void onFaceSelect(Face face);

        void onFaceDelete();
    }

    /**
     * This is FaceManager's own list, read once. With eight faces, positions 0 to 7 are
     * expressions and position 8 is delete.
     */
    private final List<Face> mFaces = FaceManager.getInstance().getFaces();
    private OnFaceOptionsListener mListener;

    public FacesView(Context context) {
        this(context, null);
    }

    public FacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setAdapter(new FacesAdapter());
        setOnItemClickListener((parent, view, position, id) -> {
            // Taps made before a listener is set are ignored.
            if (mListener == null) {
                return;
            }
            if (position < mFaces.size()) {
                mListener.onFaceSelect(mFaces.get(position));
            } else {
                mListener.onFaceDelete();
            }
        });
    }

    public void setOnFaceOptionsListener(OnFaceOptionsListener listener) {
        mListener = listener;
    }

    private class FacesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell more than the faces, for the delete key.
            return mFaces.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no Face, so it gives null.
            return position < mFaces.size() ? mFaces.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every cell this adapter makes is an ImageView, so a recycled view can be cast back.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                // A 40dp square, converted to pixels.
                int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
                view = new ImageView(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // The image is set on every bind, because a recycled cell may have shown another
            // position before.
            view.setImageResource(position < mFaces.size() ? mFaces.get(position).getId()
                    : android.R.drawable.ic_input_delete);
            return view;
        }
    }
}
