/*
 * Holds one church request and its reply as an immutable value: ten strings plus two long
 * millisecond timestamps. The type only stores values. equals, hashCode and toString all use the
 * twelve fields in declaration order, so two requests are equal only when every field matches,
 * timestamps included.
 */
package app.parish;

import java.util.Objects;

import androidx.annotation.NonNull;

public final class RemoteChurchRequest {
    @NonNull public final String id;
    @NonNull public final String deviceId;
    @NonNull public final String requestType;
    @NonNull public final String requesterName;
    @NonNull public final String requesterPhone;
    @NonNull public final String localGroup;
    @NonNull public final String preferredDateTime;
    @NonNull public final String details;
    @NonNull public final String status;
    @NonNull public final String clergyResponse;
    public final long createdAtMs;
    public final long updatedAtMs;

    /**
     * Each argument is stored as given. Nothing checks status values or that updatedAtMs is not
     * before createdAtMs, so callers must supply consistent data.
     */
    public RemoteChurchRequest(
            @NonNull String id,
            @NonNull String deviceId,
            @NonNull String requestType,
            @NonNull String requesterName,
            @NonNull String requesterPhone,
            @NonNull String localGroup,
            @NonNull String preferredDateTime,
            @NonNull String details,
            @NonNull String status,
            @NonNull String clergyResponse,
            long createdAtMs,
            long updatedAtMs
    ) {
        this.id = id;
        this.deviceId = deviceId;
        this.requestType = requestType;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.localGroup = localGroup;
        this.preferredDateTime = preferredDateTime;
        this.details = details;
        this.status = status;
        this.clergyResponse = clergyResponse;
        this.createdAtMs = createdAtMs;
        this.updatedAtMs = updatedAtMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteChurchRequest)) return false;
        RemoteChurchRequest other = (RemoteChurchRequest) o;
        // Strings are matched with Objects.equals and timestamps with ==. A request whose
        // updatedAtMs changed is therefore a different value, even with the same id.
        return Objects.equals(id, other.id)
                && Objects.equals(deviceId, other.deviceId)
                && Objects.equals(requestType, other.requestType)
                && Objects.equals(requesterName, other.requesterName)
                && Objects.equals(requesterPhone, other.requesterPhone)
                && Objects.equals(localGroup, other.localGroup)
                && Objects.equals(preferredDateTime, other.preferredDateTime)
                && Objects.equals(details, other.details)
                && Objects.equals(status, other.status)
                && Objects.equals(clergyResponse, other.clergyResponse)
                && createdAtMs == other.createdAtMs
                && updatedAtMs == other.updatedAtMs;
    }

    @Override
    public int hashCode() {
        // Relies on the @NonNull contract, because it calls hashCode on each string field
        // directly.
        int result = id.hashCode();
        result = result * 31 + deviceId.hashCode();
        result = result * 31 + requestType.hashCode();
        result = result * 31 + requesterName.hashCode();
        result = result * 31 + requesterPhone.hashCode();
        result = result * 31 + localGroup.hashCode();
        result = result * 31 + preferredDateTime.hashCode();
        result = result * 31 + details.hashCode();
        result = result * 31 + status.hashCode();
        result = result * 31 + clergyResponse.hashCode();
        // Long.hashCode folds the high and low 32 bits together with XOR. For 1000L it gives 1000,
        // and for 1L << 32 it gives 1.
        result = result * 31 + Long.hashCode(createdAtMs);
        result = result * 31 + Long.hashCode(updatedAtMs);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field, with the timestamps as raw numbers rather than formatted dates.
        return "RemoteChurchRequest(id=" + id + ", deviceId=" + deviceId + ", requestType=" + requestType
                + ", requesterName=" + requesterName + ", requesterPhone=" + requesterPhone + ", localGroup="
                + localGroup + ", preferredDateTime=" + preferredDateTime + ", details=" + details + ", status="
                + status + ", clergyResponse=" + clergyResponse + ", createdAtMs=" + createdAtMs + ", updatedAtMs="
                + updatedAtMs + ")";
    }
}
