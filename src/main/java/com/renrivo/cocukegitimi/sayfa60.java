/*
 * Shows rule page 60 and lets the user move between pages, copy or share the text, share the
 * picture as a JPEG, and toggle the page as a favourite. onCreate loads the layout and ads, wires
 * every button, and uses kural_sira (60) as the key for all Database calls. The image-share tap
 * first runs checkAndRequestPermissions and calls startShare only when nothing is missing.
 * startShare renders imageView through viewToBitmap, writes the JPEG to external storage and hands
 * its file URI to a chooser. Here the interstitial is shown when the home menu item is chosen, and
 * it reloads after each close.
 */
package com.renrivo.cocukegitimi;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class sayfa60 extends AppCompatActivity  {
    private Button bt_ileri, bt_geri, bt_copy, bt_paylas, bt_resimpaylas, bt_fav;
    private ClipData cd;
    private ClipboardManager cbm;
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

    private TextView kural_tv;
    private ImageView imageView;
    /**
     * Request code that tags the permission request made in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;
    /**
     * Page number used as the key in every Database call; it is set to 60 in onCreate before the
     * favourite icon is chosen.
     */
    private int kural_sira;
    private LinearLayout ll_buttons;

    /**
     * Collects each checked permission that is not yet granted. If any are missing, it starts the
     * system request and returns false so the caller stops; otherwise it returns true. Example:
     * with only storage write denied, the list holds WRITE_EXTERNAL_STORAGE alone and the result
     * is false.
     */
    private boolean checkAndRequestPermissions() {
        int Internet = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int AccessNet=ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int AccessWifi =ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (Internet != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (AccessNet != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (Internet != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (AccessWifi != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Passing a sized array makes toArray yield the String[] that requestPermissions
            // expects.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa60);

        // The interstitial is created and loaded up front so it is ready when the home item is
        // chosen in onOptionsItemSelected.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-4087561490116795/9633513871");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // A shown ad cannot be shown again, so closing it starts a new load for the next home tap.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ll_buttons = findViewById(R.id.ll_buttons);

        bt_ileri = findViewById(R.id.ileri);
        bt_geri = findViewById(R.id.geri);
        bt_copy = findViewById(R.id.btnCopy);
        bt_paylas = findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav = findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView = findViewById(R.id.imageView);

        bt_ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens page 61 and finishes this one, so this page is not kept on the back stack;
                // no interstitial is shown on this path.
                Intent intent = new Intent(sayfa60.this, sayfa61.class);
                startActivity(intent);
                finish();

            }
        });
        bt_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by launching page 59 as a new activity and finishing this one, rather
                // than returning to an existing instance.
                Intent intent = new Intent(sayfa60.this, sayfa59.class);
                startActivity(intent);
                finish();
            }
        });

        bt_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the rule text exactly as kural_tv currently shows it.
                String yazi = kural_tv.getText().toString();
                shareMyMessage(yazi);

            }
        });

        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When a permission is missing, this tap only triggers the request and returns;
                // the image is shared on a later tap once everything is granted.
                if (checkAndRequestPermissions() == false) {
                    return;
                }
                startShare();
            }
        });

        // The clipboard service is fetched once here and reused by each copy tap.
        cbm = (ClipboardManager)sayfa60.this.getSystemService
                (Context.CLIPBOARD_SERVICE);

        bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yazi = kural_tv.getText().toString();
                // Puts the displayed text on the clipboard as a plain-text clip, replacing
                // whatever was there, then confirms with a short toast.
                cd = ClipData.newPlainText("text", yazi);
                cbm.setPrimaryClip(cd);
               Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();


            }
        });

        // The starting icon follows Database.Sorgula for page 60: fav_add when it returns true,
        // fav otherwise.
        kural_sira = 60;
        Database db = new Database(this);
        if (db.Sorgula(String.valueOf(kural_sira))) {

            bt_fav.setBackgroundResource(R.drawable.fav_add);

        } else if (!db.Sorgula(String.valueOf(kural_sira))) {

            bt_fav.setBackgroundResource(R.drawable.fav);
        }
        // Same view as kural_tv, held in a final local so the listener below can read its text.
        final TextView lblContent = findViewById(R.id.kural_tv);
        bt_fav.setOnClickListener(new Button.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Each tap queries Database again, so the toggle follows the stored state rather
                // than the icon. When Sorgula is true, FavSil is called for page 60. Otherwise the
                // current text is passed to VeriEkle with page 60. In both cases the icon and
                // toast switch to match.
                Database db = new Database(sayfa60.this);

                if (db.Sorgula(String.valueOf(kural_sira))) {

                    db.FavSil(kural_sira);

                    bt_fav.setBackgroundResource(R.drawable.fav);

                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();

                } else if (!db.Sorgula(String.valueOf(kural_sira))) {

                    db.VeriEkle(lblContent.getText().toString(), kural_sira);


                    bt_fav.setBackgroundResource(R.drawable.fav_add);

                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();
                }
            }
        });


    }


    /**
     * Sends plain text through an ACTION_SEND chooser, so the user picks the target app on every
     * share.
     */
    protected void shareMyMessage(String message) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);

        startActivity(Intent.createChooser(intent, "Paylaş!"));
    }


    /**
     * Draws the view into a new bitmap of the given size. RGB_565 keeps no alpha channel. Width
     * and height must be positive or createBitmap throws, which is the case if the view has not
     * been laid out yet.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void startShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // Captures imageView at its current on-screen size.
        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG; the bytes are buffered in memory before the file is
        // opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The file name is fixed for page 60, so each share overwrites the previous image.
        // createNewFile returns false for an existing file, which is ignored, and the output
        // stream then truncates it.
        File f = new File
                (Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi60.jpg");
        try {
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The receiving app reads the image through this file URI, which relies on the StrictMode
        // check being turned off above.
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

        startActivity(Intent.createChooser(i, "Resmi paylaş!"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // menu_main supplies the fav and home items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks below:

        int id = item.getItemId();

        // The favourites list opens on top of this page, and this page stays on the stack.
        if (id == R.id.fav) {

            Intent intent = new Intent(sayfa60.this, favoriler.class);
            startActivity(intent);

            return true;
        }
       // Home starts MainActivity without finishing this page, then shows the interstitial loaded
       // in onCreate.
       if(id == R.id.home){
            Intent intent = new Intent(sayfa60.this, MainActivity.class);
            startActivity(intent);
            mInterstitialAd.show();

            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
