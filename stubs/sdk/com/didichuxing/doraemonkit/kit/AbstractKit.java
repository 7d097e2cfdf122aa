// Stand-in for a DoKit debug-panel kit (DoKit is left out of the build: a debug tool with a large dependency tree).
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public abstract class AbstractKit {
    public abstract int getCategory();

    public abstract int getName();

    public abstract int getIcon();

    public abstract void onClick(Context context);

    public abstract void onAppInit(Context context);
}
