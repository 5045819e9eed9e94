/*
 * Holds the helpers that every test class imports, plus the test of the rule pages. Pages are
 * opened by class, or by number through reflection. Shown text and pictures are compared with the
 * resources named kural plus the number. tikla turns a click into the intent it started, which git
 * then opens.
 */
package com.renrivo.cocukegitimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule pages: each shows its rule, steps to its neighbours and keys its favourite on its own
 * number.
 */
@RunWith(RobolectricTestRunner.class)
public class SayfaTest {
    /**
     * For each number n, the pages n-1, n and n+1 and their kural resources must exist, since the
     * test steps both ways.
     */
    static final int[] SAYFALAR = {4, 6, 12, 13, 14, 15, 21, 22, 32, 33, 40, 60, 63, 64, 83, 84};

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static int kaynak(String tur, int no) {
        // getIdentifier returns 0 when no resource has that name; kural then throws, and picture
        // comparisons fail.
        return context().getResources().getIdentifier("kural" + no, tur, context().getPackageName());
    }

    static String kural(int no) {
        return context().getString(kaynak("string", no));
    }

    static String metin(Activity activity) {
        return ((TextView) activity.findViewById(R.id.kural_tv)).getText().toString();
    }

    static int resim(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Compares pictures by the resource id that the background drawable was created from, read
        // through Robolectric's shadow.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static Activity ac(Class<? extends Activity> sinif) {
        // setup takes the activity through create, start and resume, so its views and menus exist.
        return Robolectric.buildActivity(sinif).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Activity ac(int no) throws ClassNotFoundException {
        return ac((Class<? extends Activity>) Class.forName("com.renrivo.cocukegitimi.sayfa" + no));
    }

    static Intent tikla(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the next intent the activity started, or null if the click started none; each
        // call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the app does, and returns it. */
    @SuppressWarnings("unchecked")
    static Activity git(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> sinif = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so the new page sees any extras it carries.
        return Robolectric.buildActivity(sinif, intent).setup().get();
    }

    @Test
    public void herSayfaKendiKuraliniGosterirKomsularinaGecerVeKendiNumarasiylaFavoriOlur() throws Exception {
        Database db = new Database(context());
        for (int no : SAYFALAR) {
            Activity sayfa = ac(no);
            assertEquals(kural(no), metin(sayfa));
            assertEquals(kaynak("drawable", no), resim(sayfa, R.id.imageView));
            assertEquals(R.drawable.fav, resim(sayfa, R.id.favbutton));

            sayfa.findViewById(R.id.favbutton).performClick();
            assertTrue(db.Sorgula(String.valueOf(no)));
            // get(0) is this page's row only because the second tap below deletes it, which leaves
            // the table empty for the next number.
            assertEquals(String.valueOf(no), db.VeriListele().get(0).get("no"));
            assertEquals(kural(no), db.VeriListele().get(0).get("icerik"));
            assertEquals(R.drawable.fav_add, resim(sayfa, R.id.favbutton));
            Activity tekrar = ac(no);
            assertEquals(R.drawable.fav_add, resim(tekrar, R.id.favbutton));
            tekrar.findViewById(R.id.favbutton).performClick();
            assertFalse(db.Sorgula(String.valueOf(no)));
            assertEquals(R.drawable.fav, resim(tekrar, R.id.favbutton));

            // ileri starts page no + 1 and finishes the current page.
            Activity ileri = git(tikla(sayfa, R.id.ileri));
            assertTrue(sayfa.isFinishing());
            assertEquals(kural(no + 1), metin(ileri));
            assertEquals(kaynak("drawable", no + 1), resim(ileri, R.id.imageView));
            Activity geri = git(tikla(tekrar, R.id.geri));
            assertTrue(tekrar.isFinishing());
            assertEquals(kural(no - 1), metin(geri));
            assertEquals(kaynak("drawable", no - 1), resim(geri, R.id.imageView));
        }
    }
}
