// Stand-in for the ad list adapter (an ad service, not rebuilt here): it wraps the given adapter
// and places no ads, so the list shows exactly the wrapped adapter's rows.
package com.clockbyte.admobadapter.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class c extends BaseAdapter {
    private BaseAdapter adapter;

    public c(Context context, String unitId) {
    }

    /** The adapter whose rows are shown. */
    public void a(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /** Ad placement settings: without ads they place nothing. */
    public void b(int value) {
    }

    public void c(int value) {
    }

    public void d(int value) {
    }

    /** How many ads were fetched: none. */
    public int c() {
        return 0;
    }

    /** Releases the ads: there are none. */
    public void d() {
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
