/*
 * Orders result rows by their "dateTime" value, parsed with the given format, so a sort with this
 * comparator puts the earliest first.
 */
package app.seltafen.internal;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

public final class DateTimeComparator implements Comparator<Map<String, String>> {
    public final SimpleDateFormat dateFormat;

    public DateTimeComparator(SimpleDateFormat simpleDateFormat) {
        dateFormat = simpleDateFormat;
    }

    @Override
    public final int compare(Map<String, String> item1, Map<String, String> item2) {
        String s1 = item1.get("dateTime");
        String s2 = item2.get("dateTime");
        // A missing value or a parse failure makes the pair compare equal (0). Under a stable
        // sort, such rows keep their current relative order.
        if (s1 != null && s2 != null) {
            try {
                Date date1 = dateFormat.parse(s1);
                return date1.compareTo(dateFormat.parse(s2));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return 0;
    }
}
