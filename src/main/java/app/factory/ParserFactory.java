package app.factory;

import com.google.gson.Gson;

/**
 * Provides the app's Gson from ComponentFactory.
 */
public final class ParserFactory {
    public static Gson provideParser(ComponentFactory module) {
        return module.createGson();
    }
}
