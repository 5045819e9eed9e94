package com.renrivo.cocukegitimi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rule page 5: shows rule 5's text and picture.
 */
public class sayfa5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa5);
    }
}
