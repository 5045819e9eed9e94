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

public class sayfa21 extends AppCompatActivity {

    /**
     * Request code passed with the permission batch so a result callback can tell it apart;
     * sayfa22 uses the same value.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;
    private AdView mAdView;
    private Button bt_ileri, bt_geri, bt_copy, bt_paylas, bt_fav, bt_resimpaylas;
    private ImageView imageView;
    private LinearLayout ll_buttons;
    private ClipboardManager cbm;
    /**
     * Rebuilt on every copy tap and holds only the latest clip.
     */
    private ClipData cd;
    private TextView kural_tv;
    private InterstitialAd mInterstitialAd;
    /**
     * Favourites key for this page, set to 21 in onCreate; the favourite click handler reads this
     * field each time it runs.
     */
    private int kural_sira;

     /**
      * Returns true only when every checked permission is already granted. Otherwise it starts an
      * asynchronous request and returns false at once, before the user answers, so the caller has
      * to stop there.
      */
     private boolean checkAndRequestPermissions() {
        // internet, network, storage and wifi permissions
        int internet_read = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int accessnetwork = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int writeExtStorePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int accesswifi = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (internet_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }

        if (accessnetwork != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (internet_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }

        if (writeExtStorePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (accesswifi != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }


        // An empty list means nothing is missing. If only storage is missing, the dialog asks for
        // that one permission.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa21);

        //initialize and load reklam
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close lets a later show() display a fresh ad instead of the one just
        // dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //banner reklam
        mAdView = findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        ll_buttons = findViewById(R.id.ll_buttons);
        bt_ileri = findViewById(R.id.ileri);
        bt_geri = findViewById(R.id.geri);
        bt_copy = findViewById(R.id.btnCopy);
        bt_paylas = findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav=findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView=findViewById(R.id.imageView);


        // finish() after startActivity drops this page, so moving forward and back replaces pages
        // instead of stacking them. Only the forward move also shows the interstitial.
        bt_ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sayfa21.this,sayfa22.class);
                startActivity(intent);
                finish();
                mInterstitialAd.show();
            }
        });

        bt_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(sayfa21.this,sayfa20.class);
                startActivity(intent);
                finish();
            }
        });

        bt_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so whatever kural_tv holds then is what gets shared.
                String message = kural_tv.getText().toString();
                shareMyMessage(message);
            }
        });

        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that triggers a permission request ends here. Sharing happens only on a
                // later tap, once all the checked permissions are granted.
                if (!checkAndRequestPermissions()) {
                    return;
                }
                startShare();
            }
        });

        //copy
        cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = kural_tv.getText().toString();
                // "text" is only the clip label; the copied content is the whole kural_tv string.
                cd = ClipData.newPlainText("text", message);
                cbm.setPrimaryClip(cd);
                Toast.makeText(getApplicationContext(),"Panoya kopyalandı. ",Toast.LENGTH_SHORT).show();

            }
        });

        //favoriler
        kural_sira = 21;
        Database db = new Database(sayfa21.this);
        // fav_add is shown when Sorgula reports key "21", fav otherwise; the two branches cover
        // both outcomes.
        if (db.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        } else if (!db.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // Same view as kural_tv, held in a final local so the anonymous listener below can capture
        // it.
        final TextView lblContent = findViewById(R.id.kural_tv);

        bt_fav.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Database db = new Database(sayfa21.this);
                // Toggles the favourite: a stored key is removed with FavSil and the icon goes
                // back to fav. An absent key is stored through VeriEkle with the current text and
                // 21, and the icon becomes fav_add.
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

    protected void shareMyMessage(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Paylaş!"));
    }

    /**
     * The size comes from the caller. A width or height of zero, as before layout, makes
     * createBitmap throw. RGB_565 has no alpha, so transparent areas come out opaque.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void startShare() {
        // Runs only on API 24 and above. If the reflective call fails, the method returns before
        // any file is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // allow sharing a file:// URI on newer Android versions
            try {
                // Looked up by reflection. On failure nothing is shared.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        Bitmap b = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. The whole JPEG is buffered in memory before the file
        // is opened.
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The name is fixed per page, so each share of page 21 overwrites the previous file in the
        // storage root. Because FileOutputStream truncates an existing file, createNewFile
        // returning false there does no harm.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi21.jpg");
        try {
            // try-with-resources closes the stream even if the write fails. Any IOException ends
            // the share before an intent is sent.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(i, "Resmi paylaş!"));


    }
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
         getMenuInflater().inflate(R.menu.menu_main, menu);
         return true;
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         int id = item.getItemId();

         // Favourites opens favoriler and shows the interstitial. Neither menu action calls
         // finish(), so this page stays on the back stack.
         if (id == R.id.fav) {
             Intent intent = new Intent(this, favoriler.class);
             startActivity(intent);
             mInterstitialAd.show();
             return true;
         } else if (id == R.id.home) {
             Intent home = new Intent(this, MainActivity.class);
             startActivity(home);
             return true;
         }
         return super.onOptionsItemSelected(item);
     }
 }
