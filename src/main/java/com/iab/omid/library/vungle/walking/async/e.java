/*
 * doInBackground only turns the value held in d into a string; onPostExecute then passes that
 * string and e to each ad session that is registered and whose id is in c_3, before the base
 * class's own post-execute step.
 */
package com.iab.omid.library.vungle.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends a {
    public e(b.b_2 listener, HashSet<String> adSessionIds, JSONObject state, long timestamp) {
        super(listener, adSessionIds, state, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String result) {
        notifySessions(result);
        super.onPostExecute(result);
    }

    public final void notifySessions(String result) {
        com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c();
        // A null registry means no session is notified; a session whose id c() is not in c_3 is
        // skipped.
        if (registry != null) {
            for (com.iab.omid.library.vungle.adsession.a adSession : registry.b()) {
                if (this.c_3.contains(adSession.c())) {
                    adSession.d().a(result, this.e);
                }
            }
        }
    }
}
