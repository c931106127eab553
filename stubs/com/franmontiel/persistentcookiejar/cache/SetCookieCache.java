package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar, not served): the
 * in-memory cookies, one per name, domain and path; a newer cookie replaces the one it matches.
 */
public class SetCookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), cookie);
        }
    }

    /** Iterates the cookies; its remove() drops one from the cache. */
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
