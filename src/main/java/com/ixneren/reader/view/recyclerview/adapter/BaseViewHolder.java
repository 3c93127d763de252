package com.ixneren.reader.view.recyclerview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * A row of a RecyclerArrayAdapter. setData binds an item; holder (the row itself) sets the row's
 * child views by id, each setter returning the holder so calls chain.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * The same object as this, so holder.setText(...) and setText(...) act alike.
     */
    protected final BaseViewHolder<M> holder = this;
    public Context mContext;
    /**
     * Cached by id so findViewById runs once per id per row; an id not found is looked up again on
     * each call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // Inflated against the parent for layout params but not attached; RecyclerView adds the
        // row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    /**
     * Updates the row in part, for a change that carries a payload; position is the item's data
     * position. Rows that have no partial update ignore it.
     */
    public void someRefresh(int position) {
    }

    public Context getContext() {
        return mContext;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException at the
     * caller, and an id not in the row gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder<M> setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /**
     * Sets the text of a BookContentTextView through its setText(String), which makes its 《…》
     * titles clickable. The method is looked up at run time because BookContentTextView opens the
     * search screen and so only builds with the screens.
     */
    public BaseViewHolder<M> setBookContentText(int id, String text) {
        View view = getView(id);
        try {
            // getMethod matches the parameter type exactly, so a plain TextView, whose setText
            // takes CharSequence, has no match and the call throws IllegalStateException.
            view.getClass().getMethod("setText", String.class).invoke(view, text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public BaseViewHolder<M> setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder<M> setTextColorRes(int id, int colorRes) {
        // colorRes is a resource id, turned into a colour value through the row's context.
        return setTextColor(id, ContextCompat.getColor(mContext, colorRes));
    }

    public BaseViewHolder<M> setChecked(int id, boolean checked) {
        Checkable view = getView(id);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder<M> setVisible(int id, boolean visible) {
        // Hidden means GONE, so the view takes no space.
        return setVisible(id, visible ? View.VISIBLE : View.GONE);
    }

    public BaseViewHolder<M> setVisible(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder<M> setImageResource(int id, int res) {
        ImageView view = getView(id);
        view.setImageResource(res);
        return this;
    }

    public BaseViewHolder<M> setImageUrl(int id, String url) {
        ImageView view = getView(id);
        // into(view) cancels the view's earlier Glide load, so a recycled row does not show a late
        // image from its old item.
        Glide.with(mContext).load(url).into(view);
        return this;
    }

    public BaseViewHolder<M> setImageUrl(int id, String url, int placeholder) {
        ImageView view = getView(id);
        Glide.with(mContext).load(url).placeholder(placeholder).error(placeholder).into(view);
        return this;
    }

    /**
     * Loads the image cropped to a circle.
     */
    public BaseViewHolder<M> setCircleImageUrl(int id, String url, int placeholder) {
        final ImageView view = getView(id);
        // asBitmap so the target gets a Bitmap to round; centerCrop fits it to the view before it
        // is made circular.
        Glide.with(mContext).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
        return this;
    }

    public BaseViewHolder<M> setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
