/*
 * Shows favorite entry strings in row_favorite rows. Both the text and the delete button report
 * clicks through the shared clickListener with the same row position, so the listener must tell
 * them apart by the view it receives.
 */
package com.vocab.app.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;

import java.util.ArrayList;

public class FavoriteAdapter extends RowAdapter<String> {

    public FavoriteAdapter(Context context, Activity activity, ArrayList<String> postDetails) {
        // The context and activity arguments are not kept.
        super(R.layout.row_favorite, postDetails);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, String postDetails) {
        TextView container = holder.itemView.findViewById(R.id.lyt_container);
        container.setText(postDetails);
        listen(holder, container);
        listen(holder, holder.itemView.findViewById(R.id.btn_delete));
    }
}
