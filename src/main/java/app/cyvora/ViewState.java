package app.cyvora;

import app.backdrop.ServerState;

/** A snapshot of the local server's state, as the service-status block shows it. */
public final class ViewState {
    /**
     * equals is not overridden, so two snapshots compare by reference.
     */
    public final ServerState status;

    public ViewState(ServerState status) {
        this.status = status;
    }
}
