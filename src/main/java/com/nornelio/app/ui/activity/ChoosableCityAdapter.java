/*
 * Adapter whose rows are read directly from the host activity's cityInfo city list on every call,
 * so it shows whatever list the activity holds at the time of the refresh. Each row is a TextView
 * with the city name and a click listener that calls choose, which subclasses implement to act on
 * the chosen city.
 */
package com.nornelio.app.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornelio.api.vo.CityInfo.City;
import com.nornelio.app.R;

/**
 * The rows of SelectCityActivity's city list; a tap on a row chooses its city.
 */
abstract class ChoosableCityAdapter extends BaseAdapter {

    private final SelectCityActivity activity;

    ChoosableCityAdapter(SelectCityActivity activity) {
        this.activity = activity;
    }

    public abstract void choose(City city);

    @Override
    public int getCount() {
        // cityInfo must be non-null here; after the list changes, notifyDataSetChanged is still
        // needed before the rows are redrawn.
        return activity.cityInfo.getCityList().size();
    }

    @Override
    public City getItem(int position) {
        return activity.cityInfo.getCityList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final City city = getItem(position);
        // A recycled row is reused as is, and item_city's root must be a TextView or this cast
        // fails.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_city, parent, false));
        row.setText(city.getName());
        // A new listener replaces the one from the row's previous city, so a recycled row chooses
        // the city it now shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(city);
            }
        });
        return row;
    }
}
