/*
 * Holds an immutable set of thirteen on/off feature flags and gives it value semantics: equals and
 * hashCode cover every flag, toString lists them all, enabledCount counts the true ones, and the
 * static copy builds a modified instance. All flags are final and set once by the constructor, so
 * changing one means calling copy and replacing the whole object. copy selects fields by mask bits
 * whose positions follow constructor parameter order, so adding, removing or reordering a flag
 * requires keeping the constructor, the mask bits, equals, hashCode and toString in step.
 */
package settings;

import common.ObjectHashing;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * # ModulesConfig
 *
 * Feature-module toggle set stored inside [ParishSettings.modules].
 */
public final class ModulesConfig {
    public final boolean clergyTimetable;
    public final boolean churchConnect;
    public final boolean doorRegister;
    public final boolean clergySignOff;
    public final boolean parishRoll;
    public final boolean reportsAndSync;
    public final boolean bible;
    public final boolean hymnal;
    public final boolean serviceBook;
    public final boolean lessons;
    public final boolean heritage;
    public final boolean notesSync;
    public final boolean dictionary;

    /**
     * Arguments map to fields purely by position; with thirteen booleans in a row, a swapped
     * argument still compiles and toggles the wrong module.
     */
    public ModulesConfig(final boolean clergyTimetable, final boolean churchConnect, final boolean doorRegister, final boolean clergySignOff, final boolean parishRoll, final boolean reportsAndSync, final boolean bible, final boolean hymnal, final boolean serviceBook, final boolean lessons, final boolean heritage, final boolean notesSync, final boolean dictionary) {
        this.clergyTimetable = clergyTimetable;
        this.churchConnect = churchConnect;
        this.doorRegister = doorRegister;
        this.clergySignOff = clergySignOff;
        this.parishRoll = parishRoll;
        this.reportsAndSync = reportsAndSync;
        this.bible = bible;
        this.hymnal = hymnal;
        this.serviceBook = serviceBook;
        this.lessons = lessons;
        this.heritage = heritage;
        this.notesSync = notesSync;
        this.dictionary = dictionary;
    }
    
    /** Number of enabled modules. */
    public final int enabledCount() {
        // Boxes the flags into a list in field order so the loop below can walk them with one
        // iterator.
        List<Boolean> flags = CollectionsKt.listOf(new Boolean[]{this.clergyTimetable, this.churchConnect, this.doorRegister, this.clergySignOff, this.parishRoll, this.reportsAndSync, this.bible, this.hymnal, this.serviceBook, this.lessons, this.heritage, this.notesSync, this.dictionary});
        if (flags.isEmpty()) {
            return 0;
        }
        int count = 0;
        Iterator<Boolean> iterator = flags.iterator();
        // Each true flag raises the count by one; for example clergyTimetable, bible and hymnal
        // true with the rest false gives 3, and the result always lies between 0 and 13.
        while (iterator.hasNext()) {
            // Overflow guard of the counting loop.
            if (iterator.next() && ++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        
        return count;
    }
    
    /**
     * Identity short-cut, then a type check that also returns false for null, then the flags
     * compared in declaration order, returning false at the first mismatch; two instances are
     * equal only when all thirteen flags match.
     */
    @Override
    public boolean equals(final Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ModulesConfig)) {
            return false;
        } else {
            final ModulesConfig that = (ModulesConfig)other;
            boolean result;
            if(this.clergyTimetable != that.clergyTimetable) {
                result = false;
                return result;
            } else if(this.churchConnect != that.churchConnect) {
                result = false;
                return result;
            } else if(this.doorRegister != that.doorRegister) {
                result = false;
                return result;
            } else if(this.clergySignOff != that.clergySignOff) {
                result = false;
                return result;
            } else if(this.parishRoll != that.parishRoll) {
                result = false;
                return result;
            } else if(this.reportsAndSync != that.reportsAndSync) {
                result = false;
                return result;
            } else if(this.bible != that.bible) {
                result = false;
                return result;
            } else if(this.hymnal != that.hymnal) {
                result = false;
                return result;
            } else if(this.serviceBook != that.serviceBook) {
                result = false;
                return result;
            } else if(this.lessons != that.lessons) {
                result = false;
                return result;
            } else if(this.heritage != that.heritage) {
                result = false;
                return result;
            } else if(this.notesSync != that.notesSync) {
                result = false;
                return result;
            } else {
                if(this.dictionary != that.dictionary) {
                    result = false;
                    return result;
                } else {
                    result = true;
                    return result;
                }
            }
        }
    }
    
    /**
     * Starts from Boolean.hashCode of the first flag (1231 for true, 1237 for false) times 31,
     * folds the next eleven flags through ObjectHashing.mixBoolean with multiplier 31, and
     * finishes with the last flag; fields are visited in the same order equals compares them.
     */
    @Override
    public int hashCode() {
        // Each step folds the next field into the running hash.
        int result = Boolean.hashCode(this.clergyTimetable) * 31;
        result = ObjectHashing.mixBoolean(result, 31, this.churchConnect);
        result = ObjectHashing.mixBoolean(result, 31, this.doorRegister);
        result = ObjectHashing.mixBoolean(result, 31, this.clergySignOff);
        result = ObjectHashing.mixBoolean(result, 31, this.parishRoll);
        result = ObjectHashing.mixBoolean(result, 31, this.reportsAndSync);
        result = ObjectHashing.mixBoolean(result, 31, this.bible);
        result = ObjectHashing.mixBoolean(result, 31, this.hymnal);
        result = ObjectHashing.mixBoolean(result, 31, this.serviceBook);
        result = ObjectHashing.mixBoolean(result, 31, this.lessons);
        result = ObjectHashing.mixBoolean(result, 31, this.heritage);
        result = ObjectHashing.mixBoolean(result, 31, this.notesSync);
        // The last flag is added without a further multiply, so it shifts the result by exactly
        // 1231 or 1237.
        return Boolean.hashCode(this.dictionary) + result;
    }
    
    /**
     * Prints every flag as name=value in declaration order under the prefix AppModulesConfig,
     * which is also the text that appears inside ParishSettings.toString output for its modules
     * field.
     */
    @Override
    public String toString() {
        return "AppModulesConfig(clergyTimetable=" + this.clergyTimetable + ", churchConnect=" + this.churchConnect + ", doorRegister=" + this.doorRegister + ", clergySignOff=" + this.clergySignOff + ", parishRoll=" + this.parishRoll + ", reportsAndSync=" + this.reportsAndSync + ", bible=" + this.bible + ", hymnal=" + this.hymnal + ", serviceBook=" + this.serviceBook + ", lessons=" + this.lessons + ", heritage=" + this.heritage + ", notesSync=" + this.notesSync + ", dictionary=" + this.dictionary + ")";
    }
    
    /**
     * Builds a new instance where each set mask bit means keep the source's flag and ignore the
     * passed argument, and each clear bit means use the argument; bit 1 is clergyTimetable,
     * doubling in constructor order up to 4096 for dictionary. Example: mask 6 (2 + 4) keeps
     * churchConnect and doorRegister from source and takes the other eleven from the arguments;
     * mask 8191 reproduces every source flag; with mask 0 source is never read, so it may then be
     * null.
     */
    public static ModulesConfig copy(ModulesConfig source, boolean clergyTimetable, boolean churchConnect, boolean doorRegister, boolean clergySignOff, boolean parishRoll, boolean reportsAndSync, boolean bible, boolean hymnal, boolean serviceBook, boolean lessons, boolean heritage, boolean notesSync, boolean dictionary, int mask) {
        if ((mask & 1) != 0 ) {
            clergyTimetable = source.clergyTimetable;
        }
        if ((mask & 2) != 0 ) {
            churchConnect = source.churchConnect;
        }
        if ((mask & 4) != 0 ) {
            doorRegister = source.doorRegister;
        }
        if ((mask & 8) != 0 ) {
            clergySignOff = source.clergySignOff;
        }
        if ((mask & 16) != 0 ) {
            parishRoll = source.parishRoll;
        }
        if ((mask & 32) != 0 ) {
            reportsAndSync = source.reportsAndSync;
        }
        if ((mask & 64) != 0 ) {
            bible = source.bible;
        }
        if ((mask & 128) != 0 ) {
            hymnal = source.hymnal;
        }
        if ((mask & 256) != 0 ) {
            serviceBook = source.serviceBook;
        }
        if ((mask & 512) != 0 ) {
            lessons = source.lessons;
        }
        if ((mask & 1024) != 0 ) {
            heritage = source.heritage;
        }
        if ((mask & 2048) != 0 ) {
            notesSync = source.notesSync;
        }
        if ((mask & 4096) != 0 ) {
            dictionary = source.dictionary;
        }
        // Always a fresh object, even when every bit is set; source is never returned or modified.
        return new ModulesConfig(clergyTimetable, churchConnect, doorRegister, clergySignOff, parishRoll, reportsAndSync, bible, hymnal, serviceBook, lessons, heritage, notesSync, dictionary);
    }
}
