/*
 * Keeps a single SQLite helper for the process and opens it lazily. getReadRecord and save each
 * call initDatabase first, so any Context works and no separate setup call is needed. Rows are
 * keyed by book id, so a book has at most one stored record.
 */
package com.ixlara.corelibrary.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlara.corelibrary.db.entity.ReadRecord;

/**
 * The local store of read records, one per book, in SQLite.
 */
public class ReadRecordHelper {
    private static final String TABLE = "read_record";
    private static SQLiteOpenHelper helper;
    /**
     * The application context the helper was built with, compared on each call to tell whether it
     * must be rebuilt.
     */
    private static Context appContext;

    /** Opens the store in the application's databases (again when the application changed). */
    public static synchronized void initDatabase(Context context) {
        // Taking the application context keeps an Activity passed in from being held by the static
        // helper.
        if (helper == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // The table is created in onCreate the first time the database file is opened at
            // version 1.
            helper = new SQLiteOpenHelper(appContext, "read_record.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (book_id TEXT PRIMARY KEY, chapter_index INTEGER,"
                            + " page INTEGER, global_index INTEGER, text_size_level INTEGER, spacing_size INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /** The book's record, or null when the book was never read here. */
    public static ReadRecord getReadRecord(Context context, String bookId) {
        initDatabase(context);
        // The query filters on the primary key, so it yields zero rows or one.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "book_id = ?",
                new String[]{bookId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ReadRecord record = new ReadRecord();
            // The id comes from the argument; the other fields are read from the row by column
            // name.
            record.bookId = bookId;
            record.chapterIndex = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_index"));
            record.page = cursor.getInt(cursor.getColumnIndexOrThrow("page"));
            record.globalIndex = cursor.getInt(cursor.getColumnIndexOrThrow("global_index"));
            record.textSizeLevel = cursor.getInt(cursor.getColumnIndexOrThrow("text_size_level"));
            record.spacingSize = cursor.getInt(cursor.getColumnIndexOrThrow("spacing_size"));
            return record;
        } finally {
            // The cursor is closed in the finally block whether the record is returned, null is
            // returned or a column lookup throws.
            cursor.close();
        }
    }

    /** Stores the record, replacing the book's earlier one. */
    public static void save(Context context, ReadRecord record) {
        initDatabase(context);
        ContentValues values = new ContentValues();
        values.put("book_id", record.bookId);
        values.put("chapter_index", record.chapterIndex);
        values.put("page", record.page);
        values.put("global_index", record.globalIndex);
        values.put("text_size_level", record.textSizeLevel);
        values.put("spacing_size", record.spacingSize);
        // CONFLICT_REPLACE replaces any row with the same book_id, the primary key, so saving a
        // book again overwrites its old position and layout.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
