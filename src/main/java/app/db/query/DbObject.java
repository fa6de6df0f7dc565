package app.db.query;

import java.util.ArrayList;

/**
 * Runs one SELECT and maps its rows onto models of the given class (see Result).
 */
public class DbObject<T> {

    final Class<T> type;
    final DbLoader loader = new DbLoader();
    ArrayList<T> list = new ArrayList<>();

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public DbObject<T> setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    public DbObject<T> bindParam(Object value) {
        loader.bindParam(value);
        return this;
    }

    public ArrayList<T> getAll() {
        list = new ArrayList<>();
        // The lambda sets the field because a local can't be reassigned inside it. The list is
        // reset first, so a load that never calls back returns an empty list.
        loader.load(rs -> list = new Result<>(type).setResult(rs).build().getList());
        return list;
    }

    /**
     * The first row, or an empty model when there is none.
     */
    public T get() {
        ArrayList<T> all = getAll();
        return all.isEmpty() ? new Result<>(type).newModel() : all.get(0);
    }
}
