package app.task;

import callback.Action;

public final class ActionTask extends BaseTask {

    public final Action action;

    public ActionTask(String Key, boolean highFrequency, Action action) {
        super(Key, highFrequency);
        this.action = action;
    }

    @Override
    public long nextInterval() {
        action.invoke();
        return -1;
    }
}
