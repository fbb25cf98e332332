/*
 * A TimerTask that keeps a reference to one LoginActivity for as long as the task exists.
 */
package midator.activity;

import java.util.TimerTask;

class LoginTimerTask extends TimerTask {
    final LoginActivity loginActivity;
    LoginTimerTask (LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
    @Override
    public void run() {
    }
}
