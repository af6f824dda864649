/*
 * A RecyclerView adapter that inflates one fixed layout for every row and fills it from an item
 * list held by reference. Subclasses override bind to fill custom rows, and listen attaches a
 * click handler that forwards the row position to clickListener, which may be set after the
 * adapter is built because it is read only at click time.
 */
package com.vocab.app.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vocab.app.core.listener.OnItemClickListener;

import java.util.ArrayList;

public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener clickListener;
    /**
     * This is the caller's list itself, not a copy.
     */
    public ArrayList<T> items;
    private final int layout;

    public RowAdapter(int layout, ArrayList<T> items) {
        this.layout = layout;
        this.items = items;
    }

    /**
     * The default assumes the layout's root view is a TextView, as with simple_list_item_1, and
     * shows item.toString().
     */
    public void bind(RecyclerView.ViewHolder holder, T item) {
        ((TextView) holder.itemView).setText(item.toString());
        listen(holder, holder.itemView);
    }

    public void listen(final RecyclerView.ViewHolder holder, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time rather than bind time, so it stays right
                    // after rows shift; it is NO_POSITION (-1) for a row that is being removed.
                    clickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
