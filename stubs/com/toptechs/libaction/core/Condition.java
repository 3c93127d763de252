// Replacement for libaction's Condition: ca() tells whether it holds, cb() starts what makes it hold.
package com.toptechs.libaction.core;

public interface Condition {
    boolean ca();

    void cb();
}
