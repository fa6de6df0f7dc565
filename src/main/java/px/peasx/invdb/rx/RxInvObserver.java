/*
 * Keeps one shared instance and two RxJava PublishSubjects in static fields, all created together
 * on the first call to get().
 */
package px.peasx.invdb.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.peasx.models.inv.ViewInventory;

public class RxInvObserver {
    private static RxInvObserver inventoryObserver;
    private static PublishSubject<ArrayList<ViewInventory>> invList;
    private static PublishSubject<ArrayList<String>> invUnits;

    private RxInvObserver() {
    }
    
    public static RxInvObserver get(){
        if(inventoryObserver == null){
            inventoryObserver = new RxInvObserver();
            invList = PublishSubject.create();
            invUnits = PublishSubject.create();
        }
        return inventoryObserver;
    }

    /**
     * Returns null until get() has run once, because the subject is only created there.
     */
    public static PublishSubject<ArrayList<String>> getInvUnits() {
        return invUnits;
    }
    
    
}
