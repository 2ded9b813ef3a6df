// Stands in for the B4A runtime: the Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent of the action, on the data uri unless it is "". */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
