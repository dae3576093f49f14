/*
 * Singleton error callback that turns HTTP status codes into user-facing reactions. A 401 while
 * LOGIN_TYPE is 1 logs the user out, shows a toast and returns false. A 500 toasts the server
 * message or a fallback text. Every other case returns true. logout clears the request state and
 * preferences, re-inits HttpRequest with no accounts, finishes the open activities and opens
 * LoginActivity.
 */
package app.http;

import android.content.Intent;
import android.widget.Toast;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.ui.login.LoginActivity;

import app.lunar.PrefsUtils;
import app.http.Account;
import app.http.HttpRequest;
import app.http.base.ErrorCallback;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

public class HttpErrorHandler implements ErrorCallback {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static HttpErrorHandler instance;

    public static HttpErrorHandler getInstance() {
        if (instance == null) {
            instance = new HttpErrorHandler();
        }
        return instance;
    }

    @Override
    public boolean handleError(Object error, String message) {
        // error must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        switch ((Integer) error) {
            case 401:
                // LOGIN_TYPE defaults to 0; a 401 with any type other than 1 breaks out and
                // returns true.
                int type = PrefsUtils.getInt2(ProjectApplication.getAppContext(), "LOGIN_TYPE", 0);
                if (type == 1) {
                    logout();
                    Toast.makeText(ProjectApplication.getAppContext(), "登录状态异常，请重新登录", Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
            case 500:
                if (!StringUtils.isEmpty(message)) {
                    ToastUtils.show(ProjectApplication.getAppContext(), "" + message);
                } else {
                    ToastUtils.show(ProjectApplication.getAppContext(), "服务报错请稍后再试...");
                }
                break;
        }
        return true;
    }

    public void logout() {
        HttpRequest.clear();
        PrefsUtils.resetPreferences(ProjectApplication.getAppContext());
        HttpRequest.init(ProjectApplication.getInstance(), new Account[0]);
        ProjectApplication.getInstance().finishActivities();
        Intent intent = new Intent();
        intent.setClass(ProjectApplication.getInstance(), LoginActivity.class);
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ProjectApplication.getInstance().startActivity(intent);
    }

}
