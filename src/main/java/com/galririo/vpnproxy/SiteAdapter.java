/*
 * Feeds a fixed array of site names into a list or spinner, one site_row per entry, showing the
 * name in that row's TextView. Rows are recycled: getView inflates a row only when handed none and
 * keeps a Holder in the row's tag, so later calls reuse the cached TextView instead of searching
 * the row again.
 */
package com.galririo.vpnproxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SiteAdapter extends BaseAdapter {

    String[] siteNames;
    LayoutInflater inflater;
    public SiteAdapter(Context context, String[] siteNames) {
        this.siteNames = siteNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array would throw here, so callers must pass an array, which may be empty; three
        // names give a count of 3 and item ids 0 to 2.
        return siteNames.length;
    }

    @Override
    public Object getItem(int i) {
        return siteNames[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            // Inflating with a null parent means the row's root layout parameters from site_row
            // are not applied.
            view = inflater.inflate(R.layout.site_row, null);
            holder = new Holder();
            holder.textView = view.findViewById(R.id.textView);
            view.setTag(holder);
        }
        else
            holder = (Holder) view.getTag();

        holder.textView.setText(siteNames[i]);
        return view;
    }

    public class Holder
    {
        TextView textView;
    }
}
