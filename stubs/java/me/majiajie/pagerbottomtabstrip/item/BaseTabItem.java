/*
 * Stand-in for the PagerBottomTabStrip library's BaseTabItem (no registry here serves it): a tab
 * view that can be checked.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
