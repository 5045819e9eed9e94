package com.renrivo.cocukegitimi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rule page 11: shows rule 11's text and picture.
 */
public class sayfa11 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa11);
    }
}
