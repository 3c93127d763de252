package com.ixneren.reader.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Header views come before the items and footer views
 * after them; the list's event footer (load-more, no-more or error, see DefaultEventDelegate) is
 * one of the footers once it has been set up. Positions given to getItem, getViewType and the item
 * click listener are data positions, headers not counted.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header or footer view.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected Context mContext;
    /**
     * Adapter positions run headers, then items, then footers: with 2 headers, 5 items and 1
     * footer, item 0 sits at 2 and the footer at 7.
     */
    protected List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private DefaultEventDelegate mEventDelegate;
    private OnItemClickListener mItemClickListener;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the item at a data position; 0 unless a subclass says otherwise.
     */
    public int getViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void removeAllFooter() {
        int count = footers.size();
        footers.clear();
        // Footers start right after the headers and items.
        notifyItemRangeRemoved(headers.size() + mObjects.size(), count);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Adapter position of a footer, or -1 when it is not one of the footers.
     */
    int positionOfFooter(ItemView view) {
        int index = footers.indexOf(view);
        return index < 0 ? -1 : headers.size() + mObjects.size() + index;
    }

    // ---- load-more, no-more and error footer ----

    public DefaultEventDelegate getEventDelegate() {
        // Made on first use; until then data changes do not touch any footer.
        if (mEventDelegate == null) {
            mEventDelegate = new DefaultEventDelegate(this);
        }
        return mEventDelegate;
    }

    /**
     * Shows the layout res at the end of the list and calls the listener when it comes into view.
     */
    public void setMore(int res, OnLoadMoreListener listener) {
        getEventDelegate().setMore(res, listener);
    }

    /**
     * The layout shown at the end of the list once a load-more brings nothing.
     */
    public void setNoMore(int res) {
        getEventDelegate().setNoMore(res);
    }

    /**
     * The layout shown at the end of the list when a load fails; a tap on it loads again.
     */
    public void setError(int res) {
        getEventDelegate().setError(res);
    }

    /**
     * Ends loading more: the no-more footer shows.
     */
    public void stopMore() {
        getEventDelegate().stopMore();
    }

    /**
     * A load failed: the error footer shows until it is tapped.
     */
    public void pauseMore() {
        getEventDelegate().pauseMore();
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        // A single add counts for the event footer as a page with one item.
        dataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
            if (mObjects.size() == count) {
                // a first page: laid out anew from the top, not kept on the footer that it goes before
                notifyDataSetChanged();
            } else {
                // The new items start at the old end: with 2 headers and 10 items, adding 5
                // notifies positions 12 to 16.
                notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
            }
        }
        // Called for a null or empty collection too, so an empty page reaches the footer as 0 and
        // ends the list.
        dataAdded(count);
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        // insert and remove leave the event footer as it is.
        notifyItemInserted(headers.size() + index);
    }

    public void remove(T object) {
        int index = mObjects.indexOf(object);
        if (index >= 0) {
            mObjects.remove(index);
            notifyItemRemoved(headers.size() + index);
        }
    }

    public void clear() {
        int count = mObjects.size();
        mObjects.clear();
        notifyItemRangeRemoved(headers.size(), count);
        if (mEventDelegate != null) {
            // Clearing hides the event footer; the next page with items shows it again.
            mEventDelegate.clear();
        }
    }

    private void dataAdded(int count) {
        if (mEventDelegate != null) {
            mEventDelegate.addData(count);
        }
    }

    /**
     * Number of items, headers and footers not counted.
     */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    /**
     * A copy of the items: changing it leaves the adapter as it is.
     */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /**
     * The adapter's own list of items.
     */
    public List<T> getRealAllData() {
        // Changes made through this list send no notifications; the caller must notify.
        return mObjects;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemView extra = extraViewAt(position);
        // Headers and footers each get their own view type, the identity hash of their ItemView;
        // getViewType values must not match any of these, or onCreateViewHolder builds a header or
        // footer for an item.
        return extra != null ? System.identityHashCode(extra) : getViewType(position - headers.size());
    }

    private ItemView extraViewAt(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        int footer = position - headers.size() - mObjects.size();
        // Positions among the items give null.
        return footer >= 0 ? footers.get(footer) : null;
    }

    private ItemView extraViewOfType(int viewType) {
        for (ItemView view : headers) {
            if (System.identityHashCode(view) == viewType) {
                return view;
            }
        }
        for (ItemView view : footers) {
            if (System.identityHashCode(view) == viewType) {
                return view;
            }
        }
        return null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView extra = extraViewOfType(viewType);
        if (extra != null) {
            // Header and footer rows get a plain BaseViewHolder and are bound through their
            // ItemView, never setData.
            return new BaseViewHolder(extra.onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        // A row that handles its own taps keeps its listener.
        if (holder.itemView.hasOnClickListeners()) {
            return holder;
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so rows moved since binding report their current
            // item; NO_POSITION, headers and footers fall outside the range and are ignored.
            int position = holder.getAdapterPosition() - headers.size();
            if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                mItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemView extra = extraViewAt(position);
        if (extra != null) {
            extra.onBindView(holder.itemView);
        } else {
            holder.setData(getItem(position - headers.size()));
        }
    }

    /**
     * A change with a payload (notifyItemChanged(position, payload)) lets an item's holder update
     * itself in part through someRefresh.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Headers, footers and changes without a payload get a full bind.
        if (payloads.isEmpty() || extraViewAt(position) != null) {
            onBindViewHolder(holder, position);
        } else {
            holder.someRefresh(position - headers.size());
        }
    }
}
