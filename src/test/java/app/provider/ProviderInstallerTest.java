/*
 * Checks that installing a plugin's provider puts it in the map for its install mode: mode 0 goes
 * to ProviderRegistry and mode 7 to ProviderCache, while installs with an unknown package or with
 * no pkg query parameter are expected to add nothing. Both maps are static, so entries from
 * earlier install calls stay for the later ones.
 */
package app.provider;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.net.Uri;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ProviderInstallerTest {
    //A plugin's provider
    public static final class Plugin extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    //Run an installer with uri query, authority "a" + mode
    private static void install(String query, int mode) {
        Context host = RuntimeEnvironment.getApplication();
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "plugin.one";
        // Only plugin.one is registered, so plugin.two has no package context to resolve
        Shadows.shadowOf(host.getPackageManager()).installPackage(plugin);
        ProviderInfo info = new ProviderInfo();
        info.name = Plugin.class.getName();
        new ProviderInstaller(new PluginManager(host), Uri.parse("content://a" + query), info, "a" + mode, mode).run();
    }

    @Test
    public void installsIntoTheMapOfItsMode() {
        install("?pkg=plugin.one", 0);
        install("?pkg=plugin.one", 7);
        // Also keyed a0, so the plugin.one check on a0 shows this install did not replace it, and
        // run must not throw
        install("?pkg=plugin.two", 0);
        // With no pkg parameter, the expected key a1 never reaches ProviderCache
        install("", 1);
        assertEquals(Set.of("a0"), ProviderRegistry.providers.keySet());
        assertEquals(Set.of("a7"), ProviderCache.providers.keySet());
        // The stored provider should run on the plugin's package context, not the host's
        assertEquals("plugin.one", ((Plugin) ProviderRegistry.providers.get("a0")).getContext().getPackageName());
        assertEquals("plugin.one", ((Plugin) ProviderCache.providers.get("a7")).getContext().getPackageName());
    }
}
