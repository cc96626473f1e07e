/*
 * Exercises the spending screens on MainUi's first grid. AddOut at item 0 takes a name, amount and
 * description. Out at items 1 to 8 takes only an amount and description and stores the row under
 * its category title. Successful saves are checked in the spending rows, the cleared fields and
 * the success toast. Refused input is checked by its toast, the fields left behind and an empty
 * table.
 */
package com.lanraren;

import static com.lanraren.MainUiTest.open;
import static com.lanraren.MainUiTest.rows;
import static com.lanraren.MainUiTest.text;
import static com.lanraren.MainUiTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Tool.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpendingTest {

    @Test
    public void addOutStoresTheRowClearsTheFieldsAndToastsSuccess() throws Exception {
        AddOut screen = open(R.id.gridview, 0);
        type(screen, R.id.addoutnameEditText01, "书");
        type(screen, R.id.addoutmoneyEditText01, "12.50");
        type(screen, R.id.addoutdecripEditText01, "小说");
        screen.findViewById(R.id.addoutButton01).performClick();

        // The amount is stored as the typed text "12.50", not reformatted as a number.
        assertEquals(Arrays.asList("书|12.50|小说"), rows(new Database(screen).selectout()));
        assertEquals("", text(screen, R.id.addoutnameEditText01)
                + text(screen, R.id.addoutmoneyEditText01) + text(screen, R.id.addoutdecripEditText01));
        assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addOutRefusesEmptyInputAndAmountsThatAreNoNumber() throws Exception {
        AddOut screen = open(R.id.gridview, 0);
        screen.findViewById(R.id.addoutButton01).performClick();
        // With every field empty, the generic error toast appears, not the number error.
        assertEquals(screen.getString(R.string.error), ShadowToast.getTextOfLatestToast());

        // A name without an amount fails the number check, like an amount that is no number.
        for (String money : new String[] { "", "十" }) {
            type(screen, R.id.addoutnameEditText01, "书");
            type(screen, R.id.addoutmoneyEditText01, money);
            screen.findViewById(R.id.addoutButton01).performClick();
            assertEquals(screen.getString(R.string.errorfloat), ShadowToast.getTextOfLatestToast());
            // Only the amount is cleared; the name stays for the next try.
            assertEquals("", text(screen, R.id.addoutmoneyEditText01));
            assertEquals("书", text(screen, R.id.addoutnameEditText01));
        }
        assertTrue(rows(new Database(screen).selectout()).isEmpty());
    }

    @Test
    public void outStoresEachCategoryUnderTheTitleOfItsCode() throws Exception {
        // Category titles for codes 1 to 8, looked up as names[code - 1]; code 3, for example,
        // expects the title 外出饮食.
        String[] names = { "孩子消费", "上缴", "外出饮食", "游玩支出", "交通支出", "水电气费", "衣着支出", "生活支出" };
        List<String> expected = new ArrayList<String>();
        Out screen = null;
        for (int code = 1; code <= 8; code++) {
            // The grid position equals the code, matching the "set" extras checked in MainUiTest.
            screen = open(R.id.gridview, code);
            assertEquals(names[code - 1], screen.getTitle().toString());
            type(screen, R.id.childmoneyEditText01, String.valueOf(code));
            type(screen, R.id.childdesEditText01, "d");
            screen.findViewById(R.id.childButton01).performClick();
            assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
            assertEquals("", text(screen, R.id.childmoneyEditText01) + text(screen, R.id.childdesEditText01));
            expected.add(names[code - 1] + "|" + code + "|d");
        }
        // All eight rows come back in insertion order, each named after its screen title, e.g.
        // "外出饮食|3|d" for code 3.
        assertEquals(expected, rows(new Database(screen).selectout()));
    }

    @Test
    public void outRefusesAnEmptyAmountAndOneThatIsNoNumber() throws Exception {
        // Position 3 opens Out for 外出饮食.
        Out screen = open(R.id.gridview, 3);
        screen.findViewById(R.id.childButton01).performClick();
        // An empty amount gives the nomoney toast, unlike AddOut, whose empty amount fails the
        // number check.
        assertEquals(screen.getString(R.string.nomoney), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.childmoneyEditText01, "十");
        type(screen, R.id.childdesEditText01, "d");
        screen.findViewById(R.id.childButton01).performClick();
        assertEquals(screen.getString(R.string.errorfloat), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.childmoneyEditText01));
        // The description survives a rejected amount; only the amount is cleared.
        assertEquals("d", text(screen, R.id.childdesEditText01));
        assertTrue(rows(new Database(screen).selectout()).isEmpty());
    }
}
