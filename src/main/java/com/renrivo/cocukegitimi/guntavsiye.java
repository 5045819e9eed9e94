/*
 * Shows one numbered rule per day. onCreate counts whole days since a fixed start instant and
 * folds that count into a 172-day cycle. A long if/else chain then turns the cycle day into a rule
 * number, which selects a string resource, a drawable, the favourite key kural_sira and the image
 * file name imageFileName. The buttons all act on that shared state. Copy and text share read
 * kural_tv, and image share renders imageView to a JPEG on external storage and sends it by file
 * Uri. The favourite button toggles the rule through Database's Sorgula, FavSil and VeriEkle. A
 * banner and an interstitial ad load at start, and both the up arrow and back open giris, finish
 * this screen and show the interstitial.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * All per-rule state lives in instance fields that are filled once in onCreate. No other method
 * recomputes the day, so a screen left open past the day change keeps the earlier rule until
 * onCreate runs again.
 */
public class guntavsiye extends AppCompatActivity {

    /**
     * The copy, text share and favourite add handlers read kural_tv back at click time, so they
     * see whatever text the branch chain put there. tvBugun only displays the formatted date held
     * in bugun.
     */
    private TextView kural_tv,tvBugun;
    private Button bt_copy,bt_paylas,bt_fav,bt_resimpaylas,bt_geri,bt_ileri;
    /**
     * onCreate fetches this from the clipboard system service before it registers the copy
     * listener, so every copy click can use it directly.
     */
    private ClipboardManager cbm;
    /**
     * Each copy click replaces this with a fresh plain-text clip built from the current rule text.
     * It is only held between building the clip and handing it to cbm.
     */
    private ClipData cd;
    /**
     * This is the request code passed to ActivityCompat.requestPermissions. The system hands the
     * same number back with the grant result, which tells this request apart from any other
     * permission request.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1905;

    private AdView mAdView;
    /**
     * Created in onCreate and then reused for the whole life of the screen. Its listener reloads
     * it after every close, and the up arrow and back handlers both call show on it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * This is a per-rule JPEG name such as CocukEgitimi86.jpg, set in the same branch as
     * kural_sira. startShare builds the external-storage path from it. When no branch runs it
     * stays null, and string concatenation then makes the path end in the text null.
     */
    private String imageFileName;
    /**
     * The rule drawable is set as this view's background, not its image source. viewToBitmap draws
     * the whole view, so the shared picture is exactly what the view shows at its current laid-out
     * size.
     */
    private ImageView imageView;


    /**
     * Today's date in dd.MM.yyyy form. It is formatted once in onCreate from the device clock and
     * default time zone and shown in tvBugun.
     */
    String bugun;
    /**
     * Whole 24-hour spans since the start instant, folded into 1..172 from day 1 on. It becomes
     * negative only once the current time is at least a full day before the start.
     */
    private long say;
    /**
     * The rule number 1..86 picked by the branch chain, or 0 when no branch runs. It is the
     * favourite key: it goes to Sorgula as a decimal string and to FavSil and VeriEkle as an int.
     */
    private int kural_sira;

    /**
     * Checks four permissions and asks for every denied one in a single system request. It returns
     * true only when nothing had to be requested. Otherwise the prompt is shown asynchronously and
     * false tells the caller to stop, so the click that triggered it shares nothing and the user
     * has to tap again after granting. If INTERNET, ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are
     * declared in the manifest, they are install-time permissions. On runtime-permission systems,
     * WRITE_EXTERNAL_STORAGE is then the one that brings up the dialog.
     */
    private boolean checkAndRequestPermissions() {
        int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET );
        int NetworkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE );
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE );
        int WifiPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE );
        // Collects only the permissions whose check did not return PERMISSION_GRANTED. An empty
        // list at the end means every check passed.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (internetPermission!=PackageManager.PERMISSION_GRANTED ) {
            listPermissionsNeeded.add( Manifest.permission.INTERNET );

        }

        if (NetworkPermission!=PackageManager.PERMISSION_GRANTED ) {
            listPermissionsNeeded.add( Manifest.permission.ACCESS_NETWORK_STATE );

        }

        if (internetPermission!=PackageManager.PERMISSION_GRANTED ) {
            listPermissionsNeeded.add( Manifest.permission.INTERNET );

        }

        // WRITE_EXTERNAL_STORAGE is the permission startShare relies on when it writes the JPEG to
        // the external storage root.
        if (writePermission!=PackageManager.PERMISSION_GRANTED ) {
            listPermissionsNeeded.add( Manifest.permission.WRITE_EXTERNAL_STORAGE );

        }

        if (WifiPermission!=PackageManager.PERMISSION_GRANTED ) {
            listPermissionsNeeded.add( Manifest.permission.ACCESS_WIFI_STATE );

        }

        // requestPermissions shows the system prompt and returns at once. The user's answer
        // arrives later through the activity's permission callback under
        // REQUEST_ID_MULTIPLE_PERMISSIONS, not as this method's result.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,listPermissionsNeeded.toArray( new String[listPermissionsNeeded.size()] ),REQUEST_ID_MULTIPLE_PERMISSIONS );

            return false;
        }

        // Reached only when every checkSelfPermission result equalled PERMISSION_GRANTED, so
        // startShare may run straight away.
        return true;
    }


    /**
     * The order of steps matters here. The views must be looked up before the branch chain writes
     * to them. The chain must finish before the favourite state is read and before any listener
     * can fire, because all of those read kural_tv, imageView, kural_sira and imageFileName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the activity is set up before setContentView inflates
        // the layout and the action bar is used.
        super.onCreate( savedInstanceState );
        // Inflates the layout. Every findViewById below depends on ids from activity_guntavsiye,
        // including adView, which the banner request needs.
        setContentView( R.layout.activity_guntavsiye );
        // Shows the up arrow in the action bar. Taps on it reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //interstitial ads
        mInterstitialAd=new InterstitialAd( this);
        // The ad unit id has to be set before the first loadAd call. That call starts loading in
        // the background while the rest of onCreate continues.
        mInterstitialAd.setAdUnitId( "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" );
        // The first load starts right after creation, so the ad has the whole time the screen is
        // open to load before the up arrow or back shows it.
        mInterstitialAd.loadAd( new AdRequest.Builder().build());
        // Each close triggers a new load, because an interstitial that has been shown needs a
        // fresh load before it can be shown again.
        mInterstitialAd.setAdListener( new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd( new AdRequest.Builder().build() );
            }
            });

        // The banner is a layout view, so it only needs a request. It loads independently of the
        // interstitial and uses its own AdRequest.
        mAdView=findViewById( R.id.adView );
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd( adRequest );


        // Every view that the rule branches and click listeners touch is looked up here, before
        // the date arithmetic and the branch chain use them.
        tvBugun=findViewById( R.id.tvBugun );
        bt_copy = findViewById( R.id.btnCopy );
        bt_paylas = findViewById( R.id.btnShare );
        bt_resimpaylas = findViewById( R.id.btnResShare );
        bt_fav = findViewById( R.id.favbutton );
        kural_tv = findViewById(R.id.kural_tv );
        imageView=findViewById( R.id.imageView );



        Date date = new Date();
        // The pattern uses the default locale and time zone and gives a two-digit day, a two-digit
        // month and a four-digit year separated by dots. The label therefore follows the device
        // clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
        bugun=simpleDateFormat.format( date );

        // number of days elapsed since the start date (15 December 2019)
        // picks the rule of the day
        Date pastDate = new GregorianCalendar( 2019,Calendar.DECEMBER,15,00,00 ).getTime();
        // This is the current instant for the day count. Both getTime values are milliseconds
        // since the epoch, so their difference does not depend on the time zone. The start
        // instant, however, was built at local midnight in the default zone.
        Date todayDate = new Date();
        long fDate = pastDate.getTime();
        long lDate = todayDate.getTime();
        // The integer division drops the partial day, and the divisor 86,400,000 fits in an int.
        // Java truncates toward zero, so 36 hours after the start gives 1, 47 hours gives 1, 48
        // hours gives 2, and 12 hours before the start gives 0. Because the start is in local
        // time, a day with a one-hour clock shift lasts 23 or 25 hours locally, so the count can
        // change an hour away from local midnight.
        say=((lDate - fDate) / (24 * 60 * 60 * 1000));
        // The form (say - 1) % 172 + 1 keeps the last cycle day at 172 instead of 0. A raw 172
        // gives 171 % 172 + 1 = 172. A raw 260 gives 259 % 172 + 1 = 88, which is rule 85 below. A
        // raw 344 gives 343 % 172 + 1 = 172. The guard leaves 0 and negatives alone, where Java's
        // % would keep the sign.
        if (say > 0) say = (say - 1) % 172 + 1;


        // This is set outside the branch chain, so the date label is filled even when no branch
        // below matches.
        tvBugun.setText(bugun);

        // Days 1 through 86 select rule 87 - say (1 → 86, 50 → 37, 86 → 1). Days 87 through 172
        // repeat the same countdown as rule 173 - say (87 → 86, 172 → 1), and the fold above keeps
        // repeating it (173 → 1, 174 → 2). Only 0 and negatives, before the start, match no
        // branch. In that case kural_tv keeps its layout text, imageView keeps its layout
        // background, kural_sira stays 0 and imageFileName stays null.
        if(say==1){
            // Each branch must set the text, the drawable, kural_sira and imageFileName from the
            // same rule number. Copy and text share read kural_tv, image share reads imageView and
            // imageFileName, and the favourite key reads kural_sira, so a mismatch shows up in only
            // one of them.
            kural_tv.setText(getResources().getString(R.string.kural86 ));
            // setBackgroundResource replaces the layout's background. The bitmap that startShare
            // builds draws this background, so the shared image matches the drawable chosen here.
            imageView.setBackgroundResource( R.drawable.kural86);
            // The rule number is stored as an int here and only turned into a string for the
            // Sorgula lookups. Rule 86 is therefore queried as 86, with no padding or prefix.
            kural_sira=86;
            // The file name carries the same number as the drawable, so each of the 86 rules
            // writes to its own file on external storage.
            imageFileName="CocukEgitimi86.jpg";
        }
        else if(say==2){
            kural_tv.setText(getResources().getString(R.string.kural85 ));
            imageView.setBackgroundResource( R.drawable.kural85);
            kural_sira=85;
            imageFileName="CocukEgitimi85.jpg";
        }
        else if(say==3){
            kural_tv.setText(getResources().getString(R.string.kural84 ));
            imageView.setBackgroundResource( R.drawable.kural84);
            kural_sira=84;
            imageFileName="CocukEgitimi84.jpg";
        }
        else if(say==4){
            kural_tv.setText(getResources().getString(R.string.kural83 ));
            imageView.setBackgroundResource( R.drawable.kural83);
            kural_sira=83;
            imageFileName="CocukEgitimi83.jpg";
        }
        else if(say==5){
            kural_tv.setText(getResources().getString(R.string.kural82 ));
            imageView.setBackgroundResource( R.drawable.kural82);
            kural_sira=82;
            imageFileName="CocukEgitimi82.jpg";
        }
        else if(say==6){
            kural_tv.setText(getResources().getString(R.string.kural81 ));
            imageView.setBackgroundResource( R.drawable.kural81);
            kural_sira=81;
            imageFileName="CocukEgitimi81.jpg";
        }
        else if(say==7){
            kural_tv.setText(getResources().getString(R.string.kural80 ));
            imageView.setBackgroundResource( R.drawable.kural80);
            kural_sira=80;
            imageFileName="CocukEgitimi80.jpg";
        }
        else if(say==8){
            kural_tv.setText(getResources().getString(R.string.kural79 ));
            imageView.setBackgroundResource( R.drawable.kural79);
            kural_sira=79;
            imageFileName="CocukEgitimi79.jpg";
        }
        else if(say==9){
            kural_tv.setText(getResources().getString(R.string.kural78 ));
            imageView.setBackgroundResource( R.drawable.kural78);
            kural_sira=78;
            imageFileName="CocukEgitimi78.jpg";
        }
        else if(say==10){
            kural_tv.setText(getResources().getString(R.string.kural77 ));
            imageView.setBackgroundResource( R.drawable.kural77);
            kural_sira=77;
            imageFileName="CocukEgitimi77.jpg";
        }
        else if(say==11){
            kural_tv.setText(getResources().getString(R.string.kural76 ));
            imageView.setBackgroundResource( R.drawable.kural76);
            kural_sira=76;
            imageFileName="CocukEgitimi76.jpg";
        }
        else if(say==12){
            kural_tv.setText(getResources().getString(R.string.kural75 ));
            imageView.setBackgroundResource( R.drawable.kural75);
            kural_sira=75;
            imageFileName="CocukEgitimi75.jpg";
        }

        else if(say==13){
            kural_tv.setText(getResources().getString(R.string.kural74 ));
            imageView.setBackgroundResource( R.drawable.kural74);
            kural_sira=74;
            imageFileName="CocukEgitimi74.jpg";
        }
        else if(say==14){
            kural_tv.setText(getResources().getString(R.string.kural73 ));
            imageView.setBackgroundResource( R.drawable.kural73);
            kural_sira=73;
            imageFileName="CocukEgitimi73.jpg";
        }
        else if(say==15){
            kural_tv.setText(getResources().getString(R.string.kural72 ));
            imageView.setBackgroundResource( R.drawable.kural72);
            kural_sira=72;
            imageFileName="CocukEgitimi72.jpg";
        }
        else if(say==16){
            kural_tv.setText(getResources().getString(R.string.kural71 ));
            imageView.setBackgroundResource( R.drawable.kural71);
            kural_sira=71;
            imageFileName="CocukEgitimi71.jpg";
        }
        else if(say==17){
            kural_tv.setText(getResources().getString(R.string.kural70 ));
            imageView.setBackgroundResource( R.drawable.kural70);
            kural_sira=70;
            imageFileName="CocukEgitimi70.jpg";
        }
        else if(say==18){
            kural_tv.setText(getResources().getString(R.string.kural69 ));
            imageView.setBackgroundResource( R.drawable.kural69);
            kural_sira=69;
            imageFileName="CocukEgitimi69.jpg";
        }
        else if(say==19){
            kural_tv.setText(getResources().getString(R.string.kural68 ));
            imageView.setBackgroundResource( R.drawable.kural68);
            kural_sira=68;
            imageFileName="CocukEgitimi68.jpg";
        }
        else if(say==20){
            kural_tv.setText(getResources().getString(R.string.kural67 ));
            imageView.setBackgroundResource( R.drawable.kural67);
            kural_sira=67;
            imageFileName="CocukEgitimi67.jpg";
        }
        else if(say==21){
            kural_tv.setText(getResources().getString(R.string.kural66 ));
            imageView.setBackgroundResource( R.drawable.kural66);
            kural_sira=66;
            imageFileName="CocukEgitimi66.jpg";
        }
        else if(say==22){
            kural_tv.setText(getResources().getString(R.string.kural65 ));
            imageView.setBackgroundResource( R.drawable.kural65);
            kural_sira=65;
            imageFileName="CocukEgitimi65.jpg";
        }

        else if(say==23){
            kural_tv.setText(getResources().getString(R.string.kural64 ));
            imageView.setBackgroundResource( R.drawable.kural64);
            kural_sira=64;
            imageFileName="CocukEgitimi64.jpg";
        }
        else if(say==24){
            kural_tv.setText(getResources().getString(R.string.kural63 ));
            imageView.setBackgroundResource( R.drawable.kural63);
            kural_sira=63;
            imageFileName="CocukEgitimi63.jpg";
        }
        else if(say==25){
            kural_tv.setText(getResources().getString(R.string.kural62 ));
            imageView.setBackgroundResource( R.drawable.kural62);
            kural_sira=62;
            imageFileName="CocukEgitimi62.jpg";
        }
        else if(say==26){
            kural_tv.setText(getResources().getString(R.string.kural61 ));
            imageView.setBackgroundResource( R.drawable.kural61);
            kural_sira=61;
            imageFileName="CocukEgitimi61.jpg";
        }
        else if(say==27){
            kural_tv.setText(getResources().getString(R.string.kural60 ));
            imageView.setBackgroundResource( R.drawable.kural60);
            kural_sira=60;
            imageFileName="CocukEgitimi60.jpg";
        }
        else if(say==28){
            kural_tv.setText(getResources().getString(R.string.kural59 ));
            imageView.setBackgroundResource( R.drawable.kural59);
            kural_sira=59;
            imageFileName="CocukEgitimi59.jpg";
        }
        else if(say==29){
            kural_tv.setText(getResources().getString(R.string.kural58 ));
            imageView.setBackgroundResource( R.drawable.kural58);
            kural_sira=58;
            imageFileName="CocukEgitimi58.jpg";
        }
        else if(say==30){
            kural_tv.setText(getResources().getString(R.string.kural57 ));
            imageView.setBackgroundResource( R.drawable.kural57);
            kural_sira=57;
            imageFileName="CocukEgitimi57.jpg";
        }
        else if(say==31){
            kural_tv.setText(getResources().getString(R.string.kural56 ));
            imageView.setBackgroundResource( R.drawable.kural56);
            kural_sira=56;
            imageFileName="CocukEgitimi56.jpg";
        }
        else if(say==32){
            kural_tv.setText(getResources().getString(R.string.kural55 ));
            imageView.setBackgroundResource( R.drawable.kural55);
            kural_sira=55;
            imageFileName="CocukEgitimi55.jpg";
        }
        else if(say==33){
            kural_tv.setText(getResources().getString(R.string.kural54 ));
            imageView.setBackgroundResource( R.drawable.kural54);
            kural_sira=54;
            imageFileName="CocukEgitimi54.jpg";
        }
        else if(say==34){
            kural_tv.setText(getResources().getString(R.string.kural53 ));
            imageView.setBackgroundResource( R.drawable.kural53);
            kural_sira=53;
            imageFileName="CocukEgitimi53.jpg";
        }
        else if(say==35){
            kural_tv.setText(getResources().getString(R.string.kural52 ));
            imageView.setBackgroundResource( R.drawable.kural52);
            kural_sira=52;
            imageFileName="CocukEgitimi52.jpg";
        }
        else if(say==36){
            kural_tv.setText(getResources().getString(R.string.kural51 ));
            imageView.setBackgroundResource( R.drawable.kural51);
            kural_sira=51;
            imageFileName="CocukEgitimi51.jpg";
        }
        else if(say==37){
            kural_tv.setText(getResources().getString(R.string.kural50 ));
            imageView.setBackgroundResource( R.drawable.kural50);
            kural_sira=50;
            imageFileName="CocukEgitimi50.jpg";
        }
        else if(say==38){
            kural_tv.setText(getResources().getString(R.string.kural49 ));
            imageView.setBackgroundResource( R.drawable.kural49);
            kural_sira=49;
            imageFileName="CocukEgitimi49.jpg";
        }
        else if(say==39){
            kural_tv.setText(getResources().getString(R.string.kural48 ));
            imageView.setBackgroundResource( R.drawable.kural48);
            kural_sira=48;
            imageFileName="CocukEgitimi48.jpg";
        }
        else if(say==40){
            kural_tv.setText(getResources().getString(R.string.kural47 ));
            imageView.setBackgroundResource( R.drawable.kural47);
            kural_sira=47;
            imageFileName="CocukEgitimi47.jpg";
        }
        else if(say==41){
            kural_tv.setText(getResources().getString(R.string.kural46 ));
            imageView.setBackgroundResource( R.drawable.kural46);
            kural_sira=46;
            imageFileName="CocukEgitimi46.jpg";
        }
        else if(say==42){
            kural_tv.setText(getResources().getString(R.string.kural45 ));
            imageView.setBackgroundResource( R.drawable.kural45);
            kural_sira=45;
            imageFileName="CocukEgitimi45.jpg";
        }

        else if(say==43){
            kural_tv.setText(getResources().getString(R.string.kural44 ));
            imageView.setBackgroundResource( R.drawable.kural44);
            kural_sira=44;
            imageFileName="CocukEgitimi44.jpg";
        }
        else if(say==44){
            kural_tv.setText(getResources().getString(R.string.kural43 ));
            imageView.setBackgroundResource( R.drawable.kural43);
            kural_sira=43;
            imageFileName="CocukEgitimi43.jpg";
        }
        else if(say==45){
            kural_tv.setText(getResources().getString(R.string.kural42 ));
            imageView.setBackgroundResource( R.drawable.kural42);
            kural_sira=42;
            imageFileName="CocukEgitimi42.jpg";
        }
        else if(say==46){
            kural_tv.setText(getResources().getString(R.string.kural41 ));
            imageView.setBackgroundResource( R.drawable.kural41);
            kural_sira=41;
            imageFileName="CocukEgitimi41.jpg";
        }
        else if(say==47){
            kural_tv.setText(getResources().getString(R.string.kural40 ));
            imageView.setBackgroundResource( R.drawable.kural40);
            kural_sira=40;
            imageFileName="CocukEgitimi40.jpg";
        }
        else if(say==48){
            kural_tv.setText(getResources().getString(R.string.kural39 ));
            imageView.setBackgroundResource( R.drawable.kural39);
            kural_sira=39;
            imageFileName="CocukEgitimi39.jpg";
        }
        else if(say==49){
            kural_tv.setText(getResources().getString(R.string.kural38 ));
            imageView.setBackgroundResource( R.drawable.kural38);
            kural_sira=38;
            imageFileName="CocukEgitimi38.jpg";
        }
        else if(say==50){
            // Every rule appears exactly twice in each 172-day cycle, on days 86 apart. Rule 37,
            // for example, comes on day 50 here (87 - 50) and again on day 136 (173 - 136).
            kural_tv.setText(getResources().getString(R.string.kural37 ));
            imageView.setBackgroundResource( R.drawable.kural37);
            kural_sira=37;
            imageFileName="CocukEgitimi37.jpg";
        }
        else if(say==51){
            kural_tv.setText(getResources().getString(R.string.kural36 ));
            imageView.setBackgroundResource( R.drawable.kural36);
            kural_sira=36;
            imageFileName="CocukEgitimi36.jpg";
        }
        else if(say==52){
            kural_tv.setText(getResources().getString(R.string.kural35 ));
            imageView.setBackgroundResource( R.drawable.kural35);
            kural_sira=35;
            imageFileName="CocukEgitimi35.jpg";
        }
        else if(say==53){
            kural_tv.setText(getResources().getString(R.string.kural34 ));
            imageView.setBackgroundResource( R.drawable.kural34);
            kural_sira=34;
            imageFileName="CocukEgitimi34.jpg";
        }
        else if(say==54){
            kural_tv.setText(getResources().getString(R.string.kural33 ));
            imageView.setBackgroundResource( R.drawable.kural33);
            kural_sira=33;
            imageFileName="CocukEgitimi33.jpg";
        }

        else if(say==55){
            kural_tv.setText(getResources().getString(R.string.kural32 ));
            imageView.setBackgroundResource( R.drawable.kural32);
            kural_sira=32;
            imageFileName="CocukEgitimi32.jpg";
        }
        else if(say==56){
            kural_tv.setText(getResources().getString(R.string.kural31 ));
            imageView.setBackgroundResource( R.drawable.kural31);
            kural_sira=31;
            imageFileName="CocukEgitimi31.jpg";
        }
        else if(say==57){
            kural_tv.setText(getResources().getString(R.string.kural30 ));
            imageView.setBackgroundResource( R.drawable.kural30);
            kural_sira=30;
            imageFileName="CocukEgitimi30.jpg";
        }
        else if(say==58){
            kural_tv.setText(getResources().getString(R.string.kural29 ));
            imageView.setBackgroundResource( R.drawable.kural29);
            kural_sira=29;
            imageFileName="CocukEgitimi29.jpg";
        }
        else if(say==59){
            kural_tv.setText(getResources().getString(R.string.kural28 ));
            imageView.setBackgroundResource( R.drawable.kural28);
            kural_sira=28;
            imageFileName="CocukEgitimi28.jpg";
        }
        else if(say==60){
            kural_tv.setText(getResources().getString(R.string.kural27 ));
            imageView.setBackgroundResource( R.drawable.kural27);
            kural_sira=27;
            imageFileName="CocukEgitimi27.jpg";
        }
        else if(say==61){
            kural_tv.setText(getResources().getString(R.string.kural26 ));
            imageView.setBackgroundResource( R.drawable.kural26);
            kural_sira=26;
            imageFileName="CocukEgitimi26.jpg";
        }
        else if(say==62){
            kural_tv.setText(getResources().getString(R.string.kural25 ));
            imageView.setBackgroundResource( R.drawable.kural25);
            kural_sira=25;
            imageFileName="CocukEgitimi25.jpg";
        }

        else if(say==63){
            kural_tv.setText(getResources().getString(R.string.kural24 ));
            imageView.setBackgroundResource( R.drawable.kural24);
            kural_sira=24;
            imageFileName="CocukEgitimi24.jpg";
        }
        else if(say==64){
            kural_tv.setText(getResources().getString(R.string.kural23 ));
            imageView.setBackgroundResource( R.drawable.kural23);
            kural_sira=23;
            imageFileName="CocukEgitimi23.jpg";
        }
        else if(say==65){
            kural_tv.setText(getResources().getString(R.string.kural22 ));
            imageView.setBackgroundResource( R.drawable.kural22);
            kural_sira=22;
            imageFileName="CocukEgitimi22.jpg";
        }
        else if(say==66){
            kural_tv.setText(getResources().getString(R.string.kural21 ));
            imageView.setBackgroundResource( R.drawable.kural21);
            kural_sira=21;
            imageFileName="CocukEgitimi21.jpg";
        }
        else if(say==67){
            kural_tv.setText(getResources().getString(R.string.kural20 ));
            imageView.setBackgroundResource( R.drawable.kural20);
            kural_sira=20;
            imageFileName="CocukEgitimi20.jpg";
        }
        else if(say==68){
            kural_tv.setText(getResources().getString(R.string.kural19 ));
            imageView.setBackgroundResource( R.drawable.kural19);
            kural_sira=19;
            imageFileName="CocukEgitimi19.jpg";
        }
        else if(say==69){
            kural_tv.setText(getResources().getString(R.string.kural18 ));
            imageView.setBackgroundResource( R.drawable.kural18);
            kural_sira=18;
            imageFileName="CocukEgitimi18.jpg";
        }
        else if(say==70){
            kural_tv.setText(getResources().getString(R.string.kural17 ));
            imageView.setBackgroundResource( R.drawable.kural17);
            kural_sira=17;
            imageFileName="CocukEgitimi17.jpg";
        }
        else if(say==71){
            kural_tv.setText(getResources().getString(R.string.kural16 ));
            imageView.setBackgroundResource( R.drawable.kural16);
            kural_sira=16;
            imageFileName="CocukEgitimi16.jpg";
        }
        else if(say==72){
            kural_tv.setText(getResources().getString(R.string.kural15 ));
            imageView.setBackgroundResource( R.drawable.kural15);
            kural_sira=15;
            imageFileName="CocukEgitimi15.jpg";
        }

        else if(say==73){
            kural_tv.setText(getResources().getString(R.string.kural14 ));
            imageView.setBackgroundResource( R.drawable.kural14);
            kural_sira=14;
            imageFileName="CocukEgitimi14.jpg";
        }
        else if(say==74){
            kural_tv.setText(getResources().getString(R.string.kural13 ));
            imageView.setBackgroundResource( R.drawable.kural13);
            kural_sira=13;
            imageFileName="CocukEgitimi13.jpg";
        }
        else if(say==75){
            kural_tv.setText(getResources().getString(R.string.kural12 ));
            imageView.setBackgroundResource( R.drawable.kural12);
            kural_sira=12;
            imageFileName="CocukEgitimi12.jpg";
        }
        else if(say==76){
            kural_tv.setText(getResources().getString(R.string.kural11 ));
            imageView.setBackgroundResource( R.drawable.kural11);
            kural_sira=11;
            imageFileName="CocukEgitimi11.jpg";
        }
        else if(say==77){
            kural_tv.setText(getResources().getString(R.string.kural10 ));
            imageView.setBackgroundResource( R.drawable.kural10);
            kural_sira=10;
            imageFileName="CocukEgitimi10.jpg";
        }
        else if(say==78){
            kural_tv.setText(getResources().getString(R.string.kural9 ));
            imageView.setBackgroundResource( R.drawable.kural9);
            kural_sira=9;
            imageFileName="CocukEgitimi9.jpg";
        }
        else if(say==79){
            kural_tv.setText(getResources().getString(R.string.kural8 ));
            imageView.setBackgroundResource( R.drawable.kural8);
            kural_sira=8;
            imageFileName="CocukEgitimi8.jpg";
        }
        else if(say==80){
            kural_tv.setText(getResources().getString(R.string.kural7 ));
            imageView.setBackgroundResource( R.drawable.kural7);
            kural_sira=7;
            imageFileName="CocukEgitimi7.jpg";
        }
        else if(say==81){
            kural_tv.setText(getResources().getString(R.string.kural6 ));
            imageView.setBackgroundResource( R.drawable.kural6);
            kural_sira=6;
            imageFileName="CocukEgitimi6.jpg";
        }
        else if(say==82){
            kural_tv.setText(getResources().getString(R.string.kural5 ));
            imageView.setBackgroundResource( R.drawable.kural5);
            kural_sira=5;
            imageFileName="CocukEgitimi5.jpg";
        }
        else if(say==83){
            kural_tv.setText(getResources().getString(R.string.kural4 ));
            imageView.setBackgroundResource( R.drawable.kural4);
            kural_sira=4;
            imageFileName="CocukEgitimi4.jpg";
        }
        else if(say==84){
            kural_tv.setText(getResources().getString(R.string.kural3 ));
            imageView.setBackgroundResource( R.drawable.kural3);
            kural_sira=3;
            imageFileName="CocukEgitimi3.jpg";
        }
        else if(say==85){
            kural_tv.setText(getResources().getString(R.string.kural2 ));
            imageView.setBackgroundResource( R.drawable.kural2);
            kural_sira=2;
            imageFileName="CocukEgitimi2.jpg";
        }
        else if(say==86){
            kural_tv.setText(getResources().getString(R.string.kural1 ));
            imageView.setBackgroundResource( R.drawable.kural1);
            kural_sira=1;
            imageFileName="CocukEgitimi1.jpg";
        }

        else if(say==87){
            // The second half repeats the first with an offset of 86. say and say - 86 always show
            // the same rule, as with 87 and 1 or with 136 and 50. A change to one branch therefore
            // needs the matching change in its twin.
            kural_tv.setText(getResources().getString(R.string.kural86 ));
            imageView.setBackgroundResource( R.drawable.kural86);
            kural_sira=86;
            imageFileName="CocukEgitimi86.jpg";
        }
        else if(say==88){
            kural_tv.setText(getResources().getString(R.string.kural85 ));
            imageView.setBackgroundResource( R.drawable.kural85);
            kural_sira=85;
            imageFileName="CocukEgitimi85.jpg";
        }
        else if(say==89){
            kural_tv.setText(getResources().getString(R.string.kural84 ));
            imageView.setBackgroundResource( R.drawable.kural84);
            kural_sira=84;
            imageFileName="CocukEgitimi84.jpg";
        }
        else if(say==90){
            kural_tv.setText(getResources().getString(R.string.kural83 ));
            imageView.setBackgroundResource( R.drawable.kural83);
            kural_sira=83;
            imageFileName="CocukEgitimi83.jpg";
        }
        else if(say==91){
            kural_tv.setText(getResources().getString(R.string.kural82 ));
            imageView.setBackgroundResource( R.drawable.kural82);
            kural_sira=82;
            imageFileName="CocukEgitimi82.jpg";
        }
        else if(say==92){
            kural_tv.setText(getResources().getString(R.string.kural81 ));
            imageView.setBackgroundResource( R.drawable.kural81);
            kural_sira=81;
            imageFileName="CocukEgitimi81.jpg";
        }
        else if(say==93){
            kural_tv.setText(getResources().getString(R.string.kural80 ));
            imageView.setBackgroundResource( R.drawable.kural80);
            kural_sira=80;
            imageFileName="CocukEgitimi80.jpg";
        }
        else if(say==94){
            kural_tv.setText(getResources().getString(R.string.kural79 ));
            imageView.setBackgroundResource( R.drawable.kural79);
            kural_sira=79;
            imageFileName="CocukEgitimi79.jpg";
        }
        else if(say==95){
            kural_tv.setText(getResources().getString(R.string.kural78 ));
            imageView.setBackgroundResource( R.drawable.kural78);
            kural_sira=78;
            imageFileName="CocukEgitimi78.jpg";
        }
        else if(say==96){
            kural_tv.setText(getResources().getString(R.string.kural77 ));
            imageView.setBackgroundResource( R.drawable.kural77);
            kural_sira=77;
            imageFileName="CocukEgitimi77.jpg";
        }
        else if(say==97){
            kural_tv.setText(getResources().getString(R.string.kural76 ));
            imageView.setBackgroundResource( R.drawable.kural76);
            kural_sira=76;
            imageFileName="CocukEgitimi76.jpg";
        }
        else if(say==98){
            kural_tv.setText(getResources().getString(R.string.kural75 ));
            imageView.setBackgroundResource( R.drawable.kural75);
            kural_sira=75;
            imageFileName="CocukEgitimi75.jpg";
        }

        else if(say==99){
            kural_tv.setText(getResources().getString(R.string.kural74 ));
            imageView.setBackgroundResource( R.drawable.kural74);
            kural_sira=74;
            imageFileName="CocukEgitimi74.jpg";
        }
        else if(say==100L){
            kural_tv.setText(getResources().getString(R.string.kural73 ));
            imageView.setBackgroundResource( R.drawable.kural73);
            kural_sira=73;
            imageFileName="CocukEgitimi73.jpg";
        }
        else if(say==101L){
            kural_tv.setText(getResources().getString(R.string.kural72 ));
            imageView.setBackgroundResource( R.drawable.kural72);
            kural_sira=72;
            imageFileName="CocukEgitimi72.jpg";
        }
        else if(say==102L){
            kural_tv.setText(getResources().getString(R.string.kural71 ));
            imageView.setBackgroundResource( R.drawable.kural71);
            kural_sira=71;
            imageFileName="CocukEgitimi71.jpg";
        }
        else if(say==103L){
            kural_tv.setText(getResources().getString(R.string.kural70 ));
            imageView.setBackgroundResource( R.drawable.kural70);
            kural_sira=70;
            imageFileName="CocukEgitimi70.jpg";
        }
        else if(say==104L){
            kural_tv.setText(getResources().getString(R.string.kural69 ));
            imageView.setBackgroundResource( R.drawable.kural69);
            kural_sira=69;
            imageFileName="CocukEgitimi69.jpg";
        }
        else if(say==105L){
            kural_tv.setText(getResources().getString(R.string.kural68 ));
            imageView.setBackgroundResource( R.drawable.kural68);
            kural_sira=68;
            imageFileName="CocukEgitimi68.jpg";
        }
        else if(say==106L){
            kural_tv.setText(getResources().getString(R.string.kural67 ));
            imageView.setBackgroundResource( R.drawable.kural67);
            kural_sira=67;
            imageFileName="CocukEgitimi67.jpg";
        }
        else if(say==107L){
            kural_tv.setText(getResources().getString(R.string.kural66 ));
            imageView.setBackgroundResource( R.drawable.kural66);
            kural_sira=66;
            imageFileName="CocukEgitimi66.jpg";
        }
        else if(say==108L){
            kural_tv.setText(getResources().getString(R.string.kural65 ));
            imageView.setBackgroundResource( R.drawable.kural65);
            kural_sira=65;
            imageFileName="CocukEgitimi65.jpg";
        }

        else if(say==109L){
            kural_tv.setText(getResources().getString(R.string.kural64 ));
            imageView.setBackgroundResource( R.drawable.kural64);
            kural_sira=64;
            imageFileName="CocukEgitimi64.jpg";
        }
        else if(say==110L){
            kural_tv.setText(getResources().getString(R.string.kural63 ));
            imageView.setBackgroundResource( R.drawable.kural63);
            kural_sira=63;
            imageFileName="CocukEgitimi63.jpg";
        }
        else if(say==111L){
            kural_tv.setText(getResources().getString(R.string.kural62 ));
            imageView.setBackgroundResource( R.drawable.kural62);
            kural_sira=62;
            imageFileName="CocukEgitimi62.jpg";
        }
        else if(say==112L){
            kural_tv.setText(getResources().getString(R.string.kural61 ));
            imageView.setBackgroundResource( R.drawable.kural61);
            kural_sira=61;
            imageFileName="CocukEgitimi61.jpg";
        }
        else if(say==113L){
            kural_tv.setText(getResources().getString(R.string.kural60 ));
            imageView.setBackgroundResource( R.drawable.kural60);
            kural_sira=60;
            imageFileName="CocukEgitimi60.jpg";
        }
        else if(say==114L){
            kural_tv.setText(getResources().getString(R.string.kural59 ));
            imageView.setBackgroundResource( R.drawable.kural59);
            kural_sira=59;
            imageFileName="CocukEgitimi59.jpg";
        }
        else if(say==115){
            kural_tv.setText(getResources().getString(R.string.kural58 ));
            imageView.setBackgroundResource( R.drawable.kural58);
            kural_sira=58;
            imageFileName="CocukEgitimi58.jpg";
        }
        else if(say==116L){
            kural_tv.setText(getResources().getString(R.string.kural57 ));
            imageView.setBackgroundResource( R.drawable.kural57);
            kural_sira=57;
            imageFileName="CocukEgitimi57.jpg";
        }
        else if(say==117){
            kural_tv.setText(getResources().getString(R.string.kural56 ));
            imageView.setBackgroundResource( R.drawable.kural56);
            kural_sira=56;
            imageFileName="CocukEgitimi56.jpg";
        }
        else if(say==118){
            // Branch order carries no meaning. Every test is an exact equality against a different
            // value, so at most one branch runs for any say.
            kural_tv.setText(getResources().getString(R.string.kural55 ));
            imageView.setBackgroundResource( R.drawable.kural55);
            kural_sira=55;
            imageFileName="CocukEgitimi55.jpg";
        }
        else if(say==119){
            kural_tv.setText(getResources().getString(R.string.kural54 ));
            imageView.setBackgroundResource( R.drawable.kural54);
            kural_sira=54;
            imageFileName="CocukEgitimi54.jpg";
        }
        else if(say==120){
            kural_tv.setText(getResources().getString(R.string.kural53 ));
            imageView.setBackgroundResource( R.drawable.kural53);
            kural_sira=53;
            imageFileName="CocukEgitimi53.jpg";
        }
        else if(say==121){
            kural_tv.setText(getResources().getString(R.string.kural52 ));
            imageView.setBackgroundResource( R.drawable.kural52);
            kural_sira=52;
            imageFileName="CocukEgitimi52.jpg";
        }
        else if(say==122){
            kural_tv.setText(getResources().getString(R.string.kural51 ));
            imageView.setBackgroundResource( R.drawable.kural51);
            kural_sira=51;
            imageFileName="CocukEgitimi51.jpg";
        }
        else if(say==123){
            kural_tv.setText(getResources().getString(R.string.kural50 ));
            imageView.setBackgroundResource( R.drawable.kural50);
            kural_sira=50;
            imageFileName="CocukEgitimi50.jpg";
        }
        else if(say==124){
            kural_tv.setText(getResources().getString(R.string.kural49 ));
            imageView.setBackgroundResource( R.drawable.kural49);
            kural_sira=49;
            imageFileName="CocukEgitimi49.jpg";
        }
        else if(say==125){
            kural_tv.setText(getResources().getString(R.string.kural48 ));
            imageView.setBackgroundResource( R.drawable.kural48);
            kural_sira=48;
            imageFileName="CocukEgitimi48.jpg";
        }
        else if(say==126){
            kural_tv.setText(getResources().getString(R.string.kural47 ));
            imageView.setBackgroundResource( R.drawable.kural47);
            kural_sira=47;
            imageFileName="CocukEgitimi47.jpg";
        }
        else if(say==127){
            kural_tv.setText(getResources().getString(R.string.kural46 ));
            imageView.setBackgroundResource( R.drawable.kural46);
            kural_sira=46;
            imageFileName="CocukEgitimi46.jpg";
        }
        else if(say==128){
            kural_tv.setText(getResources().getString(R.string.kural45 ));
            imageView.setBackgroundResource( R.drawable.kural45);
            kural_sira=45;
            imageFileName="CocukEgitimi45.jpg";
        }

        else if(say==129){
            kural_tv.setText(getResources().getString(R.string.kural44 ));
            imageView.setBackgroundResource( R.drawable.kural44);
            kural_sira=44;
            imageFileName="CocukEgitimi44.jpg";
        }
        else if(say==130){
            kural_tv.setText(getResources().getString(R.string.kural43 ));
            imageView.setBackgroundResource( R.drawable.kural43);
            kural_sira=43;
            imageFileName="CocukEgitimi43.jpg";
        }
        else if(say==131){
            kural_tv.setText(getResources().getString(R.string.kural42 ));
            imageView.setBackgroundResource( R.drawable.kural42);
            kural_sira=42;
            imageFileName="CocukEgitimi42.jpg";
        }
        else if(say==132){
            kural_tv.setText(getResources().getString(R.string.kural41 ));
            imageView.setBackgroundResource( R.drawable.kural41);
            kural_sira=41;
            imageFileName="CocukEgitimi41.jpg";
        }
        else if(say==133){
            kural_tv.setText(getResources().getString(R.string.kural40 ));
            imageView.setBackgroundResource( R.drawable.kural40);
            kural_sira=40;
            imageFileName="CocukEgitimi40.jpg";
        }
        else if(say==134){
            kural_tv.setText(getResources().getString(R.string.kural39 ));
            imageView.setBackgroundResource( R.drawable.kural39);
            kural_sira=39;
            imageFileName="CocukEgitimi39.jpg";
        }
        else if(say==135){
            kural_tv.setText(getResources().getString(R.string.kural38 ));
            imageView.setBackgroundResource( R.drawable.kural38);
            kural_sira=38;
            imageFileName="CocukEgitimi38.jpg";
        }
        else if(say==136){
            kural_tv.setText(getResources().getString(R.string.kural37 ));
            imageView.setBackgroundResource( R.drawable.kural37);
            kural_sira=37;
            imageFileName="CocukEgitimi37.jpg";
        }
        else if(say==137){
            kural_tv.setText(getResources().getString(R.string.kural36 ));
            imageView.setBackgroundResource( R.drawable.kural36);
            kural_sira=36;
            imageFileName="CocukEgitimi36.jpg";
        }
        else if(say==138){
            kural_tv.setText(getResources().getString(R.string.kural35 ));
            imageView.setBackgroundResource( R.drawable.kural35);
            kural_sira=35;
            imageFileName="CocukEgitimi35.jpg";
        }
        else if(say==139){
            kural_tv.setText(getResources().getString(R.string.kural34 ));
            imageView.setBackgroundResource( R.drawable.kural34);
            kural_sira=34;
            imageFileName="CocukEgitimi34.jpg";
        }
        else if(say==140){
            kural_tv.setText(getResources().getString(R.string.kural33 ));
            imageView.setBackgroundResource( R.drawable.kural33);
            kural_sira=33;
            imageFileName="CocukEgitimi33.jpg";
        }

        else if(say==141){
            kural_tv.setText(getResources().getString(R.string.kural32 ));
            imageView.setBackgroundResource( R.drawable.kural32);
            kural_sira=32;
            imageFileName="CocukEgitimi32.jpg";
        }
        else if(say==142){
            kural_tv.setText(getResources().getString(R.string.kural31 ));
            imageView.setBackgroundResource( R.drawable.kural31);
            kural_sira=31;
            imageFileName="CocukEgitimi31.jpg";
        }
        else if(say==143){
            kural_tv.setText(getResources().getString(R.string.kural30 ));
            imageView.setBackgroundResource( R.drawable.kural30);
            kural_sira=30;
            imageFileName="CocukEgitimi30.jpg";
        }
        else if(say==144){
            kural_tv.setText(getResources().getString(R.string.kural29 ));
            imageView.setBackgroundResource( R.drawable.kural29);
            kural_sira=29;
            imageFileName="CocukEgitimi29.jpg";
        }
        else if(say==145){
            kural_tv.setText(getResources().getString(R.string.kural28 ));
            imageView.setBackgroundResource( R.drawable.kural28);
            kural_sira=28;
            imageFileName="CocukEgitimi28.jpg";
        }
        else if(say==146){
            kural_tv.setText(getResources().getString(R.string.kural27 ));
            imageView.setBackgroundResource( R.drawable.kural27);
            kural_sira=27;
            imageFileName="CocukEgitimi27.jpg";
        }
        else if(say==147){
            kural_tv.setText(getResources().getString(R.string.kural26 ));
            imageView.setBackgroundResource( R.drawable.kural26);
            kural_sira=26;
            imageFileName="CocukEgitimi26.jpg";
        }
        else if(say==148){
            kural_tv.setText(getResources().getString(R.string.kural25 ));
            imageView.setBackgroundResource( R.drawable.kural25);
            kural_sira=25;
            imageFileName="CocukEgitimi25.jpg";
        }

        else if(say==149){
            kural_tv.setText(getResources().getString(R.string.kural24 ));
            imageView.setBackgroundResource( R.drawable.kural24);
            kural_sira=24;
            imageFileName="CocukEgitimi24.jpg";
        }
        else if(say==150){
            kural_tv.setText(getResources().getString(R.string.kural23 ));
            imageView.setBackgroundResource( R.drawable.kural23);
            kural_sira=23;
            imageFileName="CocukEgitimi23.jpg";
        }
        else if(say==151){
            kural_tv.setText(getResources().getString(R.string.kural22 ));
            imageView.setBackgroundResource( R.drawable.kural22);
            kural_sira=22;
            imageFileName="CocukEgitimi22.jpg";
        }
        else if(say==152){
            kural_tv.setText(getResources().getString(R.string.kural21 ));
            imageView.setBackgroundResource( R.drawable.kural21);
            kural_sira=21;
            imageFileName="CocukEgitimi21.jpg";
        }
        else if(say==153){
            kural_tv.setText(getResources().getString(R.string.kural20 ));
            imageView.setBackgroundResource( R.drawable.kural20);
            kural_sira=20;
            imageFileName="CocukEgitimi20.jpg";
        }
        else if(say==154){
            kural_tv.setText(getResources().getString(R.string.kural19 ));
            imageView.setBackgroundResource( R.drawable.kural19);
            kural_sira=19;
            imageFileName="CocukEgitimi19.jpg";
        }
        else if(say==155){
            kural_tv.setText(getResources().getString(R.string.kural18 ));
            imageView.setBackgroundResource( R.drawable.kural18);
            kural_sira=18;
            imageFileName="CocukEgitimi18.jpg";
        }
        else if(say==156){
            kural_tv.setText(getResources().getString(R.string.kural17 ));
            imageView.setBackgroundResource( R.drawable.kural17);
            kural_sira=17;
            imageFileName="CocukEgitimi17.jpg";
        }
        else if(say==157){
            kural_tv.setText(getResources().getString(R.string.kural16 ));
            imageView.setBackgroundResource( R.drawable.kural16);
            kural_sira=16;
            imageFileName="CocukEgitimi16.jpg";
        }
        else if(say==158){
            kural_tv.setText(getResources().getString(R.string.kural15 ));
            imageView.setBackgroundResource( R.drawable.kural15);
            kural_sira=15;
            imageFileName="CocukEgitimi15.jpg";
        }

        else if(say==159){
            kural_tv.setText(getResources().getString(R.string.kural14 ));
            imageView.setBackgroundResource( R.drawable.kural14);
            kural_sira=14;
            imageFileName="CocukEgitimi14.jpg";
        }
        else if(say==160){
            kural_tv.setText(getResources().getString(R.string.kural13 ));
            imageView.setBackgroundResource( R.drawable.kural13);
            kural_sira=13;
            imageFileName="CocukEgitimi13.jpg";
        }
        else if(say==161){
            kural_tv.setText(getResources().getString(R.string.kural12 ));
            imageView.setBackgroundResource( R.drawable.kural12);
            kural_sira=12;
            imageFileName="CocukEgitimi12.jpg";
        }
        else if(say==162){
            kural_tv.setText(getResources().getString(R.string.kural11 ));
            imageView.setBackgroundResource( R.drawable.kural11);
            kural_sira=11;
            imageFileName="CocukEgitimi11.jpg";
        }
        else if(say==163){
            kural_tv.setText(getResources().getString(R.string.kural10 ));
            imageView.setBackgroundResource( R.drawable.kural10);
            kural_sira=10;
            imageFileName="CocukEgitimi10.jpg";
        }
        else if(say==164){
            kural_tv.setText(getResources().getString(R.string.kural9 ));
            imageView.setBackgroundResource( R.drawable.kural9);
            kural_sira=9;
            imageFileName="CocukEgitimi9.jpg";
        }
        else if(say==165){
            kural_tv.setText(getResources().getString(R.string.kural8 ));
            imageView.setBackgroundResource( R.drawable.kural8);
            kural_sira=8;
            imageFileName="CocukEgitimi8.jpg";
        }
        else if(say==166){
            kural_tv.setText(getResources().getString(R.string.kural7 ));
            imageView.setBackgroundResource( R.drawable.kural7);
            kural_sira=7;
            imageFileName="CocukEgitimi7.jpg";
        }
        else if(say==167){
            kural_tv.setText(getResources().getString(R.string.kural6 ));
            imageView.setBackgroundResource( R.drawable.kural6);
            kural_sira=6;
            imageFileName="CocukEgitimi6.jpg";
        }
        else if(say==168){
            kural_tv.setText(getResources().getString(R.string.kural5 ));
            imageView.setBackgroundResource( R.drawable.kural5);
            kural_sira=5;
            imageFileName="CocukEgitimi5.jpg";
        }
        else if(say==169){
            kural_tv.setText(getResources().getString(R.string.kural4 ));
            imageView.setBackgroundResource( R.drawable.kural4);
            kural_sira=4;
            imageFileName="CocukEgitimi4.jpg";
        }
        else if(say==170){
            kural_tv.setText(getResources().getString(R.string.kural3 ));
            imageView.setBackgroundResource( R.drawable.kural3);
            kural_sira=3;
            imageFileName="CocukEgitimi3.jpg";
        }
        else if(say==171){
            kural_tv.setText(getResources().getString(R.string.kural2 ));
            imageView.setBackgroundResource( R.drawable.kural2);
            kural_sira=2;
            imageFileName="CocukEgitimi2.jpg";
        }
        else if(say==172){
            // Day 172 is reached when the raw count is a multiple of 172, such as 172 or 344. The
            // fold maps it here instead of to 0, and the next day, raw 173 or 345, goes back to
            // day 1.
            kural_tv.setText(getResources().getString(R.string.kural1));
            imageView.setBackgroundResource( R.drawable.kural1);
            kural_sira=1;
            imageFileName="CocukEgitimi1.jpg";
        }




        // This instance serves only the initial favourite lookup below. The click handler creates
        // its own Database on each click.
        Database db = new Database(guntavsiye.this);
        // The text is read from kural_tv when the button is clicked, not captured now. It is
        // whatever the branch chain set, or the layout text when no branch matched.
        bt_paylas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String message = kural_tv.getText().toString();
                shareMyMessage(message);
            }
        } );


        // Permissions are checked on every click. startShare runs only when
        // checkAndRequestPermissions found nothing missing, and a click that brings up the prompt
        // shares nothing.
        bt_resimpaylas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkAndRequestPermissions has a side effect: by the time it returns false, it
                // has already asked the system to show the permission prompt.
                if (!checkAndRequestPermissions()) {
                    return;
                }
                startShare();
            }
        } );


        // Obtained once here and reused by every copy click, so the listener never has to fetch
        // the service itself.
        cbm=(ClipboardManager)getSystemService( Context.CLIPBOARD_SERVICE );
        bt_copy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = kural_tv.getText().toString();
                // The label text only describes the clip to the clipboard. The copied content is
                // the current rule text read from kural_tv.
                cd = ClipData.newPlainText( "text", message );
                cbm.setPrimaryClip( cd );
                Toast.makeText( getApplicationContext(), "Panoya kopyalandı. ", Toast.LENGTH_SHORT ).show();
            }
        } );


        // kural_sira is 0 here when say was 0 or less, so the favourite lookup then uses "0"
        // as the key.
        // The button starts in the state the database reports for this rule number. The click
        // handler below keeps the same mapping: present → fav_add, absent → fav.
        if(db.Sorgula(String.valueOf(kural_sira))){
            // This sets only the initial icon. After that, the click handler sets the icon itself
            // after each add or remove, so both places must use the same drawable for the same
            // Sorgula answer.
            bt_fav.setBackgroundResource(R.drawable.fav_add);
        }
        else if (!db.Sorgula(String.valueOf(kural_sira))){
            bt_fav.setBackgroundResource(R.drawable.fav);
        }

        // This is the same view as kural_tv, since both come from R.id.kural_tv. It is declared
        // final so the anonymous listener can read it, and the favourite add stores the text it
        // holds at click time.
        final TextView lblContent = findViewById(R.id.kural_tv);
        // Toggles the favourite for kural_sira. When Sorgula returns true, FavSil removes it and
        // the icon becomes fav. Otherwise VeriEkle stores the rule text with its number and the
        // icon becomes fav_add. State is read fresh on every click, so repeated clicks alternate
        // between removing and adding.
        bt_fav.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Database db = new Database(guntavsiye.this);
                if(db.Sorgula(String.valueOf(kural_sira))){
                    // FavSil takes the int key, while Sorgula took its string form. Both are built
                    // from the same kural_sira value.
                    db.FavSil(kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav);
                    Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();


                }

                else if (!db.Sorgula(String.valueOf(kural_sira))){
                    // Stores the displayed text together with its number, text first. If no branch
                    // matched, that pair is the layout text and 0.
                    db.VeriEkle(lblContent.getText().toString(),kural_sira);
                    bt_fav.setBackgroundResource(R.drawable.fav_add);
                    Toast.makeText(getApplicationContext(), "Favorilere eklendi. \nFavoriler sayfasında bulabilirsiniz.", Toast.LENGTH_LONG).show();

                }
          }
        } );

    }

    /**
     * Only the up arrow is handled here, and every other item goes straight to the superclass. For
     * the up arrow, the method still ends by returning the superclass result rather than true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:

                // Starts giris, and finish then removes this screen from the back stack, so back
                // from giris does not return here. finish only schedules destruction, so the show
                // call on the following line still runs.
                startActivity(new Intent(this, giris.class));
                finish();
                // mInterstitialAd is created in onCreate before any menu item can be tapped, so it
                // is set by the time this runs.
                mInterstitialAd.show();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // The superclass call finishes this activity by default. giris is then started, finish is
        // called, and the interstitial is shown, in the same order as the up arrow handler.
        super.onBackPressed();
        startActivity(new Intent(this, giris.class));
        finish();
        mInterstitialAd.show();
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled with the given text, so the user picks
     * the receiving app. An empty message is still sent, as empty text.
     */
    protected void shareMyMessage(String message) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sharingIntent, "Paylaş!"));
    }

    /**
     * Renders the view into a new RGB_565 bitmap of the given size. That format uses two bytes per
     * pixel and has no alpha, so transparent areas come out black. A 1080 by 1080 view needs
     * 2,332,800 bytes. Bitmap.createBitmap throws if width or height is 0 or less, so the view
     * must already be laid out.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.RGB_565 );
        Canvas canvas = new Canvas( bitmap );
        view.draw( canvas );
        return bitmap;
    }

    /**
     * Builds a JPEG of imageView, writes it to the external storage root under imageFileName and
     * sends it by file Uri through a chooser. It expects storage permission to be held already,
     * which the image share click checks before calling it.
     */
    public void startShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod( "disableDeathOnFileUriExposure" );
                // The method is static, so null is passed as the receiver.
                m.invoke( null );
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // The bitmap takes the view's current width and height, so the output size depends on the
        // screen layout, not on the drawable's own size.
        Bitmap b = viewToBitmap( imageView, imageView.getWidth(), imageView.getHeight() );
        Intent share = new Intent( Intent.ACTION_SEND );
        share.setType( "image/jpeg" );

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. The bitmap is compressed into memory first, so
        // the file write below is a single call with the finished bytes.
        b.compress( Bitmap.CompressFormat.JPEG, 100, bytes );

        // The file name is the per-rule imageFileName, so sharing the same rule again reuses the
        // same file. createNewFile returns false when the file exists, and FileOutputStream then
        // truncates it before writing. The Uri below is taken from the written file.
        File f = new File( Environment.getExternalStorageDirectory() + File.separator + imageFileName );
        try {
            // On an IOException nothing is shared.
            f.createNewFile();
            // try-with-resources closes the stream even when write throws. That IOException then
            // reaches the outer catch, which returns without sharing.
            try (FileOutputStream fo = new FileOutputStream( f )) {
                fo.write( bytes.toByteArray() );
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        share.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( f ) );
        // The chooser lets the user pick the target app. No result is awaited, and the file stays
        // in place after sharing until the same rule is shared again and overwrites it.
        startActivity( Intent.createChooser( share, "Resmi paylaş!" ) );
    }
}
