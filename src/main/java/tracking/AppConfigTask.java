/*
 * Wraps the caller's callback: on success it stores the result in config.AppConfig and
 * RemoteConfig, then passes it on; errors go through untouched.
 */
package tracking;

import api.RingtoneApi;
import callback.ResultCallback;
import com.rentera.app.bean.AppConfig;
import config.RemoteConfig;

/** Fetches the app config from the content server; config.AppConfig keeps it, RemoteConfig takes its A/B configs. */
public class AppConfigTask {

    public void execute(ResultCallback<AppConfig> callback) {
        RingtoneApi.enqueue(RingtoneApi.service().getAppConfig(), new ResultCallback<AppConfig>() {
            @Override
            public void handleResult(AppConfig result) {
                // Stored before the caller's callback runs, so code that the callback starts
                // already reads the new config.
                config.AppConfig.setConfig(result);
                RemoteConfig.INSTANCE.update(result);
                callback.handleResult(result);
            }

            @Override
            public void onError(Error error) {
                callback.onError(error);
            }
        });
    }
}
