package com.renrivo.cocukegitimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen. One button opens the rules list, the other the rule of the day; the rule of
 * the day starts this screen again on up and Back, so this one finishes when it opens it.
 */
public class giris extends AppCompatActivity {
    private Button bt_kurallar, bt_guntavsiye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);

        bt_kurallar = findViewById(R.id.btnKurallar);
        bt_guntavsiye = findViewById(R.id.btnGunTavsiye);

        bt_kurallar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(giris.this, MainActivity.class));
            }
        });
        bt_guntavsiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(giris.this, guntavsiye.class));
                finish();
            }
        });
    }
}
