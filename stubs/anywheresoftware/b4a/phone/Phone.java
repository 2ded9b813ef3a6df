// Stands in for the B4A runtime: the Phone library.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    /** A value of the secure system settings, such as "android_id". */
    public String GetSettings(String setting) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
    }
}
