/*
 * Shows notifications in two-line rows, title above message, with the title bold for any
 * notification not marked read. The whole row is the click target and reports its adapter position
 * to clickListener.
 */
package com.vocab.app.core.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.vocab.app.core.model.notification.NotificationItem;

import java.util.ArrayList;

public class NotificationAdapter extends RowAdapter<NotificationItem> {

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> notifications) {
        super(android.R.layout.simple_list_item_2, notifications);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, NotificationItem item) {
        TextView title = holder.itemView.findViewById(android.R.id.text1);
        title.setText(item.title);
        // read is true only when the stored status is "read", so "unread" or a NULL status both
        // show bold.
        title.setTypeface(item.read ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.message);
        listen(holder, holder.itemView);
    }
}
