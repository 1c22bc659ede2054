/*
 * Supplies spinner rows that pair a flag drawable with the country name at the same index, reusing
 * row views through a Holder kept in each view's tag.
 */
package com.galririo.vpnproxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CountryAdapter extends BaseAdapter {


    int flags[];
    String[] countryNames;
    Context context;
    LayoutInflater inflater;
    public CountryAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        // The row count follows flags, so countryNames must be at least as long or getView fails
        // on the extra rows.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Holder holder =new Holder();

        // A new row is inflated and its child views are cached in the tag; a recycled row takes
        // its cached Holder instead.
        if(view == null) {
            view = inflater.inflate(R.layout.country_flag_row, null);
            holder.img = view.findViewById(R.id.imageView);
            holder.textView = view.findViewById(R.id.textView);
            view.setTag(holder);

        }
        else
        holder= (Holder) view.getTag();


        holder.img.setImageResource(flags[i]);
       holder.textView.setText(countryNames[i]);
        return view;
    }


   /**
    * Caches a row's image and text views so recycled rows skip the lookups.
    */
   public class Holder
   {


        ImageView img;
       TextView textView;


    }
}
