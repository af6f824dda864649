/*
 * Lists ContentSections one per simple text row, each showing its title through
 * ContentSection.toString; clicks reach the inherited clickListener, and the context and activity
 * arguments are not used.
 */
package com.vocab.app.core.adapter;

import android.app.Activity;
import android.content.Context;

import com.vocab.app.core.model.content.ContentSection;

import java.util.ArrayList;

public class MainAdapter extends RowAdapter<ContentSection> {

    public MainAdapter(Context context, Activity activity, ArrayList<ContentSection> sections) {
        super(android.R.layout.simple_list_item_1, sections);
    }
}
