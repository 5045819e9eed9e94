/*
 * Builds the rules list from two parallel arrays: the string resource at index i titles row i, and
 * the page class at the same index is what a tap on row i starts. The adapter keeps the titles in
 * array order, so a list position is also an array index. Adding a rule means adding its page and
 * its string at the same place in both arrays.
 */
package com.renrivo.cocukegitimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The main screen: lists the rule pages that the app holds, in rule order, each titled by its
 * rule. A tap opens that page.
 */
public class MainActivity extends AppCompatActivity {
    private ListView listView;
    /**
     * The pages and the rule that each one shows; both arrays keep the same order.
     */
    private final Class<?>[] sayfalar = {
            sayfa3.class, sayfa4.class, sayfa5.class, sayfa6.class, sayfa7.class, sayfa11.class,
            sayfa12.class, sayfa13.class, sayfa14.class, sayfa15.class, sayfa16.class, sayfa20.class,
            sayfa21.class, sayfa22.class, sayfa23.class, sayfa31.class, sayfa32.class, sayfa33.class,
            sayfa34.class, sayfa39.class, sayfa40.class, sayfa41.class, sayfa59.class, sayfa60.class,
            sayfa61.class, sayfa62.class, sayfa63.class, sayfa64.class, sayfa65.class, sayfa82.class,
            sayfa83.class, sayfa84.class, sayfa85.class
    };
    /**
     * Must match sayfalar entry for entry; there are 33 of each. Row 5, for example, is titled by
     * kural11 and opens sayfa11. An entry missing from sayfalar would shift every later row to the
     * wrong page and throw ArrayIndexOutOfBoundsException on the last rows.
     */
    private final int[] kurallar = {
            R.string.kural3, R.string.kural4, R.string.kural5, R.string.kural6, R.string.kural7,
            R.string.kural11, R.string.kural12, R.string.kural13, R.string.kural14, R.string.kural15,
            R.string.kural16, R.string.kural20, R.string.kural21, R.string.kural22, R.string.kural23,
            R.string.kural31, R.string.kural32, R.string.kural33, R.string.kural34, R.string.kural39,
            R.string.kural40, R.string.kural41, R.string.kural59, R.string.kural60, R.string.kural61,
            R.string.kural62, R.string.kural63, R.string.kural64, R.string.kural65, R.string.kural82,
            R.string.kural83, R.string.kural84, R.string.kural85
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<String> basliklar = new ArrayList<>();
        for (int kural : kurallar) {
            basliklar.add(getString(kural));
        }
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, basliklar));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes sayfalar directly, with no lookup by title.
                startActivity(new Intent(MainActivity.this, sayfalar[position]));
            }
        });
    }
}
