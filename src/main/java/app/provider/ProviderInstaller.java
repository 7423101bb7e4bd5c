/*
 * Builds a plugin's ContentProvider and stores it under an authority when run as a Runnable. run
 * creates the class named by info.name through its no-argument constructor and attaches it to the
 * context of the plugin whose package is given by the uri's "pkg" query parameter. It then puts
 * the provider in ProviderRegistry when mode is 0, or in ProviderCache for any other mode.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.net.Uri;

//Task to load a ContentProvider
public final class ProviderInstaller implements Runnable {
    /**
     * Picks the target map: 0 means ProviderRegistry, and any other value means ProviderCache.
     */
    public final int mode;
    public final ProviderInfo info;
    /**
     * Key under which the built provider is stored.
     */
    public final String authority;
    public final PluginManager manager;
    public final Uri uri;

    //Create new provider installer
    public ProviderInstaller(PluginManager manager, Uri uri, ProviderInfo info, String authority, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.uri = uri;
        this.info = info;
        this.authority = authority;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final PluginManager manager = this.manager;
                final Uri uri = this.uri;
                final ProviderInfo info = this.info;
                final String authority = this.authority;
                // If any step throws, the exception is dropped and no entry is put for the
                // authority.
                try {
                    final PluginContext pluginContext = manager.getPluginContext(uri.getQueryParameter("pkg"));
                    final ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                    // attachInfo runs before the put, so the provider is set up with the plugin
                    // context before it shows up in the map.
                    provider.attachInfo(pluginContext.context, info);
                    ProviderRegistry.providers.put(authority, provider);
                } catch (final Exception ignored) {}
                return;
            }

            // Does the same steps as case 0 and differs only in the map that is written.
            default: {
                final PluginManager manager = this.manager;
                final Uri uri = this.uri;
                final ProviderInfo info = this.info;
                final String authority = this.authority;
                try {
                    final PluginContext pluginContext = manager.getPluginContext(uri.getQueryParameter("pkg"));
                    final ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                    provider.attachInfo(pluginContext.context, info);
                    ProviderCache.providers.put(authority, provider);
                } catch (final Exception ignored) {}
                return;
            }
        }
    }
}
