package di;

import f4.a_2;

/**
 * Provider type accepted by [ScopedProvider.of].
 */
public interface ScopedBinding extends a_2 {}
