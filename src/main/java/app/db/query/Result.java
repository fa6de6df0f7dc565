/*
 * Turns the rows of a JDBC ResultSet into models of type T. build reads the column labels once,
 * then for each row makes a model with the no-argument constructor and calls every public
 * one-argument @Column setter whose name is among the labels; read chooses the getter by the
 * setter's parameter type. The ResultSet comes from the constructor or setResult and must be set
 * before build, and getList and getModel return what build left.
 */
package app.db.query;

import app.db.schema.Column;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Maps rows onto models: each setter marked @Column(name) takes the value of that column, when
 * the row has it.
 */
public class Result<T> {

    final Class<T> type;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> type) {
        this.type = type;
    }

    public Result(Class<T> type, ResultSet rs) {
        this.type = type;
        this.rs = rs;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    public Result<T> build() {
        // A new list each time, so a second build does not keep the rows of the first.
        list = new ArrayList<>();
        try {
            ResultSetMetaData meta = rs.getMetaData();
            Set<String> columns = new HashSet<>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                // Upper-cased, like the @Column names below, so a label "id" matches a setter
                // named "ID".
                columns.add(meta.getColumnLabel(i).toUpperCase());
            }
            while (rs.next()) {
                T model = newModel();
                for (Method m : type.getMethods()) {
                    Column col = m.getAnnotation(Column.class);
                    if (col != null && m.getParameterCount() == 1 && columns.contains(col.name().toUpperCase())) {
                        m.invoke(model, read(col.name(), m.getParameterTypes()[0]));
                    }
                }
                list.add(model);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            // Rows built before the error stay in the list.
            System.out.println("Result of " + type.getSimpleName() + ": " + ex);
        }
        return this;
    }

    private Object read(String column, Class<?> p) throws SQLException {
        if (p == long.class || p == Long.class) {
            // JDBC number getters give 0 for SQL NULL, and getBoolean gives false.
            return rs.getLong(column);
        } else if (p == int.class || p == Integer.class) {
            return rs.getInt(column);
        } else if (p == double.class || p == Double.class) {
            return rs.getDouble(column);
        } else if (p == float.class || p == Float.class) {
            return rs.getFloat(column);
        } else if (p == boolean.class || p == Boolean.class) {
            return rs.getBoolean(column);
        }
        String s = rs.getString(column);
        // Every other parameter type is read as text, and SQL NULL becomes an empty string.
        return s == null ? "" : s;
    }

    T newModel() {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * The first row, or an empty model when there is none.
     */
    public T getModel() {
        return list.isEmpty() ? newModel() : list.get(0);
    }
}
