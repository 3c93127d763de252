/*
 * Funnels work through the shared ActionChain singleton: each run method adds one Action plus one
 * or more Condition objects to that chain and then calls execute on it. execute() and clear() act
 * on whatever the chain already holds and swallow any exception it throws, so a caller of
 * execute() must have added its actions first.
 */
package com.ixneren.reader.utils;

import android.content.Context;

import com.ixneren.reader.action.LoginAction;
import com.ixneren.reader.action.MobileCheckAction;
import com.toptechs.libaction.core.Action;
import com.toptechs.libaction.core.ActionChain;
import com.toptechs.libaction.core.Condition;

public class ActionHelper {

    /**
     * 需要先添加任务，在执行这个
     */
    public static void execute() {
        try {
            ActionChain.getInstance().execute();
        } catch (Exception e) {

        }
    }
    /**
     * Runs the task once the user is signed in, like runTask.
     */
    public static void execute(Context context, Runnable task) {
        // The method reference adapts the Runnable to an Action, so the task goes through runTask
        // and is queued behind a LoginAction built with type 3.
        runTask(context, task::run);
    }
    public static void clear() {
        try {
            ActionChain.getInstance().clear();
        } catch (Exception e) {

        }
    }
    /**
     * @param action  执行添加操作
     */
    public static void runTask(Context context, Action action) {
        // Type 3 is passed unchanged into the LoginAction condition; callers needing another type
        // use runTaskWithType directly.
        runTaskWithType(context, action, 3);
    }

    /**
     * @param action  执行添加任务操作
     */
    public static void runTaskWithType(Context context, Action action, int type) {
        ActionChain.getInstance()
                .addAction(action)
                .addCondition(new LoginAction(context, type))
                .execute();
    }

    /**
     * @param action  执行添加任务操作
     */
    public static void runTaskWithLoading(Context context, Action action) {
        ActionChain.getInstance()
                .addAction(action)
                .addCondition(new MobileCheckAction(context))
                .execute();
    }

    /**
     * With no listeners the loop adds nothing, and the action is executed with no condition added
     * by this call.
     */
    public static void runTaskWithListeners(Context context, Action action, Condition... listeners) {
        ActionChain chain = ActionChain.getInstance().addAction(action);
        for (Condition listener : listeners) {
            chain.addCondition(listener);
        }
        chain.execute();
    }
}
