/*
 * Exercises the buttons that the rule pages and the rule-of-the-day screen share: copy, text share
 * and picture share, plus the page menu and two taps that also show ads. ekranlar opens sayfa4 and
 * guntavsiye afresh for each test. secilen checks that a share went through a chooser and unwraps
 * the intent inside it. izinVer grants the permissions the picture share needs, and GunTavsiyeTest
 * calls it too. Each share is read from the next activity that Robolectric recorded as started.
 */
package com.renrivo.cocukegitimi;

import static com.renrivo.cocukegitimi.SayfaTest.ac;
import static com.renrivo.cocukegitimi.SayfaTest.context;
import static com.renrivo.cocukegitimi.SayfaTest.metin;
import static com.renrivo.cocukegitimi.SayfaTest.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Copy, the two shares, the page menu and the ads, on a page and on the rule of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class IslemTest {

    private Activity[] ekranlar() {
        return new Activity[]{ac(sayfa4.class), ac(guntavsiye.class)};
    }

    private Intent secilen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void kopyalaGosterilenMetniPanoyaKoyar() {
        ClipboardManager pano = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        for (Activity ekran : ekranlar()) {
            ekran.findViewById(R.id.btnCopy).performClick();
            assertEquals(metin(ekran), pano.getPrimaryClip().getItemAt(0).getText().toString());
            // The toast text ends in a space, and the comparison needs it.
            assertEquals("Panoya kopyalandı. ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void metinPaylasGosterilenMetniGonderir() {
        for (Activity ekran : ekranlar()) {
            Intent gonder = secilen(tikla(ekran, R.id.btnShare));
            assertEquals(Intent.ACTION_SEND, gonder.getAction());
            assertEquals("text/plain", gonder.getType());
            assertEquals(metin(ekran), gonder.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void resimPaylasIzinYokkenYalnizIzinIster() {
        Activity sayfa = ac(sayfa4.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tikla(sayfa, R.id.btnResShare).getAction());
        // tikla already took the permission request, so null here means no chooser was started.
        assertNull(shadowOf(sayfa).getNextStartedActivity());
        ShadowActivity.PermissionsRequest istek = shadowOf(sayfa).getLastRequestedPermission();
        assertEquals(sayfa4.REQUEST_ID_MULTIPLE_PERMISSIONS, istek.requestCode);
        assertTrue(Arrays.asList(istek.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Without permission, nothing is written to storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "CocukEgitimi4.jpg").exists());
    }

    @Test
    public void resimPaylasIzinVarkenResmiKaydederVeGonderir() {
        izinVer();
        Intent gonder = secilen(tikla(ac(sayfa4.class), R.id.btnResShare));
        assertEquals(Intent.ACTION_SEND, gonder.getAction());
        assertEquals("image/jpeg", gonder.getType());
        File resim = new File(Environment.getExternalStorageDirectory(), "CocukEgitimi4.jpg");
        assertEquals(Uri.fromFile(resim), gonder.getParcelableExtra(Intent.EXTRA_STREAM));
        // A zero length would mean the file exists but no picture was written into it.
        assertTrue(resim.length() > 0);
    }

    @Test
    public void resimKaydedilemezsePaylasilmaz() throws Exception {
        izinVer();
        // mkdirs returns true only when it creates the folder, which also proves that no file or
        // folder had that name before.
        for (int no : new int[]{63, 64}) {
            // A folder under the picture's name: the file can't be written.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "CocukEgitimi" + no + ".jpg").mkdirs());
            // null means the tap started no share after the failed write.
            assertNull(tikla(ac(no), R.id.btnResShare));
        }
    }

    static void izinVer() {
        // The permissions are granted on the application, so every activity opened later in the
        // same test sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    @Test
    public void menuFavorilerVeAnaSayfayiAcar() throws Exception {
        for (int no : SayfaTest.SAYFALAR) {
            Activity sayfa = ac(no);
            // clickMenuItem returns true only if the page handled the item.
            assertTrue(shadowOf(sayfa).clickMenuItem(R.id.fav));
            assertEquals(favoriler.class.getName(), shadowOf(sayfa).getNextStartedActivity().getComponent().getClassName());
            // The app's own R.id.home item, not android.R.id.home, opens the rules list.
            assertTrue(shadowOf(sayfa).clickMenuItem(R.id.home));
            assertEquals(MainActivity.class.getName(), shadowOf(sayfa).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void reklamGosterenYollarIsleriniYapar() {
        // The stand-in shows no ad: the taps that call show() still do their own work.
        Activity sayfa63 = ac(sayfa63.class);
        // Each tap is judged by its own effect: the copy toast on page 63 and the saved row for
        // rule 13.
        sayfa63.findViewById(R.id.btnCopy).performClick();
        assertEquals("Panoya kopyalandı. ", ShadowToast.getTextOfLatestToast());
        Activity sayfa13 = ac(sayfa13.class);
        sayfa13.findViewById(R.id.favbutton).performClick();
        assertTrue(new Database(context()).Sorgula("13"));
    }
}
