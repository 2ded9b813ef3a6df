// Stands in for the B4A runtime: the JavaObject library, which calls Java methods by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

public class JavaObject {
    private Class<?> cls;
    private Object target;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        cls = Class.forName(className);
        target = null;
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        int count = args == null ? 0 : args.length;
        // Takes the first public method with this name and argument count without checking
        // argument types, unlike B4A's JavaObject, which matches the parameter types.
        for (Method m : cls.getMethods())
            if (m.getName().equals(method) && m.getParameterTypes().length == count)
                return m.invoke(target, args);
        throw new NoSuchMethodException(cls.getName() + "." + method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.target = RunMethod(method, args);
        result.cls = result.target.getClass();
        return result;
    }
}
