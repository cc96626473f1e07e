/*
 * Shows the spending or income records for one period, followed, when that kind has any rows, by a
 * row holding their total. The int extra "set" fixes the period when the screen opens: 111 for
 * today, 112 for this month and 113 for this year. The two buttons switch between spending and
 * income by rebuilding the list. Each rebuild fetches every row of the chosen kind from the
 * database and keeps only those whose stored date fields fall in the current period, so the period
 * filter is worked out in Java rather than in the query.
 */
package com.lanraren;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.Tool.Database;

import java.util.ArrayList;
import java.util.HashMap;

public class LookTotal extends Activity implements View.OnClickListener {


    /**
     * Period code from the launching intent. It is read once in onCreate and used by every later
     * rebuild; values other than 111, 112 and 113 give an empty list.
     */
    private int flag;
    /**
     * Rows for the adapter, each a map from the keys "name", "money", "date" and "des" to display
     * text; replaced on each rebuild.
     */
    private ArrayList<HashMap<String, Object>> mylist = null;
    private SimpleAdapter mSchedule = null;
    private ListView lv = null;
    private Button buttonOut = null;
    private Button buttonIn = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.looktotal);

        this.setTitle("汇总");

        buttonOut = this.findViewById(R.id.out);
        buttonOut.setOnClickListener(this);

        buttonIn = this.findViewById(R.id.in);
        buttonIn.setOnClickListener(this);

        //拿到查询时传递的flag(标志)  
        this.flag = this.getIntent().getExtras().getInt("set");

        lv = this.findViewById(R.id.totalListView01);

        // The list opens on spending; the income button must be pressed to see income.
        this.refreshListView(true);


    }

    /**
     * True shows spending and false shows income; the field flag keeps the period.
     */
    private void refreshListView(boolean isout) {
        // A new list and a new adapter are built on each call rather than updating the old ones,
        // so switching kinds always re-reads the database.
        mylist = this.buildList(this.flag, isout);
        // The four keys map in order to the four text views of the lookdata row layout; a key
        // missing from a map leaves that view blank.
        mSchedule = new SimpleAdapter(LookTotal.this, mylist,
                R.layout.lookdata, new String[]{"name", "money", "date", "des"},
                new int[]{R.id.Name, R.id.Money, R.id.Date, R.id.Des});
        lv.setAdapter(mSchedule);
    }

    //生成Listview所需的数据  
    private ArrayList<HashMap<String, Object>> buildList(int aimflag, boolean isout) {
        // This local list shadows the field; refreshListView stores the returned list in the
        // field.
        ArrayList<HashMap<String, Object>> mylist = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = null;
        double total = 0;
        // The current time is read once per rebuild, so "today" and "this month" refer to the
        // moment of the call. The month gets + 1 to match the one-based month the database stores.
        Time t = new Time();
        t.setToNow();
        int year = t.year;
        int month = t.month + 1;
        int day = t.monthDay;
        Database db = new Database(LookTotal.this);
        if (isout) {
            // The switch reads the field flag rather than aimflag; the only caller passes the
            // field, so both hold the same value.
            switch (flag) {
                case 111:

                    //取出数据  
                    Cursor cursor = db.selectout();

                    // No total row is added when the kind has no rows at all. When rows exist but
                    // none match the period, a total of "0.0元" is still appended.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        // Walks every row by count and moves forward once per pass; the date test
                        // below only decides whether the row is shown and summed.
                        for (int i = 0; i < cursor.getCount(); i++) {

                            // Today's view needs year, month and day all equal to now: a row
                            // stored on day 5 of the current month is kept only while the device
                            // date is the 5th.
                            if ((cursor.getInt(cursor.getColumnIndex("_year")) == year) && (cursor.getInt(cursor.getColumnIndex("_month")) == month) && day == cursor.getInt(cursor.getColumnIndex("_day"))) {

                                map = new HashMap<String, Object>();
                                map.put("name", "消费名称:" + cursor.getString(cursor.getColumnIndex("_name")));
                                map.put("money", "支出:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");
                                // The money text is summed as a double and the total shown as a float, like
                                // each entry; "12.5" adds 12.5. Text that is not a number reads as 0.
                                total += cursor.getDouble(cursor.getColumnIndex("_money"));
                                map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));

                                map.put("des", "描述:" + cursor.getString(cursor.getColumnIndex("_des")));
                                mylist.add(map);
                            }

                            // The advance sits outside the date test, so the cursor also moves
                            // past rows that fail it.
                            cursor.moveToNext();

                        }

                        // Total row: the label sits under "name" and the sum under "date", so the
                        // sum shows in the Date view, while "money" and "des" stay empty strings.
                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        map.put("date", (float) total + "元");

                        map.put("des", "");

                        mylist.add(map);

                    }

                    cursor.close();
                    break;
                case 112:
                    //取出数据  
                    cursor = db.selectout();

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        for (int i = 0; i < cursor.getCount(); i++) {

                            // The monthly view compares only year and month. Its rows carry no
                            // "des" entry, so the description view is blank.
                            if ((cursor.getInt(cursor.getColumnIndex("_year")) == year) && (cursor.getInt(cursor.getColumnIndex("_month")) == month)) {

                                map = new HashMap<String, Object>();
                                map.put("name", "消费名称:" + cursor.getString(cursor.getColumnIndex("_name")));

                                total += cursor.getDouble(cursor.getColumnIndex("_money"));
                                map.put("money", "支出:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");

                                map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));
                                mylist.add(map);
                            }

                            cursor.moveToNext();
                        }

                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        map.put("date", (float) total + "元");

                        map.put("des", "");

                        mylist.add(map);
                    }
                    cursor.close();
                    break;
                case 113:
                    //取出数据  
                    cursor = db.selectout();

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        for (int i = 0; i < cursor.getCount(); i++) {
                            // selectout returns only rows tagged "outmoney", so this test holds
                            // for each row and the moveToNext inside it runs on every pass.
                            if (cursor.getString(cursor.getColumnIndex("_isout")).equals("outmoney")) {
                                // The yearly view compares only the year, so every spending row
                                // from the current calendar year is listed and summed.
                                if ((cursor.getInt(cursor.getColumnIndex("_year")) == year)) {

                                    map = new HashMap<String, Object>();
                                    map.put("name", "消费名称:" + cursor.getString(cursor.getColumnIndex("_name")));
                                    map.put("money", "支出:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");
                                    total += cursor.getDouble(cursor.getColumnIndex("_money"));
                                    map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));
                                    mylist.add(map);

                                }

                                cursor.moveToNext();

                            }
                        }

                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        map.put("date", (float) total + "元");

                        map.put("des", "");

                        mylist.add(map);

                    }

                    cursor.close();
                    break;
            }

            // The helper is closed once after the switch; each case closes its own cursor first.
            db.close();
        } else {
            // Income mirrors spending: the same three periods, built from selectin, with income
            // labels on the name and money text.
            switch (flag) {
                case 111:

                    //取出数据  
                    Cursor cursor = db.selectin();

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        for (int i = 0; i < cursor.getCount(); i++) {
                            // selectin already limits rows to "inmoney", so this check always
                            // passes and the cursor advances on each pass.
                            if (cursor.getString(cursor.getColumnIndex("_isout")).equals("inmoney")) {
                                if ((cursor.getInt(cursor.getColumnIndex("_year")) == year) && (cursor.getInt(cursor.getColumnIndex("_month")) == month) && day == cursor.getInt(cursor.getColumnIndex("_day"))) {

                                    map = new HashMap<String, Object>();
                                    map.put("name", "收入名称:" + cursor.getString(cursor.getColumnIndex("_name")));
                                    map.put("money", "收入金额:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");

                                    total += cursor.getDouble(cursor.getColumnIndex("_money"));

                                    map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));

                                    map.put("des", "描述:" + cursor.getString(cursor.getColumnIndex("_des")));
                                    mylist.add(map);
                                }
                                cursor.moveToNext();
                            }
                        }

                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        map.put("date", (float) total + "元");

                        map.put("des", "");

                        mylist.add(map);

                    }

                    cursor.close();
                    break;
                case 112:
                    //取出数据  
                    cursor = db.selectin();

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        for (int i = 0; i < cursor.getCount(); i++) {
                            if (cursor.getString(cursor.getColumnIndex("_isout")).equals("inmoney")) {
                                if ((cursor.getInt(cursor.getColumnIndex("_year")) == year) && (cursor.getInt(cursor.getColumnIndex("_month")) == month)) {

                                    map = new HashMap<String, Object>();
                                    map.put("name", "收入名称:" + cursor.getString(cursor.getColumnIndex("_name")));

                                    total += cursor.getDouble(cursor.getColumnIndex("_money"));
                                    map.put("money", "收入金额:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");

                                    map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));
                                    mylist.add(map);
                                }
                                cursor.moveToNext();
                            }
                        }

                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        map.put("date", (float) total + "元");

                        map.put("des", "");

                        mylist.add(map);
                    }
                    cursor.close();
                    break;
                case 113:
                    //取出数据  
                    cursor = db.selectin();

                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();


                        for (int i = 0; i < cursor.getCount(); i++) {
                            if (cursor.getString(cursor.getColumnIndex("_isout")).equals("inmoney")) {
                                if ((cursor.getInt(cursor.getColumnIndex("_year")) == year)) {

                                    map = new HashMap<String, Object>();
                                    map.put("name", "收入名称:" + cursor.getString(cursor.getColumnIndex("_name")));

                                    map.put("money", "收入金额:" + cursor.getFloat(cursor.getColumnIndex("_money")) + "元");
                                    total += cursor.getDouble(cursor.getColumnIndex("_money"));

                                    map.put("date", "记录时间:" + cursor.getString(cursor.getColumnIndex("_date")));
                                    mylist.add(map);

                                }

                                cursor.moveToNext();

                            }
                        }

                        map = new HashMap<String, Object>();
                        map.put("name", "合计:");
                        map.put("money", "");
                        // Only the yearly income total is padded with leading spaces before the
                        // amount.
                        map.put("date", "           " + (float) total + "元");


                        map.put("des", "");

                        mylist.add(map);

                    }

                    cursor.close();
                    break;
            }

            db.close();
        }

        // Returns an empty list when the flag is not one of the three periods, or when the chosen
        // kind has no rows.
        return mylist;
    }

    @Override
    public void onClick(View view) {

        // Each press rebuilds from the database, so entries added since the screen opened appear
        // after either button is pressed.
        if (view.getId() == R.id.out) {

            refreshListView(true);
        } else if (view.getId() == R.id.in) {
            refreshListView(false);            //刷新ListView  
        }
    }
}
