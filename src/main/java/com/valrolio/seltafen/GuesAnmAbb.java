/*
 * Sets up a portrait-only screen that shows the installed version and turns five layouts into
 * buttons. Each layout gets its own ButtonTouchListener, built with this activity and a distinct
 * index, and that index is the only argument that differs between them.
 */
package com.valrolio.seltafen;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.o_2;

import app.seltafen.internal.ButtonTouchListener;

public class GuesAnmAbb extends o_2 {
    public final String proPackage = "com.valrolio.guessandmatchpro";

    public String versionName;
    public String tubeText;
    public RelativeLayout mailLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout tubeLayout;
    public RelativeLayout adsLayout;
    public RelativeLayout webLayout;
    public TextView versionView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guesanmatch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tubeText = getString(R.string.strtub);

        mailLayout = findViewById(R.id.laymail);
        shareLayout = findViewById(R.id.layshare);
        tubeLayout = findViewById(R.id.laytube);
        adsLayout = findViewById(R.id.layads);
        webLayout = findViewById(R.id.layweb);
        versionView = findViewById(R.id.txtvers);

        PackageManager packageManager = getPackageManager();

        // Looks up this app's own package; if the lookup fails, versionName stays null and the
        // version view keeps whatever text the layout gives it.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionView.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Indices run web 0, ads 1, tube 2, share 3, mail 4, the reverse of the order in which the
        // views were looked up above.
        webLayout.setOnTouchListener(new ButtonTouchListener(0, this));
        adsLayout.setOnTouchListener(new ButtonTouchListener(1, this));
        tubeLayout.setOnTouchListener(new ButtonTouchListener(2, this));
        shareLayout.setOnTouchListener(new ButtonTouchListener(3, this));
        mailLayout.setOnTouchListener(new ButtonTouchListener(4, this));
    }
}
