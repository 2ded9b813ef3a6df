// Stands in for B4A's HTTP module HttpJob, outside code that is compiled into the app's package: a job
// posts on a background thread, then raises JobDone(job) on its target with _success set.
package ir.lorrefen.game.starspark;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    private BA ba;
    private Object target;

    public String _initialize(BA _ba, String _name, Object _target) {
        ba = _ba;
        _jobname = _name;
        target = _target;
        return "";
    }

    /** Posts the text to the link as a form body. */
    public String _poststring(final String _link, final String _text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(_link).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(_text.getBytes("UTF8"));
                    }
                    // Only the status code is kept, with no response body or error text, unlike
                    // B4A's HttpJob, which offers them through GetString and ErrorMessage.
                    _success = connection.getResponseCode() / 100 == 2;
                    connection.disconnect();
                } catch (IOException e) {
                    Log.i("B4A", "Job " + _jobname + " failed: " + e);
                    _success = false;
                }
                Common.CallSubDelayed2(ba, target, "JobDone", httpjob.this);
            }
        }).start();
        return "";
    }
}
