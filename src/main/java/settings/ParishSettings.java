/*
 * Holds one immutable snapshot of parish-wide configuration, covering parish and minister
 * identity, location and time zone, sync settings and credentials, onboarding and role flags, the
 * nested ModulesConfig, the chosen Bible edition, connected-parish details and member details, and
 * gives it value semantics. The constructor null-checks five parameters and stores all thirty-six
 * values; the others may be null as far as the constructor is concerned. equals compares every
 * field, hashCode mixes every field in the same order, and toString prints every field, so a new
 * field must be added to all three and to the constructor in matching order.
 */
package settings;

import bible.BibleEdition;
import common.ObjectHashing;
import hashing.HashAccumulator;
import kotlin.jvm.internal.Intrinsics;

/**
 * # ParishSettings
 *
 * Parish-wide configuration.
 */
public final class ParishSettings {
    /**
     * Not null-checked by the constructor, yet hashCode calls presbytery.hashCode() directly, so
     * hashing an instance whose presbytery is null throws NullPointerException.
     */
    public final String presbytery;
    public final String parishName;
    public final String congregationName;
    public final String presidingMinister;
    public final String assistantName;
    public final String parishPhone;
    public final String countryCode;
    public final String countryName;
    public final String regionScope;
    public final String timeZoneId;
    public final String parishCity;
    /**
     * Kept as an opaque string; this class never parses it and compares it only with plain string
     * equality.
     */
    public final String ministerSignatureJson;
    /**
     * One of the five constructor-checked fields; compared by reference in equals and hashed
     * through its own hashCode.
     */
    public final SyncMode syncMode;
    public final String syncEndpointUrl;
    /**
     * Like firestoreApiKey and adminParishToken, this value is printed as-is by toString.
     */
    public final String syncApiToken;
    public final String firestoreProjectId;
    public final String firestoreApiKey;
    public final String lastSyncStatus;
    public final boolean cameraDisclosureAccepted;
    public final boolean isDefaultMinisterPin;
    public final boolean onboardingCompleted;
    /**
     * Not null-checked at construction; equals compares it by reference and hashCode calls its
     * hashCode directly, so hashing needs it non-null.
     */
    public final RolePreset userRole;
    /**
     * Compared through ModulesConfig.equals, so two settings holding separately built but
     * flag-identical module sets are equal; hashCode calls modules.hashCode() directly and so
     * needs it non-null.
     */
    public final ModulesConfig modules;
    /**
     * Null-checked at construction and compared by reference in equals.
     */
    public final BibleEdition englishBibleEdition;
    public final String deviceId;
    public final String connectedParishCode;
    public final String connectedParishName;
    public final String connectedParishUnit;
    public final String connectedParishCountry;
    public final String connectedParishClergy;
    public final String connectedParishPhone;
    public final String adminParishCode;
    public final String adminParishToken;
    public final String memberName;
    public final String memberPhone;
    /**
     * Last field in every method's order; hashCode ends by adding memberGroup.hashCode() with no
     * null guard, so it must be non-null for hashing.
     */
    public final String memberGroup;

    /**
     * Parameter order equals field declaration order, and long runs of neighbouring parameters
     * share the String type, so a transposed argument compiles and lands in the wrong field.
     */
    public ParishSettings(String presbytery, String parishName, String congregationName, String presidingMinister, String assistantName, String parishPhone, String countryCode, String countryName, String regionScope, String timeZoneId, String parishCity, String ministerSignatureJson, SyncMode syncMode, String syncEndpointUrl, String syncApiToken, String firestoreProjectId, String firestoreApiKey, String lastSyncStatus, boolean cameraDisclosureAccepted, boolean isDefaultMinisterPin, boolean onboardingCompleted, RolePreset userRole, ModulesConfig modules, BibleEdition englishBibleEdition, String deviceId, String connectedParishCode, String connectedParishName, String connectedParishUnit, String connectedParishCountry, String connectedParishClergy, String connectedParishPhone, String adminParishCode, String adminParishToken, String memberName, String memberPhone, String memberGroup) {
        // These checks run before any assignment, so a null countryName, regionScope, timeZoneId,
        // syncMode or englishBibleEdition aborts construction with an exception naming the
        // parameter.
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(regionScope, "regionScope");
        Intrinsics.checkNotNullParameter(timeZoneId, "timeZoneId");
        Intrinsics.checkNotNullParameter(syncMode, "syncMode");
        Intrinsics.checkNotNullParameter(englishBibleEdition, "englishBibleEdition");
        this.presbytery = presbytery;
        this.parishName = parishName;
        this.congregationName = congregationName;
        this.presidingMinister = presidingMinister;
        this.assistantName = assistantName;
        this.parishPhone = parishPhone;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.regionScope = regionScope;
        this.timeZoneId = timeZoneId;
        this.parishCity = parishCity;
        this.ministerSignatureJson = ministerSignatureJson;
        this.syncMode = syncMode;
        this.syncEndpointUrl = syncEndpointUrl;
        this.syncApiToken = syncApiToken;
        this.firestoreProjectId = firestoreProjectId;
        this.firestoreApiKey = firestoreApiKey;
        this.lastSyncStatus = lastSyncStatus;
        this.cameraDisclosureAccepted = cameraDisclosureAccepted;
        this.isDefaultMinisterPin = isDefaultMinisterPin;
        this.onboardingCompleted = onboardingCompleted;
        this.userRole = userRole;
        this.modules = modules;
        this.englishBibleEdition = englishBibleEdition;
        this.deviceId = deviceId;
        this.connectedParishCode = connectedParishCode;
        this.connectedParishName = connectedParishName;
        this.connectedParishUnit = connectedParishUnit;
        this.connectedParishCountry = connectedParishCountry;
        this.connectedParishClergy = connectedParishClergy;
        this.connectedParishPhone = connectedParishPhone;
        this.adminParishCode = adminParishCode;
        this.adminParishToken = adminParishToken;
        this.memberName = memberName;
        this.memberPhone = memberPhone;
        this.memberGroup = memberGroup;
    }
    
    /**
     * Only these five fields have getter methods; the rest are read through their public final
     * fields, and both routes return the same stored reference.
     */
    public final String getConnectedParishName() {
        return this.connectedParishName;
    }
    
    public final String getCountryName() {
        return this.countryName;
    }
    
    public final BibleEdition getEnglishBibleEdition() {
        return this.englishBibleEdition;
    }
    
    public final String getLastSyncStatus() {
        return this.lastSyncStatus;
    }
    
    public final String getMinisterSignatureJson() {
        return this.ministerSignatureJson;
    }
    
    /**
     * Identity short-cut, a type check that returns false for null or another type, then fields in
     * declaration order with an early false on the first mismatch. Strings and modules go through
     * Intrinsics.areEqual, which treats two nulls as equal and null against non-null as unequal;
     * syncMode, userRole, englishBibleEdition and the three booleans use != directly.
     */
    @Override
    public boolean equals(final Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ParishSettings)) {
            return false;
        } else {
            final ParishSettings that = (ParishSettings)other;
            boolean result;
            if(!Intrinsics.areEqual(this.presbytery, that.presbytery)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.parishName, that.parishName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.congregationName, that.congregationName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.presidingMinister, that.presidingMinister)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.assistantName, that.assistantName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.parishPhone, that.parishPhone)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.countryName, that.countryName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.regionScope, that.regionScope)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.timeZoneId, that.timeZoneId)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.parishCity, that.parishCity)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.ministerSignatureJson, that.ministerSignatureJson)) {
                result = false;
                return result;
            } else if(this.syncMode != that.syncMode) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.syncEndpointUrl, that.syncEndpointUrl)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.syncApiToken, that.syncApiToken)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.firestoreProjectId, that.firestoreProjectId)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.firestoreApiKey, that.firestoreApiKey)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.lastSyncStatus, that.lastSyncStatus)) {
                result = false;
                return result;
            } else if(this.cameraDisclosureAccepted != that.cameraDisclosureAccepted) {
                result = false;
                return result;
            } else if(this.isDefaultMinisterPin != that.isDefaultMinisterPin) {
                result = false;
                return result;
            } else if(this.onboardingCompleted != that.onboardingCompleted) {
                result = false;
                return result;
            } else if(this.userRole != that.userRole) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.modules, that.modules)) {
                result = false;
                return result;
            } else if(this.englishBibleEdition != that.englishBibleEdition) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishCode, that.connectedParishCode)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishName, that.connectedParishName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishUnit, that.connectedParishUnit)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishCountry, that.connectedParishCountry)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishClergy, that.connectedParishClergy)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.connectedParishPhone, that.connectedParishPhone)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.adminParishCode, that.adminParishCode)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.adminParishToken, that.adminParishToken)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.memberName, that.memberName)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.memberPhone, that.memberPhone)) {
                result = false;
                return result;
            } else if(!Intrinsics.areEqual(this.memberGroup, that.memberGroup)) {
                result = false;
                return result;
            } else {
                result = true;
                return result;
            }
        }
    }
    
    /**
     * Uses a 31-multiplier scheme: start with presbytery's hash times 31, then fold each following
     * field in declaration order, Strings through HashAccumulator.mix, booleans through
     * ObjectHashing.mixBoolean, and syncMode, userRole, modules and englishBibleEdition inline. A
     * new field must be folded in at the same position it takes in equals.
     */
    @Override
    public int hashCode() {
        // Each step folds the next field into the running hash.
        int result = this.presbytery.hashCode() * 31;
        result = HashAccumulator.mix(result, 31, this.parishName);
        result = HashAccumulator.mix(result, 31, this.congregationName);
        result = HashAccumulator.mix(result, 31, this.presidingMinister);
        result = HashAccumulator.mix(result, 31, this.assistantName);
        result = HashAccumulator.mix(result, 31, this.parishPhone);
        result = HashAccumulator.mix(result, 31, this.countryCode);
        result = HashAccumulator.mix(result, 31, this.countryName);
        result = HashAccumulator.mix(result, 31, this.regionScope);
        result = HashAccumulator.mix(result, 31, this.timeZoneId);
        result = HashAccumulator.mix(result, 31, this.parishCity);
        result = HashAccumulator.mix(result, 31, this.ministerSignatureJson);
        // Inline form of one fold step: the field's hash is added to the running result and the
        // sum multiplied by 31; for example a running value of 10 and a field hash of 5 give (5 +
        // 10) * 31 = 465.
        result = (this.syncMode.hashCode() + result) * 31;
        result = HashAccumulator.mix(result, 31, this.syncEndpointUrl);
        result = HashAccumulator.mix(result, 31, this.syncApiToken);
        result = HashAccumulator.mix(result, 31, this.firestoreProjectId);
        result = HashAccumulator.mix(result, 31, this.firestoreApiKey);
        result = HashAccumulator.mix(result, 31, this.lastSyncStatus);
        result = ObjectHashing.mixBoolean(result, 31, this.cameraDisclosureAccepted);
        result = ObjectHashing.mixBoolean(result, 31, this.isDefaultMinisterPin);
        result = ObjectHashing.mixBoolean(result, 31, this.onboardingCompleted);
        // userRole, modules and englishBibleEdition are folded the same inline way and each must
        // be non-null here; the modules step pulls in ModulesConfig.hashCode over all its flags.
        result = (this.userRole.hashCode() + result) * 31;
        result = (this.modules.hashCode() + result) * 31;
        result = (this.englishBibleEdition.hashCode() + result) * 31;
        result = HashAccumulator.mix(result, 31, this.deviceId);
        result = HashAccumulator.mix(result, 31, this.connectedParishCode);
        result = HashAccumulator.mix(result, 31, this.connectedParishName);
        result = HashAccumulator.mix(result, 31, this.connectedParishUnit);
        result = HashAccumulator.mix(result, 31, this.connectedParishCountry);
        result = HashAccumulator.mix(result, 31, this.connectedParishClergy);
        result = HashAccumulator.mix(result, 31, this.connectedParishPhone);
        result = HashAccumulator.mix(result, 31, this.adminParishCode);
        result = HashAccumulator.mix(result, 31, this.adminParishToken);
        result = HashAccumulator.mix(result, 31, this.memberName);
        result = HashAccumulator.mix(result, 31, this.memberPhone);
        // The final step adds memberGroup's hash without multiplying, the same closing shape as
        // ModulesConfig.hashCode.
        return this.memberGroup.hashCode() + result;
    }
    
    @Override
    public String toString() {
        // Chains name=value pairs in declaration order; the nested modules value prints through
        // ModulesConfig.toString, and null fields appear as the text null through
        // StringBuilder.append. The closing memberGroup value and parenthesis are handed with the
        // builder to ObjectHashing.appendAndBuild to produce the final string.
        return ObjectHashing.appendAndBuild(new StringBuilder("ParishSettings(presbytery=").append(this.presbytery).append(", parishName=").append(this.parishName).append(", congregationName=").append(this.congregationName).append(", presidingMinister=").append(this.presidingMinister).append(", assistantName=").append(this.assistantName).append(", parishPhone=").append(this.parishPhone).append(", countryCode=").append(this.countryCode).append(", countryName=").append(this.countryName).append(", regionScope=").append(this.regionScope).append(", timeZoneId=").append(this.timeZoneId).append(", parishCity=").append(this.parishCity).append(", ministerSignatureJson=").append(this.ministerSignatureJson).append(", syncMode=").append(this.syncMode).append(", syncEndpointUrl=").append(this.syncEndpointUrl).append(", syncApiToken=").append(this.syncApiToken).append(", firestoreProjectId=").append(this.firestoreProjectId).append(", firestoreApiKey=").append(this.firestoreApiKey).append(", lastSyncStatus=").append(this.lastSyncStatus).append(", cameraDisclosureAccepted=").append(this.cameraDisclosureAccepted).append(", isDefaultMinisterPin=").append(this.isDefaultMinisterPin).append(", onboardingCompleted=").append(this.onboardingCompleted).append(", userRole=").append(this.userRole).append(", modules=").append(this.modules).append(", englishBibleEdition=").append(this.englishBibleEdition).append(", deviceId=").append(this.deviceId).append(", connectedParishCode=").append(this.connectedParishCode).append(", connectedParishName=").append(this.connectedParishName).append(", connectedParishUnit=").append(this.connectedParishUnit).append(", connectedParishCountry=").append(this.connectedParishCountry).append(", connectedParishClergy=").append(this.connectedParishClergy).append(", connectedParishPhone=").append(this.connectedParishPhone).append(", adminParishCode=").append(this.adminParishCode).append(", adminParishToken=").append(this.adminParishToken).append(", memberName=").append(this.memberName).append(", memberPhone=").append(this.memberPhone).append(", memberGroup="), this.memberGroup, ")");
    }
}
