// Stand-in for the ad list adapter (an ad service, not rebuilt here): it wraps the given adapter
// and places no ads, so the list shows exactly the wrapped adapter's rows.
package com.clockbyte.admobadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class AdmobAdapterWrapper extends BaseAdapter {
    private BaseAdapter adapter;

    /**
     * The context and unit id are ignored here; the library's wrapper uses them to load ads and
     * mix ad rows into the list.
     */
    public AdmobAdapterWrapper(Context context, String unitId) {
    }

    /** The adapter whose rows are shown. */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /** Ad placement settings: without ads they place nothing. */
    public void setFirstAdIndex(int value) {
    }

    public void setLimitOfAds(int value) {
    }

    public void setNoOfDataBetweenAds(int value) {
    }

    /** How many ads were fetched: none. */
    public int getFetchedAdsCount() {
        return 0;
    }

    /** Releases the ads: there are none. */
    public void destroyAds() {
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }
}
