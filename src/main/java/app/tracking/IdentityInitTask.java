/*
 * For action 0, makes one static call to the imported unified-ID service's a() method; every other
 * action returns without doing anything.
 */
package app.tracking;

import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class IdentityInitTask implements Runnable {
    public final int action;

    public IdentityInitTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                InMobiUnifiedIdService.a();
                return;
            default:
                return;
        }
    }
}
