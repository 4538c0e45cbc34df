/*
 * Wraps a real Compose composer and forwards each call to it, offering both the short names the
 * calling code uses (B, R, W, p, L and the rest) and the full runtime.Composer interface. wrap
 * reuses an existing wrapper after syncing it, and otherwise wraps the object it is given as a
 * real composer. O and P are copies of inserting and the compound key hash taken by sync, not live
 * reads.
 */
package v0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for the composer (ComposerImpl) under R8's names. It wraps the real composer that Compose
 * hands to a composable lambda and forwards every call to it. O (inserting) and P (compound key
 * hash) are plain fields, so every call, and every helper that takes this wrapper, re-reads them
 * (sync) before returning.
 */
public final class n_2 implements runtime.Composer {
    public final androidx.compose.runtime.Composer d;
    public boolean O;
    public int P;

    private n_2(androidx.compose.runtime.Composer d) {
        this.d = d;
        sync();
    }

    /** The wrapper for a composer: the composer itself when it already is one. */
    public static n_2 wrap(Object composer) {
        // An argument that is neither a wrapper nor a real Composer fails with ClassCastException
        // at the cast below.
        if (composer instanceof n_2) {
            n_2 wrapper = (n_2) composer;
            wrapper.sync();
            return wrapper;
        }
        return new n_2((androidx.compose.runtime.Composer) composer);
    }

    public void sync() {
        O = d.getInserting();
        P = d.getCompoundKeyHash();
    }

    /** getSkipping(). */
    public boolean B() {
        return getSkipping();
    }

    /** skipToGroupEnd(). */
    public void R() {
        skipToGroupEnd();
    }

    /** startReplaceGroup(key). */
    public void W(int key) {
        startReplaceGroup(key);
    }

    /** end(isNode): false closes the group W opened, true closes the node Z opened. */
    public void p(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** rememberedValue(), with the real empty marker given as k_2.a. */
    public Object L() {
        Object value = rememberedValue();
        // Unlike the real composer, whose rememberedValue returns Composer.Empty itself, L hands
        // back k_2.a, so callers detect an empty slot by comparing with k_2.a, not with
        // Composer.Empty.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? k_2.a : value;
    }

    /** updateRememberedValue(value). */
    public void g0(Object value) {
        updateRememberedValue(value);
    }

    /** changed(value). */
    public boolean g(Object value) {
        return changed(value);
    }

    /** changedInstance(value). */
    public boolean i(Object value) {
        return changedInstance(value);
    }

    /** startReusableNode(). */
    public void Z() {
        startReusableNode();
    }

    /** createNode(factory). */
    public void l(f1.i factory) {
        createNode(factory.real);
    }

    /** useNode(). */
    public void j0() {
        useNode();
    }

    /** getCurrentCompositionLocalMap(). */
    public g0_2 m() {
        // Each call builds a new g0_2, so two results are never the same object, though
        // Holder.equals makes them equal when their real maps are.
        return new g0_2(getCurrentCompositionLocalMap());
    }

    /** consume(key). */
    public Object k(Q0_2 key) {
        return consume(key);
    }

    @Override
    public Object consume(Q0_2 key) {
        // The real runtime has no such overload: here the value read from the real local passes
        // through the key's converter before it is returned.
        Object value = key.convert(d.consume(key.real));
        sync();
        return value;
    }

    @Override public Applier<?> getApplier() { return d.getApplier(); }
    @Override public boolean getInserting() { return d.getInserting(); }
    @Override public boolean getSkipping() { boolean r = d.getSkipping(); sync(); return r; }
    @Override public boolean getDefaultsInvalid() { return d.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return d.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return d.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return d.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { d.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { d.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { d.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { d.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { d.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { d.endMovableGroup(); sync(); }
    @Override public void startDefaults() { d.startDefaults(); sync(); }
    @Override public void endDefaults() { d.endDefaults(); sync(); }
    /** Returns the real composer, so compiled callees go on without the wrapper. */
    @Override public androidx.compose.runtime.Composer startRestartGroup(int key) { androidx.compose.runtime.Composer r = d.startRestartGroup(key); sync(); return r; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope r = d.endRestartGroup(); sync(); return r; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { d.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { d.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String info) { d.sourceInformation(info); }
    @Override public void sourceInformationMarkerStart(int key, String info) { d.sourceInformationMarkerStart(key, info); }
    @Override public void sourceInformationMarkerEnd() { d.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { d.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { d.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { d.skipCurrentGroup(); sync(); }
    @Override public void startNode() { d.startNode(); sync(); }
    @Override public void startReusableNode() { d.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { d.createNode(factory); sync(); }
    @Override public void useNode() { d.useNode(); sync(); }
    @Override public void endNode() { d.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { d.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { d.endReusableGroup(); sync(); }
    @Override public void disableReusing() { d.disableReusing(); }
    @Override public void enableReusing() { d.enableReusing(); }
    @Override public int getCurrentMarker() { return d.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { d.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, kotlin.Unit> block) { d.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return d.joinKey(left, right); }
    @Override public Object rememberedValue() { Object r = d.rememberedValue(); sync(); return r; }
    @Override public void updateRememberedValue(Object value) { d.updateRememberedValue(value); sync(); }
    @Override public boolean changed(Object value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(boolean value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(char value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(byte value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(short value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(int value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(float value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(long value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changed(double value) { boolean r = d.changed(value); sync(); return r; }
    @Override public boolean changedInstance(Object value) { boolean r = d.changedInstance(value); sync(); return r; }
    @Override public void recordUsed(RecomposeScope scope) { d.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<kotlin.Unit> effect) { d.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return d.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { T r = d.consume(key); sync(); return r; }
    @Override public void startProviders(ProvidedValue<?>[] values) { d.startProviders(values); sync(); }
    @Override public void endProviders() { d.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { d.startProvider(value); sync(); }
    @Override public void endProvider() { d.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return d.getCompositionData(); }
    @Override public void collectParameterInformation() { d.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext r = d.buildContext(); sync(); return r; }
    @Override public CoroutineContext getApplyCoroutineContext() { return d.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return d.getComposition(); }
    @Override public void disableSourceInformation() { d.disableSourceInformation(); }
}
