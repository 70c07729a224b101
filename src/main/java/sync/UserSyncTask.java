package sync;

import api.RingtoneApi;
import callback.ResultCallback;
import com.rentera.app.bean.UserInfo;

/** The user's requests to the content server: upload of the user's data. */
public class UserSyncTask {

    /** Uploads the user's data; the callback gets the server's revision number of it. */
    public void execute(UserInfo user, ResultCallback<Integer> callback) {
        RingtoneApi.enqueue(RingtoneApi.service().syncUser(user), callback);
    }
}
