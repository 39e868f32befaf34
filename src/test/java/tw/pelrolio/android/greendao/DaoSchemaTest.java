/*
 * Round-trips one row through every DAO of the greenDAO session. A cursor row built from the DAO's
 * own property list is read into an entity, inserted, read back with raw SQL and compared column
 * by column, then deleted.
 */
package tw.pelrolio.android.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.database.MatrixCursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {

    /**
     * Every registered table: a row read through the DAO from distinct column values is stored
     * back by the DAO into the same columns (catches a column, bind index or constructor argument
     * out of step).
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void everyDaoStoresEachColumnWhereItReadsIt() throws Exception {
        PropertyDaoSession session = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getSession();
        assertNotNull(session);
        // The number of registered DAOs; adding or dropping a table changes it.
        assertEquals(52, session.getAllDaos().size());
        for (AbstractDao dao : session.getAllDaos()) {
            Property[] props = dao.getProperties();
            String[] columns = new String[props.length];
            Object[] values = new Object[props.length];
            for (Property p : props) {
                // Ordinal is the column index, so the cursor's columns follow the DAO's order.
                columns[p.ordinal] = p.columnName;
                // The key is left null so insert assigns a new one.
                values[p.ordinal] = p.primaryKey ? null : sample(p);
            }
            MatrixCursor source = new MatrixCursor(columns);
            source.addRow(values);
            source.moveToFirst();
            Object entity = dao.getClass().getMethod("readEntity", Cursor.class, int.class).invoke(dao, source, 0);
            // insert returns the row id, used below as _id.
            long key = dao.insert(entity);

            Cursor row = dao.getDatabase().rawQuery("SELECT * FROM \"" + dao.getTablename() + "\" WHERE _id=?", new String[]{String.valueOf(key)});
            try {
                assertEquals(dao.getTablename(), 1, row.getCount());
                row.moveToFirst();
                // The table has exactly one column per property.
                assertEquals(dao.getTablename(), props.length, row.getColumnCount());
                for (Property p : props) {
                    if (!p.primaryKey) {
                        // Compared as text, since the raw query returns each value as a string;
                        // for example, 3.5 reads back as 3.5 and 103 as 103.
                        assertEquals(dao.getTablename() + "." + p.columnName, String.valueOf(values[p.ordinal]),
                                row.getString(row.getColumnIndexOrThrow(p.columnName)));
                    }
                }
            } finally {
                row.close();
            }
            // Deleting the inserted row leaves each table as it was found.
            dao.deleteByKey(key);
        }
    }

    private static Object sample(Property p) {
        // Each value depends on the ordinal, so columns differ. Ordinal 3 gives v3, 3.5 or 103
        // depending on type, and every boolean is stored as 1.
        if (p.type == String.class) return "v" + p.ordinal;
        if (p.type == float.class || p.type == double.class) return p.ordinal + 0.5;
        if (p.type == boolean.class) return 1L;
        return (long) p.ordinal + 100;
    }
}
