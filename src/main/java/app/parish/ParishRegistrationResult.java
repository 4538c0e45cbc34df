/*
 * Holds the result of registering a parish as an immutable value: a success flag, the parish code
 * and admin token, the parish if any and an error text. As in ParishDetailResult, the
 * constructor's mask swaps chosen arguments for their defaults before any field is set.
 */
package app.parish;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParishRegistrationResult {
    public final boolean ok;
    @NonNull public final String parishCode;
    @NonNull public final String adminToken;
    @Nullable public final RemoteParishSummary parish;
    @NonNull public final String error;

    /** Bits 2, 4, 8 and 16 of {@code defaultsMask} reset parishCode, adminToken, parish and error to their defaults. */
    public ParishRegistrationResult(boolean ok, @NonNull String parishCode, @NonNull String adminToken, @Nullable RemoteParishSummary parish, @NonNull String error, int defaultsMask) {
        // For example, mask 0x1C (4 + 8 + 16) keeps only the passed parishCode, leaving adminToken
        // and error empty and parish null.
        if ((defaultsMask & 2) != 0) {
            parishCode = "";
        }
        if ((defaultsMask & 4) != 0) {
            adminToken = "";
        }
        if ((defaultsMask & 8) != 0) {
            parish = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            error = "";
        }
        this.ok = ok;
        this.parishCode = parishCode;
        this.adminToken = adminToken;
        this.parish = parish;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParishRegistrationResult)) return false;
        ParishRegistrationResult other = (ParishRegistrationResult) o;
        // The annotated non-null strings are compared with equals directly. Only parish, which may
        // be null, goes through Objects.equals, and hashCode gives it 0 when null.
        return ok == other.ok
                && parishCode.equals(other.parishCode)
                && adminToken.equals(other.adminToken)
                && Objects.equals(parish, other.parish)
                && error.equals(other.error);
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(ok);
        result = result * 31 + parishCode.hashCode();
        result = result * 31 + adminToken.hashCode();
        result = result * 31 + (parish == null ? 0 : parish.hashCode());
        result = result * 31 + error.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ParishRegistrationResult(ok=" + ok + ", parishCode=" + parishCode + ", adminToken=" + adminToken
                + ", parish=" + parish + ", error=" + error + ")";
    }
}
