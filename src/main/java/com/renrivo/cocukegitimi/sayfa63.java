/*
 * Shows lesson page 63, with the text in kural_tv and the picture in imageView, and buttons to
 * move to pages 62 and 64, copy or share the text, share the picture as a JPEG and toggle the page
 * in favorites. onCreate loads the ads, binds the views and registers every listener, and all
 * later work runs from those listeners or the options menu. The picture share calls startShare
 * only after checkAndRequestPermissions finds nothing left to request. startShare renders the
 * view, saves it to external storage and hands a file Uri to a chooser. Favorites go through
 * Database keyed by kural_sira.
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

public class sayfa63 extends AppCompatActivity{


    /**
     * Request code sent with the permission request in checkAndRequestPermissions, so a result
     * callback could tell this request apart from others.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    /*
    ***********BÖLÜM 1**********
    Burada objeler tanımlanıyor.
    */

    private LinearLayout ll_buttons;
    private Button bt_ileri,bt_geri,bt_copy,bt_paylas,bt_fav,bt_resimpaylas;
    private ClipboardManager cbm;
    private ClipData cd;
    private ImageView imageView;
    private TextView kural_tv;
    /**
     * Created in onCreate, reloaded by its own listener each time it closes, and shown by the copy
     * button.
     */
    private InterstitialAd mInterstitialAd; //Geçiş reklamı
    private AdView mAdView; //Banner reklamı
    /**
     * Set to 63 in onCreate before the favorite listener is registered, and read again at each
     * click, so every Database lookup, insert and delete on this page uses this key.
     */
    private int kural_sira;







    /*
    ***********BÖLÜM 2**********
    Programı çalıştıracak kısım
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /*
        ***********BÖLÜM 2.1**********
        Uygulama açılınca arayüzün nasıl görüneceği ayarlanıyor
        */
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa63);




        // Reklam yükleme işi - Geçiş Reklamı
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first ad is requested at once, so it can be ready by the time the copy button shows
        // it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            // A shown interstitial cannot be shown again, so a new one is requested whenever the
            // user closes it, and the next copy has a fresh ad to show.
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Banner Reklamı
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner comes from the layout and gets its own request, separate from the
        // interstitial.
        mAdView.loadAd(adRequest);


        // İlk tanımladığımız kısımda arayüzde olan objeleri  burada tanıtıyoruz.
        ll_buttons = findViewById(R.id.ll_buttons);
        bt_ileri=findViewById(R.id.ileri);
        bt_geri=findViewById(R.id.geri);
        bt_copy=findViewById(R.id.btnCopy);
        bt_paylas=findViewById(R.id.btnShare);
        bt_resimpaylas = findViewById(R.id.btnResShare);
        bt_fav=findViewById(R.id.favbutton);
        kural_tv = findViewById(R.id.kural_tv);
        imageView = findViewById(R.id.imageView);



        /*
        ***********BÖLÜM 2.2**********
        İLERİ BUTONU - butona tıklayınca ne olacağı ayarlanıyor
        */
        bt_ileri.setOnClickListener(new View.OnClickListener(){

            @Override
        public void onClick(View view) {

                //ileri tuşuna basınca, sayfa64.java ekranı açılır, bu ekrandan çıkılır.
                Intent i = new Intent(sayfa63.this, sayfa64.class);
                startActivity(i);
                // finish takes this page off the back stack, so moving through pages replaces the
                // screen instead of piling up one activity per page.
                finish();

    }
        });




        /*
        ***********BÖLÜM 2.3**********
        GERİ BUTONU - butona tıklayınca ne olacağı ayarlanıyor
        */

        bt_geri.setOnClickListener(new View.OnClickListener(){

        @Override
        public void onClick(View view) {

            //geri tuşuna basınca, sayfa62.java ekranı açılır, bu ekrandan çıkılır.
            Intent i = new Intent(sayfa63.this, sayfa62.class);
            startActivity(i);
            // As with the forward button, finishing keeps a single page activity on the stack
            // while the user moves backward.
            finish();

        }
    });


        /*
        ***********BÖLÜM 2.4**********
        Arkadaşlarınızla paylaşmak için buton
        */
        bt_paylas.setOnClickListener(new View.OnClickListener(){




            @Override
            public void onClick(View view) {


                // Shares whatever kural_tv shows at the moment of the tap, so the text comes from
                // the layout and not from code here.
                String msg = kural_tv.getText().toString();
                shareMyMessage(msg);
            }
        });

        /*
        ***********BÖLÜM 2.5**********
        Arkadaşlarınızla resim olarak paylaşmak için buton
        */
        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // If any permission is still missing, the system dialog opens and the tap ends
                // here; nothing in this class resumes the share, so the user must tap again after
                // granting.
                if (!checkAndRequestPermissions()) {
                    return;
                }
                startShare();


            }
        });

        // The clipboard service is fetched after the copy listener is created, which works because
        // listeners only run after onCreate returns.
        cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        /*
        ***********BÖLÜM 2.6**********
        Panoya kopyala butonu - butona tıklayınca ne olacağı ayarlanıyor
        */
        bt_copy.setOnClickListener(new View.OnClickListener(){

        @Override
        public void onClick(View view) {

            String copy_text = kural_tv.getText().toString();
            // Wraps the displayed text in a plain-text clip labelled "text"; cd keeps the latest
            // clip and each copy replaces it.
            cd = ClipData.newPlainText("text", copy_text);
            cbm.setPrimaryClip(cd);
            Toast.makeText(getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT).show();//Copied
            // Every copy also shows the interstitial loaded in onCreate or by onAdClosed.
            mInterstitialAd.show();




        }
    });

        /*
        ***********BÖLÜM 2.7**********
        Faforilere Ekle butonu - butona tıklayınca ne olacağı ayarlanıyor
        */



         //Değişkene kural_sira değeri atandı.
        kural_sira=63;


        //Gerekli Objeler tanımlanıyor, ilk olarak database objesi.
       final Database db = new Database(sayfa63.this);

        // Sorgula gets the page number as a string, and its result picks the starting icon:
        // fav_add when it returns true, fav when it returns false.
        if(db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        }
        else if(!db.Sorgula(String.valueOf(kural_sira)))
        {
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // The same view as kural_tv, looked up again and made final so the anonymous listener
        // below can read it.
        final TextView lblContent=findViewById(R.id.kural_tv);


        // Favori butonuna tıklandığında yapılacak işlemler..
        bt_fav.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A new Database is made on every click instead of reusing the outer db.
                Database db = new Database(sayfa63.this);

                // The stored state, not the icon, decides the action, so each tap flips what
                // Database reports: true leads to FavSil, false to VeriEkle.
                if(db.Sorgula(String.valueOf(kural_sira)))
                {
                    db.FavSil(kural_sira);

                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.",Toast.LENGTH_LONG).show();//Removed from favorites.

                }
                else if(!db.Sorgula(String.valueOf(kural_sira)))
                {
                    // Passes the text now shown together with page number 63, then switches the
                    // icon to match the new state.
                    db.VeriEkle(lblContent.getText().toString(), kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.",Toast.LENGTH_LONG).show();//Added to favorites.
                }

            }
        });



    }



    /*
    ***********BÖLÜM 2.8**********
    Arkadaşlarınızla metin olarak paylaşmak için fonksiyon
    */
    protected void shareMyMessage(String message) {
        // Sends the text with ACTION_SEND and type text/plain; createChooser lists the apps that
        // accept it under the title "Paylaş!".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, message);

        startActivity(Intent.createChooser(intent, "Paylaş!"));//Share!
    }


    /*
    ***********BÖLÜM 2.9**********
    Görünümü bitmap'e dönüştürmeye yardımcı olacak fonksiyon
    */
    public static Bitmap viewToBitmap(View view, int widthView, int heightView) {
        // RGB_565 uses two bytes per pixel and has no alpha, so a 400 x 300 view needs 240,000
        // bytes and transparent areas come out black. Width and height must be above zero, which
        // holds once the view has been laid out, as it has by the time a button is tapped.
        Bitmap bitMap = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitMap);
        // draw paints the view at its current size and state onto the canvas, without its parent
        // or siblings.
        view.draw(c);
        return bitMap;
    }


    /*
    ***********BÖLÜM 2.10**********
    Resim olarak paylaşma fonksiyonu
    */
    public void startShare() {
        //android 7 version sorunu için erişim ayarı
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                // If the method cannot be found or invoked, the share stops here and never reaches
                // the file Uri step.
                return;
            }
        }
        //Share edilecek paketin resmi


        Bitmap bitmap = viewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the least JPEG compression, and the whole image sits in memory in bytes
        // before anything is written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The file goes to the root of external storage under a fixed name for this page, so each
        // share of page 63 overwrites the previous picture.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "CocukEgitimi63.jpg");
        try {
            // createNewFile returns false when the file already exists, and that result is
            // ignored; the FileOutputStream then truncates the file and writes it again.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
        } catch (IOException e) {
            // A failed create or write ends the share before the chooser opens.
            e.printStackTrace();
            return;
        }


        // A plain file Uri works from API 24 only because of the StrictMode call at the top of
        // this method.
        Uri uri = Uri.fromFile(f);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Resmi paylaş!"));//Share picture!

    }



    /*
          ***********BÖLÜM 2.11**********
          Harici belleğe erişim sağlamak için fonksiyon
           */
    private boolean checkAndRequestPermissions() {
        // Four permissions are checked, and each result is either PERMISSION_GRANTED or
        // PERMISSION_DENIED.
        int internet = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int network_state = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int wifi = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);


        List<String> listPermission = new ArrayList<String>();


        if (internet != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.INTERNET);
        }

        if (network_state != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        if (internet != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.INTERNET);
        }

        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (wifi != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.ACCESS_WIFI_STATE);
        }

        // All missing permissions are asked for in one request, and false tells the caller to
        // stop; the user's answer comes later, outside this call.
        if (!listPermission.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermission.toArray(new String[listPermission.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        // Reached only when no permission was added to the list.
        return true;
    }





    /*
    ***********BÖLÜM 2.12**********
    Menüden gideceğiniz sayfaları ayarlıyoruz

    */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //favori sayfasını açmak için
        if (id == R.id.fav) {
            // Favorites opens on top of this page without finishing it, so Back returns here.
            Intent intent = new Intent(sayfa63.this, favoriler.class);
            startActivity(intent);
            return true;
        }

        //Home sayfasını açmak için
        if (id == R.id.home) {
            // Home is started the same way and leaves this page on the stack beneath it.
            Intent intent = new Intent(sayfa63.this, MainActivity.class);
            startActivity(intent);
            return true;
        }

        // Items other than fav and home go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
