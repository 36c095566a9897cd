/*
 * Keeps favourite image names in one SQLite table, favouritedata, where each row holds imgname and
 * an auto-increment AUTOID. Each public method gets its own database handle from the helper, runs
 * one statement and closes what it opened.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper {
    private Context context;

    public FavouriteDatabase(Context context) {
        super(context, "CHATDB", null, 1);
        this.context = context;
        // The table is created here as well as through the helper's own creation hook; IF NOT
        // EXISTS makes the repeat harmless.
        onCreate(getReadableDatabase());
    }

    /**
     * There is no duplicate check: inserting the same name twice stores two rows, and deleteImage
     * then removes both.
     */
    public void insertImage(String imgname) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("imgname", imgname);
        db.insert("favouritedata", null, cv);
        db.close();
    }

    /**
     * Returns true when at least one row has exactly this name; the name is bound as a query
     * argument, so quotes in it need no escaping.
     */
    public boolean hasImage(String imgname) {
        String q = "SELECT *FROM favouritedata WHERE imgname=?";
        Cursor c = getWritableDatabase().rawQuery(q, new String[]{imgname});
        boolean found = c.getCount() != 0;
        c.close();
        return found;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favouritedata (imgname TEXT,AUTOID INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favouritedata");
    }

    public ArrayList<String> getAllImages() {
        ArrayList<String> images = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM favouritedata", null);
        if (c.moveToFirst()) {
            do {
                // Column 0 is imgname because the table declares it before AUTOID.
                images.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return images;
    }

    public void deleteImage(String url) {
        String del = "DELETE FROM favouritedata WHERE imgname=?";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(del, new Object[]{url});
        db.close();
    }
}
