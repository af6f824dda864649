/*
 * Lists the strings of one ContentItem received as a parcelable "item" extra, with the item's
 * title on the toolbar, and opens DetailsActivity at the tapped row. A tap passes the whole list
 * along with the index, so the details screen can page through the neighbouring entries.
 */
package com.EvvoVel.DeutschLernen.WortschatzA1B1.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.vocab.app.core.adapter.RowAdapter;
import com.vocab.app.core.listener.OnItemClickListener;
import com.vocab.app.core.model.content.ContentItem;
import com.vocab.app.core.ui.BaseActivity;
import com.vocab.app.core.util.AdHelper;
import com.vocab.app.core.util.Navigator;

public class DetailsListActivity extends BaseActivity implements OnItemClickListener {

    public ContentItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        item = getIntent().getParcelableExtra("item");

        setContentView(R.layout.activity_item_list);

        setHomeButtonEnabled(true);
        // The title is only stored here; setupToolbar on the next line is what applies it, so the
        // two calls must stay in this order.
        setToolbarTitle(item.title);
        setupToolbar();

        RecyclerView recyclerView = findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RowAdapter<String> adapter = new RowAdapter<>(android.R.layout.simple_list_item_1, item.details);
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);

        AdHelper.getInstance(this).attachBanner(findViewById(R.id.adsView));
    }

    @Override
    public void onItemClick(int position, View view) {
        // Passing false keeps this list on the back stack, so back from the details screen returns
        // here.
        Navigator.getInstance().open(this, DetailsActivity.class, position, item.details, false);
    }
}
