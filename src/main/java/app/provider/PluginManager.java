package app.provider;

import android.content.Context;

//Gives plugin packages' contexts
public final class PluginManager {
    public final Context host;

    //Create new plugin manager on the host context
    public PluginManager(Context host) {
        this.host = host;
    }

    //Get plugin package pkg's context; throws if not installed
    public PluginContext getPluginContext(String pkg) throws Exception {
        return new PluginContext(host.createPackageContext(pkg, 0));
    }
}
