package app.seltafen.internal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valrolio.seltafen.SeltaFen;

import java.util.List;
import java.util.Map;

/**
 * Handles taps on result rows; the position indexes the same list of maps the adapter shows.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final List<Map<String, String>> items;

    public ListItemClickListener(List<Map<String, String>> items) {
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = SeltaFen.detailsTextView;
        // Each entry holds its text under "details"; a position outside the list throws.
        String details = items.get(position).get("details");
        textView.setText(details);
        SeltaFen.shareDataLayout.setVisibility(View.VISIBLE);
    }
}
