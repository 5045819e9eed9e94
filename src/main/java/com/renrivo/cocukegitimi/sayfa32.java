/*
 * Shows one fixed rule page (number 32), with its text in kural_tv and a picture in imageView. The
 * page has previous/next navigation, plain-text sharing, clipboard copy, image sharing and a
 * favorite toggle. onCreate finds all views and attaches every click listener, so each handler
 * relies on it having run first. The image-share path goes through checkAndRequestPermissions, and
 * then startShare renders imageView to a bitmap, writes it as a JPEG to external storage and hands
 * a file Uri to a chooser. The favorite state is read from and written to Database under
 * kural_sira, and the button background is set from it at startup and after each toggle.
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

public class sayfa32 extends AppCompatActivity {
    /**
     * Loaded in onCreate and reloaded by its listener after each close; on this page it is shown
     * only from the back-button handler.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    private LinearLayout ll_buttons;
    private Button bt_geri, bt_ileri, bt_copy, bt_paylas, bt_resimpaylas, bt_fav;
    private TextView kural_tv;
    private ImageView imageView;
    private ClipboardManager cbm;
    private ClipData cd;
    /**
     * Page number used as the favorite key. It is set to 32 in onCreate before any Database call,
     * and passed as a String to Sorgula but as an int to FavSil and VeriEkle.
     */
    private int kural_sira;

    /**
     * Request code for the permission dialog. This class has no onRequestPermissionsResult
     * override, so after granting, the user must tap the image-share button again for anything to
     * be shared.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    /**
     * Collects each of the four checked permissions that is not yet granted. If any remain, it
     * asks for them in one request and returns false so the caller stops. It returns true only
     * when all are already granted. Example: with only storage missing, the requested array is
     * {WRITE_EXTERNAL_STORAGE} and the result is false.
     */
    private boolean checkAndRequestPermissions() {
        int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int networkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa32);

        //Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loading again on close keeps a fresh ad ready for the next show() call, since an
        // interstitial that has been shown cannot be shown again without a new load.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //Banner Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Share
        ll_buttons = findViewById(R.id.ll_buttons);
        bt_ileri = findViewById(R.id.ileri);
        bt_geri = findViewById(R.id.geri);
        bt_copy = findViewById(R.id.btnCopy);
        bt_paylas = findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav = findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView = findViewById(R.id.imageView);

        // Next and back each start the neighbouring page and finish this one, so the back stack
        // does not grow as the user pages through the rules.
        bt_ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(sayfa32.this, sayfa33.class);
                startActivity(intent);
                finish();
            }
        });
        bt_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(sayfa32.this, sayfa31.class);
                startActivity(intent);
                finish();
                // This runs after the previous page was started and this one finished. If no ad
                // has finished loading yet, show() displays nothing.
                mInterstitialAd.show();
            }
        });
        bt_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares whatever text the page currently displays, not a stored copy.
                String shareBody = kural_tv.getText().toString();
                shareMyMessage(shareBody);
            }
        });
        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a permission is missing, a request is raised and this tap shares nothing.
                // startShare runs only once all checked permissions are granted.
                if (!checkAndRequestPermissions())
                    return;
                startShare();
            }
        });
        // Fetched once here and reused by the copy handler on every tap.
        cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txtMsg = kural_tv.getText().toString();
                cd = ClipData.newPlainText("text", txtMsg);
                cbm.setPrimaryClip(cd);
                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();
            }
        });

        //Favoriler
        kural_sira = 32;
        // Sets the initial icon: fav_add when Sorgula returns true for this page's key, fav when
        // it returns false.
        final Database favDb = new Database(this);
        if (favDb.Sorgula(String.valueOf(kural_sira))){
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        }
        else if (!favDb.Sorgula(String.valueOf(kural_sira))){
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // Same view as kural_tv, so the text stored as a favorite is exactly the page text on
        // screen.
        final TextView lblContent = findViewById(R.id.kural_tv);
        bt_fav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh Database is created per click so the state is re-read. A stored entry is
                // removed with FavSil; otherwise the current text is added with VeriEkle. The icon
                // is then switched to match and a toast confirms the change.
                Database favDb = new Database(sayfa32.this);
                if (favDb.Sorgula(String.valueOf(kural_sira))){
                    favDb.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.",Toast.LENGTH_LONG).show();
                }
                else if (!favDb.Sorgula(String.valueOf(kural_sira))) {
                    favDb.VeriEkle(lblContent.getText().toString(), kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Wraps the text in an ACTION_SEND intent and lets the user pick the receiving app through a
     * chooser.
     */
    protected void shareMyMessage(String myMessage) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, myMessage);
        startActivity(Intent.createChooser(sendIntent, "Paylaş!"));
    }

    /**
     * Draws the view into a new RGB_565 bitmap of the given size. RGB_565 has no alpha, so
     * transparent areas come out black. Bitmap.createBitmap rejects a width or height of zero,
     * which is what an unlaid-out view reports.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void startShare(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Uses the view's current on-screen size, so the image matches what the user sees.
        Bitmap myBitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 100 into memory first. The bytes then go to the fixed name
        // CocukEgitimi32.jpg at the root of external storage, so each share overwrites this page's
        // previous image.
        myBitmap.compress(Bitmap.CompressFormat.JPEG,100, bytes);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator  + "CocukEgitimi32.jpg");
        try {
            // A false return for an existing file is ignored, and FileOutputStream truncates it
            // anyway. Any IOException aborts before the chooser is started.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(sendIntent, "Resmi paylaş!"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fav entry opens the favorites page and home opens the main page, both without
        // finishing this activity. Any other item falls through to the default handling.
        int id = item.getItemId();
        switch (id) {
            case R.id.fav:
                startActivity(new Intent(sayfa32.this, favoriler.class));
                return true;
            case R.id.home:
                startActivity(new Intent(sayfa32.this, MainActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
