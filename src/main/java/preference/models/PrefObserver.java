package preference.models;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * Publishes the preference list each time it is loaded, so screens and menus can follow a change.
 */
public class PrefObserver {

    private static final PrefObserver INSTANCE = new PrefObserver();

    /**
     * Subscribers get only the lists published after they subscribe, not the last one.
     */
    private final PublishSubject<ArrayList<Preference>> pub = PublishSubject.create();

    public static PrefObserver get() {
        return INSTANCE;
    }

    public PublishSubject<ArrayList<Preference>> getPub() {
        return pub;
    }
}
