/*
 * UserSyncTask.start() calls onResult once, on success and on error alike.
 */
package sync;

/** Outcome of the login: true when a user is logged in. */
public abstract class UserSyncCallback {
    public abstract void onResult(boolean value);
}
