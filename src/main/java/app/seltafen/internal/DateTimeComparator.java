package app.seltafen.internal;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

/**
 * Orders result maps oldest first by parsing their "dateTime" strings with the shared format.
 */
public final class DateTimeComparator implements Comparator {
    public final SimpleDateFormat dateFormat;

    public DateTimeComparator(SimpleDateFormat simpleDateFormat) {
        dateFormat = simpleDateFormat;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map item1 = (Map)obj;
        Map item2 = (Map)obj2;
        SimpleDateFormat sdf = this.dateFormat;
        String s1 = (String) item1.get("dateTime");
        String s2 = (String) item2.get("dateTime");
        // A missing or unparseable date makes the pair compare as equal.
        if (s1 != null && s2 != null) {
            try {
                Date date1 = sdf.parse(s1);
                return date1.compareTo(sdf.parse(s2));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return 0;
    }
}
