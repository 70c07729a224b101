/*
 * Wraps an Action as a BaseTask: each nextInterval call runs the action once and then returns -1,
 * whatever the action did.
 */
package app.task;

import callback.Action;

public final class ActionTask extends BaseTask {

    public final Action action;

    public ActionTask(String key, boolean highFrequency, Action action) {
        super(key, highFrequency);
        this.action = action;
    }

    @Override
    public long nextInterval() {
        action.invoke();
        return -1;
    }
}
