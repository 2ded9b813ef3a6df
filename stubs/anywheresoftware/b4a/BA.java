// Stands in for the B4A runtime: the BA object of a module, which raises the module's events on its
// "_<event>" subs by reflection and queues CallSubDelayed calls for an activity that is not in front.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    // calls queued by CallSubDelayed for an activity module that is paused, by the module's class name
    private static final HashMap<String, ArrayList<Object[]>> delayedSubs = new HashMap<String, ArrayList<Object[]>>();

    public final Context context;
    public Activity activity;
    public final BALayout vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private final Object target;
    private final String className;
    private boolean paused;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The BA of an activity module: its process BA (processBA null) or the BA of one activity instance. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.target = null;
        if (context instanceof Activity)
            activity = (Activity) context;
        applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The BA of a class instance, created inside the module whose BA is parent. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.layout();
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.target = target;
        this.className = className;
    }

    /** The layout of the activity this BA belongs to, or null before it has one. */
    public BALayout layout() {
        if (vg != null)
            return vg;
        BA activityBA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activityBA == null ? null : activityBA.vg;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** Calls the sub named after the event with the given arguments; an event with no sub is ignored. */
    public Object raiseEvent2(Object sender, boolean convertToUIThread, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        Method sub = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (sub == null)
            return null;
        Object previousSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            return sub.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previousSender);
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
        return null;
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Marks the activity paused or resumed; on resume the calls queued for it run after the resume event. */
    public void setActivityPaused(boolean paused) {
        this.paused = paused;
        ArrayList<Object[]> calls = paused ? null : delayedSubs.remove(className);
        if (calls != null)
            for (Object[] call : calls)
                handler.post(delayedCall(this, (String) call[0], (Object[]) call[1]));
    }

    private static Runnable delayedCall(final BA ba, final String sub, final Object[] args) {
        return new Runnable() {
            @Override
            public void run() {
                ba.raiseEvent(null, sub, args);
            }
        };
    }

    /**
     * Runs the sub of the activity module after the current event. The module is its class or its name.
     * An activity that is not in front is started, and the sub runs once it has resumed.
     */
    public static void callSubDelayed(final BA ba, final Object module, final String sub, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> cls = module instanceof Class ? (Class<?>) module
                            : Class.forName(packageName + "." + ((String) module).toLowerCase(cul));
                    BA target = (BA) cls.getField("processBA").get(null);
                    if (target != null && !target.paused) {
                        target.raiseEvent(null, sub, args);
                        return;
                    }
                    ArrayList<Object[]> calls = delayedSubs.get(cls.getName());
                    if (calls == null)
                        delayedSubs.put(cls.getName(), calls = new ArrayList<Object[]>());
                    calls.add(new Object[] {sub, args});
                    Common.StartActivity(ba, cls);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Empty in this stub. In B4A it hands the result to the callback that startActivityForResult
     * registered for that request code.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** This runtime has no shell (debugging) mode. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The public fields of a user type, as [name=value, ...]. */
    public static String TypeToString(Object o, boolean offset) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers()))
                    sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }

    /** The index of the first value equal to test, or -1, so that no case is taken. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test))
                return i;
        return -1;
    }
}
