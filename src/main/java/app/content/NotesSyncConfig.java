/*
 * Immutable value type for note-sync settings: provider, endpoint, user or code, token, gist id,
 * an auto-sync flag and the last sync's status and time. copy derives a changed config from an
 * existing one and checks the chosen reference fields for null. equals, hashCode and toString
 * cover all eight fields.
 */
package app.content;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class NotesSyncConfig {

    public final Provider provider;

    public final String endpointUrl;

    public final String syncCodeOrUser;

    public final String secretToken;

    public final String gistId;

    public final boolean autoSyncOnSave;

    public final String lastSyncStatus;

    public final long lastSyncAtMs;

    /**
     * Unlike copy, the constructor passes no field through Intrinsics.checkNotNullParameter.
     */
    public NotesSyncConfig(Provider provider, String endpointUrl, String syncCodeOrUser, String secretToken, String gistId, boolean autoSyncOnSave, String lastSyncStatus, long lastSyncAtMs) {
        this.provider = provider;
        this.endpointUrl = endpointUrl;
        this.syncCodeOrUser = syncCodeOrUser;
        this.secretToken = secretToken;
        this.gistId = gistId;
        this.autoSyncOnSave = autoSyncOnSave;
        this.lastSyncStatus = lastSyncStatus;
        this.lastSyncAtMs = lastSyncAtMs;
    }

    // The gistId argument is always used; the mask has no bit for it.
    public static NotesSyncConfig copy(NotesSyncConfig source, Provider provider, String endpointUrl, String syncCodeOrUser, String secretToken, String gistId, boolean autoSyncOnSave, String lastSyncStatus, long lastSyncAtMs, int i) {
        // Each set bit of i keeps the source's value instead of the argument: 1 provider, 2
        // endpointUrl, 4 syncCodeOrUser, 8 secretToken, 32 autoSyncOnSave, 64 lastSyncStatus, 128
        // lastSyncAtMs. For example, i = 64 | 128 = 192 keeps the last status and time and takes
        // every other field from the call.
        Provider provider2 = (i & 1) != 0 ? source.provider : provider;
        String endpointUrl2 = (i & 2) != 0 ? source.endpointUrl : endpointUrl;
        String syncCodeOrUser2 = (i & 4) != 0 ? source.syncCodeOrUser : syncCodeOrUser;
        String secretToken2 = (i & 8) != 0 ? source.secretToken : secretToken;
        boolean this_autoSyncOnSave = (i & 32) != 0 ? source.autoSyncOnSave : autoSyncOnSave;
        String this_lastSyncStatus = (i & 64) != 0 ? source.lastSyncStatus : lastSyncStatus;
        long this_lastSyncAtMs = (i & 128) != 0 ? source.lastSyncAtMs : lastSyncAtMs;
        // The checks run on the chosen values, so a null argument passes when its bit is set and
        // the source's value is non-null; gistId is checked exactly as passed.
        Intrinsics.checkNotNullParameter(provider2, "provider");
        Intrinsics.checkNotNullParameter(endpointUrl2, "endpointUrl");
        Intrinsics.checkNotNullParameter(syncCodeOrUser2, "syncCodeOrUser");
        Intrinsics.checkNotNullParameter(secretToken2, "secretToken");
        Intrinsics.checkNotNullParameter(gistId, "gistId");
        Intrinsics.checkNotNullParameter(this_lastSyncStatus, "lastSyncStatus");
        return new NotesSyncConfig(provider2, endpointUrl2, syncCodeOrUser2, secretToken2, gistId, this_autoSyncOnSave, this_lastSyncStatus, this_lastSyncAtMs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotesSyncConfig)) {
            return false;
        }
        NotesSyncConfig other = (NotesSyncConfig) o;
        Provider other2 = other.provider;
        // provider is compared by reference; the other reference fields go through the null-safe
        // Intrinsics.areEqual.
        if (this.provider != other2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpointUrl, other.endpointUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncCodeOrUser, other.syncCodeOrUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secretToken, other.secretToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gistId, other.gistId)) {
            return false;
        }
        if (this.autoSyncOnSave != other.autoSyncOnSave) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSyncStatus, other.lastSyncStatus)) {
            return false;
        }
        if (this.lastSyncAtMs != other.lastSyncAtMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on provider directly, so a config built with a null provider throws
        // NullPointerException here.
        int __result = this.provider.hashCode();
        int result = Outlines.hashBoolean(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(__result * 31, 31, this.endpointUrl), 31, this.syncCodeOrUser), 31, this.secretToken), 31, this.gistId), 31, this.autoSyncOnSave);
        // lastSyncAtMs goes in last through Long.hashCode, with no further multiply by 31.
        return StringHashing.hashString(result, 31, this.lastSyncStatus) + Long.hashCode(this.lastSyncAtMs);
    }

    @Override
    public final String toString() {
        return "NotesSyncConfig(provider=" + this.provider + ", endpointUrl=" + this.endpointUrl + ", syncCodeOrUser=" + this.syncCodeOrUser + ", secretToken=" + this.secretToken + ", gistId=" + this.gistId + ", autoSyncOnSave=" + this.autoSyncOnSave + ", lastSyncStatus=" + this.lastSyncStatus + ", lastSyncAtMs=" + this.lastSyncAtMs + ")";
    }
}
