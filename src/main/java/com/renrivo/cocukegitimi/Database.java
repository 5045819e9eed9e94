/*
 * Keeps favourite rules in one SQLite table keyed by rule number, each row holding that number and
 * a text. Each public method opens the database, runs one query, insert or delete, and closes it
 * again, so calls need no fixed order and share no state but the file. The favourites screen lists
 * rows with VeriListele and removes them by number with FavSil, while Sorgula checks one number
 * and VeriEkle adds one.
 */
package com.renrivo.cocukegitimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favourites: each saved rule's number and the text that was shown when it was saved. The
 * pages key on the rule number.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favoriler.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLO = "favoriler";
    private static final String NO = "no";
    private static final String ICERIK = "icerik";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The number is the primary key, so each rule can be stored at most once.
        db.execSQL("CREATE TABLE " + TABLO + " (" + NO + " INTEGER PRIMARY KEY, " + ICERIK + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved favourite before the table is built again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLO);
        onCreate(db);
    }

    /**
     * Whether rule no is saved.
     */
    public boolean Sorgula(String no) {
        SQLiteDatabase db = getReadableDatabase();
        // The number arrives as text; compared with the INTEGER column, SQLite turns "13" into 13,
        // so the lookup still matches the stored row.
        Cursor cursor = db.query(TABLO, new String[]{NO}, NO + "=?", new String[]{no}, null, null, null);
        boolean kayitli = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return kayitli;
    }

    public void VeriEkle(String icerik, int no) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues veriler = new ContentValues();
        veriler.put(NO, no);
        veriler.put(ICERIK, icerik);
        // A number that is already stored breaks the primary key; insert then returns -1 without
        // throwing, and the old row stays.
        db.insert(TABLO, null, veriler);
        db.close();
    }

    public void FavSil(long no) {
        SQLiteDatabase db = getWritableDatabase();
        // A number with no row deletes nothing.
        db.delete(TABLO, NO + "=?", new String[]{String.valueOf(no)});
        db.close();
    }

    /**
     * Every saved rule in rule order, each with its number under "no" and its text under
     * "icerik".
     */
    public ArrayList<HashMap<String, String>> VeriListele() {
        SQLiteDatabase db = getReadableDatabase();
        // Rows are sorted by number. getString turns the integer back into text (4 becomes "4"),
        // which favoriler parses again with Long.parseLong. An empty table gives an empty list.
        Cursor cursor = db.query(TABLO, new String[]{NO, ICERIK}, null, null, null, null, NO);
        ArrayList<HashMap<String, String>> liste = new ArrayList<>();
        while (cursor.moveToNext()) {
            HashMap<String, String> satir = new HashMap<>();
            satir.put(NO, cursor.getString(0));
            satir.put(ICERIK, cursor.getString(1));
            liste.add(satir);
        }
        cursor.close();
        db.close();
        return liste;
    }
}
