/*
 * Shows content page 40 in a chain of page activities. Forward and back buttons replace it with
 * sayfa41 or sayfa39. Other buttons copy or share the text in kural_tv, share a JPEG snapshot of
 * imageView, and toggle a favourite entry kept through a Database object keyed by kural_sira. The
 * favourite icon is chosen from the stored state when the page opens and on every click. Image
 * sharing runs checkAndRequestPermissions first and calls startShare only when every listed
 * permission is already granted. A banner ad and an interstitial are loaded in onCreate, and the
 * interstitial is shown from the options menu's favourites item.
 */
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

public class sayfa4 extends AppCompatActivity {


    private Button bt_ileri, bt_geri, bt_paylas, bt_resimpaylas, bt_fav, bt_copy;
    private TextView kural_tv;
    private LinearLayout ll_buttons;
    private ClipboardManager cbm;
    private ClipData cd;
    private ImageView imageView;
    private int kural_sira;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    private AdView mAdView;

    private InterstitialAd mInterstitialAd;

    private boolean checkAndRequestPermissions() {
        int internetCheck = ContextCompat.checkSelfPermission(sayfa4.this, Manifest.permission.INTERNET);
        int networkCheck = ContextCompat.checkSelfPermission(sayfa4.this, Manifest.permission.ACCESS_NETWORK_STATE);
        int externalCheck = ContextCompat.checkSelfPermission(sayfa4.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int WifiCheck = ContextCompat.checkSelfPermission(sayfa4.this, Manifest.permission.ACCESS_WIFI_STATE);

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
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(sayfa4.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa4);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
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

                Intent ileri_intent = new Intent(sayfa4.this, sayfa5.class);
                startActivity(ileri_intent);
                finish();

            }
        });

        bt_geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent geri_intent = new Intent(sayfa4.this, sayfa3.class);
                startActivity(geri_intent);

                finish();
            }
        });

        bt_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paylasilacak = kural_tv.getText().toString();
                shareMyMessage(paylasilacak);
            }
        });

        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                cd = ClipData.newPlainText("text", kuralkodu);
                cbm.setPrimaryClip(cd);

                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();
            }
        });


        kural_sira = 4;

        //FAVORİLERE EKLEME BUTONU TAKIP EDILIYOR
        final Database vt = new Database(sayfa4.this);
        if (vt.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        } else if (!vt.Sorgula(String.valueOf(kural_sira))) {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        final TextView lblContent = findViewById(R.id.kural_tv);


        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Database vt = new Database(sayfa4.this);
                if (vt.Sorgula(String.valueOf(kural_sira))) {

                    vt.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();

                } else if (!vt.Sorgula(String.valueOf(kural_sira))) {
                    vt.VeriEkle(lblContent.getText().toString(), kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    protected void shareMyMessage(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Paylaş!"));
    }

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
        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File(Environment.getExternalStorageDirectory()
                + File.separator + "CocukEgitimi4.jpg");

        try {

            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            // On a write failure nothing is shared.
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.fav) {
            Intent favorilerIntent = new Intent(sayfa4.this, favoriler.class);
            startActivity(favorilerIntent);
            return true;
        } else if (id == R.id.home) {
            Intent homeintent = new Intent(sayfa4.this, MainActivity.class);
            startActivity(homeintent);
            mInterstitialAd.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
