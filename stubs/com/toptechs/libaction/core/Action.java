// Replacement for libaction's Action: the task that runs once its conditions hold.
package com.toptechs.libaction.core;

public interface Action {
    void call();
}
