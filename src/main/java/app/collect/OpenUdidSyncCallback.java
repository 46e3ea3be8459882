/*
 * Lets IdSyncer keep its copy of the open UDID under key openudid in the syncer's copies store;
 * read gives null when none is kept.
 */
package app.collect;

public final class OpenUdidSyncCallback implements IdSyncer.Callback {
    public final IdSyncer syncer;

    public OpenUdidSyncCallback(IdSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public String read() {
        return syncer.copies.getString("openudid", null);
    }

    @Override
    public void write(String id) {
        syncer.copies.putString("openudid", id);
    }
}
