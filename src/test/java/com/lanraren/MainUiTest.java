/*
 * Tests MainUi's tabs and grids and holds the static helpers that the other screen tests import.
 * open starts MainUi and taps a grid item through tap, which takes the intent MainUi fired from
 * the Robolectric shadow. It then builds the target activity with that same intent, so its extras
 * arrive. type, text and rows fill fields and read views and query results. The test expects three
 * titled tabs, and for every grid item an icon, a label, the screen class it opens and its int
 * extra "set".
 */
package com.lanraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainUiTest {

    /** Starts MainUi, taps an item of one of its grids and starts the screen that it asks for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int gridId, int position) throws Exception {
        Intent intent = tap(Robolectric.setupActivity(MainUi.class), gridId, position);
        // The screen class comes from the intent's component and is cast unchecked, so a caller
        // that assigns it to the wrong screen type fails with ClassCastException at the
        // assignment.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is ready for typing and
        // clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    /**
     * Also reads EditText fields, since EditText is a TextView.
     */
    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** Reads a query's rows as "name|money|description" and closes it. */
    static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<String>();
        // A fresh cursor sits before the first row, so every row is read; an empty cursor gives an
        // empty list.
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(cursor.getColumnIndex("_name")) + "|"
                    + cursor.getString(cursor.getColumnIndex("_money")) + "|"
                    + cursor.getString(cursor.getColumnIndex("_des")));
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
        return rows;
    }

    private static Intent tap(MainUi main, int gridId, int position) {
        GridView grid = (GridView) main.findViewById(gridId);
        // The clicked view is null and the id repeats the position.
        grid.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so each tap on the same MainUi
        // reads only the intent it caused; if no activity was started it returns null.
        return shadowOf((Activity) main).getNextStartedActivity();
    }

    @Test
    public void startShowsThreeTabsOfGridsThatOpenTheirScreens() {
        MainUi main = Robolectric.setupActivity(MainUi.class);
        TabWidget tabs = main.getTabHost().getTabWidget();
        String[] titles = { "支出", "支入", "查看汇总" };
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            // Each tab's label is read from the android.R.id.title view inside its indicator.
            TextView title = (TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }

        int[] grids = { R.id.gridview, R.id.gridviewin, R.id.lastgridview };
        // Expected targets per grid: spending item 0 opens AddOut and items 1 to 8 open Out, both
        // income items open AddIn, and all three summary items open LookTotal.
        Class<?>[][] screens = {
                { AddOut.class, Out.class, Out.class, Out.class, Out.class, Out.class, Out.class,
                        Out.class, Out.class },
                { AddIn.class, AddIn.class }, { LookTotal.class, LookTotal.class, LookTotal.class } };
        // Expected "set" extra for each item; -1 marks the AddOut item, whose intent must carry no
        // extras at all.
        int[][] codes = { { -1, 1, 2, 3, 4, 5, 6, 7, 8 }, { 10, 11 }, { 111, 112, 113 } };
        for (int g = 0; g < 3; g++) {
            GridView grid = (GridView) main.findViewById(grids[g]);
            assertEquals(screens[g].length, grid.getAdapter().getCount());
            for (int i = 0; i < screens[g].length; i++) {
                // A null convertView makes the adapter build a fresh item view.
                View item = grid.getAdapter().getView(i, null, grid);
                assertNotNull(((ImageView) item.findViewById(R.id.ItemImage)).getDrawable());
                assertFalse(((TextView) item.findViewById(R.id.ItemText)).getText().toString().isEmpty());

                Intent intent = tap(main, grids[g], i);
                assertEquals(screens[g][i].getName(), intent.getComponent().getClassName());
                if (codes[g][i] < 0) {
                    assertNull(intent.getExtras());
                } else {
                    assertEquals(codes[g][i], intent.getExtras().getInt("set"));
                }
            }
        }
    }
}
