/*
 * Holds the shared RCSPController instance together with an ActionRouter listener that a caller
 * assigns later.
 */
package bluetooth.device;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.scheduler.ActionRouter;

public final class RcspHolder {
    public final RCSPController controller;
    public ActionRouter listener;

    public RcspHolder() {
        this.controller = RCSPController.getInstance();
    }
}
