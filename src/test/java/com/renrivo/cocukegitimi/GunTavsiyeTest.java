/*
 * Checks the rule-of-the-day screen against a rule number that the test derives from today's date,
 * then checks its favourite button, its picture share and its up and Back handling. The picture
 * share relies on IslemTest.izinVer granting storage permission first.
 */
package com.renrivo.cocukegitimi;

import static com.renrivo.cocukegitimi.SayfaTest.ac;
import static com.renrivo.cocukegitimi.SayfaTest.context;
import static com.renrivo.cocukegitimi.SayfaTest.kaynak;
import static com.renrivo.cocukegitimi.SayfaTest.kural;
import static com.renrivo.cocukegitimi.SayfaTest.metin;
import static com.renrivo.cocukegitimi.SayfaTest.resim;
import static com.renrivo.cocukegitimi.SayfaTest.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * The rule of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class GunTavsiyeTest {

    @Test
    public void bugununKuraliniGosterirKaydederVePaylasir() {
        LocalDate bugun = LocalDate.now();
        // Days since 15 December 2019, counted round 1..172: days 1..86 pick rule 87 - day, days
        // 87..172 the same countdown again.
        long gun = (ChronoUnit.DAYS.between(LocalDate.of(2019, 12, 15), bugun) - 1) % 172 + 1;
        // Example: 173 days since the start give gun = 172 % 172 + 1 = 1, which is rule 86. gun 86
        // gives rule 1, and gun 87 gives rule 86 again, so no stays within 1..86.
        int no = (int) (gun <= 86 ? 87 - gun : 173 - gun);

        Activity ekran = ac(guntavsiye.class);
        // The screen shows today's date as day, month and year, with a two-digit day and month.
        assertEquals(bugun.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                ((TextView) ekran.findViewById(R.id.tvBugun)).getText().toString());
        assertEquals(kural(no), metin(ekran));
        assertEquals(kaynak("drawable", no), resim(ekran, R.id.imageView));

        ekran.findViewById(R.id.favbutton).performClick();
        assertTrue(new Database(context()).Sorgula(String.valueOf(no)));
        assertEquals(R.drawable.fav_add, resim(ekran, R.id.favbutton));
        // A freshly opened screen must read the saved state back from the database, not just keep
        // the icon that the tap set.
        assertEquals(R.drawable.fav_add, resim(ac(guntavsiye.class), R.id.favbutton));

        IslemTest.izinVer();
        Intent secici = tikla(ekran, R.id.btnResShare);
        Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared picture is written to the root of external storage, named by the rule number.
        File resim = new File(Environment.getExternalStorageDirectory(), "CocukEgitimi" + no + ".jpg");
        assertEquals(Uri.fromFile(resim), gonder.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(resim.length() > 0);
    }

    @Test
    public void yukariVeGeriGirisiAcar() {
        Activity ekran = ac(guntavsiye.class);
        shadowOf(ekran).clickMenuItem(android.R.id.home);
        assertEquals(giris.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        // Up and Back both start giris and finish this screen, so it does not stay beneath the
        // start screen.
        assertTrue(ekran.isFinishing());

        ekran = ac(guntavsiye.class);
        ekran.onBackPressed();
        assertEquals(giris.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ekran.isFinishing());
    }
}
