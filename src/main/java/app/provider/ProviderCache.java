package app.provider;

import android.content.ContentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//Providers installed with any mode but 0, by authority
public final class ProviderCache {
    public static final Map<String, ContentProvider> providers = new ConcurrentHashMap<>();
}
