// Stand-in for the app's back-end (which can't be had): the sign-ins and app releases it keeps, seeded from seed-gathering.json.
package com.cydeno.cxbang.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The price collectors' daily sign-ins and the app's published releases (the update service).
 * Price tasks, income and accounts are in StubState.
 */
class GatheringState {

    /** A sign-in of one user on one day; the seed gives the day as days before the server's start. */
    static class SignIn {
        long userId;
        int daysAgo;
        String longitude, latitude, address;
        transient LocalDate date;
    }

    /** A published version of the app, its apk served under file. */
    static class Release {
        String versionname, time, file;
        int versioncode;
        List<String> details;
    }

    List<SignIn> signIns = new ArrayList<>();
    List<Release> releases = new ArrayList<>();

    static GatheringState load() {
        GatheringState s = StubServer.seed("seed-gathering.json", GatheringState.class);
        for (SignIn in : s.signIns) {
            in.date = LocalDate.now().minusDays(in.daysAgo);
        }
        return s;
    }

    SignIn signIn(long userId, LocalDate day) {
        for (SignIn in : signIns) {
            if (in.userId == userId && in.date.equals(day)) return in;
        }
        return null;
    }

    Release latest() {
        Release last = null;
        for (Release r : releases) {
            if (last == null || r.versioncode > last.versioncode) last = r;
        }
        return last;
    }
}
