package app.seltafen.internal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrolio.seltafen.SeltaFen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles taps on result rows; position i indexes the same list of maps the adapter shows.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;

    public ListItemClickListener(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TextView textView = SeltaFen.detailsTextView;
        // Each entry holds its text under "details"; a position outside the list throws.
        String str = (String) ((Map) this.items.get(i)).get("details");
        textView.setText(str);
        SeltaFen.shareDataLayout.setVisibility(View.VISIBLE);
    }
}
