// Stand-in for afinal's net.tsz.afinal.FinalDb (the library is served by no registry):
// stores plain objects in Android SQLite, one table per class, only the members this project calls.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Table name: the class's full name with '.' replaced by '_'. Columns: the declared non-static
 * fields of type int, long, boolean (INTEGER 0/1), double, float and String, named as the fields.
 * A field named "id" is the INTEGER PRIMARY KEY AUTOINCREMENT. Where-strings are the caller's SQL
 * and pass through as given; the SQL built here binds its values.
 */
public class FinalDb {
    private static final String DB_NAME = "afinal.db";
    private final Context context;

    private FinalDb(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Each call builds a new instance that holds no open database, and every operation below opens
     * "afinal.db" and closes it again. afinal's create instead returns one cached FinalDb per
     * database name, which keeps a database open through SQLiteOpenHelper.
     */
    public static FinalDb create(Context context) {
        return new FinalDb(context);
    }

    /** Inserts obj (without its id) and sets the generated id back into obj. */
    public void save(Object obj) {
        SQLiteDatabase db = open(obj.getClass());
        try {
            ContentValues values = toValues(obj, false);
            long rowId = db.insertOrThrow(table(obj.getClass()), null, values);
            Field id = idField(obj.getClass());
            if (id != null) {
                // Writing the generated row id back into obj matches afinal's saveBindId. afinal's
                // save leaves the id field unchanged.
                setNumber(id, obj, rowId);
            }
        } finally {
            db.close();
        }
    }

    /** Updates the row whose id is obj's id. */
    public void update(Object obj) {
        Field id = idField(obj.getClass());
        if (id == null) {
            throw new IllegalArgumentException("no id field: " + obj.getClass().getName());
        }
        SQLiteDatabase db = open(obj.getClass());
        try {
            db.update(table(obj.getClass()), toValues(obj, false), "id = ?",
                    new String[]{String.valueOf(get(id, obj))});
        } finally {
            db.close();
        }
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        SQLiteDatabase db = open(clazz);
        Cursor cursor = null;
        try {
            cursor = db.query(table(clazz), null, where, null, null, null, null);
            List<T> list = new ArrayList<T>();
            List<Field> fields = columns(clazz);
            while (cursor.moveToNext()) {
                T item = newInstance(clazz);
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0) {
                        readColumn(cursor, i, f, item);
                    }
                }
                list.add(item);
            }
            return list;
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        SQLiteDatabase db = open(clazz);
        try {
            db.delete(table(clazz), where, null);
        } finally {
            db.close();
        }
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    // ---- internals ----

    private SQLiteDatabase open(Class<?> clazz) {
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(table(clazz))).append(" (");
        boolean first = true;
        for (Field f : columns(clazz)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(quote(f.getName())).append(' ');
            if (isId(f)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else if (f.getType() == String.class) {
                sql.append("TEXT");
            } else if (f.getType() == double.class || f.getType() == float.class) {
                sql.append("REAL");
            } else {
                sql.append("INTEGER");
            }
        }
        if (first) {
            db.close();
            throw new IllegalArgumentException("no storable fields: " + clazz.getName());
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String table(Class<?> clazz) {
        return clazz.getName().replace('.', '_');
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static boolean isId(Field f) {
        // Only a field named "id" of type int or long serves as the key here. afinal also accepts
        // a field marked with its @Id annotation, or one named "_id".
        return "id".equals(f.getName()) && (f.getType() == int.class || f.getType() == long.class);
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : columns(clazz)) {
            if (isId(f)) return f;
        }
        return null;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : clazz.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            // Fields of any other type, such as java.util.Date or Integer, are skipped and never
            // stored. afinal maps dates and boxed numbers to columns too.
            if (t == int.class || t == long.class || t == boolean.class || t == double.class
                    || t == float.class || t == String.class) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static ContentValues toValues(Object obj, boolean withId) {
        ContentValues values = new ContentValues();
        for (Field f : columns(obj.getClass())) {
            if (isId(f) && !withId) continue;
            Object v = get(f, obj);
            Class<?> t = f.getType();
            if (v == null) values.putNull(f.getName());
            else if (t == String.class) values.put(f.getName(), (String) v);
            else if (t == boolean.class) values.put(f.getName(), ((Boolean) v) ? 1 : 0);
            else if (t == int.class) values.put(f.getName(), (Integer) v);
            else if (t == long.class) values.put(f.getName(), (Long) v);
            else if (t == double.class) values.put(f.getName(), (Double) v);
            else values.put(f.getName(), (Float) v);
        }
        return values;
    }

    private static void readColumn(Cursor c, int i, Field f, Object target) {
        Class<?> t = f.getType();
        try {
            if (t == String.class) f.set(target, c.isNull(i) ? null : c.getString(i));
            else if (t == boolean.class) f.setBoolean(target, c.getInt(i) != 0);
            else if (t == int.class) f.setInt(target, c.getInt(i));
            else if (t == long.class) f.setLong(target, c.getLong(i));
            else if (t == double.class) f.setDouble(target, c.getDouble(i));
            else f.setFloat(target, c.getFloat(i));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setNumber(Field f, Object obj, long value) {
        try {
            if (f.getType() == int.class) f.setInt(obj, (int) value);
            else f.setLong(obj, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + clazz.getName(), e);
        }
    }
}
