package styles;

/**
 * A combo box entry: shows its name, carries its id.
 */
public class ComboBoxItem {

    long id;
    String name;

    public ComboBoxItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    /**
     * The combo box shows this text; the id is never shown.
     */
    @Override
    public String toString() {
        return name;
    }
}
