/*
 * Looks up resource ids by name and type within the fixed package com.dradalor.ytxads, and
 * resolves strings, drawables, colors and integers through those ids. The Resources object used
 * for id lookup is cached from the first Context passed in and reused on every later call, while
 * the value getters read through each call's own Context.
 */
package com.dradalor.ytxads.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class MResources {

    private static String pkgName;
    private static Resources res;

    /**
     * Ignores context; the package name is always the fixed library name, so lookups do not follow
     * the host app's package.
     */
    private static String getPKGName(Context context) {
        if (pkgName == null) {
            pkgName = "com.dradalor.ytxads";
        }
        return pkgName;
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists in the
     * package.
     */
    private static int getIdentifier(Context context, String name, String defType) {
        if (res == null) {
            res = context.getResources();
        }
        return res.getIdentifier(name, defType,
                getPKGName(context));
    }

    public static int getStringRes(Context context, String string) {
        return getIdentifier(context, string, "string");
    }

    public static int getIDRes(Context context, String id) {
        return getIdentifier(context, id, "id");
    }

    public static int getLayoutRes(Context context, String layout) {
        return getIdentifier(context, layout, "layout");
    }

    public static int getStyleRes(Context context, String style) {
        return getIdentifier(context, style, "style");
    }

    public static int getDimenRes(Context context, String dimen) {
        return getIdentifier(context, dimen, "dimen");
    }

    public static int getDrawableRes(Context context, String drawable) {
        return getIdentifier(context, drawable, "drawable");
    }

    public static int getColorRes(Context context, String color) {
        return getIdentifier(context, color, "color");
    }

    public static int getIngegerRes(Context context, String integer) {
        return getIdentifier(context, integer, "integer");
    }

    public static String getString(Context context, String string) {
        // If the name is not found, the id is 0 and getString throws Resources.NotFoundException;
        // the drawable, color and integer getters fail the same way.
        return context.getResources().getString(getStringRes(context, string));
    }

    public static Drawable getDrawable(Context context, String drawable) {
        return context.getResources().getDrawable(getDrawableRes(context, drawable));
    }

    public static int getColor(Context context, String color) {
        return context.getResources().getColor(getColorRes(context, color));
    }

    public static int getInteger(Context context, String integer) {
        return context.getResources().getInteger(getIngegerRes(context, integer));
    }
}
