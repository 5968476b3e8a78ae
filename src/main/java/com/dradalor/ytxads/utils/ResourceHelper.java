/*
 * Reads a resource id by reflection from the R class in the app's package, choosing the nested
 * class whose name after the $ matches className (id for R$id, for example). It returns 0 when the
 * class, the nested class or the field is missing.
 */
package com.dradalor.ytxads.utils;

import android.content.Context;

public class ResourceHelper {
    public static int getIdByName(Context context, String className,
            String name) {
        String packageName = context.getPackageName();
        Class r = null;
        int id = 0;
        try {
            // context.getPackageName() gives the application id, so R is found only when it lives
            // under that same package name.
            r = Class.forName(packageName + ".R");

            Class[] classes = r.getClasses();
            Class desireClass = null;

            for (int i = 0; i < classes.length; ++i) {
                if (classes[i].getName().split("\\$")[1].equals(className)) {
                    desireClass = classes[i];

                    break;
                }
            }

            if (desireClass != null)
                id = desireClass.getField(name).getInt(desireClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return id;
    }
}
