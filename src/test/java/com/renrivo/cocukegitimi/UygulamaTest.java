/*
 * Covers the entry screens. The launcher intent must open giris, and its two buttons start the
 * rules list and the rule of the day. The rules list must offer 33 rows in rising rule number. The
 * favourites list must follow saves and deletes made on the rule pages. baslatilan reads the class
 * name of the next started activity.
 */
package com.renrivo.cocukegitimi;

import static com.renrivo.cocukegitimi.SayfaTest.ac;
import static com.renrivo.cocukegitimi.SayfaTest.context;
import static com.renrivo.cocukegitimi.SayfaTest.kural;
import static com.renrivo.cocukegitimi.SayfaTest.resim;
import static com.renrivo.cocukegitimi.SayfaTest.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The start screen, the rules list and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {

    private static String baslatilan(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void girisKurallariVeGununKuraliniAcar() throws Exception {
        Intent baslat = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity ekran = SayfaTest.git(baslat);
        assertTrue(ekran instanceof giris);
        assertEquals(MainActivity.class.getName(), tikla(ekran, R.id.btnKurallar).getComponent().getClassName());
        assertEquals(guntavsiye.class.getName(), tikla(ekran, R.id.btnGunTavsiye).getComponent().getClassName());
    }

    @Test
    public void kurallarListesiSayfalariKuralSirasiylaAcar() throws Exception {
        Activity ekran = ac(MainActivity.class);
        ListView liste = ekran.findViewById(R.id.listView);
        assertEquals(33, liste.getAdapter().getCount());
        int onceki = 0;
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            liste.performItemClick(null, i, i);
            String sayfa = baslatilan(ekran);
            // Reads the number after the last "sayfa" in the class name (…sayfa11 gives 11); the
            // number must rise from row to row.
            int no = Integer.parseInt(sayfa.substring(sayfa.lastIndexOf("sayfa") + 5));
            assertTrue(no > onceki);
            onceki = no;
            // Row i's title must be the text of the rule whose page it opens.
            assertEquals(kural(no), liste.getAdapter().getItem(i));
        }
    }

    @Test
    public void favorilerKaydedilenleriListelerVeSilinenSayfadaKayitsizGorunur() {
        ListView bos = ac(favoriler.class).findViewById(R.id.listView);
        // Each test starts with no favourites, as this count expects.
        assertEquals(0, bos.getAdapter().getCount());

        ac(sayfa6.class).findViewById(R.id.favbutton).performClick();
        // Rule 6 is saved before rule 4, but the list is sorted by number, so 4 comes first.
        ac(sayfa4.class).findViewById(R.id.favbutton).performClick();
        ListView liste = ac(favoriler.class).findViewById(R.id.listView);
        assertEquals(2, liste.getAdapter().getCount());
        assertEquals(kural(4), ((Map<?, ?>) liste.getAdapter().getItem(0)).get("icerik"));
        assertEquals(kural(6), ((Map<?, ?>) liste.getAdapter().getItem(1)).get("icerik"));

        // Tapping row 0 deletes rule 4. listele then sets a new adapter, which liste.getAdapter()
        // now returns with one row.
        liste.performItemClick(null, 0, 0);
        assertEquals("Favorilerden çıkartıldı.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, liste.getAdapter().getCount());
        assertEquals(kural(6), ((Map<?, ?>) liste.getAdapter().getItem(0)).get("icerik"));
        assertFalse(new Database(context()).Sorgula("4"));
        // A reopened page reads its favourite state from the database, so rule 4 shows the unsaved
        // icon and rule 6 the saved one.
        assertEquals(R.drawable.fav, resim(ac(sayfa4.class), R.id.favbutton));
        assertEquals(R.drawable.fav_add, resim(ac(sayfa6.class), R.id.favbutton));
    }
}
