package com.renrivo.cocukegitimi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rule page 59: shows rule 59's text and picture.
 */
public class sayfa59 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa59);
    }
}
