/*
 * Runs the game's single portrait screen: onCreate binds the layout's views, starts setup calls
 * that take AdsInitListener and ConsentController, gives each button a numbered
 * MainButtonTouchListener and fills the results list and bar chart from the results table.
 * refreshResults reads every stored row into maps keyed dateTime and details, sorts them and
 * passes the same list to the chart, the adapter and the click listener. onActivityResult handles
 * three picker results: saving the chart as a PNG, copying the database file out, and copying a
 * file over the database followed by a refresh. Resume, pause and destroy reach the ad view's
 * delegate when one exists, and loadConsentForm builds the consent form in a web view on the main
 * thread.
 */
package com.valrolio.seltafen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.j_2;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.q3_2;

import app.seltafen.internal.AdsInitListener;
import app.seltafen.internal.ConsentController;
import app.seltafen.internal.DateTimeComparator;
import app.seltafen.internal.ListItemClickListener;
import app.seltafen.internal.MainButtonTouchListener;
import app.seltafen.internal.ResultsAdapter;
import app.seltafen.internal.ResultsDbHelper;

import b2.e1;
import b2.z_2;

import d.o_2;

import e0.g1_2;

import j1.k_2;

import q2.g_2;

import r2.c3_2;

import u2.d_2;
import u2.f0_2;
import u2.i_2;
import u2.j0_2;
import u2.k0_2;
import u2.n_2;

import u3.a_2;

import v1.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public class SeltaFen extends o_2
{
  public CustomEmojiView emojiView;
  public static Typeface typeface;
  public static TextView ratioView;
  public static TextView outputView;
  public static TextView descriptionView;
  public static TextView targetEmojiView;
  public static TextView detailsTextView;
  public TextView scoreView;
  public TextView chanceView;
  public FrameLayout adContainer;
  public ParticleExplosionView particleView;
  public static RelativeLayout shareDataLayout;
  public RelativeLayout ratioLayout;
  public RelativeLayout okLayout;
  public RelativeLayout settingsLayout;
  public RelativeLayout settingsOverlay;
  public RelativeLayout settingsOkLayout;
  public RelativeLayout saveImageLayout;
  public RelativeLayout dbExportLayout;
  public RelativeLayout dbImportLayout;
  public RelativeLayout aboutLayout;
  public RelativeLayout shareDataOkLayout;
  /**
   * These static fields are assigned in onCreate, so they point at the views of the most recently
   * created instance.
   */
  public static SeltaFen instance;
  public SeltaFen activity;
  public final ResultsDbHelper dbHelper = new ResultsDbHelper(this);
  /**
   * Export and import locate the file from this name through getDatabasePath, not through
   * dbHelper.
   */
  public final String dbName = "seltafen.db";
  public BarChartView barChartView;
  public ListView resultsListView;
  public h_2 adView;
  public k0_2 consentInfo;

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, moveTaskToBack(true) sends the whole task to the
    // background.
    moveTaskToBack(true);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
      Uri uri = data.getData();

      View view = barChartView;
      // The image has the chart's current on-screen size; Bitmap.createBitmap throws if either
      // side is zero, as it is before the chart has been laid out.
      int width = view.getWidth();
      int height = view.getHeight();

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // Filling with white first makes the chart's transparent areas come out white in the PNG.
      canvas.drawColor(Color.WHITE);

      // Draw the view into the bitmap
      view.draw(canvas);

      try (OutputStream outputStream = view.getContext().getContentResolver().openOutputStream(uri)) {
        if (outputStream != null) {
          // PNG is lossless, so the quality value of 100 has no effect on the output.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
          Toast.makeText(view.getContext(), "Bar chart saved successfully!", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(view.getContext(), "Failed to open output stream.", Toast.LENGTH_SHORT).show();
        }
      } catch (IOException e) {
        e.printStackTrace();
        Toast.makeText(view.getContext(), "Error saving image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
      }

      // The settings overlay closes after the save attempt whether it succeeded or not.
      settingsOverlay.setVisibility(View.INVISIBLE);
    }

    if (requestCode == 2005 && resultCode == RESULT_OK && data != null) {
      Uri uri = data.getData();

      if (uri != null) {
        try {
          exportDatabase(this, uri);
          Toast.makeText(this, "Database exported successfully!", Toast.LENGTH_SHORT).show();

          // The overlay closes only on success; after a failure it stays open with the error
          // toast.
          settingsOverlay.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
          Toast.makeText(this, "Failed to export database: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
      }
    }

    // Request code 2015 is the import source. The list and chart are rebuilt only after the file
    // copy has finished, and the import is reported done only once they could be read.
    if (requestCode == 2015 && resultCode == RESULT_OK && data != null) {
      Uri uri = data.getData();

      if (uri != null) {
        try {
          importDatabase(uri);
          refreshResults();
          Toast.makeText(this, "Database imported successfully!", Toast.LENGTH_SHORT).show();

          settingsOverlay.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
          Toast.makeText(this, "Failed to import database: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity", "SetTextI18n", "DefaultLocale"})
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The layout must be set before any findViewById call below.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.frm1);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    activity = this;
    instance = this;

    g_2.i(this, new AdsInitListener(1));

    this.adContainer = findViewById(R.id.ad_view_container);
    // Posting puts the runnable on the view's message queue, so it runs after onCreate has
    // returned.
    this.adContainer.post(new j_2(19, this));

    a_2 consentParams = new a_2();
    consentParams.a = false;
    a_2 params = new a_2(consentParams);
    consentInfo = (k0_2) d_2.a(this).h.d();
    ConsentController infoUpdateListener = new ConsentController(this);
    ConsentController infoUpdateFailureListener = new ConsentController(this);
    // Request the consent information update on the background executor
    k_2 taskRunner = consentInfo.b;
    ((Executor) taskRunner.d).execute(new g1_2(taskRunner, this, params, infoUpdateListener, infoUpdateFailureListener));

    ratioLayout = findViewById(R.id.layratio);
    okLayout = findViewById(R.id.layok);
    settingsLayout = findViewById(R.id.layset);
    settingsOverlay = findViewById(R.id.laysett);
    settingsOkLayout = findViewById(R.id.laysetok);
    saveImageLayout = findViewById(R.id.laysaveimg);
    dbExportLayout = findViewById(R.id.laydbexp);
    dbImportLayout = findViewById(R.id.laydbimp);
    aboutLayout = findViewById(R.id.layabb);
    shareDataLayout = findViewById(R.id.layshdata);
    shareDataOkLayout = findViewById(R.id.layshdataok);
    detailsTextView = findViewById(R.id.txtvshdata);
    targetEmojiView = findViewById(R.id.targetEmoji);
    scoreView = findViewById(R.id.scoreText);

    ratioView = findViewById(R.id.txtvratio);
    descriptionView = findViewById(R.id.txtvdesc);

    chanceView = findViewById(R.id.txtvychnce);
    outputView = findViewById(R.id.txtvout);

    emojiView = findViewById(R.id.customEmojiView);
    particleView = findViewById(R.id.particleExplosionView);

    // The ratio panel, the settings overlay and the share panel all start hidden.
    ratioLayout.setVisibility(View.INVISIBLE);
    settingsOverlay.setVisibility(View.INVISIBLE);
    shareDataLayout.setVisibility(View.INVISIBLE);
    // This reads the target from emojiView, so it must come after emojiView is found.
    targetEmojiView.setText("Find: " + emojiView.getTargetEmoji());
    // This runs before any game result exists in the session, so the list and chart show only
    // stored rows. A table that can't be read leaves them empty.
    try {
      refreshResults();
    } catch (Exception e) {
      // refreshResults has already printed the read error.
    }

    // The font is loaded once into the static typeface and applied to the six text views below.
    typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald-VariableFont_wght.ttf");
    targetEmojiView.setTypeface(typeface);
    scoreView.setTypeface(typeface);
    ratioView.setTypeface(typeface);
    descriptionView.setTypeface(typeface);
    chanceView.setTypeface(typeface);
    outputView.setTypeface(typeface);

    // Each button gets its own listener with the activity and a distinct number from 0 to 7.
    shareDataOkLayout.setOnTouchListener(new MainButtonTouchListener(this, 3));

    dbImportLayout.setOnTouchListener(new MainButtonTouchListener(this, 4));

    dbExportLayout.setOnTouchListener(new MainButtonTouchListener(this, 5));

    aboutLayout.setOnTouchListener(new MainButtonTouchListener(this, 6));

    saveImageLayout.setOnTouchListener(new MainButtonTouchListener(this, 7));

    settingsOkLayout.setOnTouchListener(new MainButtonTouchListener(this, 0));

    settingsLayout.setOnTouchListener(new MainButtonTouchListener(this, 1));

    okLayout.setOnTouchListener(new MainButtonTouchListener(this, 2));

    emojiView.setOnEmojiMatchListener(new ConsentController(this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Nothing is forwarded while adView is null or has no delegate, and a RemoteException is
    // passed to c3_2.g instead of being thrown; onPause and onDestroy follow the same pattern.
    if (adView != null) {
      e1 controller = adView.c;
      try {
        z_2 delegate = controller.i;
        if (delegate != null) {
          delegate.F();
        }
      } catch (RemoteException e) {
        c3_2.g(e);
      }
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (adView != null) {
      e1 controller = adView.c;
      try {
        z_2 delegate = controller.i;
        if (delegate != null) {
          delegate.p();
        }
      } catch (RemoteException e) {
        c3_2.g(e);
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (adView != null) {
      e1 controller = adView.c;
      try {
        z_2 delegate = controller.i;
        if (delegate != null) {
          delegate.D();
        }
      } catch (RemoteException e) {
        c3_2.g(e);
      }
    }
  }

  /**
   * This rebuilds the list and the chart from every row in the results table. It runs at start-up
   * and after an import. A table that can't be read throws, and the list and chart stay as they
   * were.
   */
  public final void refreshResults() {
    // The views are found first, so the save still has a chart when the table can't be read.
    barChartView = findViewById(R.id.barChartView);
    resultsListView = findViewById(R.id.resultsListView);
    // Each row becomes a map with two keys, dateTime and details, the shape the chart, adapter,
    // comparator and click listener all receive.
    ArrayList<Map<String, String>> results = new ArrayList<>();
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    // One format both normalises each stored date string and is given to the comparator that sorts
    // them.
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm:ss", Locale.getDefault());
    // Columns are looked up by name, so a table missing date_time, tries, success or chance_ratio
    // throws IllegalArgumentException from getColumnIndexOrThrow.
    try (Cursor cursor = db.rawQuery("SELECT * FROM results", null)) {
      if (cursor != null) {
        while (cursor.moveToNext()) {
          String dateTime = cursor.getString(cursor.getColumnIndexOrThrow("date_time"));
          int tries = cursor.getInt(cursor.getColumnIndexOrThrow("tries"));
          int success = cursor.getInt(cursor.getColumnIndexOrThrow("success"));
          // The ratio is rounded to a whole number and padded to at least two digits: 7.6 becomes
          // "08%", 42.4 becomes "42%" and 123.4 stays "123%".
          String chanceRatio = String.format("%02d%%",
              Math.round(cursor.getDouble(cursor.getColumnIndexOrThrow("chance_ratio"))));
          try {
            // A string that doesn't parse keeps its stored text after the stack trace is printed;
            // one that parses is written back in the same pattern.
            Date date = dateFormat.parse(dateTime);
            if (date != null) {
              dateTime = dateFormat.format(date);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          String details = "Tries: " + tries + ", Success: " + success + ", Chance Ratio: " + chanceRatio;
          Map<String, String> item = new HashMap<>();
          item.put("dateTime", dateTime);
          item.put("details", details);
          results.add(item);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // The rethrow reaches the caller: onCreate ignores it, and the import branch shows it as the
      // failure toast.
      throw e;
    } finally {
      // The connection is closed whether or not the read succeeded, so each refresh opens a new
      // one.
      db.close();
    }

    // Sort results by date and time
    Collections.sort(results, new DateTimeComparator(dateFormat));

    // The chart, the adapter and the click listener all receive this same sorted list object.
    barChartView.setResults(results);

    ResultsAdapter adapter = new ResultsAdapter(this, results);
    resultsListView.setAdapter(adapter);
    resultsListView.setOnItemClickListener(new ListItemClickListener(results));
  }

  public final void exportDatabase(Context context, Uri uri) throws Exception {
    // Opening and closing the helper's readable connection leaves no connection from it open while
    // the file is copied.
    dbHelper.getReadableDatabase().close();
    SQLiteDatabase.releaseMemory();

    File dbFile = new File(context.getDatabasePath(dbName).getAbsolutePath());
    Log.d("DatabaseExport", "Database path: " + dbFile.getAbsolutePath());
    Log.d("DatabaseExport", "Database file size: " + dbFile.length() + " bytes");

    // A missing or zero-length file throws, and the caller shows "Failed to export database:
    // Database file not found or is empty."
    if (dbFile.exists() && dbFile.length() > 0) {
      try (InputStream inputStream = new FileInputStream(dbFile);
           OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
        byte[] buffer = new byte[1024];
        int length;
        // Bytes are copied 1024 at a time until read returns -1 at the end of the source.
        while ((length = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
      }
      Log.d("DatabaseExport", "Database exported successfully.");
    } else {
      throw new Exception("Database file not found or is empty.");
    }
  }

  /**
   * The file at the database path is replaced byte for byte with the picked content; its contents
   * are not checked here, so refreshResults is where an unreadable file shows up.
   */
  public final void importDatabase(Uri uri) throws IOException {
    File dbFile = new File(getDatabasePath(dbName).getAbsolutePath());

    try (InputStream inputStream = getContentResolver().openInputStream(uri);
         OutputStream outputStream = new FileOutputStream(dbFile)) {
      byte[] buffer = new byte[1024];
      int length;
      while ((length = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, length);
      }
    }
  }

  public final void loadConsentForm() {
    ConsentController handlersFormLoad = new ConsentController(this);
    ConsentController handlersFormLoadFailure = new ConsentController(this);
    u2.k_2 formLoader = (u2.k_2) d_2.a(this).e.d();
    // The check throws IllegalStateException on any thread but the main one, and it runs after
    // d_2.a(this) has already been called.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method must be call on main thread.");
    }
    u2.l_2 formContent = (u2.l_2) formLoader.b.get();
    // With no content available, no web view is built and nothing is loaded.
    if (formContent == null) {
      new j0_2("No available form can be built.", 3).a();
    } else {
      b0_2 formBuilder = (b0_2) formLoader.a.d();
      formBuilder.e = formContent;
      u2.j_2 form = (u2.j_2) ((f0_2) new q3_2((d_2) formBuilder.d, formContent).e).d();
      // Prepare the web view that renders the consent form
      n_2 webView = ((u2.o_2) form.e).d();
      // The web view is stored in form.g here and read back from form.g before loading.
      form.g = webView;
      // With a transparent background only the page content is drawn. JavaScript is enabled
      // because the form is an HTML page.
      webView.setBackgroundColor(Color.TRANSPARENT);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new u2.m(webView));
      form.i.set(new i_2(handlersFormLoad, handlersFormLoadFailure));
      WebView formWebView = form.g;
      u2.l_2 loadedContent = form.d;
      // The page is loaded from the content's a and b fields as a base URL and HTML text, in
      // UTF-8, with no history URL.
      formWebView.loadDataWithBaseURL(loadedContent.a, loadedContent.b, "text/html", "UTF-8", null);
      // j_2(14, form) is posted to run after 10000 ms, that is 10 seconds after the load starts.
      u2.z_2.a.postDelayed(new j_2(14, form), 10000L);
    }
  }

}
