/*
 * Both fields are final, so a task's key and frequency mark are fixed at construction. For
 * example, a nextInterval returning 60000 asks to run again in a minute.
 */
package app.task;

/**
 * A keyed piece of work run by a scheduler: nextInterval() does the work and returns the delay in ms until
 * the next run, or -1 when the task is done. highFrequency marks tasks that run often.
 */
public abstract class BaseTask {

    public final String key;

    public final boolean highFrequency;

    public BaseTask(String key, boolean highFrequency) {
        this.key = key;
        this.highFrequency = highFrequency;
    }

    public abstract long nextInterval();
}
