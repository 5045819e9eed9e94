/*
 * Shows numbered page 14 and offers actions on its text and picture. onCreate loads a banner and
 * an interstitial ad, binds the buttons, and wires forward and back to the neighbouring page
 * activities, each of which finishes this one. The text can be copied to the clipboard or sent
 * through a share chooser. The picture is drawn into a bitmap by viewToBitmap and written as a
 * JPEG by startShare, but only after checkAndRequestPermissions reports every checked permission
 * as granted. The favourite button toggles a Database entry keyed by kural_sira and swaps its
 * background to match.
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
import java.util.ArrayList;
import java.util.List;

public class sayfa14 extends AppCompatActivity {

    /**
     * Request code passed with the permission request, so a result callback can tell this request
     * apart from others.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;
    private Button bt_ileri, bt_geri, bt_copy, bt_paylas, bt_resimpaylas,bt_fav;
    private ClipboardManager cbm;
    private ClipData cd;
    private LinearLayout ll_buttons;
    private InterstitialAd mInterstitialAd;
    private TextView kural_tv;
    private ImageView imageView;
    /**
     * Page number of this activity, set to 14 in onCreate. It is the favourites key, passed as a
     * string to Sorgula and as an int to FavSil and VeriEkle.
     */
    private int kural_sira;
    private AdView mAdView;

    /**
     * Returns true only when nothing is missing. Otherwise it starts the system request for the
     * missing permissions and returns false, so the caller has to stop and wait for the user's
     * answer.
     */
    private boolean checkAndRequestPermissions() {
        int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int wstorage=ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int reswifi=ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        int networkPermission=ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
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

        if (wstorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (reswifi != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        // A non-empty list means at least one check failed. For example, if only storage is
        // denied, the request carries that permission alone and the method returns false.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa14);

        // The interstitial is loaded up front so it can be ready when a navigation or menu click
        // calls show. The listener requests a fresh ad every time one is closed, because a shown
        // interstitial cannot be shown again.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ll_buttons=findViewById(R.id.ll_buttons);
        bt_ileri=findViewById(R.id.ileri);
        bt_geri=findViewById(R.id.geri);
        bt_copy = findViewById(R.id.btnCopy);
        bt_paylas = findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav =findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView = findViewById(R.id.imageView);

        // Forward opens page 15 and finishes this activity, so the back stack does not grow page
        // by page. The interstitial is then asked to show.
        bt_ileri.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent activityChangeIntent = new Intent(sayfa14.this, sayfa15.class);
                sayfa14.this.startActivity(activityChangeIntent);
                sayfa14.this.finish();

                mInterstitialAd.show();

            }

        });
        // Back opens page 13 and finishes this activity; no ad is requested on this path.
        bt_geri.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent activityChangeIntent = new Intent(sayfa14.this, sayfa13.class);
                sayfa14.this.startActivity(activityChangeIntent);
                sayfa14.this.finish(); }

        });
        //shareMyMessage metodunu çağırarak metni paylaşma işlemi için , android sistemin izin veren sistemleri getirir.
        bt_paylas.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String message = kural_tv.getText().toString();
                shareMyMessage(message);
            }

        });
        //resim olarak paylaşmak için izin veriyoruz.
        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // On false the system permission dialog is already up, so this click ends here
                // without creating an image.
                if (!checkAndRequestPermissions()) {
                    return;
                }
                startShare();
            }
        });
        cbm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        bt_copy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String message = kural_tv.getText().toString();
                // The clip label is "text", and the content is whatever kural_tv displays at the
                // moment of the click.
                cd = ClipData.newPlainText("text", message);
                cbm.setPrimaryClip(cd);
                Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();

            }
        });

        this.kural_sira = 14;

        final Database db= new Database(this);

        // Sets the starting icon from the stored state: fav_add when Sorgula reports page 14, and
        // fav otherwise.
        if(db.Sorgula(String.valueOf(kural_sira))){ bt_fav.setBackgroundResource(R.drawable.fav_add); }
        else if(!db.Sorgula(String.valueOf(kural_sira))){bt_fav.setBackgroundResource(R.drawable.fav);  }
        final TextView lblContent = findViewById(R.id.kural_tv);
        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Database is opened on each click and the state is queried again, so the
                // toggle follows the stored entry rather than the icon. An existing entry is
                // removed with FavSil; a missing one is added with VeriEkle from the page text and
                // number.
                Database db= new Database(sayfa14.this);
                if(db.Sorgula(String.valueOf(kural_sira))){
                    db.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(),
                            "Favorilerden çıkartıldı.", Toast.LENGTH_LONG)
                            .show();
                }
                else if(!db.Sorgula(String.valueOf(kural_sira))){
                    db.VeriEkle(lblContent.getText().toString(),kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(),
                            "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG)
                            .show();
                }
            }});

    }
    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser titled "Paylaş!", so the
     * user picks the receiving app each time.
     */
    protected void shareMyMessage(String message) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_TEXT, message);

        startActivity(Intent.createChooser(share, "Paylaş!"));


    }

    /**
     * Draws the view onto a canvas backed by a new bitmap of the given size. RGB_565 has no alpha
     * channel, so transparency is not kept. createBitmap throws if width or height is not
     * positive, for example when the view has not been laid out yet.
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
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Uses the image view's current on-screen size, so the exported picture matches what is
        // displayed.
        Bitmap b = sayfa14.viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 is the top JPEG setting. The whole encoded image is held in memory before it
        // is written out.
        b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // The name is fixed per page, here CocukEgitimi14.jpg in the external storage root.
        // createNewFile leaves an existing file in place and the stream truncates it, so each
        // share overwrites the previous one.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi14.jpg");
        try {
            f.createNewFile();
            // Try-with-resources closes the stream even when write fails. An IOException from
            // creating or writing the file aborts the share.
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(outputStream.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(share, "Resmi paylaş!"));

    }
    /**
     * Inflates the shared menu_main resource; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The fav item opens the favourites list without finishing this page and asks the
        // interstitial to show. The home item opens MainActivity, and any other item falls through
        // to the default handling.
        if (id == R.id.fav) {
            Intent activityChangeIntent = new Intent(sayfa14.this, favoriler.class);
            sayfa14.this.startActivity(activityChangeIntent);
            mInterstitialAd.show();
            return true;
        }
        else if (id == R.id.home) {
            Intent activityChangeIntent = new Intent(sayfa14.this, MainActivity.class);
            sayfa14.this.startActivity(activityChangeIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
