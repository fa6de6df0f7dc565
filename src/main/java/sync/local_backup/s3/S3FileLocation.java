package sync.local_backup.s3;

import Company.localdb.CompanyData;

import conf.Application;

/**
 * Where a backup is kept in the cloud storage: the bucket's address and the key of this company's
 * zip of the fiscal year.
 */
public class S3FileLocation {

    public static final String BUCKET_URL = "http://backup-storage.example:8080/shop-backups/";

    /**
     * The key is the same for every backup of one company and year: company id 7 gives company-7/,
     * then the year, then .zip.
     */
    public static String getZipData() {
        return "company-" + CompanyData.getCompany().getId() + "/" + Application.FISCAL_YEAR + ".zip";
    }
}
