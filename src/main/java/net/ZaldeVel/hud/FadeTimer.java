package net.ZaldeVel.hud;

import net.ZaldeVel.control.TimedTask;

/**
 * a task to remove the textNode after it has faded in the guiNode.
 */
final class FadeTimer extends TimedTask {
    private Effect owner;

    FadeTimer(final Effect owner, final float srcSeconds) {
        super(4.0f, true);
        this.owner = owner;
    }

    @Override
    public final boolean onTick(final long statisticLoops) {
        // Calculate the rest for the task
        remaining -= statisticLoops * 1e-9f;
        // statisticLoops is taken as elapsed nanoseconds: 16000000 removes 0.016 s. textNode is
        // nulled after detaching, so Effect will not detach it again.
        if (remaining < 0) {
            owner.textNode.removeFromParent();
            owner.textNode = null;
            return true;
        }
        return false;
    }
}
