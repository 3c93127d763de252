package com.ixneren.reader.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holders for lists whose adapters bind them through bindData.
 */
public class ViewHolders {

    /**
     * A row that keeps its item in data; a subclass binds it in one of the bindData forms.
     */
    public static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Neither bindData stores its argument here; a subclass sets data itself.
         */
        public T data;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty by default so a subclass overrides only the form its adapter calls.
         */
        public void bindData(T data) {
        }

        public void bindData(Context context, T data) {
        }
    }
}
