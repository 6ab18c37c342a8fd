/*
 * One touch listener class serves several buttons, chosen by kind. Kinds 0 to 4 act on a
 * GuesAnmAbb activity: they swap in a pressed drawable on ACTION_DOWN, and on ACTION_UP they
 * restore the normal drawable and fire an intent. Any other kind treats target as an m2_2 list
 * popup. Button cases return true and so consume the whole gesture, while the popup case returns
 * false. The caller must pass a target whose type matches the kind, or the cast throws
 * ClassCastException.
 */
package app.seltafen.internal;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.q3_2;

import com.valrolio.seltafen.GuesAnmAbb;
import com.valrolio.seltafen.R;

import java.util.ArrayList;

public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Either a GuesAnmAbb or an m2_2, depending on kind; it is cast anew on every event.
     */
    public final Object target;
    public final int kind;

    public ButtonTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                GuesAnmAbb activity = (GuesAnmAbb) target;
                // Only DOWN and UP change anything; MOVE and other actions are still consumed by
                // returning true.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.webLayout.setBackgroundResource(R.drawable.webk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.webLayout.setBackgroundResource(R.drawable.web);
                    // Opens the URL held in the strmweb string resource with whichever app handles
                    // VIEW.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.strmweb))));
                }
                return true;
            case 1:
                GuesAnmAbb activity1 = (GuesAnmAbb) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity1.adsLayout.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity1.adsLayout.setBackgroundResource(R.drawable.ads);
                    try {
                        // Tries the store app's market scheme first; if no activity handles it,
                        // falls back to the web page for the same proPackage id.
                        activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity1.proPackage)));
                    } catch (ActivityNotFoundException e) {
                        activity1.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity1.proPackage)));
                    }
                }
                return true;
            case 2:
                GuesAnmAbb activity2 = (GuesAnmAbb) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity2.tubeLayout.setBackgroundResource(R.drawable.cttubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity2.tubeLayout.setBackgroundResource(R.drawable.cttube);
                    // tubeText is parsed at release time, so its value at that moment decides what
                    // opens.
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity2.tubeText)));
                }
                return true;
            case 3:
                GuesAnmAbb activity3 = (GuesAnmAbb) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity3.shareLayout.setBackgroundResource(R.drawable.ctsharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity3.shareLayout.setBackgroundResource(R.drawable.ctshare);
                    // The builder's fields are read below as context (a), intent (b), chooser
                    // title (c) and the email, CC, BCC and stream lists (d to g).
                    q3_2 shareBuilder = new q3_2(activity3, 1);
                    Intent intent = (Intent) shareBuilder.b;
                    intent.setType("text/plain");
                    shareBuilder.c = "Chooser title";
                    // The shared text is a store link to this app's own package, taken from
                    // getPackageName.
                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) ("http://play.google.com/store/apps/details?id=" + activity3.getPackageName()));
                    Context context = (Context) shareBuilder.a;
                    ArrayList emails = (ArrayList) shareBuilder.d;
                    // Each recipient list is copied into the intent once and then nulled, so a
                    // later build would not add it twice.
                    if (emails != null) {
                        shareBuilder.a("android.intent.extra.EMAIL", emails);
                        shareBuilder.d = null;
                    }
                    ArrayList ccList = (ArrayList) shareBuilder.e;
                    if (ccList != null) {
                        shareBuilder.a("android.intent.extra.CC", ccList);
                        shareBuilder.e = null;
                    }
                    ArrayList bccList = (ArrayList) shareBuilder.f;
                    if (bccList != null) {
                        shareBuilder.a("android.intent.extra.BCC", bccList);
                        shareBuilder.f = null;
                    }
                    ArrayList streams = (ArrayList) shareBuilder.g;
                    // More than one stream switches the action to SEND_MULTIPLE, and zero or one
                    // keeps SEND. Example: two stream URIs give SEND_MULTIPLE with a list extra.
                    boolean multiple = streams != null && streams.size() > 1;
                    if (multiple && !"android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                    } else if (!multiple && !"android.intent.action.SEND".equals(intent.getAction())) {
                        intent.setAction("android.intent.action.SEND");
                    }
                    // With no streams, any stream extra, clip data and read-grant flag are
                    // removed, so the chooser grants no URI access.
                    if (streams == null || streams.isEmpty()) {
                        intent.removeExtra("android.intent.extra.STREAM");
                        intent.setClipData(null);
                        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        if (multiple) {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                        } else {
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
                        }
                        CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                        String stringExtra = intent.getStringExtra("android.intent.extra.HTML_TEXT");
                        // The first clip item carries the text, HTML text and first URI, and each
                        // further URI is added as its own item. FLAG_GRANT_READ_URI_PERMISSION
                        // then lets the receiving app open them.
                        ClipData.Item item = new ClipData.Item(charSequenceExtra, stringExtra, null, (Uri) streams.get(0));
                        String type = intent.getType();
                        ClipData clipData = new ClipData(null, new String[]{type}, item);
                        int size = streams.size();
                        for (int i = 1; i < size; i++) {
                            clipData.addItem(new ClipData.Item((Uri) streams.get(i)));
                        }
                        intent.setClipData(clipData);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The chooser is started from the builder's context, titled with the value set
                    // in c above.
                    context.startActivity(Intent.createChooser(intent, (CharSequence) shareBuilder.c));
                }
                return true;
            case 4:
                GuesAnmAbb activity4 = (GuesAnmAbb) target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity4.mailLayout.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity4.mailLayout.setBackgroundResource(R.drawable.ctmail);
                    // A SENDTO mailto intent with a fixed address, a subject prefix and an empty
                    // body, offered through a chooser.
                    Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "postmaster@studio.example", null));
                    intent2.putExtra("android.intent.extra.SUBJECT", "seltafen:");
                    intent2.putExtra("android.intent.extra.TEXT", "");
                    activity4.startActivity(Intent.createChooser(intent2, "Send email..."));
                }
                return true;
            default:
                m2_2 listPopup = (m2_2) target;
                int action = event.getAction();
                // Coordinates are relative to the touched view and truncated to int; the bounds
                // test below compares them with the popup window's width and height.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A press inside the shown popup posts the delayed runnable; a release cancels it.
                if (action == MotionEvent.ACTION_DOWN) {
                    PopupWindow popupWindow = listPopup.B;
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < listPopup.B.getWidth()
                            && y >= 0 && y < listPopup.B.getHeight()) {
                        listPopup.x.postDelayed(listPopup.t, 250L);
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    listPopup.x.removeCallbacks(listPopup.t);
                }
                // Returning false leaves the event to the view's normal handling as well.
                return false;
        }
    }
}
