package com.renrivo.cocukegitimi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rule page 82: shows rule 82's text and picture.
 */
public class sayfa82 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa82);
    }
}
