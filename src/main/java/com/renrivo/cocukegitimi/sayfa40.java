package com.renrivo.cocukegitimi;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class sayfa40 extends AppCompatActivity {


    private Button bt_ileri, bt_geri, bt_paylas, bt_resimpaylas, bt_fav, bt_copy;
    private TextView kural_tv;
    private LinearLayout ll_buttons;
    private ClipboardManager cbm;
    private ClipData cd;
    private ImageView imageView;
    /**
     * Page number, set to 40 in onCreate; it is the key for every Database call and the number
     * stored with a favourite.
     */
    private int kural_sira;

    /**
     * Request code sent with the single batch permission request built in
     * checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    private AdView mAdView;

    /**
     * Loaded in onCreate and reloaded by its listener after every close, so the next show call
     * from the favourites menu item can find a fresh ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Builds a list of every checked permission that is not yet granted. If the list is empty it
     * returns true. Otherwise it asks for the whole list in one request and returns false, so the
     * calling tap does nothing further and the user has to tap again after granting. Example: if
     * only ACCESS_WIFI_STATE is denied, the list holds that single entry and the result is false.
     */
    private boolean checkAndRequestPermissions() {
        int internetCheck = ContextCompat.checkSelfPermission(sayfa40.this, Manifest.permission.INTERNET);
        int networkCheck = ContextCompat.checkSelfPermission(sayfa40.this, Manifest.permission.ACCESS_NETWORK_STATE);
        int externalCheck = ContextCompat.checkSelfPermission(sayfa40.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int WifiCheck = ContextCompat.checkSelfPermission(sayfa40.this, Manifest.permission.ACCESS_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (internetCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (networkCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (internetCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (externalCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (WifiCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        // The permission dialog answers later and asynchronously, so returning false here is what
        // keeps startShare from running on this tap.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(sayfa40.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa40);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts right away so an ad may be ready before the menu calls show.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown once per load, so a new request is made each time
                // one is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //Reklam ayarları yapılıyor.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ANA ÖĞELER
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

                Intent ileri_intent = new Intent(sayfa40.this, sayfa41.class);
                startActivity(ileri_intent);
                // finish takes this page off the back stack, so moving between pages replaces
                // activities instead of piling them up.
                finish();

            }
        });

        bt_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent geri_intent = new Intent(sayfa40.this, sayfa39.class);
                startActivity(geri_intent);

                // The same finish keeps backward navigation from leaving this page underneath
                // sayfa39.
                finish();
            }
        });

        bt_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so it reflects whatever kural_tv currently
                // shows.
                String paylasilacak = kural_tv.getText().toString();
                shareMyMessage(paylasilacak);
            }
        });

        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a request had to be made, this tap ends here without sharing.
                boolean permissionCheck = checkAndRequestPermissions();
                if (!permissionCheck) return;
                startShare();
            }
        });

        cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        //PANOYA KURAL KOPYALAMA BUTONU TAKIP EDILIYOR
        bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String kuralkodu = kural_tv.getText().toString();
                // Each copy replaces the clipboard's primary clip with the current text under a
                // fixed label.
                cd = ClipData.newPlainText("text", kuralkodu);
                cbm.setPrimaryClip(cd);

                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();
            }
        });


        // This value has to be assigned before the Database lookups below, which read it.
        kural_sira = 40;

        //FAVORİLERE EKLEME BUTONU TAKIP EDILIYOR
        final Database vt = new Database(sayfa40.this);
        // The initial icon follows the stored state: fav_add when vt.Sorgula reports this page's
        // number, fav otherwise.
        if (vt.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        } else if (!vt.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // lblContent is the same kural_tv view, and its text at click time is what gets stored as
        // a favourite.
        final TextView lblContent = findViewById(R.id.kural_tv);


        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Database is opened and queried on every click, so the toggle follows
                // what is stored rather than which icon is showing.
                final Database vt = new Database(sayfa40.this);
                if (vt.Sorgula(String.valueOf(kural_sira))) {

                    // Removes the entry for this page number and resets the icon, so the next
                    // click takes the add branch.
                    vt.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();

                } else if (!vt.Sorgula(String.valueOf(kural_sira))) {
                    // Stores the current text with the page number, then sets the icon that the
                    // next Sorgula result will match.
                    vt.VeriEkle(lblContent.getText().toString(), kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Sends plain text through a system chooser so the user picks the receiving app. Empty text is
     * still sent, as an empty extra.
     */
    protected void shareMyMessage(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Paylaş!"));
    }

    /**
     * Draws the view onto a new bitmap of the given size. RGB_565 has no alpha channel, so
     * transparent areas come out black. A zero width or height, as before layout, makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Snapshots imageView to a JPEG at a fixed external-storage path and offers it as a file URI
     * through a chooser. The first failure, either in the StrictMode step or in the file write,
     * returns without opening any chooser.
     */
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
        // Uses the view's laid-out size, so the picture matches what is on screen.
        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is held in memory
        // before it is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The page number in the fixed name means each share from this page overwrites the same
        // file.
        File f = new File(Environment.getExternalStorageDirectory()
                + File.separator + "CocukEgitimi40.jpg");

        try {

            // createNewFile returns false when the file already exists. That result is ignored,
            // because FileOutputStream truncates and rewrites the file anyway.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            // On a failed write nothing is shared.
            e.printStackTrace();
            return;
        }

        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(share, "Resmi paylaş!"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // ActionBar

        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main items visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only two ids are handled here, fav and home. Any other item goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.fav) {
            Intent favorilerIntent = new Intent(sayfa40.this, favoriler.class);
            startActivity(favorilerIntent);
            // Unlike the home item, opening favourites from this page also shows the interstitial.
            // Its listener then starts the next load when it is closed.
            mInterstitialAd.show();
            return true;
        } else if (id == R.id.home) {
            Intent homeintent = new Intent(sayfa40.this, MainActivity.class);
            startActivity(homeintent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
