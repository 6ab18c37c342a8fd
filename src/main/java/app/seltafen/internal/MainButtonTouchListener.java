/*
 * One touch listener class drives the SeltaFen activity's buttons, chosen by kind. Each case swaps
 * in a pressed drawable on ACTION_DOWN. On ACTION_UP it restores the normal drawable and runs the
 * button's action: showing or hiding the settings and share panels, closing the ratio panel and
 * refreshing results, or starting document and activity requests. Those requests report back to
 * the activity with request codes 2015, 2005, 0 and 1001.
 */
package app.seltafen.internal;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.seltafen.GuesAnmAbb;
import com.valrolio.seltafen.SeltaFen;
import com.valrolio.seltafen.R;

public final class MainButtonTouchListener implements View.OnTouchListener {
    public final SeltaFen activity;
    public final int kind;

    public MainButtonTouchListener(SeltaFen seltaFen, int kind) {
        this.kind = kind;
        this.activity = seltaFen;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Kinds 0 to 6 select fixed buttons; any other value falls through to the save-image
        // button.
        switch (kind) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.settingsOkLayout.setBackgroundResource(R.drawable.okk);
                    return true;
                }
                // Returning true for every action, MOVE included, keeps the gesture, so the
                // matching UP is delivered here.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.settingsOkLayout.setBackgroundResource(R.drawable.ok);
                // OK on the settings overlay hides it; kind 1 shows it again.
                activity.settingsOverlay.setVisibility(View.INVISIBLE);
                return true;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.settingsLayout.setBackgroundResource(R.drawable.setk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.settingsLayout.setBackgroundResource(R.drawable.set);
                activity.settingsOverlay.setVisibility(View.VISIBLE);
                return true;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.okLayout.setBackgroundResource(R.drawable.okk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.okLayout.setBackgroundResource(R.drawable.ok);
                activity.ratioLayout.setVisibility(View.INVISIBLE);
                // Confirming the ratio panel hides it and then has the activity rebuild its
                // results.
                activity.refreshResults();
                return true;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.shareDataOkLayout.setBackgroundResource(R.drawable.okk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.shareDataOkLayout.setBackgroundResource(R.drawable.ok);
                // shareDataLayout is static on SeltaFen; it is the same panel a tap on a result
                // row makes visible.
                SeltaFen.shareDataLayout.setVisibility(View.INVISIBLE);
                return true;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.dbImportLayout.setBackgroundResource(R.drawable.impodbk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.dbImportLayout.setBackgroundResource(R.drawable.impodb);
                // Opens the system picker for any openable binary file; the chosen URI returns to
                // the activity's result callback with code 2015.
                Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent2.setType("application/octet-stream");
                intent2.addCategory("android.intent.category.OPENABLE");
                activity.startActivityForResult(intent2, 2015);
                return true;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.dbExportLayout.setBackgroundResource(R.drawable.dbexpk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.dbExportLayout.setBackgroundResource(R.drawable.dbexp);
                // getReadableDatabase creates seltafen.db with its results table if it does not
                // yet exist, and closing it at once leaves no handle open when the code 2005
                // result arrives.
                activity.dbHelper.getReadableDatabase().close();
                Intent intent3 = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent3.setType("application/octet-stream");
                intent3.putExtra("android.intent.extra.TITLE", "seltafen.db");
                activity.startActivityForResult(intent3, 2005);
                return true;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.aboutLayout.setBackgroundResource(R.drawable.abbk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.aboutLayout.setBackgroundResource(R.drawable.abb);
                // Opens GuesAnmAbb with request code 0, using the activity's own activity field as
                // the context.
                activity.startActivityForResult(new Intent(activity.activity, GuesAnmAbb.class), 0);
                return true;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.saveImageLayout.setBackgroundResource(R.drawable.saveimgk);
                    return true;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                activity.saveImageLayout.setBackgroundResource(R.drawable.saveimg);
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/png");
                // The suggested name is barchart_<epoch millis>.png, so repeated saves suggest
                // different names.
                intent.putExtra("android.intent.extra.TITLE", "barchart_" + System.currentTimeMillis() + ".png");
                activity.startActivityForResult(intent, 1001);
                return true;
        }
    }
}
