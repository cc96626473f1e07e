/*
 * Drives the income screen AddIn, opened from MainUi's second grid through the helpers in
 * MainUiTest. Each of the two grid items sets the label, title and the name rows are stored under.
 * A valid amount is saved with its description, and both fields are cleared with a success toast.
 * An empty or non-numeric amount is refused with a toast, and nothing is stored.
 */
package com.lanraren;

import static com.lanraren.MainUiTest.open;
import static com.lanraren.MainUiTest.rows;
import static com.lanraren.MainUiTest.text;
import static com.lanraren.MainUiTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Tool.Database;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void eachIncomeItemStoresItsKindClearsTheFieldsAndToastsSuccess() throws Exception {
        String[] labels = { "添加工资", "添加其他收入" };
        String[] titles = { "添加工资收入", "添加其他收入" };
        AddIn screen = null;
        for (int item = 0; item < 2; item++) {
            screen = open(R.id.gridviewin, item);
            assertEquals(labels[item], text(screen, R.id.addinTextView01));
            assertEquals(titles[item], screen.getTitle().toString());
            // The amounts 1000 and 1001 tell the two items' rows apart in the final query.
            type(screen, R.id.addinEditText01, "100" + item);
            type(screen, R.id.addinEditText02, "d");
            screen.findViewById(R.id.addinButton01).performClick();
            assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
            assertEquals("", text(screen, R.id.addinEditText01) + text(screen, R.id.addinEditText02));
        }
        // Rows come back in insertion order, named 工资收入 for item 0 and 其他收入 for item 1, with the
        // amount kept as typed text.
        assertEquals(Arrays.asList("工资收入|1000|d", "其他收入|1001|d"),
                rows(new Database(screen).selectin()));
    }

    @Test
    public void addInRefusesAnEmptyAmountAndOneThatIsNoNumber() throws Exception {
        AddIn screen = open(R.id.gridviewin, 0);
        // With nothing typed, the toast is this literal text rather than a string resource.
        screen.findViewById(R.id.addinButton01).performClick();
        assertEquals("收入不能为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.addinEditText01, "十");
        screen.findViewById(R.id.addinButton01).performClick();
        assertEquals(screen.getString(R.string.errorfloat), ShadowToast.getTextOfLatestToast());
        // Only the rejected amount field is emptied.
        assertEquals("", text(screen, R.id.addinEditText01));
        assertTrue(rows(new Database(screen).selectin()).isEmpty());
    }
}
