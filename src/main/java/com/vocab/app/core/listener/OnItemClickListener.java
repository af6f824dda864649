/*
 * Callback the row adapters use to report which row position and which view in it was clicked.
 */
package com.vocab.app.core.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
