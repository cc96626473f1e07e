/*
 * Stores income and spending records in one SQLite table. Each insert stamps the row with the
 * current time, both as readable text and as separate integer fields, and tags it with a kind
 * string supplied by the caller. The two query methods each return every row of one kind,
 * "inmoney" or "outmoney", and leave any date filtering to the caller. The activities create a
 * helper, make their calls and then close it.
 */
package com.Tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.Time;

public class Database extends SQLiteOpenHelper {

    private static final String DBNAME = "DB";

    /**
     * Raising this number makes the framework call onUpgrade on an existing database file.
     */
    private static final int VERSION = 1;

    private static final String TABLE_NAME = "moneyoutandin";

    private static final String FIELD_id = "_id";
    private static final String DATE = "_date";
    private static final String YEAR = "_year";
    private static final String MONTH = "_month";
    private static final String DAY = "_day";
    private static final String HOUR = "_hour";
    private static final String MINUTE = "_minute";
    private static final String SECOND = "_second";
    private static final String OUTNAME = "_name";
    private static final String OUTMONEY = "_money";
    private static final String DESCRIPT = "_des";
    /**
     * Holds the caller's kind string; the query methods match it exactly against "inmoney" or
     * "outmoney", so a row with any other value is returned by neither.
     */
    private static final String ISOUT="_isout";


    public Database(Context context) {
        super(context, DBNAME, null, VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Money is stored as text, and readers call getFloat or getDouble, which SQLite converts. Year, month
        // and day are separate integers so callers can filter by period without parsing the date
        // text.
        final String DB_CREAT =
                "CREATE TABLE " + TABLE_NAME + "(" + FIELD_id +
                        " INTEGER primary key autoincrement," + DATE + " text," + YEAR +
                        " INTEGER," + MONTH + " INTEGER," + DAY + " INTEGER," + HOUR + " INTEGER," +
                        MINUTE + " INTEGER," + SECOND + " INTEGER," +
                        OUTNAME + " text," + OUTMONEY + " text," + DESCRIPT + " text," +ISOUT+" text"+")";

        db.execSQL(DB_CREAT);
    }


    /**
     * Drops the table and recreates it empty, so every stored record is lost on a version change.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        String DB_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

        db.execSQL(DB_DROP);
        this.onCreate(db);
    }

    //收入查询
    public Cursor selectin(){
        	String searchcondition=ISOUT+" = ?";
            String[] valueForSearch = new String[] { "inmoney" };
        SQLiteDatabase sql=this.getReadableDatabase();
        // No ordering is given, so rows come back in whatever order SQLite returns; the caller
        // must close the returned cursor.
        return sql.query(TABLE_NAME,
                null,
                searchcondition,
                valueForSearch,
                null,
                null,
                null);
    }
    //支出查询
    public Cursor selectout(){
    	String searchcondition=ISOUT+" = ?";
        String[] valueForSearch = new String[] { "outmoney" };
    SQLiteDatabase sql=this.getReadableDatabase();
    return sql.query(TABLE_NAME,
            null,
            searchcondition,
            valueForSearch,
            null,
            null,
            null);
}

    public long insert(String name, String money, String des,String what) {

        SQLiteDatabase sqlDB = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        Time t = new Time();
        // The month from Time is zero-based: a reading of 0 is stored and shown as 1, which
        // matches the month + 1 that readers compare against.
        t.setToNow();
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;

        String date = year + "年" + (month + 1) + "月" + day + "日" + hour + "点" +
                minute + "分" + second + "秒";

        cv.put(YEAR, year);
        cv.put(MONTH, month + 1);
        cv.put(DAY, day);
        cv.put(HOUR, hour);
        cv.put(MINUTE, minute);
        cv.put(SECOND, second);
        cv.put(DATE, date);
        cv.put(OUTNAME, name);
        cv.put(OUTMONEY, money);
        cv.put(DESCRIPT, des);
        cv.put(ISOUT,what);

        // Returns the new row id, or -1 when SQLite rejects the insert.
        return sqlDB.insert(TABLE_NAME, null, cv);
    }

    public long delete(int id) {
        SQLiteDatabase sqlDB = this.getWritableDatabase();

        String whereClause = FIELD_id + " = ?";

        String[] whereArgs = { Integer.toString(id) };

        // Returns how many rows were removed: 1 when the id exists and 0 otherwise, since _id is
        // the primary key.
        return sqlDB.delete(TABLE_NAME, whereClause, whereArgs);
    }

}
