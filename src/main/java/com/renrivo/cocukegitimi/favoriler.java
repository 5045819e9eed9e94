/*
 * Reads every favourite into favori_liste and shows each row's "icerik" text. A tap deletes the
 * row whose "no" is at that position, then reads the whole table again and rebuilds the list.
 */
package com.renrivo.cocukegitimi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the saved rules by the text stored with them. A tap on a rule removes it from the
 * favourites, and the list is read again.
 */
public class favoriler extends AppCompatActivity {
    private ListView listView;
    private ArrayList<HashMap<String, String>> favori_liste;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoriler);

        listView = findViewById(R.id.listView);
        listele();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Database db = new Database(favoriler.this);
                // The adapter is backed by favori_liste, so position picks the tapped row. Its
                // "no" is the integer column read back as text.
                db.FavSil(Long.parseLong(favori_liste.get(position).get("no")));
                Toast.makeText(getApplicationContext(), "Favorilerden çıkartıldı.", Toast.LENGTH_LONG).show();
                listele();
            }
        });
    }

    private void listele() {
        Database db = new Database(this);
        // A new list and adapter replace the old ones, so later taps index the refreshed rows.
        favori_liste = db.VeriListele();
        listView.setAdapter(new SimpleAdapter(this, favori_liste, android.R.layout.simple_list_item_1,
                new String[]{"icerik"}, new int[]{android.R.id.text1}));
    }
}
