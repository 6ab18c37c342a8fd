/*
 * Adapts a list of result maps to list rows. Each row view is inflated from list_item_result once,
 * then reused, and its two text views are filled from the map's "dateTime" and "details" keys.
 * Item ids are just positions. The list is kept by reference, so changes to it appear once the
 * adapter is told to refresh.
 */
package app.seltafen.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrolio.seltafen.SeltaFen;
import com.valrolio.seltafen.R;

import java.util.List;
import java.util.Map;

public final class ResultsAdapter extends BaseAdapter {
    public final Context context;
    public final List<Map<String, String>> items;

    public ResultsAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated, with attachToRoot false because the list adds the row
        // itself; a recycled row is reused as is.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.list_item_result, viewGroup, false);
        }
        TextView dateTimeView = view.findViewById(R.id.dateTimeTextView);
        TextView detailsView = view.findViewById(R.id.detailsTextView);
        // The shared static typeface and the fixed colors are reapplied on every bind, so a
        // recycled row never keeps other styling.
        Typeface typeface = SeltaFen.typeface;
        dateTimeView.setTypeface(typeface);
        detailsView.setTypeface(typeface);
        dateTimeView.setTextColor(Color.parseColor("#483D8B"));
        detailsView.setTextColor(Color.parseColor("#008B8B"));
        Map<String, String> map = items.get(i);
        // A missing key yields null, which TextView shows as empty text.
        dateTimeView.setText(map.get("dateTime"));
        detailsView.setText(map.get("details"));
        return view;
    }
}
