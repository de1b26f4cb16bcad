package net.ZaldeVel.hud2;

import net.ZaldeVel.nifty.BooleanListener2;

/**
 * Hides the helicopter once the reported flag is true.
 */
final class ResetListener implements BooleanListener2 {

    private MainApp owner;

    /**
     * The constructor is private; MainApp uses the package-private entry below.
     */
    private ResetListener(MainApp owner) {
        this.owner = owner;
    }

    /**
     * Package-private entry to the private constructor; the byte argument is ignored.
     */
    ResetListener(MainApp owner, byte unused) {
        this(owner);
    }

    @Override
    public final void onChanged(Boolean visible) {
        // A false or unchanged flag leaves visibility alone; only true hides the helicopter.
        if(visible) owner.setHelicopterVisible(false);
    }

}
