/* Stand-in for AndroidEasySQL (p32929), which no registry serves: a table kept in Android's SQLite. */
package p32929.androideasysql_library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
import java.util.List;

/** One database with one table: name it, add its columns, then doneTableColumn makes the table (with an ID key). */
public class EasyDB extends SQLiteOpenHelper {
    private String tableName = "DEMO_TABLE";
    private final List<Column> columns = new ArrayList<>();

    private EasyDB(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    public static EasyDB init(Context context, String dbName) {
        return new EasyDB(context, dbName);
    }

    public EasyDB setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public EasyDB addColumn(Column column) {
        columns.add(column);
        return this;
    }

    public EasyDB doneTableColumn() {
        createTable(getWritableDatabase());
        return this;
    }

    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(tableName.replace("\"", "\"\"")).append("\" (ID INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column c : columns) {
            sql.append(", ").append(c.definition());
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
