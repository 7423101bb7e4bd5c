package app.provider;

import android.content.Context;

//A plugin package's context
public final class PluginContext {
    public final Context context;

    //Create new plugin context
    public PluginContext(Context context) {
        this.context = context;
    }
}
