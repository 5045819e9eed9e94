/*
 * Shows page 83 of the content with a banner ad and an interstitial ad. The user can go to the
 * neighbouring pages, copy or share the page text, share the page picture as a JPEG, or mark the
 * page as a favourite. onCreate wires every button, and the clicks then call shareMyMessage,
 * checkAndRequestPermissions followed by startShare, or the Database methods. onCreate sets
 * kural_sira before choosing the favourite icon, and every favourite call uses it as its key. The
 * image share runs only after the permission check passes, and startShare then builds the bitmap,
 * the file and the intent in that order.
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

public class sayfa83 extends AppCompatActivity{
    private LinearLayout ll_buttons;
    private Button bt_ileri, bt_geri, bt_copy, bt_paylas, bt_resimpaylas, bt_fav;
    private TextView kural_tv;
    private ImageView imageView;
    /**
     * Page number used as the favourite key. It is passed as a String to Sorgula and as an int to
     * FavSil and VeriEkle, and it is 0 until onCreate assigns it.
     */
    private int kural_sira;
    /**
     * Holds the clip built by the last copy click, from its creation until setPrimaryClip.
     */
    private ClipData cd;
    private ClipboardManager cbm;

    private AdView mAdView;
    /**
     * Used by the back button, and reloaded by its own listener after each close.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Request code passed to requestPermissions so a result callback can tell this request apart.
     * sayfa84 uses the same value.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    /**
     * Returns true only when all four checked permissions are already granted. Otherwise it asks
     * for the missing ones and returns false, so the click that called it ends without sharing,
     * and the user has to tap again after answering the dialog. INTERNET, ACCESS_NETWORK_STATE and
     * ACCESS_WIFI_STATE are normal permissions, granted at install when declared. Example: if only
     * storage is denied, the list holds WRITE_EXTERNAL_STORAGE, one dialog opens and false is
     * returned.
     */
    private  boolean checkAndRequestPermissions() {
        int permissionInternet = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int permissionNetwork = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionWifi = ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionInternet != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        if (permissionNetwork != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        if (permissionInternet != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        if (permissionWrite != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionWifi != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);

        if (!listPermissionsNeeded.isEmpty()) {
            // The sized array gives the missing permission names in the order they were checked.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa83);

        //Geçiş Reklamı
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading starts here, so the ad can be ready before the back button is pressed.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A shown interstitial cannot be shown again, so the same object is loaded anew each time
        // it closes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //Reklam
        mAdView = findViewById(R.id.adView);
        // The banner gets its own request, separate from the interstitial's.
        AdRequest adrequest = new AdRequest.Builder().build();
        mAdView.loadAd(adrequest);

        ll_buttons = findViewById(R.id.ll_buttons);
        bt_ileri = findViewById(R.id.ileri);
        bt_geri = findViewById(R.id.geri);
        bt_copy = findViewById(R.id.btnCopy);
        bt_paylas = findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav =  findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView = findViewById(R.id.imageView);

        bt_ileri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // İleri butonuna tıklandıktan sonra kullanıcı sayfa84 aktivitesine yönlendirilecek
                Intent intent= new Intent(sayfa83.this,sayfa84.class);
                // finish() after startActivity takes this page off the back stack, so paging
                // forward and back keeps a single page activity open instead of a growing chain.
                startActivity(intent);
                finish();
            }
        });

        bt_geri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Geri butonuna tıklandıktan sonra kullanıcı sayfa82 aktivitesine yönlendirilecek
                Intent intent= new Intent(sayfa83.this,sayfa82.class);
                startActivity(intent);
                finish();
                //Geçiş reklamı göster
                mInterstitialAd.show();
            }
        });

        bt_paylas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Getting the Data View content that we are sharing
                String textToShare = kural_tv.getText().toString();
                // Sharing text method
                shareMyMessage(textToShare);
            }
        });

        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On false the permission dialog has been requested and nothing is shared on this
                // click.
                if (!checkAndRequestPermissions()) return;
                startShare();
            }

        });

        // The clipboard service is fetched once and reused by every copy click.
        cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        bt_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String metin = kural_tv.getText().toString();
                // Metni panoya kopyala
                cd = ClipData.newPlainText("text", metin);
                // Kopyaladığını panonun ilk sırasına kaydet
                cbm.setPrimaryClip(cd);
                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();
            }
        });

        // bu sayfadaki kuralın sıra numarası
        kural_sira = 83;

        // The icon is set once at creation from the stored state: fav_add when Sorgula returns
        // true for "83", fav otherwise.
        Database db = new Database(this);
        // seçilen kuralın sıra numarası sisteme kaydedilmiş mi sorgulanır.
        // kayıtlıysa favori olarak işaretlenir ve ekstra bir tıklamayla
        // favori durumundan çıkarılması sağlanır.
        if (db.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        } else if(!db.Sorgula(String.valueOf(kural_sira))){
            bt_fav.setBackgroundResource(R.drawable.fav);
        }
        // This is the same view as kural_tv. The final local lets the listener read it.
        final TextView lblContent = findViewById(R.id.kural_tv);
        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            // butona basılınca favori sistemi çalışır.
            public void onClick(View v) {
                // Each click toggles the state. If the page is stored, FavSil runs, the icon
                // becomes fav and the removal toast shows. If not, VeriEkle runs with the current
                // text and 83, the icon becomes fav_add and the add toast shows. Two clicks in a
                // row therefore add and then remove the page.
                final Database db = new Database(sayfa83.this);
                // seçilen kuralın sıra numarası sisteme kaydedilmiş mi sorgulanır.
                // kayıtlıysa favori durumundan çıkarılması sağlanır.
                if (db.Sorgula(String.valueOf(kural_sira))) {
                    db.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();
                }
                // kayıtlı değilse favoriler listesine eklenmesi sağlanır.
                else if (!db.Sorgula(String.valueOf(kural_sira))){
                    db.VeriEkle(lblContent.getText().toString(),kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // Method for sharing the data that we extracted

    protected void shareMyMessage(String message){

        // ACTION_SEND with text/plain offers the text in EXTRA_TEXT to any app that accepts plain
        // text. The chooser appears even when a default app is set.
        Intent myIntent = new Intent(Intent.ACTION_SEND);

        myIntent.setType("text/plain");
        myIntent.putExtra(Intent.EXTRA_TEXT, message);

        startActivity(Intent.createChooser(myIntent, "Paylaş!"));
    }

    /**
     * Draws the view onto a new RGB_565 bitmap of the given size. RGB_565 has no alpha and uses 2
     * bytes per pixel, so a 600×400 view takes 480,000 bytes. A width or height of 0, as before
     * layout, makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view, int width, int height){
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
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

        // The view's current laid-out size is used, so the picture matches what is on screen.
        Bitmap myBitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent myIntent = new Intent(Intent.ACTION_SEND);
        myIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail and gives the largest file. The whole JPEG is held in
        // memory before it is written.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The file name is fixed per page in the root of external storage. Each share of page 83
        // replaces the last file, and other pages write to their own names.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi83.jpg");
        try {
            // If the file already exists, false is returned and ignored, and the stream below
            // truncates it. On an IOException nothing is shared.
            f.createNewFile();
            // try-with-resources closes the stream even when the write throws, and the IOException
            // then reaches the outer catch.
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        }catch (IOException e){
            e.printStackTrace();
            return;
        }

        myIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(myIntent, "Resmi paylaş!"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // fav opens the favourites list and home opens MainActivity. Neither finishes this page,
        // so Back returns here. Any other id goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.fav) {
            startActivity(new Intent(sayfa83.this, favoriler.class));
            return true;
        }else if (id == R.id.home) {
            startActivity(new Intent(sayfa83.this, MainActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
