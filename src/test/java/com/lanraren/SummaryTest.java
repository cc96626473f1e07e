/*
 * Tests LookTotal, the summary screen on MainUi's third grid, whose items 0, 1 and 2 list today's,
 * this month's and this year's rows. store inserts rows at set times by moving Robolectric's
 * SystemClock, and leaves the clock on 1971-03-15 at noon. The default zone is pinned to UTC so
 * that the recorded times read 12点0分0秒. shown reads each list row from its four text views. The
 * out and in buttons switch between spending and income, each list ending in a total row. The last
 * test checks that OutTotal is declared and shows a TableLayout.
 */
package com.lanraren;

import static com.lanraren.MainUiTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.Tool.Database;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    /**
     * Expected record texts for rows stored at noon UTC; month and day are not zero-padded.
     */
    private static final String JANUARY = "记录时间:1971年1月15日12点0分0秒";
    private static final String FIFTH = "记录时间:1971年3月5日12点0分0秒";
    private static final String TODAY = "记录时间:1971年3月15日12点0分0秒";

    @Before
    public void utc() {
        // Without this, the noon timestamps would format in the host's zone and the expected texts
        // would shift.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Stores a spending and an income row last year, in an earlier month, on an earlier day of
     * this month and today, 1971-03-15, where the clock is left.
     */
    private static void store() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        String[] names = { "去年", "一月", "五日", "今天" };
        String[] times = { "1970-06-15", "1971-01-15", "1971-03-05", "1971-03-15" };
        for (int i = 0; i < 4; i++) {
            moveClockTo(times[i]);
            // Amounts double per period, spending 1, 2, 4, 8 and income 10, 20, 40, 80, so each
            // total shows which periods were counted; e.g. the month spending total is 4 + 8 = 12.
            db.insert(names[i], String.valueOf(1 << i), "d" + i, "outmoney");
            db.insert(names[i], String.valueOf(10 << i), "d" + i, "inmoney");
        }
        db.close();
    }

    private static void moveClockTo(String day) {
        // The expected record times below follow this clock.
        SystemClock.setCurrentTimeMillis(Instant.parse(day + "T12:00:00Z").toEpochMilli());
    }

    /** The rows that the list shows, each as "Name|Money|Date|Des". */
    private static List<String> shown(LookTotal screen) {
        ListView list = (ListView) screen.findViewById(R.id.totalListView01);
        List<String> rows = new ArrayList<String>();
        // The count includes the final total row, which is read like any other row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.Name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.Money)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.Date)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.Des)).getText());
        }
        return rows;
    }

    @Test
    public void todayListsTodaysSpendingThenIncomeWithTheirTotals() throws Exception {
        store();
        LookTotal screen = open(R.id.lastgridview, 0);
        // The today list shows each row's description; the total row fills only its Date view.
        List<String> spending = Arrays.asList("消费名称:今天|支出:8.0元|" + TODAY + "|描述:d3", "合计:||8.0元|");
        assertEquals(spending, shown(screen));

        screen.findViewById(R.id.in).performClick();
        assertEquals(Arrays.asList("收入名称:今天|收入金额:80.0元|" + TODAY + "|描述:d3", "合计:||80.0元|"),
                shown(screen));

        // Switching back to out restores the same spending list.
        screen.findViewById(R.id.out).performClick();
        assertEquals(spending, shown(screen));
    }

    @Test
    public void monthAndYearWidenThePeriodAndSumIt() throws Exception {
        store();
        LookTotal month = open(R.id.lastgridview, 1);
        // The month and year lists leave Des blank, unlike the today list, and the 1970 row falls
        // outside both.
        assertEquals(Arrays.asList("消费名称:五日|支出:4.0元|" + FIFTH + "|",
                "消费名称:今天|支出:8.0元|" + TODAY + "|", "合计:||12.0元|"), shown(month));
        month.findViewById(R.id.in).performClick();
        assertEquals(Arrays.asList("收入名称:五日|收入金额:40.0元|" + FIFTH + "|",
                "收入名称:今天|收入金额:80.0元|" + TODAY + "|", "合计:||120.0元|"), shown(month));

        LookTotal year = open(R.id.lastgridview, 2);
        assertEquals(Arrays.asList("消费名称:一月|支出:2.0元|" + JANUARY + "|",
                "消费名称:五日|支出:4.0元|" + FIFTH + "|", "消费名称:今天|支出:8.0元|" + TODAY + "|",
                "合计:||14.0元|"), shown(year));
        year.findViewById(R.id.in).performClick();
        assertEquals(Arrays.asList("收入名称:一月|收入金额:20.0元|" + JANUARY + "|",
                "收入名称:五日|收入金额:40.0元|" + FIFTH + "|", "收入名称:今天|收入金额:80.0元|" + TODAY + "|",
                "合计:||           140.0元|"), shown(year));
    }

    @Test
    public void anEmptyBookListsNoTotalAndAPeriodWithoutRowsTotalsNothing() throws Exception {
        // With no rows at all, not even a total row is listed.
        assertTrue(shown(open(R.id.lastgridview, 0)).isEmpty());

        Database db = new Database(RuntimeEnvironment.getApplication());
        // This row is stored before the clock is moved; the 0.0 total below shows that its time
        // falls outside 1971.
        db.insert("去年", "5", "", "outmoney");
        db.close();
        moveClockTo("1971-03-15");
        // A period with no rows in range still lists a total row of 0.0.
        assertEquals(Arrays.asList("合计:||0.0元|"), shown(open(R.id.lastgridview, 2)));
    }

    @Test
    public void outTotalIsDeclaredAndShowsItsLayout() throws Exception {
        OutTotal screen = Robolectric.setupActivity(OutTotal.class);
        // getActivityInfo throws NameNotFoundException for an undeclared activity, so this call
        // fails the test unless OutTotal is in the manifest.
        screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0);
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        // The first child of the content frame is the root of the layout that OutTotal sets.
        assertTrue(content.getChildAt(0) instanceof TableLayout);
    }
}
