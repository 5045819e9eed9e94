/*
 * Shows one page of the sequence, with its text in kural_tv and its picture in imageView, and
 * wires the buttons around them. onCreate loads a banner and an interstitial ad and sets the
 * favorite icon from Database for key 12. It then attaches the listeners: forward and back replace
 * this page with sayfa13 or sayfa11, text share and copy read kural_tv, and image share must pass
 * checkAndRequestPermissions before startShare renders imageView to a JPEG on external storage and
 * sends it. The options menu opens the favorites list or the main screen.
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

public class sayfa12 extends AppCompatActivity {
    private TextView kural_tv;
    private AdView mAdView;
    private ImageView imageView;
    private Button bt_ileri, bt_geri, bt_paylas, bt_copy, bt_resimpaylas, bt_fav;
    private ClipboardManager cbm;
    private ClipData cd;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;
    private LinearLayout ll_buttons;
    private InterstitialAd mInterstitialAd;
    /**
     * Number of this page, set to 12 in onCreate. It is passed as text to Sorgula and as an int to
     * FavSil and VeriEkle, so one value keys every favorite lookup and change.
     */
    private int kural_sira;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa12);

        // The interstitial is loaded once here and shown later from the back button and the home
        // menu item. The listener reloads it each time it is closed, so the next show() has a new
        // request behind it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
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
        bt_fav =findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);

        imageView = findViewById(R.id.imageView);
        bt_ileri.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sayfa12.this, sayfa13.class);
                startActivity(intent);
                // finish() removes this page from the back stack, so paging forward replaces the
                // current page instead of piling pages up.
                finish();

            }
        });
        bt_geri.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sayfa12.this, sayfa11.class);
                startActivity(intent);
                finish();
                // show() runs after finish() has been requested, on the interstitial loaded in
                // onCreate; moving forward shows no ad on this page.
                mInterstitialAd.show();

            }
        });
        bt_paylas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                String sharedText = kural_tv.getText().toString();
                shareMyMessage(sharedText);
            }
        });
        bt_resimpaylas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // When any permission is missing, the request dialog is raised and this tap ends
                // there. The image is shared only on a later tap, once every listed permission is
                // granted.
                if(checkAndRequestPermissions()==false)
                    return;
                startShare();
            }
        });
        // The clipboard service is fetched once. Each copy replaces the primary clip with a
        // plain-text clip labelled "text" that holds the page text.
        cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        bt_copy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                String sharedText = kural_tv.getText().toString();
                cd = ClipData.newPlainText("text", sharedText);
                cbm.setPrimaryClip(cd);
                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();
            }
        });
        kural_sira =12;
        Database db = new Database(this);
        // The icon reflects the stored state when the page opens: fav_add when Sorgula reports
        // true for "12", fav otherwise.
        if (db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        }
        else if (!db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // Same view id as kural_tv, captured as final for the listener below, so a favorite saves
        // exactly the text shown on the page.
        final TextView lblContent = findViewById(R.id.kural_tv);

        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // A new Database is made on each tap and queried again, so the toggle follows the
                // stored state rather than the current icon.
                Database db = new Database(sayfa12.this);

                // Present: FavSil removes key 12 and the icon returns to fav. Absent: VeriEkle
                // stores the displayed text under 12 and the icon becomes fav_add.
                if (db.Sorgula(String.valueOf(kural_sira)))
                {
                    db.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();
                }
                else if (!db.Sorgula(String.valueOf(kural_sira)))
                {
                    String icerik = lblContent.getText().toString();
                    db.VeriEkle(icerik,kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();

                }
            }
        });
    }
    /**
     * Wraps the text in an ACTION_SEND text/plain intent inside a chooser, so the user picks the
     * receiving app each time.
     */
    protected void shareMyMessage(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Paylaş!"));

    }

    /**
     * Draws the view into a new RGB_565 bitmap of the given size. createBitmap rejects a zero
     * width or height, so the view must already be laid out when this is called.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Checks each permission, collects those not granted and, if any remain, asks for all of them
     * in one request and returns false. It returns true only when the list ends up empty. For
     * example, with only WRITE_EXTERNAL_STORAGE missing, the list holds that one entry and the
     * result is false.
     */
    private boolean checkAndRequestPermissions() {
        int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int networkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int wifiPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (networkPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (wifiPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    public void startShare(){
        // Allow sharing a file:// URI on API 24+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            try{
                // This is called by reflection because the method is not in the public SDK. On
                // failure nothing is shared, since the file:// URI would then throw.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }catch(Exception e){
                e.printStackTrace();
                return;
            }
        }

        // Captures imageView at its current on-screen size, so the shared picture matches what is
        // displayed.
        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND) ;
        sharingIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 asks for the least lossy JPEG. The whole image is buffered in memory before
        // the file is touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each page uses a fixed file name, so every share overwrites the same file: createNewFile
        // leaves an existing file in place and FileOutputStream truncates it.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi12.jpg");
        try {
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the chooser is never opened, so no intent points at a file that
            // failed to write.
            return;
        }
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

        startActivity(Intent.createChooser(sharingIntent, "Resmi paylaş!"));

    }
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the shared menu_main; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item)

    {

        int id = item.getItemId();

        // The favorites entry opens favoriler on top of this page without finishing it, so back
        // returns here.
        if (id == R.id.fav)

        {

            Intent intent = new Intent(sayfa12.this , favoriler.class);

            startActivity(intent);

            return true;

        }

        else if(id == R.id.home){

            Intent intent = new Intent(sayfa12.this , MainActivity.class);

            startActivity(intent);

            // Home also leaves this page on the stack and shows the interstitial right after
            // MainActivity is started.
            mInterstitialAd.show();

            return true;

        }

        // Items matched by neither branch fall through to the superclass handling.
        return super.onOptionsItemSelected(item);

    }
}
