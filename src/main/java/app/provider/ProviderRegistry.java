package app.provider;

import android.content.ContentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//Providers installed with mode 0, by authority
public final class ProviderRegistry {
    public static final Map<String, ContentProvider> providers = new ConcurrentHashMap<>();
}
