package accounts.models;

/**
 * Ledgers that every new database has (seeded by the schema with these ids), which the voucher
 * postings fall back on.
 */
public interface DefaultLedgers {

    /**
     * These ids must match the seeded rows; changing them here alone moves postings to other
     * ledgers.
     */
    long SALE_ACCOUNT = 2;
    long PURCHASE_ACCOUNT = 3;
}
