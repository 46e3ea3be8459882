/*
 * Keeps event payloads in a local SQLite table and hands them out in batches of up to ten.
 * getInstance builds the single EventDatabase and opens the writable database once, storing it in
 * the helper; every helper method uses that stored handle, so helpers must come from getInstance.
 * Callers insert events, read rows whose _delete flag is 0, then flag or remove those rows by id.
 * Helper methods synchronize on the helper and catch their own exceptions, returning 0 or an empty
 * list instead of throwing.
 */
package data.event;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.event.track.impl.db_event.Event;

import java.util.ArrayList;

@SuppressLint("ALL")
public final class EventDatabase {
    
    public EventDatabase.DbHelper dbHelper;
    
    public static volatile EventDatabase instance;
    
    /**
     * Synchronized on the class, so two first callers cannot open the database twice; the instance
     * is published only after its helper and database handle are set.
     */
    public static synchronized EventDatabase getInstance() {
        if (instance == null) {
            EventDatabase database = new EventDatabase();
            DbHelper dbHelper = new DbHelper(WCoreData.get().getContext(), "_event.db", null, 1);
            dbHelper.database = dbHelper.getWritableDatabase();
            database.dbHelper = dbHelper;
            
            instance = database;
        }
        return instance;
    }
    
    public static final class DbHelper extends SQLiteOpenHelper {
        
        public SQLiteDatabase database;
        
        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }
        
        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder builder = new StringBuilder();
            // _delete is a 0/1 flag: rows start at 0 and markDeleted sets 1, so a row can be
            // hidden from queries without losing it.
            builder.append("create table ").append("_event")
                    .append("(")
                    .append("_id").append(" integer" + " primary key autoincrement,")
                    .append("_event").append(" text,")
                    .append("_delete").append(" integer)")
            ;
            
            db.execSQL(builder.toString());
        }
        
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
        
        public synchronized long delete(int id) {
            int results;
            try {
                results = database.delete("_event", "_id=?", new String[]{id + ""});
            } catch (Exception e) {
                e.printStackTrace();
                results = 0;
            }
            return results;
        }
        
        public synchronized int markDeleted(int id) {
            int results;
            try {
                ContentValues contentR = new ContentValues();
                contentR.put("_delete", 1);
                results = database.update("_event", contentR, "_id=?", new String[]{id + ""});
            } catch (Exception e) {
                e.printStackTrace();
                results = 0;
            }
            return results;
        }
        
        public synchronized ArrayList<Event> queryPendingEvents() {
            ArrayList<Event> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                String sql = "select * from ";
                sql += "_event";
                // Without an ORDER BY, SQLite decides which ten pending rows are returned and in
                // what order.
                sql += " where _delete = 0 limit 10";
                
                cursor = database.rawQuery(sql, null);
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    // A row that fails to convert, for instance when a column index is -1, is
                    // skipped and the loop continues with the next row.
                    try {
                        Event event = new Event(cursor.getInt(cursor.getColumnIndex("_id")),
                                cursor.getInt(cursor.getColumnIndex("_delete")),
                                cursor.getString(cursor.getColumnIndex("_event")));
                        list.add(event);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }
        
        public final synchronized long insertEvent(Event event) {
            long results;
            try {
                ContentValues contentR = new ContentValues();
                // Only the payload text is stored; _id comes from autoincrement.
                contentR.put("_event", event.get_event());
                contentR.put("_delete", 0);
                
                // insert returns the new row id, or -1 when SQLite rejects the row; an exception
                // yields 0 instead.
                results = database.insert("_event", null, contentR);
            } catch (Exception e) {
                e.printStackTrace();
                results = 0;
            }
            return results;
        }
    }
}
