// Stand-in for LanvoTro's SessionCookieOnChangeListener (com.lanvotro.instrument, not served here).
package com.lanvotro.instrument;

public interface SessionCookieOnChangeListener {
    void onChange(String sessionCookie, String userCookie);
}
