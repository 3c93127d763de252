package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class v extends w {
    v(d host) {
        super(host);
    }

    @Override
    public void fE() {
        // A negative result means there is no next frame, and the else branch ends the cycle.
        final long advance = Da.BQ.c(Da.BP);
        if (advance >= 0L) {
            Da.BO = SystemClock.uptimeMillis() + advance;
            if (Da.isVisible() && Da.BN && !Da.BS) {
                // Removing first keeps at most one pending run of this task before it is scheduled
                // again.
                Da.BM.remove(this);
                Da.BW = Da.BM.schedule(this, advance, TimeUnit.MILLISECONDS);
            }
            if (!Da.BR.isEmpty()) {
                // This only fires when the current index equals the frame count minus one, the
                // final frame.
                if (Da.getCurrentFrameIndex() == Da.BQ.getNumberOfFrames() - 1) {
                    renderLastFrameMessage();
                }
            }
        } else {//negative delay: stop
            Da.BO = Long.MIN_VALUE;
            Da.BN = false;
        }
        if (Da.isVisible() && !Da.BT.hasMessages(-1)) {//post message -1 unless one is already pending
            // Time 0 is already past, so the message is handled as soon as possible. The
            // hasMessages check keeps duplicates from piling up.
            Da.BT.sendEmptyMessageAtTime(-1, 0L);
        }
    }

    //on the last frame, post the message at the next render time
    private void renderLastFrameMessage() {
        Da.BT.sendEmptyMessageAtTime(Da.fD(), Da.BO);
    }
}
