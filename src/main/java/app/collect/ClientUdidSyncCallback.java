/*
 * Lets IdSyncer read and write its copy of the client UDID under key clientudid in the syncer's
 * copies store; read gives null when none is kept.
 */
package app.collect;

public final class ClientUdidSyncCallback implements IdSyncer.Callback {
    public final IdSyncer syncer;

    public ClientUdidSyncCallback(IdSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public String read() {
        return syncer.copies.getString("clientudid", null);
    }

    @Override
    public void write(String id) {
        syncer.copies.putString("clientudid", id);
    }
}
