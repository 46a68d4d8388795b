/*
 * One shared instance exposes activityStack. The two getters only read it, returning the simple
 * class name of the top entry or of the one beneath it.
 */
package ui;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities: BaseActivity pushes each one when it is created and removes it
 * when it is destroyed. Analytics read the names of the top two.
 */
public final class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Never assigned in this class, so it is null until set from outside; both getters treat null
     * like an empty stack.
     */
    public Stack<Activity> activityStack;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** The simple class name of the activity under the current one, or "" when there is none. */
    public String getUpperActivity() {
        if (activityStack == null || activityStack.size() < 2) {
            return "";
        }
        // Uses index size - 2, so for the stack [A, B, C] this returns B's name.
        return activityStack.get(activityStack.size() - 2).getClass().getSimpleName();
    }

    /** The simple class name of the activity on top, or "" when there is none. */
    public String getCurrentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return "";
        }
        return activityStack.peek().getClass().getSimpleName();
    }
}
