/* Stand-in for AndroidEasySQL (p32929), which no registry serves: a table kept in Android's SQLite. */
package p32929.androideasysql_library;

/** A column's name and the words that make up its type and constraints ("text", "not null"). */
public class Column {
    final String name;
    final String[] dataTypes;

    public Column(String name, String[] dataTypes) {
        this.name = name;
        this.dataTypes = dataTypes;
    }

    String definition() {
        StringBuilder sb = new StringBuilder("\"").append(name.replace("\"", "\"\"")).append('"');
        for (String t : dataTypes) {
            sb.append(' ').append(t);
        }
        return sb.toString();
    }
}
