package com.renrivo.cocukegitimi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, in Robolectric, and prints what the first screen shows.
 * This is the README's start command, not a test: it asserts nothing, and its name keeps it out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Intent baslat = SayfaTest.context().getPackageManager()
                .getLaunchIntentForPackage(SayfaTest.context().getPackageName());
        Activity ekran = SayfaTest.git(baslat);
        System.out.println("== " + ekran.getTitle() + " (" + ekran.getLocalClassName() + ")");
        yaz(ekran.getWindow().getDecorView());
    }

    private static void yaz(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yaz(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
