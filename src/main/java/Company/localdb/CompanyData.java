package Company.localdb;

/**
 * The company of the open database, read afresh on each call so a saved change shows at once.
 * An empty model (blank name) when no company is set up yet.
 */
public class CompanyData {

    /**
     * A new loader runs on every call, so nothing is cached between calls.
     */
    public static Company_Model getCompany() {
        return new Company_Loader().getCurrentCompany();
    }
}
