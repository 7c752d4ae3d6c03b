package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Static helpers only. Being abstract, it cannot be instantiated directly.
 */
public abstract class ThemeResources {
    public static ColorStateList getColorStateList(Context context, int id){
        return X5.d(context,id);
    }
    public static Drawable getDrawable(Context context,int id){
        return Ck.h().j(context,id);
    }
}
