/*
 * Thin wrapper over RingtoneApi. start() enqueues login and reduces its outcome to a boolean;
 * execute() enqueues the upload and passes the caller's callback through unchanged.
 */
package sync;

import api.RingtoneApi;
import app.core.UserManager;
import callback.ResultCallback;
import com.rentera.app.bean.UserInfo;

/** The user's requests to the content server: login (registration) and upload of the user's data. */
public class UserSyncTask {

    /** Logs in: the server creates a user, who becomes UserManager's current user. */
    public void start(UserSyncCallback callback) {
        RingtoneApi.enqueue(RingtoneApi.service().login(), new ResultCallback<UserInfo>() {
            @Override
            public void handleResult(UserInfo result) {
                // The user is stored before isLoggedIn is read, so the answer reflects the
                // server's reply; on error nothing is stored and the answer is false.
                UserManager.INSTANCE.updateUserInfo(result);
                callback.onResult(UserManager.INSTANCE.isLoggedIn());
            }

            @Override
            public void onError(Error error) {
                callback.onResult(false);
            }
        });
    }

    /** Uploads the user's data; the callback gets the server's revision number of it. */
    public void execute(UserInfo user, ResultCallback<Integer> callback) {
        RingtoneApi.enqueue(RingtoneApi.service().syncUser(user), callback);
    }
}
