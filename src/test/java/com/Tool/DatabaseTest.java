/*
 * Checks that Database keeps "outmoney" and "inmoney" rows apart in selectout and selectin, and
 * that delete removes only the row whose id insert returned.
 */
package com.Tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void selectsEachKindApartAndDeletesById() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        long out = db.insert("书", "12", "", "outmoney");
        db.insert("工资收入", "100", "", "inmoney");
        assertEquals(1, db.selectout().getCount());
        assertEquals(1, db.selectin().getCount());

        // delete returns the count of rows removed, so a second delete of the same id finds
        // nothing and returns 0, leaving the income row untouched.
        assertEquals(1, db.delete((int) out));
        assertEquals(0, db.delete((int) out));
        assertEquals(0, db.selectout().getCount());
        assertEquals(1, db.selectin().getCount());
    }
}
