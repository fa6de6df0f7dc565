package sync.push;

/**
 * Addresses of the sync server. PushData names its own address.
 */
public interface Sync_Urls {
}
