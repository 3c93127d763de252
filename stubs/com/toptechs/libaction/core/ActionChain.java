// Replacement for libaction's ActionChain: queued actions, each run once all its conditions hold.
package com.toptechs.libaction.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each added action collects the conditions added after it. execute() runs the queue in order:
 * the first condition that does not hold is asked to make itself hold (cb()) and the queue waits
 * there until execute() is called again.
 */
public class ActionChain {
    private static final ActionChain instance = new ActionChain();

    private final LinkedList<Task> tasks = new LinkedList<>();

    public static ActionChain getInstance() {
        return instance;
    }

    public synchronized ActionChain addAction(Action action) {
        tasks.add(new Task(action));
        return this;
    }

    public synchronized ActionChain addCondition(Condition condition) {
        tasks.getLast().conditions.add(condition);
        return this;
    }

    public void execute() {
        while (true) {
            Task task;
            Condition unmet = null;
            synchronized (this) {
                task = tasks.peekFirst();
                if (task == null) {
                    return;
                }
                for (Condition condition : task.conditions) {
                    if (!condition.ca()) {
                        unmet = condition;
                        break;
                    }
                }
                if (unmet == null) {
                    tasks.removeFirst();
                }
            }
            if (unmet != null) {
                unmet.cb();
                return;
            }
            task.action.call();
        }
    }

    public synchronized void clear() {
        tasks.clear();
    }

    private static final class Task {
        final Action action;
        final List<Condition> conditions = new ArrayList<>();

        Task(Action action) {
            this.action = action;
        }
    }
}
