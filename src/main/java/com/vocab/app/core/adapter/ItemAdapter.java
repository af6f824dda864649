/*
 * Lists ContentItems one per simple text row, each showing its title through ContentItem.toString;
 * clicks reach the inherited clickListener, and the context and activity arguments are not kept.
 */
package com.vocab.app.core.adapter;

import android.app.Activity;
import android.content.Context;

import com.vocab.app.core.model.content.ContentItem;

import java.util.ArrayList;

public class ItemAdapter extends RowAdapter<ContentItem> {

    public ItemAdapter(Context context, Activity activity, ArrayList<ContentItem> items) {
        super(android.R.layout.simple_list_item_1, items);
    }
}
