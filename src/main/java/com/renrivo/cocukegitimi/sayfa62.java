package com.renrivo.cocukegitimi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Rule page 62: shows rule 62's text and picture.
 */
public class sayfa62 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sayfa62);
    }
}
