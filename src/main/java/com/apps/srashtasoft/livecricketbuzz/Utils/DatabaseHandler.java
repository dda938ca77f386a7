/*
 * Owns a local SQLite database with three tables: per-match notification scores, country team
 * flags and IPL team flags. Each write method opens a writable handle, runs one statement and
 * closes the handle in a finally block. Each read method opens a handle and returns a live Cursor,
 * leaving that handle open in the shared db field until closeConnection is called.
 */
package com.apps.srashtasoft.livecricketbuzz.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MatchDB";
    public static final int DATABASE_VERSION = 1;
    /**
     * Shared by all methods and overwritten on each call, so closeConnection closes whichever
     * handle was opened last.
     */
    SQLiteDatabase db;
    Context context;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE notification(id INTEGER PRIMARY KEY AUTOINCREMENT,matchId text,score text)");
        db.execSQL("CREATE TABLE countryFlag(id INTEGER PRIMARY KEY AUTOINCREMENT,teamName text,teamImage text)");
        // Unlike the other two tables, IPLFlag does not number its own rows, so callers must
        // supply the id.
        db.execSQL("CREATE TABLE IPLFlag(id INTEGER PRIMARY KEY,teamName text,teamImage text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version bump discards all stored rows before the tables are recreated.
        db.execSQL("Drop table if exists notification");
        db.execSQL("Drop table if exists countryFlag");
        db.execSQL("Drop table if exists IPLFlag");
        onCreate(db);

    }
    public void storeMatchNotification(String matchId,String score) {

        try {
            db = this.getWritableDatabase();
            db.execSQL("Insert into notification(matchId,score) values(?,?)", new Object[]{matchId, score});

        } finally {
            // Closing in finally releases the handle even when the insert throws.
            db.close();
        }
    }

    public Cursor getAllMatchNotification() {
        db = this.getReadableDatabase();
        // The cursor reads through the still-open handle, so the caller must finish with it before
        // a write method closes db.
        return db.rawQuery("select * from notification", null);
    }

    public void removeMatchNotification(String matchId){
        try{
            db = this.getWritableDatabase();
            // an unbound parameter compares as NULL and matches no row
            db.delete("notification","matchId=?",matchId == null ? null : new String[]{matchId});
        }finally {
            db.close();
        }
    }

    public void removeAllMatchNotification(){
        try{
            db = this.getWritableDatabase();
            db.delete("notification",null,null);
        }finally {
            db.close();
        }
    }

    /**
     * matchId is converted to text to match the text column, so a null matchId throws
     * NullPointerException before the update runs. When no row matches, nothing changes and no
     * error is raised.
     */
    public void updateScoreFromMatchid(Integer matchId,String score){
        try{
            db = this.getWritableDatabase();
            String sq = "UPDATE notification SET score=? WHERE matchId=?";
            db.execSQL(sq, new Object[]{score, matchId.toString()});
        }finally {
            db.close();
        }
    }

    public void storeTeamFlags(String teamName,String teamImage){
        try{
            db = this.getWritableDatabase();
            db.execSQL("Insert into countryFlag(teamName,teamImage) values(?,?)", new Object[]{teamName, teamImage});
        }finally {
            db.close();
        }
    }

    public Cursor getTeamFlag(){
        db = this.getReadableDatabase();
        return db.rawQuery("select * from countryFlag", null);
    }

    public void storeIPLFlags(String id,String teamName,String teamImage){
        try{
            db = this.getWritableDatabase();
            // A repeated id violates the IPLFlag primary key and the insert throws, but db is
            // still closed.
            db.execSQL("Insert into IPLFlag(id,teamName,teamImage) values(?,?,?)", new Object[]{id, teamName, teamImage});
        }finally {
            db.close();
        }
    }

    public Cursor getIPLFlag(){
        db = this.getReadableDatabase();
        return db.rawQuery("select * from IPLFlag", null);
    }

    public void closeConnection(){
        // Throws NullPointerException if no method has opened a handle yet.
        db.close();
    }
}
