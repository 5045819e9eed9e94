/*
 * Shows one page of the sequence, with its text in kural_tv and its picture in imageView, and the
 * controls that act on them. onCreate loads a banner and an interstitial and colors the favorite
 * button from Database for key 13. It then hooks up forward to sayfa14, back to sayfa12, text
 * share, clipboard copy and image share. Image share runs through checkAndRequestPermissions and
 * then startShare, which writes imageView as a JPEG to external storage and hands it to a chooser.
 * On this page the interstitial appears after a favorite is added and when the favorites menu
 * entry is used.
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

public class sayfa13 extends AppCompatActivity {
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
     * Page key 13: Sorgula receives it as a string, while FavSil and VeriEkle receive the int, so
     * all three refer to this page's favorite entry.
     */
    private int kural_sira;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa13);


        // Loaded once per activity; the close listener below requests a new ad so that later
        // show() calls on this page have one pending.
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
                Intent intent = new Intent(sayfa13.this, sayfa14.class);
                startActivity(intent);
                // Finishing this page as the next one starts keeps one sequence page on the back
                // stack at a time.
                finish();

            }
        });
        bt_geri.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(sayfa13.this, sayfa12.class);
                startActivity(intent);
                // Unlike forward navigation elsewhere, going back from this page shows no
                // interstitial.
                finish();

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
                // A false result means a permission dialog was just requested, so this tap stops;
                // the user has to tap again after granting.
                if(checkAndRequestPermissions()==false)
                    return;
                startShare();
            }
        });
        // Each copy builds a new plain-text clip from the current page text and sets it as the
        // primary clip, replacing whatever was there.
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
        kural_sira =13;
        Database db = new Database(this);
        // Sets the starting icon from storage: fav_add if Sorgula is true for "13", fav if not.
        if (db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        }
        else if (!db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // Looks up the same view as kural_tv again; final so the anonymous listener can read the
        // text that will be saved.
        final TextView lblContent = findViewById(R.id.kural_tv);

        bt_fav.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // The database is queried afresh on each tap, so the action depends on what is
                // stored, not on which icon is showing.
                Database db = new Database(sayfa13.this);

                // Stored: FavSil deletes key 13 and the icon goes back to fav. Not stored:
                // VeriEkle saves the shown text with key 13 and the icon switches to fav_add.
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
                    // Only adding a favorite shows the interstitial here; removing one does not.
                    mInterstitialAd.show();
                }
            }
        });
    }
    /**
     * Sends the message as text/plain through a chooser, so no default app is used without the
     * user choosing it.
     */
    protected void shareMyMessage(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Paylaş!"));

    }

    /**
     * Renders the view onto a new RGB_565 bitmap of width by height; both must be above zero for
     * createBitmap, which requires the view to have been measured and laid out.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Builds a list of every checked permission that is not yet granted. A non-empty list is
     * requested in a single call and yields false; an empty list yields true. For example, if
     * ACCESS_WIFI_STATE alone is missing, one permission is requested and sharing waits.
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
                // Invoked reflectively because the method is outside the public SDK. On failure
                // nothing is shared, since the file:// URI would then throw.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }catch(Exception e){
                e.printStackTrace();
                return;
            }
        }

        // Uses the view's current width and height, so the image has the size it has on screen.
        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent sharingIntent = new Intent(Intent.ACTION_SEND) ;
        sharingIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG is encoded at quality 100 into a memory buffer first; the file is written only
        // after encoding succeeds.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The name is fixed for this page, so a later share rewrites the same file rather than
        // adding a new one.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi13.jpg");
        try {
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException while creating or writing the file ends the share before the intent
            // is sent.
            return;
        }
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

        startActivity(Intent.createChooser(sharingIntent, "Resmi paylaş!"));

    }
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        // Both pages inflate the same menu_main resource; returning true keeps the menu displayed.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item)

    {

        int id = item.getItemId();

        // Opens favoriler above this page without finishing it and shows the interstitial; back
        // returns to this page.
        if (id == R.id.fav)

        {

            Intent intent = new Intent(sayfa13.this , favoriler.class);

            startActivity(intent);

            mInterstitialAd.show();

            return true;

        }

        else if(id == R.id.home){

            // Home starts MainActivity with no ad on this page and keeps this activity on the
            // stack.
            Intent intent = new Intent(sayfa13.this , MainActivity.class);

            startActivity(intent);

            return true;

        }

        // Anything else is left to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);

    }
}
